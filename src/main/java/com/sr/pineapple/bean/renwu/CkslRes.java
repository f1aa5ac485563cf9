/*
 * Example reply with the usual is_login and status ints and an arr that wraps a single content
 * string. content stays null if arr or its key is missing.
 */
package com.sr.pineapple.bean.renwu;

/** Reply to TaskOrder get_example. */
public class CkslRes {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
