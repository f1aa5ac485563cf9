/*
 * A text view that, on click, disables itself and reposts itself as a Runnable every second to
 * show the seconds left. When the count ends it restores its saved text. mText and mSeconds carry
 * the state between ticks.
 */
package com.sr.pineapple.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：点击后禁用并倒数 60 秒，结束或 resetState 后恢复
 */
public class CountdownView extends TextView implements Runnable {
    private static final int TOTAL_SECONDS = 60;
    private CharSequence mText;
    private int mSeconds;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // 先开始倒计时，点击回调里可以 resetState 取消
        mText = getText();
        mSeconds = TOTAL_SECONDS;
        setEnabled(false);
        // The first tick runs at once, so the label changes on the click itself.
        run();
        return super.performClick();
    }

    @Override
    public void run() {
        // After 60 ticks have been shown, mSeconds is 0 and this call restores the view.
        if (mSeconds == 0) {
            resetState();
            return;
        }
        setText(mSeconds + " 秒");
        mSeconds--;
        postDelayed(this, 1000);
    }

    /**
     * 停止倒计时，恢复原文字并可再次点击
     */
    public void resetState() {
        removeCallbacks(this);
        if (mText != null) {
            setText(mText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
