/*
 * Holds a reply whose arr lists rows of num, msg and time strings, read via getArr().getList().
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo IntegralLog. */
public class YhdjRes {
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

        public static class ListBean {
            /**
             * num is a String, so totalling rows means parsing each one: for example, "5" and "-2"
             * parse to 5 and -2 and sum to 3. Null or non-numeric text makes Integer.parseInt
             * throw NumberFormatException.
             */
            private String num;
            private String msg;
            private String time;

            public String getNum() {
                return num;
            }

            public String getMsg() {
                return msg;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
