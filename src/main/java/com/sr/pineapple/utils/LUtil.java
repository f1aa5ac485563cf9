/*
 * Writes a message at error level under a fixed tag.
 */
package com.sr.pineapple.utils;

import android.util.Log;

/**
 * 简单日志
 */
public class LUtil {
    private static final String TAG = "LUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
