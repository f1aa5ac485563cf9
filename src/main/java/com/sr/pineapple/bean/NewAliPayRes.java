/*
 * Read-only holder for a list reply: is_login and status ints and arr, a list of entries with an
 * id and account string. A missing list stays null, not empty, so loops over getArr need a null
 * check.
 */
package com.sr.pineapple.bean;

import java.util.List;

/** Reply to ReceiveTasks applet_account. */
public class NewAliPayRes {
    private int is_login;
    private int status;
    private List<ArrBean> arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean {
        private String id;
        private String account;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }
    }
}
