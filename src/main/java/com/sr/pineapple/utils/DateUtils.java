/*
 * Helpers for year-month-day text: one compares two such strings and the other formats today.
 */
package com.sr.pineapple.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 年月日（yyyy-MM-dd）工具
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * date1 是否晚于 date2；任一为空或格式不对返回 false
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // A fresh formatter per call means callers never share a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            // Equal dates give false, since after is strict.
            return format.parse(date1).after(format.parse(date2));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 今天的年月日
     */
    public static String nyr() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }
}
