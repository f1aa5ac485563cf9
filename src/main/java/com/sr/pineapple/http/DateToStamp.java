/*
 * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and returns its epoch
 * milliseconds as a decimal string; any other format throws ParseException.
 */
package com.sr.pineapple.http;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateToStamp {
 /**
  * 将字符串转为时间戳
  */
 public static String dateToStamp(String time) throws ParseException {
  SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  Date date = simpleDateFormat.parse(time);
  return String.valueOf(date.getTime());

 }
}
