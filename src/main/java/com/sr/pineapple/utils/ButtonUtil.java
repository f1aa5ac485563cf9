/*
 * Two static helpers: a one-minute gate shared by all callers through a static timestamp, and an
 * input filter that strips spaces.
 */
package com.sr.pineapple.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 按钮与输入框工具
 */
public class ButtonUtil {
    private static final long MIN_INTERVAL = 60 * 1000;
    private static long sLastTime = -1;

    /**
     * 距上次放行满 1 分钟返回 true（并记下本次），否则 false
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // -1 lets the first call through. A call 59 s after the last pass returns false and keeps
        // the old time.
        if (sLastTime >= 0 && now - sLastTime < MIN_INTERVAL) {
            return false;
        }
        sLastTime = now;
        return true;
    }

    /**
     * 禁止输入空格（保留原有的过滤器，如最大长度）
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            String s = source.subSequence(start, end).toString();
            // Returning null keeps the typed text. Otherwise the spaceless text replaces it, so
            // pasted "a b" becomes "ab".
            return s.contains(" ") ? s.replace(" ", "") : null;
        };
        editText.setFilters(filters);
    }
}
