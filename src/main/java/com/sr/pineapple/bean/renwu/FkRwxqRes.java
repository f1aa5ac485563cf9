/*
 * Holds one parsed detail response as three nested mutable beans: the outer FkRwxqRes carries
 * is_login, status and err plus an ArrBean, which wraps a single InfoBean holding the detail
 * fields. Every class has only the implicit no-argument constructor and one getter/setter pair per
 * field, with no validation, copying or cross-field checks. Callers reach the detail data by
 * chaining getArr().getInfo(), and either link is null until its setter runs, so each step needs a
 * null check. Most getters hand back the stored value untouched, but eleven String getters in
 * InfoBean turn a null field into an empty string.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * Top-level holder. Nothing here ties status, err and arr together, so a response with an error
 * text can still carry a non-null arr, and the reverse.
 */
public class FkRwxqRes {

    /**
     * Primitive int, so it reads 0 when never set. A missing value therefore looks the same as an
     * explicit 0.
     */
    private int is_login;
    /**
     * Also a primitive that defaults to 0. No code here compares it against any success value;
     * callers decide what each number means.
     */
    private int status;
    /**
     * Returned as stored, so this is null when never set. Unlike the later InfoBean text getters,
     * it has no empty-string fallback.
     */
    private String err;
    /**
     * Stays null until setArr is called, so getArr().getInfo() throws NullPointerException on an
     * object that was never filled.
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

    /**
     * Returns the held reference, not a copy. Changes made through it show up in this object.
     */
    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    /**
     * Static nested class, so it can be created without an outer FkRwxqRes. Its only content is
     * the single InfoBean.
     */
    public static class ArrBean {

        /**
         * Null until setInfo runs. A filled FkRwxqRes can still have an ArrBean whose info is
         * missing.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat record of the detail fields. Most values are Strings even where the name suggests a
         * number or a flag, such as each_order_num, make_price, full_num, minus and the is_
         * fields. No parsing happens here, so callers must convert them and handle values that are
         * not numbers. Four codes are kept both as an int and as a separate *_text String. Nothing
         * keeps each pair in step, so setting one leaves the other unchanged.
         */
        public static class InfoBean {

            private String id;
            private String status_str;
            /**
             * Primitive int, 0 when unset. Its 32-bit range caps the largest value it can hold.
             */
            private int expire_time;
            private String merchant_id;
            private String store_id;
            private String each_order_num;
            private String order_type_text;
            private String shop_cover;
            private String make_price;
            private String is_status;
            private String task_type;
            private String is_allege;
            private String prompt_return_type;
            private String store_demand;
            private String take_over;
            private String create_time;
            private String task_sn;
            private String order_sn;
            private String alipay_account;
            private String order_pay_type_text;
            /**
             * Int code paired with order_pay_type_text. Either member of the pair can be set
             * alone.
             */
            private int order_pay_type;
            private String taobao_sn;
            private String pay_time;
            private String store_ok_type_text;
            private int store_ok_type;
            private String refund_bank;
            private String appraise_type_text;
            private int appraise_type;
            private String order_ok_type_text;
            private int order_ok_type;
            /**
             * Binary floating point, so decimal amounts may not be exact; 0.1, for example, has no
             * exact double form. Sums or displays built from it may need rounding. It reads 0.0
             * when unset.
             */
            private double user_brokerage;
            private String is_money_off;
            private String full_num;
            private String minus;
            private String is_chat;
            private String is_mail;
            private String is_generalize;
            private String tao_url;
            private String is_coupon;
            private String coupon_type;
            private String coupon_num;
            private String coupon_url;
            private String search_entry;
            private String shop_img_1;
            private String shop_img_2;
            private String store_goods_img1;
            private String store_goods_img2;
            private String compare_img_1;
            private String compare_img_2;
            private String remain_limit_type;
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String user_id;
            /**
             * Raw wildcard lists whose element type is unknown here. Through these references,
             * elements can only be read as Object, and nothing but null can be added.
             */
            private List<?> compare_img;
            private List<?> shop_img;
            private List<?> chat;

            /**
             * From here through user_pay_number, each field's getter returns "" instead of null.
             * The setters still store null as given, so only reads are normalised.
             */
            private String store_answer;
            private String keywords;
            private String compare_goods_1;
            private String compare_goods_2;
            private String shop_goods_1;
            private String shop_goods_2;

            private String prompt_return_type2;

            private String refund_type;
            private String refund_time;
            private String refund_card;
            private String user_pay_number;
            /**
             * Typed as List<String>, unlike the wildcard lists above. Its getter has no fallback
             * and returns null, not an empty list, when unset.
             */
            private List<String> pay_img;

            /**
             * Hands out the stored list itself. Edits the caller makes to it change this bean's
             * state.
             */
            public List<String> getPay_img() {
                return pay_img;
            }

            public void setPay_img(List<String> pay_img) {
                this.pay_img = pay_img;
            }

            /**
             * Null-safe read. If setUser_pay_number was never called, or was called with null,
             * this returns "", so callers can display it or call length() directly. The trade-off
             * is that an unset value cannot be told apart from one set to an empty string.
             */
            public String getUser_pay_number() {
                return user_pay_number==null?"":user_pay_number;
            }

            /**
             * Stores the argument unchanged, including null. The getter above hides a null from
             * readers.
             */
            public void setUser_pay_number(String user_pay_number) {
                this.user_pay_number = user_pay_number;
            }

            /**
             * Same rule as user_pay_number: an unset or null value comes back as "".
             */
            public String getRefund_card() {
                return refund_card==null?"":refund_card;
            }

            public void setRefund_card(String refund_card) {
                this.refund_card = refund_card;
            }

            /**
             * Returns "" for null. No date parsing or format check is applied to the stored text.
             */
            public String getRefund_time() {
                return refund_time==null?"":refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            /**
             * Returns "" for null. Any code meaning in the text is left to the caller.
             */
            public String getRefund_type() {
                return refund_type==null?"":refund_type;
            }

            public void setRefund_type(String refund_type) {
                this.refund_type = refund_type;
            }

            /**
             * Returns "" for null, so a missing answer reads as an empty string.
             */
            public String getStore_answer() {
                return store_answer==null?"":store_answer;
            }

            public void setStore_answer(String store_answer) {
                this.store_answer = store_answer;
            }

            /**
             * Returns "" for null. The text comes back exactly as stored, with no splitting or
             * trimming.
             */
            public String getKeywords() {
                return keywords==null?"":keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            /**
             * compare_goods_1 and compare_goods_2 are independent fields with the same null-to-""
             * rule. Setting one does not affect the other.
             */
            public String getCompare_goods_1() {
                return compare_goods_1==null?"":compare_goods_1;
            }

            public void setCompare_goods_1(String compare_goods_1) {
                this.compare_goods_1 = compare_goods_1;
            }

            public String getCompare_goods_2() {
                return compare_goods_2==null?"":compare_goods_2;
            }

            public void setCompare_goods_2(String compare_goods_2) {
                this.compare_goods_2 = compare_goods_2;
            }

            /**
             * shop_goods_1 and shop_goods_2 follow the same null-to-"" rule as the compare pair
             * above.
             */
            public String getShop_goods_1() {
                return shop_goods_1==null?"":shop_goods_1;
            }

            public void setShop_goods_1(String shop_goods_1) {
                this.shop_goods_1 = shop_goods_1;
            }

            public String getShop_goods_2() {
                return shop_goods_2==null?"":shop_goods_2;
            }

            public void setShop_goods_2(String shop_goods_2) {
                this.shop_goods_2 = shop_goods_2;
            }

            /**
             * Null-to-"" fallback. The earlier prompt_return_type field has no fallback and can
             * return null, so the two differ when unset.
             */
            public String getPrompt_return_type2() {
                return prompt_return_type2==null?"":prompt_return_type2;
            }

            public void setPrompt_return_type2(String prompt_return_type2) {
                this.prompt_return_type2 = prompt_return_type2;
            }

            /**
             * Plain accessors resume from here: every getter below returns null for an unset
             * String field.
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
             * Returns the raw int and does no conversion or comparison with the current time; 0
             * means unset.
             */
            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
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

            /**
             * Stored as a String, so arithmetic needs parsing first. A null or non-numeric value
             * would make Integer.parseInt throw.
             */
            public String getEach_order_num() {
                return each_order_num;
            }

            public void setEach_order_num(String each_order_num) {
                this.each_order_num = each_order_num;
            }

            /**
             * Text value with no numeric handling. Formatting and parsing are left to the caller.
             */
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

            public String getTask_type() {
                return task_type;
            }

            public void setTask_type(String task_type) {
                this.task_type = task_type;
            }

            public String getIs_allege() {
                return is_allege;
            }

            public void setIs_allege(String is_allege) {
                this.is_allege = is_allege;
            }

            public String getPrompt_return_type() {
                return prompt_return_type;
            }

            public void setPrompt_return_type(String prompt_return_type) {
                this.prompt_return_type = prompt_return_type;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTask_sn() {
                return task_sn;
            }

            public void setTask_sn(String task_sn) {
                this.task_sn = task_sn;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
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
             * Reads the int half of the order_pay_type pair. It defaults to 0, independent of
             * order_pay_type_text.
             */
            public int getOrder_pay_type() {
                return order_pay_type;
            }

            public void setOrder_pay_type(int order_pay_type) {
                this.order_pay_type = order_pay_type;
            }

            public String getTaobao_sn() {
                return taobao_sn;
            }

            public void setTaobao_sn(String taobao_sn) {
                this.taobao_sn = taobao_sn;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getStore_ok_type_text() {
                return store_ok_type_text;
            }

            public void setStore_ok_type_text(String store_ok_type_text) {
                this.store_ok_type_text = store_ok_type_text;
            }

            /**
             * Int code paired with store_ok_type_text. Both are set separately and never checked
             * against each other.
             */
            public int getStore_ok_type() {
                return store_ok_type;
            }

            public void setStore_ok_type(int store_ok_type) {
                this.store_ok_type = store_ok_type;
            }

            public String getRefund_bank() {
                return refund_bank;
            }

            public void setRefund_bank(String refund_bank) {
                this.refund_bank = refund_bank;
            }

            public String getAppraise_type_text() {
                return appraise_type_text;
            }

            public void setAppraise_type_text(String appraise_type_text) {
                this.appraise_type_text = appraise_type_text;
            }

            /**
             * Int code paired with appraise_type_text; reads 0 when unset.
             */
            public int getAppraise_type() {
                return appraise_type;
            }

            public void setAppraise_type(int appraise_type) {
                this.appraise_type = appraise_type;
            }

            public String getOrder_ok_type_text() {
                return order_ok_type_text;
            }

            public void setOrder_ok_type_text(String order_ok_type_text) {
                this.order_ok_type_text = order_ok_type_text;
            }

            /**
             * Int code paired with order_ok_type_text; reads 0 when unset.
             */
            public int getOrder_ok_type() {
                return order_ok_type;
            }

            public void setOrder_ok_type(int order_ok_type) {
                this.order_ok_type = order_ok_type;
            }

            /**
             * Returns the double as stored, with no rounding. See the field note on decimal
             * precision.
             */
            public double getUser_brokerage() {
                return user_brokerage;
            }

            public void setUser_brokerage(double user_brokerage) {
                this.user_brokerage = user_brokerage;
            }

            public String getIs_money_off() {
                return is_money_off;
            }

            public void setIs_money_off(String is_money_off) {
                this.is_money_off = is_money_off;
            }

            public String getFull_num() {
                return full_num;
            }

            public void setFull_num(String full_num) {
                this.full_num = full_num;
            }

            public String getMinus() {
                return minus;
            }

            public void setMinus(String minus) {
                this.minus = minus;
            }

            public String getIs_chat() {
                return is_chat;
            }

            public void setIs_chat(String is_chat) {
                this.is_chat = is_chat;
            }

            public String getIs_mail() {
                return is_mail;
            }

            public void setIs_mail(String is_mail) {
                this.is_mail = is_mail;
            }

            public String getIs_generalize() {
                return is_generalize;
            }

            public void setIs_generalize(String is_generalize) {
                this.is_generalize = is_generalize;
            }

            public String getTao_url() {
                return tao_url;
            }

            public void setTao_url(String tao_url) {
                this.tao_url = tao_url;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public String getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(String coupon_num) {
                this.coupon_num = coupon_num;
            }

            public String getCoupon_url() {
                return coupon_url;
            }

            public void setCoupon_url(String coupon_url) {
                this.coupon_url = coupon_url;
            }

            public String getSearch_entry() {
                return search_entry;
            }

            public void setSearch_entry(String search_entry) {
                this.search_entry = search_entry;
            }

            /**
             * shop_img_1 and shop_img_2 are separate String fields that sit beside the shop_img
             * list. Nothing here syncs the single fields with the list's contents.
             */
            public String getShop_img_1() {
                return shop_img_1;
            }

            public void setShop_img_1(String shop_img_1) {
                this.shop_img_1 = shop_img_1;
            }

            public String getShop_img_2() {
                return shop_img_2;
            }

            public void setShop_img_2(String shop_img_2) {
                this.shop_img_2 = shop_img_2;
            }

            public String getStore_goods_img1() {
                return store_goods_img1;
            }

            public void setStore_goods_img1(String store_goods_img1) {
                this.store_goods_img1 = store_goods_img1;
            }

            public String getStore_goods_img2() {
                return store_goods_img2;
            }

            public void setStore_goods_img2(String store_goods_img2) {
                this.store_goods_img2 = store_goods_img2;
            }

            /**
             * compare_img_1 and compare_img_2 likewise exist apart from the compare_img list, and
             * either can be set alone.
             */
            public String getCompare_img_1() {
                return compare_img_1;
            }

            public void setCompare_img_1(String compare_img_1) {
                this.compare_img_1 = compare_img_1;
            }

            public String getCompare_img_2() {
                return compare_img_2;
            }

            public void setCompare_img_2(String compare_img_2) {
                this.compare_img_2 = compare_img_2;
            }

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public void setRemain_limit_type(String remain_limit_type) {
                this.remain_limit_type = remain_limit_type;
            }

            public String getStore_name2() {
                return store_name2;
            }

            public void setStore_name2(String store_name2) {
                this.store_name2 = store_name2;
            }

            public String getStore_ali_name2() {
                return store_ali_name2;
            }

            public void setStore_ali_name2(String store_ali_name2) {
                this.store_ali_name2 = store_ali_name2;
            }

            public String getShop_title2() {
                return shop_title2;
            }

            public void setShop_title2(String shop_title2) {
                this.shop_title2 = shop_title2;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Returns the wildcard list itself, or null when unset. Readers get its elements only
             * as Object.
             */
            public List<?> getCompare_img() {
                return compare_img;
            }

            public void setCompare_img(List<?> compare_img) {
                this.compare_img = compare_img;
            }

            public List<?> getShop_img() {
                return shop_img;
            }

            /**
             * Accepts a list of any element type and keeps the same reference. Later changes to
             * the caller's list show up here.
             */
            public void setShop_img(List<?> shop_img) {
                this.shop_img = shop_img;
            }

            public List<?> getChat() {
                return chat;
            }

            /**
             * Stores the given list reference as is. Passing null clears it, and getChat then
             * returns null.
             */
            public void setChat(List<?> chat) {
                this.chat = chat;
            }
        }
    }
}
