package com.sr.pineapple.bean.renwu;

/** Reply to Representations (appeal detail). */
public class SsrwRes {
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
        private int is_allege;
        private InfoBean info;

        public int getIs_allege() {
            return is_allege;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String order_sn;
            private String qq;
            private String img;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getQq() {
                return qq;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
