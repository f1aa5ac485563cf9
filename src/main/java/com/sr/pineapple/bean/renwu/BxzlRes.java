/*
 * Reply holding the int is_login and status, an err text, and arr with a single int type. That
 * type reads 0 when it is absent, so it cannot be told apart from an explicit 0.
 */
package com.sr.pineapple.bean.renwu;

/** Reply to Representations_repeal and Representations_repeal_ok. */
public class BxzlRes {
    private int is_login;
    private int status;
    private String err;
    private ArrBean arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }

    public ArrBean getArr() {
        return arr;
    }

    public static class ArrBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
