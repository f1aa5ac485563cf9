/*
 * Holds at most one modal progress dialog per instance, replacing any open one when loading is
 * shown again.
 */
package com.sr.pineapple.statusManager;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 请求时的加载状态：显示 / 取消加载框
 */
public class StatusManager {
    private ProgressDialog mDialog;

    public void showLoading(Activity activity) {
        // Closes a dialog left from an earlier call so two never stack.
        cancel();
        if (activity.isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 可重复调用，没有加载框时什么也不做
     */
    public void cancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
