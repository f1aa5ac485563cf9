/*
 * Base for the app's screens. It opens another Activity by class through a plain Intent,
 * optionally finishing the current one, and getActivity returns the Activity itself.
 */
package com.sr.pineapple.baseActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有 Activity 的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 跳转到另一个界面
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 跳转到另一个界面并关闭当前界面
     */
    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivity(clazz);
        // The new screen is started before this one finishes, so the back stack never passes
        // through an empty state.
        finish();
    }

    public Activity getActivity() {
        return this;
    }
}
