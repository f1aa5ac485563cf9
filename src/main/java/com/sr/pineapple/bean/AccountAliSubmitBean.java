/*
 * Read-only reply holder with int is_login and status, an err message, and arr carrying face_url
 * and face_no. arr stays null when the reply has no such object, so callers check it before
 * reading the face fields.
 */
package com.sr.pineapple.bean;

/** Reply to NewbieTask editAlipayAccount. */
public class AccountAliSubmitBean {
    private int is_login;
    private int status;
    private String err;
    private ArrBean arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
    }

    public ArrBean getArr() {
        return arr;
    }

    public static class ArrBean {
        private String face_url;
        private String face_no;

        public String getFace_url() {
            return face_url;
        }

        public String getFace_no() {
            return face_no;
        }
    }
}
