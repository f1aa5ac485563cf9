package com.sr.pineapple.bean.renwu;

/** Reply to the keyword and link checks. */
public class HeduiRes {
    private int is_login;
    private int status;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }
}
