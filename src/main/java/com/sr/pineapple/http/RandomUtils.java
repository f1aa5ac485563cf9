/*
 * Returns a value in [start, end), e.g. getNum(5, 8) gives 5, 6 or 7, or 0 when end is not above
 * start.
 */
package com.sr.pineapple.http;

import java.util.Random;

/**
 * 描述：随机数工具类
 */

public class RandomUtils {
  /*
      * 返回范围随机数
      */
  public static int getNum(int start, int end) {

    if (end > start) {

      return start + new Random().nextInt(end - start);
    } else {

      return 0;
    }
  }


}
