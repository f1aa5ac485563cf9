/*
 * Models a list reply: arr wraps list, whose entries each carry title, time, stick_title and id as
 * strings.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Reply to Index Notice. */
public class GglbRes {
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
         * Null when absent, empty for an empty array; getArr() must be non-null before this is
         * read.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String time;
            private String stick_title;
            /**
             * id is a string, so callers that need a number must parse it.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getStick_title() {
                return stick_title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
