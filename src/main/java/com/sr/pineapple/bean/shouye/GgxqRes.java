/*
 * Models a single-item reply: arr wraps one info object with title, time and content strings,
 * whereas GglbRes wraps a list.
 */
package com.sr.pineapple.bean.shouye;

/** Reply to Index NoticeInfo. */
public class GgxqRes {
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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String title;
            private String time;
            /**
             * A single string with no length limit in this class; any markup inside it is kept as
             * received.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
