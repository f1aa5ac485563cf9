/*
 * Holds one refund-task record as a three-level tree of mutable beans: the outer object carries
 * is_login, status and err beside arr, arr wraps a single info, and info carries the task's own
 * fields. Nothing is computed here; each setter stores its argument and each getter hands it back,
 * so a reader walks getArr().getInfo() and must null-check both links, since neither object is
 * created by this class. Thirteen of the String getters in InfoBean turn a null field into an
 * empty string. The remaining String getters, the two lists and the primitives return exactly what
 * was set, or the Java default when nothing was.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * 退款任务
 */
public class TkrwRes {

    /**
     * Plain int, so an unset value reads 0 and cannot be told apart from an explicit 0; status
     * below behaves the same way.
     */
    private int is_login;
    private int status;
    /**
     * Stays null when never set; getErr adds no empty-string fallback, unlike the guarded getters
     * inside InfoBean.
     */
    private String err;
    /**
     * Null until setArr is called, and getArr returns the stored reference, so callers must check
     * it before calling getInfo().
     */
    private ArrBean arr;

    /**
     * Accessors on this outer object store and return fields as given; the null-to-empty guards in
     * this file exist only inside InfoBean.
     */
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

    /**
     * Wraps exactly one InfoBean instead of a list, unlike the ArrBean of YcxRes and YwcRes, which
     * each hold a List of entries.
     */
    public static class ArrBean {

        private InfoBean info;

        /**
         * Returns null until setInfo is called, so getArr().getInfo() can yield null even when arr
         * itself is present.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat record of one task with mixed field types, so a read can give null, an empty
         * string, 0 or 0.0 depending on which getter is used and whether the field was set.
         */
        public static class InfoBean {

            private String id;
            private String user_id;
            private String shop_cover;
            private String store_id;
            /**
             * Kept as a String, as are refund_num and make_price, so a caller that needs a number
             * must parse it and handle null or unparsable text first.
             */
            private String each_order_num;

            private String refund_num;
            private String commission_time;
            /**
             * An int, unlike the String time fields around it, so it defaults to 0 when unset and
             * needs no parsing.
             */
            private int expire_time;
            private String take_over;

            private String merchant_id;
            private String task_sn;

            private String pay_time;

            /**
             * Image lists are stored by reference with no fallback; an unset list reads as null,
             * not as an empty list.
             */
            private List<String> refund_order_img;
            private String refund_order_time;

            private String order_pay_type_text;
            /**
             * Each of the three int type fields is paired with a separate *_text String; the two
             * halves are set independently and nothing here keeps them consistent.
             */
            private int order_pay_type;
            private String store_ok_type_text;
            private int store_ok_type;

            private String order_ok_type_text;
            private int order_ok_type;

            private String status_str;
            private String remain_limit_type;
            /**
             * A double, so it defaults to 0.0 and carries binary rounding; summing 0.1 and 0.2
             * gives 0.30000000000000004, so totals built from it need rounding before display.
             */
            private double user_brokerage;
            private String prompt_return_type;
            private String prompt_return_type2;
            /**
             * is_allege is a String rather than an int, so callers must compare it with equals,
             * not ==.
             */
            private String is_allege;

            private String order_sn;

            private String alipay_account;


            private String user_pay_number;
            private String remark;
            private List<String> pay_img;

            private String make_price;
            /**
             * is_status is also a String, unlike the int *_type fields, so checks against it need
             * equals and a null check, because its getter has no fallback.
             */
            private String is_status;
            private String store_demand;
            private String create_time;
            private String order_type_text;
            private String taobao_sn;

                                /**
                                 * Null-safe read: after setRemark(null), getRemark() gives "",
                                 * while after setRemark("abc") it gives "abc"; an explicitly set
                                 * "" also comes back as "", so a caller cannot tell it from an
                                 * unset remark.
                                 */
                                public String getRemark() {
                                    return remark==null ? "" : remark ;
                                }

                                public void setRemark(String remark) {
                                    this.remark = remark;
                                }

                                /**
                                 * Same null-to-empty fallback as getRemark, so the result can be
                                 * shown or measured with length() without a null check.
                                 */
                                public String getUser_pay_number() {
                                    return user_pay_number==null ? "" : user_pay_number ;
                                }

                                public void setUser_pay_number(String user_pay_number) {
                                    this.user_pay_number = user_pay_number;
                                }

                                /**
                                 * Returns the stored list itself, possibly null; any change a
                                 * caller makes to the returned list is visible through this bean.
                                 */
                                public List<String> getPay_img() {
                                    return pay_img;
                                }

                                /**
                                 * Keeps the caller's list reference without copying, so later
                                 * edits to that list show up here.
                                 */
                                public void setPay_img(List<String> pay_img) {
                                    this.pay_img = pay_img;
                                }

                                /**
                                 * Guarded like pay_time and refund_order_time, whereas
                                 * getCreate_time further down returns null when unset, so the time
                                 * fields need different handling.
                                 */
                                public String getCommission_time() {
                                    return commission_time==null ? "" : commission_time ;
                                }

                                public void setCommission_time(String commission_time) {
                                    this.commission_time = commission_time;
                                }

                                public String getPay_time() {
                                    return pay_time==null ? "" : pay_time ;
                                }

                                public void setPay_time(String pay_time) {
                                    this.pay_time = pay_time;
                                }

                                /**
                                 * Null becomes "" here as well, so an empty result may mean either
                                 * never set or set to empty.
                                 */
                                public String getTaobao_sn() {
                                    return taobao_sn==null ? "" : taobao_sn ;
                                }

                                public void setTaobao_sn(String taobao_sn) {
                                    this.taobao_sn = taobao_sn;
                                }

                                public String getUser_id() {
                                    return user_id==null ? "" : user_id ;
                                }

                                public void setUser_id(String user_id) {
                                    this.user_id = user_id;
                                }

                                public String getRemain_limit_type() {
                                    return remain_limit_type==null ? "" : remain_limit_type ;
                                }

                                public void setRemain_limit_type(String remain_limit_type) {
                                    this.remain_limit_type = remain_limit_type;
                                }

                                /**
                                 * Has its own field and fallback separate from
                                 * getPrompt_return_type, so one can read "" while the other holds
                                 * a value.
                                 */
                                public String getPrompt_return_type2() {
                                    return prompt_return_type2==null ? "" : prompt_return_type2 ;
                                }

                                public void setPrompt_return_type2(String prompt_return_type2) {
                                    this.prompt_return_type2 = prompt_return_type2;
                                }

                                public String getPrompt_return_type() {
                                    return prompt_return_type==null ? "" : prompt_return_type ;
                                }

                                public void setPrompt_return_type(String prompt_return_type) {
                                    this.prompt_return_type = prompt_return_type;
                                }

                                public String getIs_allege() {
                                    return is_allege==null ? "" : is_allege ;
                                }

                                public void setIs_allege(String is_allege) {
                                    this.is_allege = is_allege;
                                }

                                /**
                                 * Guarded here, but YcxRes.ListBean.getOrder_sn returns null when
                                 * unset, so shared code must not assume both behave alike.
                                 */
                                public String getOrder_sn() {
                                    return order_sn==null ? "" : order_sn ;
                                }

                                public void setOrder_sn(String order_sn) {
                                    this.order_sn = order_sn;
                                }

                                public String getRefund_order_time() {
                                    return refund_order_time==null ? "" : refund_order_time ;
                                }

                                public void setRefund_order_time(String refund_order_time) {
                                    this.refund_order_time = refund_order_time;
                                }

                                /**
                                 * No fallback: returns null when unset, so iterate only after a
                                 * null check.
                                 */
                                public List<String> getRefund_order_img() {
                                    return refund_order_img;
                                }

                                public void setRefund_order_img(List<String> refund_order_img) {
                                    this.refund_order_img = refund_order_img;
                                }

                                public String getMerchant_id() {
                                    return merchant_id==null ? "" : merchant_id ;
                                }

                                public void setMerchant_id(String merchant_id) {
                                    this.merchant_id = merchant_id;
                                }

                                /**
                                 * Unlike the getters above, this one and most below have no null
                                 * guard; id, status_str, store_id and the rest return null when
                                 * never set.
                                 */
                                public String getId() {
                                    return id;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public String getStatus_str() {
                                    return status_str;
                                }

                                public void setStatus_str(String status_str) {
                                    this.status_str = status_str;
                                }

                                /**
                                 * Returns 0 when never set, because the field is a primitive int.
                                 */
                                public int getExpire_time() {
                                    return expire_time;
                                }

                                public void setExpire_time(int expire_time) {
                                    this.expire_time = expire_time;
                                }

                                public String getStore_id() {
                                    return store_id;
                                }

                                public void setStore_id(String store_id) {
                                    this.store_id = store_id;
                                }



                                public String getOrder_type_text() {
                                    return order_type_text;
                                }

                                public void setOrder_type_text(String order_type_text) {
                                    this.order_type_text = order_type_text;
                                }


                                public String getShop_cover() {
                                    return shop_cover;
                                }

                                public void setShop_cover(String shop_cover) {
                                    this.shop_cover = shop_cover;
                                }



                                public String getEach_order_num() {
                                    return each_order_num;
                                }

                                public void setEach_order_num(String each_order_num) {
                                    this.each_order_num = each_order_num;
                                }



                                public String getMake_price() {
                                    return make_price;
                                }

                                public void setMake_price(String make_price) {
                                    this.make_price = make_price;
                                }



                                public String getIs_status() {
                                    return is_status;
                                }

                                public void setIs_status(String is_status) {
                                    this.is_status = is_status;
                                }

                                public String getRefund_num() {
                                    return refund_num;
                                }

                                public void setRefund_num(String refund_num) {
                                    this.refund_num = refund_num;
                                }

                                public String getStore_demand() {
                                    return store_demand;
                                }

                                public void setStore_demand(String store_demand) {
                                    this.store_demand = store_demand;
                                }


                                public String getTake_over() {
                                    return take_over;
                                }

                                public void setTake_over(String take_over) {
                                    this.take_over = take_over;
                                }


                                /**
                                 * Returns null when unset, unlike the guarded pay_time and
                                 * commission_time getters.
                                 */
                                public String getCreate_time() {
                                    return create_time;
                                }

                                public void setCreate_time(String create_time) {
                                    this.create_time = create_time;
                                }



                                /**
                                 * task_sn is unguarded while order_sn is guarded, so the two
                                 * identifiers need different null handling.
                                 */
                                public String getTask_sn() {
                                    return task_sn;
                                }

                                public void setTask_sn(String task_sn) {
                                    this.task_sn = task_sn;
                                }




                                public String getAlipay_account() {
                                    return alipay_account;
                                }

                                public void setAlipay_account(String alipay_account) {
                                    this.alipay_account = alipay_account;
                                }



                                public String getOrder_pay_type_text() {
                                    return order_pay_type_text;
                                }

                                public void setOrder_pay_type_text(String order_pay_type_text) {
                                    this.order_pay_type_text = order_pay_type_text;
                                }

                                /**
                                 * Reads 0 when unset; no check ties it to the value returned by
                                 * getOrder_pay_type_text.
                                 */
                                public int getOrder_pay_type() {
                                    return order_pay_type;
                                }

                                public void setOrder_pay_type(int order_pay_type) {
                                    this.order_pay_type = order_pay_type;
                                }

                                public String getStore_ok_type_text() {
                                    return store_ok_type_text;
                                }

                                public void setStore_ok_type_text(String store_ok_type_text) {
                                    this.store_ok_type_text = store_ok_type_text;
                                }

                                public int getStore_ok_type() {
                                    return store_ok_type;
                                }

                                public void setStore_ok_type(int store_ok_type) {
                                    this.store_ok_type = store_ok_type;
                                }

                                public String getOrder_ok_type_text() {
                                    return order_ok_type_text;
                                }

                                public void setOrder_ok_type_text(String order_ok_type_text) {
                                    this.order_ok_type_text = order_ok_type_text;
                                }

                                public int getOrder_ok_type() {
                                    return order_ok_type;
                                }

                                public void setOrder_ok_type(int order_ok_type) {
                                    this.order_ok_type = order_ok_type;
                                }

                                /**
                                 * Returns the raw double, 0.0 when unset; any rounding or
                                 * formatting for display is left to the caller.
                                 */
                                public double getUser_brokerage() {
                                    return user_brokerage;
                                }

                                public void setUser_brokerage(double user_brokerage) {
                                    this.user_brokerage = user_brokerage;
                                }
        }
    }
}
