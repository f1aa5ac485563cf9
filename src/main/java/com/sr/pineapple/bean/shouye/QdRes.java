/*
 * Models a reply whose arr holds res_info with an award string, the strings lj_qd_ts and lj_qd_jl,
 * an int res_type and two ranking lists. Each ranking list has its own row type, and both row
 * types carry user_id. Missing objects and lists come back null, and the ranking lists are
 * returned as held, not copied.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Reply to Index SignIn (load). */
public class QdRes {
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
        private ResInfoBean res_info;
        private String lj_qd_ts;
        private String lj_qd_jl;
        /**
         * The only int in arr; it reads 0 when absent.
         */
        private int res_type;
        private List<GrandPrixRankingBean> grand_prix_ranking;
        private List<AccumulatedAwardRankingBean> accumulated_award_ranking;

        public ResInfoBean getRes_info() {
            return res_info;
        }

        public String getLj_qd_ts() {
            return lj_qd_ts;
        }

        public String getLj_qd_jl() {
            return lj_qd_jl;
        }

        public int getRes_type() {
            return res_type;
        }

        public List<GrandPrixRankingBean> getGrand_prix_ranking() {
            return grand_prix_ranking;
        }

        public List<AccumulatedAwardRankingBean> getAccumulated_award_ranking() {
            return accumulated_award_ranking;
        }

        /**
         * Wraps just award; a null res_info leaves award unreachable.
         */
        public static class ResInfoBean {
            private String award;

            public String getAward() {
                return award;
            }
        }

        public static class GrandPrixRankingBean {
            private String name;
            /**
             * money is text, so sorting rows by it needs parsing first; compared as strings, "9"
             * sorts after "10".
             */
            private String money;
            private String user_id;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        public static class AccumulatedAwardRankingBean {
            private String num;
            private String user_id;

            public String getNum() {
                return num;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
