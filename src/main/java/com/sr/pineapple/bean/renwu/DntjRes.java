package com.sr.pineapple.bean.renwu;

import java.io.Serializable;
import java.util.List;

/** Reply to NewbieTask answer. */
public class DntjRes {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private int status;

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
