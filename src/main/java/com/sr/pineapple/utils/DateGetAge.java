/*
 * Computes whole years of age from a birth date against the device clock, rejecting dates after
 * now.
 */
package com.sr.pineapple.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 按出生日期算周岁
 */
public class DateGetAge {

    public static int getAge(Date birthDay) throws Exception {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(birthDay)) {
            throw new IllegalArgumentException("出生日期晚于今天");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 今年生日还没到减一岁
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Born on the 20th of a month and checked on the 19th of that month 24 years later: 24 − 1
        // gives 23. On the 20th it is 24.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
