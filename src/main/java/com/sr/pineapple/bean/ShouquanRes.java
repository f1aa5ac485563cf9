/*
 * Upload token reply: an int code, the token, and a msg text.
 */
package com.sr.pineapple.bean;

/** Upload token reply. */
public class ShouquanRes {
    private int code;
    private String token;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getMsg() {
        return msg;
    }
}
