/*
 * Maps the reply into the is_login and status ints plus arr, whose list holds one ListBean per
 * task row. Each row mixes text fields (cover, account name, add time, refund and task type,
 * status text, id) with numbers: user_brokerage and mat_price as double, expire_time and status as
 * int. Unmapped keys keep Java defaults.
 */
package com.sr.pineapple.bean.yijierenwu;

import java.util.List;

/** Reply to the accepted task lists. */
public class DczRes {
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
            private String shop_cover;
            private String account_name;
            private String add_time;
            private String refund_type;
            private String status_str;
            /**
             * Parsed as a double, so an amount such as 0.1 is held only approximately; format it
             * before showing it.
             */
            private double user_brokerage;
            private double mat_price;
            /**
             * Held as an int, while add_time stays a string, so the two are read differently.
             */
            private int expire_time;
            private String task_type;
            private String id;
            /**
             * Row-level int status, separate from the reply's top-level status and from the
             * status_str text.
             */
            private int status;

            public String getShop_cover() {
                return shop_cover;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public String getStatus_str() {
                return status_str;
            }

            public double getUser_brokerage() {
                return user_brokerage;
            }

            public double getMat_price() {
                return mat_price;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public String getTask_type() {
                return task_type;
            }

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
