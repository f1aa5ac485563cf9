/*
 * Parses year-month-day text into a Date with a new formatter each call, throwing ParseException
 * when the text does not match.
 */
package com.sr.pineapple.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串转换
 */
public class Conver {

    /**
     * "1995-3-7" / "1995-03-07" → Date
     */
    public static Date ConverToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }
}
