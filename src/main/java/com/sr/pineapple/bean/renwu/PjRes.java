package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Reply to TaskOrder info6 (review task). */
public class PjRes {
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
        private InfoBean info;
        private List<AppendBean> append;

        public InfoBean getInfo() {
            return info;
        }

        public List<AppendBean> getAppend() {
            return append;
        }

        public static class InfoBean {
            private String appraise;
            private int appraise_type;
            private List<String> appraise_img;
            private List<String> appraise_pic;
            private String create_time;
            private String account;
            private String store_name;
            private String taobao_sn;

            public String getAppraise() {
                return appraise;
            }

            public int getAppraise_type() {
                return appraise_type;
            }

            public List<String> getAppraise_img() {
                return appraise_img;
            }

            public List<String> getAppraise_pic() {
                return appraise_pic;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAccount() {
                return account;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getTaobao_sn() {
                return taobao_sn;
            }
        }

        public static class AppendBean {
            private String keywords;
            private String comment;

            public String getKeywords() {
                return keywords;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
