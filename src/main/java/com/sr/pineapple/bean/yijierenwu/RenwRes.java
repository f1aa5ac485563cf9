/*
 * Maps the is_login and status ints and an arr holding count1 and count2 as strings, which must be
 * parsed before arithmetic. A missing arr leaves getArr null.
 */
package com.sr.pineapple.bean.yijierenwu;

/** Reply to TaskOrder index. */
public class RenwRes {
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
        private String count1;
        private String count2;

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }
    }
}
