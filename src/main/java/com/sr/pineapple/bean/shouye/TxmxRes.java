/*
 * Models a list reply: arr wraps list, and each row carries money, status and time as strings.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Reply to MemberLog WithdrawalList. */
public class TxmxRes {
    private int is_login;
    private int status;
    private ArrBean arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public ArrBean getArr() {
        return arr;
    }

    public static class ArrBean {
        /**
         * Null when absent, empty for an empty array.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            /**
             * Row status is a string, unlike the int status on TxmxRes itself, so compare it as
             * text and keep the two apart.
             */
            private String status;
            private String time;

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
