/*
 * Logs text at error level in 3000-character slices: 7000 characters give three lines, and empty
 * text gives none.
 */
package com.sr.pineapple.utils;

import android.util.Log;

/**
 * 日志，过长的内容（如接口返回）分段输出
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static final int MAX = 3000;

    public static void e(String msg) {
        for (int i = 0; i < msg.length(); i += MAX) {
            Log.e(TAG, msg.substring(i, Math.min(msg.length(), i + MAX)));
        }
    }
}
