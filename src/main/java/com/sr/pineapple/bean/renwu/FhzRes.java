/*
 * Holds a response whose top level carries is_login, status and err, plus an ArrBean with an int
 * order_type and a list of ListBean rows. Fields are private and are read and written directly by
 * paired getters and setters, with no validation or copying, so getList returns the very list
 * passed to setList. Unlike CzrwDuoSpRes, the money-like fields here are doubles and expire_time
 * is an int, so they need no parsing but read as 0 when unset.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance has 0 in its int fields and
 * null in err and arr.
 */
public class FhzRes {
    private int is_login;
    private int status;
    private String err;
    /**
     * Null until setArr is called, so getArr().getList() on a fresh instance throws
     * NullPointerException.
     */
    private ArrBean arr;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    public static class ArrBean {
        private int order_type;
        /**
         * May be null, or empty when there are no rows, so callers should check for both before
         * iterating.
         */
        private List<ListBean> list;

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        /**
         * Returns the stored list reference, so adding or removing rows through it changes this
         * ArrBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each row keeps prices and commission values as doubles, timestamps other than
         * expire_time as Strings, and status as display text in status_str.
         */
        public static class ListBean {
            private String id;
            private String shop_title;
            private String add_time;
            /**
             * Binary doubles cannot hold most decimal fractions exactly: adding 0.1 and 0.2 gives
             * 0.30000000000000004. Round when formatting for display, or convert to BigDecimal for
             * exact sums.
             */
            private double mat_price;
            private String shop_cover;
            private double shop_price;
            /**
             * Stored as an int while add_time and refund_time are Strings, so the time fields need
             * different handling; this one reads 0 when unset.
             */
            private int expire_time;
            private String refund_time;
            private String refund_type;
            private double brokerage;
            private double basis_brokerage;
            private double user_brokerage;
            private String status_str;
            /**
             * This and url_parameter2 are kept as plain Strings and are not combined or encoded
             * here; any URL building happens elsewhere.
             */
            private String url_parameter1;
            private String url_parameter2;
            private String task_type;
            private String account_name;

            public double getUser_brokerage() {
                return user_brokerage;
            }

            public void setUser_brokerage(double user_brokerage) {
                this.user_brokerage = user_brokerage;
            }

            public double getBasis_brokerage() {
                return basis_brokerage;
            }

            public void setBasis_brokerage(double basis_brokerage) {
                this.basis_brokerage = basis_brokerage;
            }

            public double getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(double brokerage) {
                this.brokerage = brokerage;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public double getMat_price() {
                return mat_price;
            }

            public void setMat_price(double mat_price) {
                this.mat_price = mat_price;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public void setShop_cover(String shop_cover) {
                this.shop_cover = shop_cover;
            }

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(String refund_type) {
                this.refund_type = refund_type;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getUrl_parameter1() {
                return url_parameter1;
            }

            public void setUrl_parameter1(String url_parameter1) {
                this.url_parameter1 = url_parameter1;
            }

            public String getUrl_parameter2() {
                return url_parameter2;
            }

            public void setUrl_parameter2(String url_parameter2) {
                this.url_parameter2 = url_parameter2;
            }

            public String getTask_type() {
                return task_type;
            }

            public void setTask_type(String task_type) {
                this.task_type = task_type;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }
        }
    }
}
