/*
 * Holds a reply whose arr leads to one record of eight strings, read as getArr().getInfo(). The
 * two int codes sit beside arr, which may be null, so callers check it before descending.
 */
package com.sr.pineapple.bean.wode;

/** Reply to UserInfo index. */
public class MeRes {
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
            private String username;
            private String level;
            private String id;
            private String completion;
            private String my_img;
            private String kf_qq;
            /**
             * is_sound and is_vibration are strings rather than booleans or ints, so a caller
             * compares their text, and either can be null if never filled.
             */
            private String is_sound;
            private String is_vibration;

            public String getUsername() {
                return username;
            }

            public String getLevel() {
                return level;
            }

            public String getId() {
                return id;
            }

            /**
             * completion is also text, so any numeric use needs parsing.
             */
            public String getCompletion() {
                return completion;
            }

            public String getMy_img() {
                return my_img;
            }

            public String getKf_qq() {
                return kf_qq;
            }

            public String getIs_sound() {
                return is_sound;
            }

            public String getIs_vibration() {
                return is_vibration;
            }
        }
    }
}
