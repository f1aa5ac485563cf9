/*
 * Read-only holder for a cancel-options reply. Besides status and err it has arr, with a show_text
 * string and show_list, a list of name/id pairs. Either part may be null when the reply omits it.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Reply to TaskOrder OrderDel (load). */
public class CancelRes {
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
        private String show_text;
        private List<ShowListBean> show_list;

        public String getShow_text() {
            return show_text;
        }

        public List<ShowListBean> getShow_list() {
            return show_list;
        }

        /**
         * Each option pairs the shown name with its id string, so a choice is sent back by id
         * rather than by list position.
         */
        public static class ShowListBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
