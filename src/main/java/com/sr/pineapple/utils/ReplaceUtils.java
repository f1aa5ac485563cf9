package com.sr.pineapple.utils;

/**
 * 字符串截取
 */
public class ReplaceUtils {

    /**
     * 从 marker 出现处（含 marker）截到末尾，如从网页链接里取出 "alipays://..." 的 scheme 链接；
     * 找不到 marker 返回原串
     */
    public static String AfterString(String src, String marker) {
        int index = src.indexOf(marker);
        return index < 0 ? src : src.substring(index);
    }
}
