/*
 * Holds a reply of two int codes plus one nested record with two strings, read as
 * getArr().getInfo().getNewbie_examination() and getNewbie_binding().
 */
package com.sr.pineapple.bean.shouye;

/** Reply to NewbieTask index. */
public class XsreWcRes {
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

        /**
         * Both values stay as raw strings, and are null if nothing filled them, since the class
         * sets no defaults.
         */
        public static class InfoBean {
            private String newbie_examination;
            private String newbie_binding;

            public String getNewbie_examination() {
                return newbie_examination;
            }

            public String getNewbie_binding() {
                return newbie_binding;
            }
        }
    }
}
