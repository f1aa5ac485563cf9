/*
 * Read-only holder for an account detail reply: the int is_login and status pair plus a single arr
 * object. arr carries account, real_name, phone, detailed and sex, all as text.
 */
package com.sr.pineapple.bean;

/** Reply to NewbieTask getAccountInfo. */
public class DyxqRes {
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
        private String account;
        private String real_name;
        private String phone;
        private String detailed;
        /**
         * sex is a String, not an enum or int, so callers compare its text, and a missing key
         * leaves it null.
         */
        private String sex;

        public String getAccount() {
            return account;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getSex() {
            return sex;
        }
    }
}
