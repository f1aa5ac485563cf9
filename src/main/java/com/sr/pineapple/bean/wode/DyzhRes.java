/*
 * Holds a reply whose arr wraps a list of account rows with nine string fields, reached by
 * getArr().getList(). Nothing is computed here; the getters return the stored values unchanged.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to NewbieTask alipay_list and douyin_list. */
public class DyzhRes {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Any field that was never filled stays null, so callers must check each before display or
         * comparison.
         */
        public static class ListBean {
            private String account;
            /**
             * status_text and status_text2 are two separate strings, and nothing here ties them to
             * each other or to status.
             */
            private String status_text;
            private String status_text2;
            /**
             * This status is a String, unlike the int status at the top level, so comparing it
             * needs equals on text, not ==.
             */
            private String status;
            private String detailed;
            private String phone;
            private String real_name;
            private String addressee;
            private String id;

            public String getAccount() {
                return account;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getStatus_text2() {
                return status_text2;
            }

            public String getStatus() {
                return status;
            }

            public String getDetailed() {
                return detailed;
            }

            public String getPhone() {
                return phone;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAddressee() {
                return addressee;
            }

            public String getId() {
                return id;
            }
        }
    }
}
