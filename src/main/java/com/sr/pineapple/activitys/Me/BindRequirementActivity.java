/*
 * Shows a web page whose address arrives in the "url" intent extra, in a WebView with JavaScript
 * and DOM storage turned on.
 */
package com.sr.pineapple.activitys.Me;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class BindRequirementActivity extends CommonActivity {
    private WebView webView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_requirement;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.bind_title;
    }

    @Override
    protected void initView() {
        webView=findViewById(R.id.webview);

    }

    @Override
    protected void initData() {
        String url=getIntent().getStringExtra("url");
        webView.loadUrl(url);

        WebSettings settings = webView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even an expired one, and
        // uses the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
