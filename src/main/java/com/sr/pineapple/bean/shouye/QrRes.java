/*
 * Holds is_login, status, err and an arr whose only field is autonym_check; arr reads null when
 * absent, so check it before calling getAutonym_check.
 */
package com.sr.pineapple.bean.shouye;

/** Reply to the withdrawal submits. */
public class QrRes {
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
        private String autonym_check;

        public String getAutonym_check() {
            return autonym_check;
        }
    }
}
