package com.sr.pineapple.bean.renwu;

/** Reply to NewbieTask reward. */
public class LqjlRes {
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
