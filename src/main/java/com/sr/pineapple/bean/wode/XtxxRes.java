/*
 * Holds a reply whose arr lists rows of create_time and content strings, read via
 * getArr().getList().
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo Messages. */
public class XtxxRes {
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
             * create_time is text, so sorting rows by it compares characters unless it is parsed
             * first; e.g. as text "9" sorts after "10".
             */
            private String create_time;
            private String content;

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
