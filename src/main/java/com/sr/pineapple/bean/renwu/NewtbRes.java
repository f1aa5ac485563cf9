package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Reply to ReceiveTasks alipay_save (load). */
public class NewtbRes {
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
        private List<AlipayListBean> alipay_list;

        public List<AlipayListBean> getAlipay_list() {
            return alipay_list;
        }

        public static class AlipayListBean {
            private String id;
            private String account;

            public String getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
