package com.sr.pineapple.bean.renwu;

/** Reply to NewbieTask bank (load). */
public class NameRes {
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
        private String name;
        private InfoBean info;

        public String getName() {
            return name;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String province;
            private String city;
            private String card;
            private String bank_branch_name;
            private String bank_name;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCard() {
                return card;
            }

            public String getBank_branch_name() {
                return bank_branch_name;
            }

            public String getBank_name() {
                return bank_name;
            }
        }
    }
}
