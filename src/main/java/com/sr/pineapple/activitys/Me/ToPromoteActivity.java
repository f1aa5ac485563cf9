/*
 * Displays the promotion link from the "tg_url" extra. When the copy button is pressed, it places
 * the link on the system clipboard as plain text and confirms with a toast.
 */
package com.sr.pineapple.activitys.Me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class ToPromoteActivity extends CommonActivity {
    private TextView to_promote;
    private Button copy;
    /**
     * Kept in a field so the click listener copies the same value shown in to_promote. It is null
     * when the extra is absent.
     */
    private String tg_url;

    @Override
    protected void initView() {
        to_promote = (TextView) findViewById(R.id.to_promote);
        copy = (Button) findViewById(R.id.copy);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tg_url = intent.getStringExtra("tg_url");
        to_promote.setText(tg_url);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tg_url);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Shown after setPrimaryClip returns; the clipboard is not read back to check the
                // copy.
                ToastUtils.show("推广链接已复制，可以分享给微信、QQ和微博好友哦");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_promote;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.invite_friends;
    }
}
