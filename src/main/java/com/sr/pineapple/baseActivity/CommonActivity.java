/*
 * Lays out a screen in a fixed order. onCreate sets the layout from getLayoutId, may switch to
 * dark status-bar text, wires the title bar's close behaviour, then calls initView before
 * initData. Subclasses can therefore rely on their views existing when initData runs. mCreated
 * lets a subclass call onCreate again to rebuild the whole screen while the framework's onCreate
 * still runs only once.
 */
package com.sr.pineapple.baseActivity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 界面模板：布局 → 标题栏 → initView → initData
 */
public abstract class CommonActivity extends BaseActivity {
    /**
     * Set after the first super.onCreate and never cleared, so later rebuilds only redo the layout
     * and the init steps.
     */
    private boolean mCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 子类可再次调用 onCreate(null) 重建界面，框架的 onCreate 只能执行一次
        if (!mCreated) {
            super.onCreate(savedInstanceState);
            mCreated = true;
        }
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older releases skip it and
        // keep light text; setSystemUiVisibility also replaces any flags set earlier.
        if (statusBarDarkFont() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initTitleBar();
        initView();
        initData();
    }

    /**
     * 标题栏左边按钮关闭界面；不是 TitleBar 的（如关闭图标）点击即关闭
     */
    private void initTitleBar() {
        if (getTitleBarId() == 0) {
            return;
        }
        // findViewById returns null when the id is not in the current layout, and then nothing is
        // wired.
        View bar = findViewById(getTitleBarId());
        if (bar instanceof TitleBar) {
            ((TitleBar) bar).setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }
            });
        } else if (bar != null) {
            bar.setOnClickListener(v -> finish());
        }
    }

    /**
     * 状态栏是否用深色字体
     */
    public boolean statusBarDarkFont() {
        return false;
    }

    protected abstract int getLayoutId();

    /**
     * 标题栏 id，0 表示没有
     */
    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();
}
