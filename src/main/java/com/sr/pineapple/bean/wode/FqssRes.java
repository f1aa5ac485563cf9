/*
 * Holds a reply listing rows under arr, read as getArr().getList(). Five of a row's values are
 * strings and is_read1 is an int.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to Representations allege_list. */
public class FqssRes {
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
            private String add_time;
            private String type;
            private String order_sn;
            /**
             * is_read1 is a primitive int, so a missing value reads as 0, not null, and a caller
             * cannot tell absence from an explicit 0.
             */
            private int is_read1;
            private String status_str;
            private String id;

            public String getAdd_time() {
                return add_time;
            }

            public String getType() {
                return type;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getIs_read1() {
                return is_read1;
            }

            public String getStatus_str() {
                return status_str;
            }

            /**
             * id is a String, so using it as a number needs parsing first.
             */
            public String getId() {
                return id;
            }
        }
    }
}
