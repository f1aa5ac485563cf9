/*
 * Read-only holder for a list reply: int is_login and status, err text and arr, a list of account
 * entries. The same shape serves both the list and the delete replies, so a delete reply may leave
 * arr null.
 */
package com.sr.pineapple.bean;

import java.util.List;

/** Reply to MemberLog getAlipayList and delAlipay. */
public class ZfbRes {
    private int is_login;
    private int status;
    private String err;
    private List<ArrBean> arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean {
        private String id;
        private String account;
        private String name;
        private String remark;
        /**
         * This per-entry status is a String, while the reply's own status above is an int, so the
         * two are compared differently.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }
    }
}
