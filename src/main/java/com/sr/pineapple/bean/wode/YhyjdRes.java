/*
 * Maps the reply into the is_login and status ints plus an arr wrapper whose list holds entries of
 * id, time and money, all as strings. Absent keys leave the ints at 0 and objects or lists null.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo ActivateStore and ActivateUser. */
public class YhyjdRes {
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
            private String id;
            private String time;
            /**
             * Kept as text, so it must be parsed before any arithmetic.
             */
            private String money;

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
