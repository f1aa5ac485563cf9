/*
 * Models a reply whose arr holds an array object with five money strings and a news_list of title
 * and id rows; err is also carried at the top level.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Reply to Index index. */
public class ShouyeRes {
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
        /**
         * Despite its name, array is a single object, not a list, so its values are read through
         * its getters.
         */
        private ArrayBean array;
        /**
         * Null when absent; rows keep the order of the payload array.
         */
        private List<NewsListBean> news_list;

        public ArrayBean getArray() {
            return array;
        }

        public List<NewsListBean> getNews_list() {
            return news_list;
        }

        public static class ArrayBean {
            /**
             * All five amounts are strings; parse them before adding, since "1.50" plus "2.25" as
             * text concatenates, while parsed doubles give 3.75.
             */
            private String yj_money;
            private String bj_money;
            private String ddz_money;
            private String rw_money;
            private String tg_money;

            public String getYj_money() {
                return yj_money;
            }

            public String getBj_money() {
                return bj_money;
            }

            public String getDdz_money() {
                return ddz_money;
            }

            public String getRw_money() {
                return rw_money;
            }

            public String getTg_money() {
                return tg_money;
            }
        }

        public static class NewsListBean {
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
