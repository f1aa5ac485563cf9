/*
 * Shows a system-level alert with two buttons and forwards the choice to a listener held in a
 * static field. The dialog comes from a static method while the listener is set on an instance, so
 * the two meet only through sListener. The last listener set serves every dialog.
 */
package com.sr.pineapple.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

/**
 * 在任意界面之上（悬浮窗）弹出提示框，可由 Application / 广播接收器调用
 */
public class WindowUtils {
    // 弹框是静态方法弹出的，监听随后由新实例设置，所以静态保存
    private static ConfirmListener sListener;

    public static void showLogoutDialog(Context context, String title, String message, String line3, String line4) {
        StringBuilder text = new StringBuilder(message);
        // The optional third and fourth lines each go on a new line, and empty or null ones are
        // skipped.
        for (String line : new String[]{line3, line4}) {
            if (!TextUtils.isEmpty(line)) {
                text.append('\n').append(line);
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("查看", (d, which) -> {
                    if (sListener != null) {
                        sListener.setOnClick();
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (sListener != null) {
                        sListener.setOnCancelClick();
                    }
                })
                .create();
        // 需要 SYSTEM_ALERT_WINDOW 权限
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        // The window type set above is TYPE_APPLICATION_OVERLAY from Android 8 on and TYPE_PHONE
        // before that.
        dialog.show();
    }

    public void setOnClickListener(ConfirmListener listener) {
        sListener = listener;
    }

    public interface ConfirmListener {
        void setOnClick();

        void setOnCancelClick();
    }
}
