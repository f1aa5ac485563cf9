/*
 * Holds a reply whose only payload is one content string, reached as
 * getArr().getInfo().getContent(). Any step of that chain can return null, so it needs checks.
 */
package com.sr.pineapple.bean.wode;

/** Reply to UserInfo NoviceTeachingInfo. */
public class NewTeaXqRes {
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
            /**
             * content is handed back exactly as stored.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
