/*
 * Carries a reply as read-only values: two int codes at the top and one nested record of five
 * strings, reached as getArr().getInfo(). The class has no setters or constructors, so the fields
 * are filled from outside it and only read here.
 */
package com.sr.pineapple.bean.shouye;

/** Reply to MemberLog info. */
public class XqRes {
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
         * Every value here is a String, money included, so a caller doing arithmetic must parse it
         * and handle null or malformed text first.
         */
        public static class InfoBean {
            private String money;
            private String type;
            private String sn;
            private String time;
            private String remark;

            public String getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }

            public String getSn() {
                return sn;
            }

            public String getTime() {
                return time;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
