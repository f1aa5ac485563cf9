/*
 * Opens the support chat page in a WebView with JavaScript on. It passes the key from Authority as
 * a query parameter, and the view needs no setup of its own.
 */
package com.sr.pineapple;

import android.webkit.WebView;

import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.http.Authority;

/**
 * 在线客服
 */
public class CustomerActivity extends CommonActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.kefu_title;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Authority.KEFU_URL + "?key=" + Authority.key());
    }
}
