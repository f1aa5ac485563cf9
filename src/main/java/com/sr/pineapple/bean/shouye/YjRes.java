/*
 * Holds a reply whose arr wraps a list of rows of five strings (name, num, time, money, id).
 * Callers walk getArr().getList(), and any level of that chain may be null, so it needs checks
 * before iterating.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Reply to MemberLog index. */
public class YjRes {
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

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes rows
         * changes what later calls see.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String num;
            private String time;
            private String money;
            private String id;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }

            public String getId() {
                return id;
            }
        }
    }
}
