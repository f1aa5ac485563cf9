/*
 * Opens a chat page inside a WebView, passing both chat parties and a key from Authority as query
 * parameters. The two ids come from the launching Intent, and callers such as DnLlrwxqActivity set
 * them as "user_id" and "to_id".
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.http.Authority;

public class ChatActivity extends CommonActivity {

    private WebView webView;
    @Override
    protected void initView() {
        webView=findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        String user_id = intent.getStringExtra("user_id");
        String to_id = intent.getStringExtra("to_id");
        Log.e("fhxx","接收到的是--》"+to_id+"===="+user_id);
        // For example, user_id "5" and to_id "9" give URL3 +
        // "app/chat/index.html?to_id=9&from_id=5&key=" followed by the key, so the sender goes in
        // from_id.
        String url=Authority.URL3+"app/chat/index.html?"+"to_id="+to_id+"&from_id="+user_id+"&key="+Authority.key();
        webView.loadUrl(url);

        WebSettings settings = webView.getSettings();
        // 设置 缓存模式
        int loadMode= WebSettings.LOAD_CACHE_ELSE_NETWORK;
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even a stale one, and
        // only goes to the network when nothing is cached.
        settings.setCacheMode(loadMode);

        settings.setJavaScriptEnabled( true );
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.chat_title;
    }
}
