/*
 * Holds a reply whose arr leads to one record of ten strings, among them son_num, invite_code,
 * er_url, tg_url and wang. All are read through getArr().getInfo(), and nothing is computed here.
 */
package com.sr.pineapple.bean.wode;

/** Reply to UserInfo EarningMoney. */
public class TgzjRes {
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
             * The five *_num values are strings, so a ratio such as my_send_success_num over
             * my_send_num needs parsing first. For example, "3" and "4" become 3 and 4, but 3/4 as
             * Java ints gives 0, so convert to double to get 0.75. Check for a zero or null
             * divisor before dividing.
             */
            private String son_num;
            private String my_send_num;
            private String my_send_success_num;
            private String my_publish_num;
            private String my_publish_success_num;
            private String coin_log;
            private String invite_code;
            private String er_url;
            private String tg_url;
            private String wang;

            public String getSon_num() {
                return son_num;
            }

            public String getMy_send_num() {
                return my_send_num;
            }

            public String getMy_send_success_num() {
                return my_send_success_num;
            }

            public String getMy_publish_num() {
                return my_publish_num;
            }

            public String getMy_publish_success_num() {
                return my_publish_success_num;
            }

            public String getCoin_log() {
                return coin_log;
            }

            public String getInvite_code() {
                return invite_code;
            }

            /**
             * er_url and tg_url are plain strings, and nothing here checks that they are
             * well-formed.
             */
            public String getEr_url() {
                return er_url;
            }

            public String getTg_url() {
                return tg_url;
            }

            public String getWang() {
                return wang;
            }
        }
    }
}
