package com.sr.pineapple.bean.renwu;

/** Reply to the appeal message and end requests. */
public class HhssRes {
    private int is_login;
    private int status;
    private String err;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }
}
