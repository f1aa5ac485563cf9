package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Reply to NewbieTask tb_list. */
public class TbzhRes {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String account;
            private String status_text;
            private String detailed;
            private String phone;
            private String addressee;
            private String status_text2;
            private String status;
            private int is_jiangquan;
            private String id;

            public String getAccount() {
                return account;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getDetailed() {
                return detailed;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddressee() {
                return addressee;
            }

            public String getStatus_text2() {
                return status_text2;
            }

            public String getStatus() {
                return status;
            }

            public int getIs_jiangquan() {
                return is_jiangquan;
            }

            public String getId() {
                return id;
            }
        }
    }
}
