/*
 * Models a reply whose arr carries two int counters, level_num and now_num.
 */
package com.sr.pineapple.bean.shouye;

/** Account limit part of the tb_list and alipay_save replies. */
public class NfxzRes {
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
        /**
         * Both are ints, so a missing key reads 0 rather than null, and no null check is needed
         * once arr is non-null.
         */
        private int level_num;
        private int now_num;

        public int getLevel_num() {
            return level_num;
        }

        public int getNow_num() {
            return now_num;
        }
    }
}
