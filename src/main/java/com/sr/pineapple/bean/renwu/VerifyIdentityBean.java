/*
 * Wraps a login flag, a status and an arr object carrying face_url and face_no; a missing arr
 * makes getArr return null, so check it before reading either string.
 */
package com.sr.pineapple.bean.renwu;

/** Reply to ReceiveTasks getAlipayCheckData. */
public class VerifyIdentityBean {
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
