/*
 * Holds a list of revoked-task entries as a tree of mutable beans: the outer object carries
 * is_login, status and err, arr holds a List of ListBean, and each ListBean is one entry. Every
 * accessor here stores or returns its field with no null fallback, so unset Strings and the list
 * read as null and unset numbers as 0 or 0.0.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * 已撤销列表
 */
public class YcxRes {

    /**
     * Primitive int, so an unset value reads 0, the same as status.
     */
    private int is_login;
    private int status;
    private String err;
    /**
     * Null until setArr runs; callers must check it, and then getList(), before iterating.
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
        /**
         * Stored and returned by reference and may be null; a missing list and an empty list are
         * separate states, and a caller showing entries should handle both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One revoked entry with String, int and double fields; every getter returns the raw
         * field, so none of the empty-string guards used in TkrwRes apply.
         */
        public static class ListBean {

            private String task_type;
            private String account_name;
            /**
             * An int here, while YwcRes.ListBean declares mat_price as a double, so code handling
             * both must convert; a fractional value such as 1.5 cannot be held in this field.
             */
            private int mat_price;
            private String shop_title;
            private String shop_cover;
            /**
             * A double, so sums or equality checks on shop_price are subject to floating-point
             * rounding.
             */
            private double shop_price;
            /**
             * Two separate parameter Strings, each null when unset; nothing here joins or
             * validates them.
             */
            private String url_parameter1;
            private String url_parameter2;
            private String add_time;
            private String refund_type;
            private String status_str;
            private String id;
            /**
             * Defaults to 0 if never set, as in the other two result classes.
             */
            private int expire_time;

                            /**
                             * Among the three shown result classes, repeal_msg and repeal_time
                             * appear only here; both are plain Strings with no fallback.
                             */
                            private String repeal_msg;
                            private String repeal_time;
                            private String order_sn;//任务编号
                            private String merchant_id;//商家ID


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

                            public int getMat_price() {
                                return mat_price;
                            }

                            public void setMat_price(int mat_price) {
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

                            public String getRepeal_msg() {
                                return repeal_msg;
                            }

                            public void setRepeal_msg(String repeal_msg) {
                                this.repeal_msg = repeal_msg;
                            }

                            public String getRepeal_time() {
                                return repeal_time;
                            }

                            public void setRepeal_time(String repeal_time) {
                                this.repeal_time = repeal_time;
                            }

                                    /**
                                     * Returns null when unset, unlike
                                     * TkrwRes.InfoBean.getOrder_sn, which returns "".
                                     */
                                    public String getOrder_sn() {
                                        return order_sn;
                                    }

                                    public void setOrder_sn(String order_sn) {
                                        this.order_sn = order_sn;
                                    }

                                    /**
                                     * Returns the raw field, whereas
                                     * TkrwRes.InfoBean.getMerchant_id turns null into "".
                                     */
                                    public String getMerchant_id() {
                                        return merchant_id;
                                    }

                                    public void setMerchant_id(String merchant_id) {
                                        this.merchant_id = merchant_id;
                                    }
        }
    }
}
