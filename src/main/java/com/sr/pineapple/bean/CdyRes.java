/*
 * Holds one nested result record in plain fields with getters and setters and no other logic. The
 * top level keeps two int codes and an error string next to an ArrBean, ArrBean keeps a single
 * InfoBean, and InfoBean keeps a long flat set of values plus a list of TaskAppendBean rows. A
 * reader walks down getArr().getInfo().getTask_append(), and any step can yield null because
 * nothing here builds the inner objects. Each setter stores the given value or reference as is,
 * with no check, copy or conversion, so whoever fills the object decides what it holds.
 */
package com.sr.pineapple.bean;

import java.util.List;

/**
 * A new instance has arr and err set to null and is_login and status set to 0 until the setters
 * run.
 */
public class CdyRes {

    /**
     * Only link to the inner data; getArr returns null until setArr is called, so check it before
     * calling getInfo on it.
     */
    private ArrBean arr;
    /**
     * The int fields default to 0 when never set, so a reader cannot tell a stored 0 from a value
     * that was never filled in.
     */
    private int is_login;
    private int status;
    /**
     * May be null, and no code here ties this text to the value of status.
     */
    private String err;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    /**
     * Returns 0 for a status that was never set, the same as a stored 0.
     */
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
     * Middle layer that carries nothing but one InfoBean, which is itself null until setInfo is
     * called.
     */
    public static class ArrBean {

        private InfoBean info;

        /**
         * Returns null when setInfo was never called, so callers chaining into InfoBean getters
         * must check this result first.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat record whose fields mix String, int, Object and List types; getters return whatever
         * was last stored, so String, Object and List fields can be null and int fields read 0
         * when unset.
         */
        public static class InfoBean {

            /**
             * Kept as a String, so compare ids with equals rather than ==, since two equal ids may
             * be different String objects.
             */
            private String id;
            private String status_str;
            /**
             * One of the few int fields; setExpire_time accepts any int, negatives included, and
             * reading it when unset gives 0 rather than failing.
             */
            private int expire_time;
            private String merchant_id;
            private String store_id;
            /**
             * Several fields come in pairs that share a stem, a String ending in _text and an int
             * without it, such as order_pay_type_text and order_pay_type; they are stored
             * separately and nothing keeps them in step, so calling one setter leaves the other
             * value as it was.
             */
            private String order_type_text;
            private String shop_cover;
            /**
             * each_order_num, make_price and user_pay_number are held as text; a caller that needs
             * a number must parse it, and Integer.parseInt or Double.parseDouble throw on null or
             * non-numeric text, so guard before parsing.
             */
            private String each_order_num;
            private String make_price;
            private String user_pay_number;
            /**
             * is_status and the other is_ fields are Strings, not booleans, so tests must compare
             * text with equals; calling equals on a null field throws NullPointerException, while
             * putting the literal on the left returns false instead.
             */
            private String is_status;
            private String task_type;
            private String is_allege;
            /**
             * prompt_return_type is a String while prompt_return_type2 is an int, so the two
             * cannot be compared directly; unset, the String reads null and the int reads 0.
             */
            private String prompt_return_type;
            private int prompt_return_type2;
            private String store_demand;
            private String take_over;
            private String create_time;
            private String task_sn;
            private String order_sn;
            private String alipay_account;
            private String order_pay_type_text;
            private int order_pay_type;
            private String store_ok_type_text;
            private int store_ok_type;
            private String refund_bank;
            private String appraise_type_text;
            private int appraise_type;
            private String order_ok_type_text;
            private int order_ok_type;
            /**
             * An int, unlike make_price which is text, so arithmetic on it needs no parsing, while
             * combining it with make_price first needs make_price parsed.
             */
            private int user_brokerage;
            /**
             * is_money_off, full_num and minus are three separate Strings with no rule linking
             * them, so any computation from full_num and minus must parse both and handle null.
             */
            private String is_money_off;
            private String full_num;
            private String minus;
            private String is_chat;
            private String is_mail;
            private String is_generalize;
            /**
             * tao_url and coupon_url are plain Strings with no format check, so a null or empty
             * value reaches the caller unchanged.
             */
            private String tao_url;
            private String is_coupon;
            private String coupon_type;
            private String coupon_num;
            private String coupon_url;
            private String search_entry;
            /**
             * The six image fields are separate Strings with numbered suffixes rather than a list,
             * so code handling them together has to name each getter.
             */
            private String shop_img_1;
            private String shop_img_2;
            private String store_goods_img1;
            private String store_goods_img2;
            private String compare_img_1;
            private String compare_img_2;
            /**
             * These five fields are typed Object and can hold whatever was stored, such as a
             * String, a Map or a List; callers must test with instanceof before casting, or a
             * wrong cast throws ClassCastException.
             */
            private Object compare_goods_1;
            private Object compare_goods_2;
            private Object shop_goods_1;
            private Object shop_goods_2;
            private Object keywords;
            private String store_answer;
            private String remain_limit_type;
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String user_id;
            /**
             * Element type is unknown, so elements can be read only as Object, and nothing but
             * null can be added through a List<?>.
             */
            private List<?> pay_img;
            /**
             * The one typed list of child rows; it can be null or empty, so check both before
             * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<TaskAppendBean> task_append;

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

            public String getUser_pay_number() {
                return user_pay_number;
            }

            public void setUser_pay_number(String user_pay_number) {
                this.user_pay_number = user_pay_number;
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

            public int getPrompt_return_type2() {
                return prompt_return_type2;
            }

            public void setPrompt_return_type2(int prompt_return_type2) {
                this.prompt_return_type2 = prompt_return_type2;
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

            public int getOrder_pay_type() {
                return order_pay_type;
            }

            /**
             * Accepts any int with no range check, so an unexpected value is stored unchanged and
             * returned as is.
             */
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

            public int getOrder_ok_type() {
                return order_ok_type;
            }

            public void setOrder_ok_type(int order_ok_type) {
                this.order_ok_type = order_ok_type;
            }

            public int getUser_brokerage() {
                return user_brokerage;
            }

            public void setUser_brokerage(int user_brokerage) {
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

            public Object getCompare_goods_1() {
                return compare_goods_1;
            }

            public void setCompare_goods_1(Object compare_goods_1) {
                this.compare_goods_1 = compare_goods_1;
            }

            public Object getCompare_goods_2() {
                return compare_goods_2;
            }

            public void setCompare_goods_2(Object compare_goods_2) {
                this.compare_goods_2 = compare_goods_2;
            }

            public Object getShop_goods_1() {
                return shop_goods_1;
            }

            public void setShop_goods_1(Object shop_goods_1) {
                this.shop_goods_1 = shop_goods_1;
            }

            public Object getShop_goods_2() {
                return shop_goods_2;
            }

            public void setShop_goods_2(Object shop_goods_2) {
                this.shop_goods_2 = shop_goods_2;
            }

            /**
             * Returned as Object; a caller expecting text should check instanceof String rather
             * than call toString, which would also turn a Map or List into text.
             */
            public Object getKeywords() {
                return keywords;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public String getStore_answer() {
                return store_answer;
            }

            public void setStore_answer(String store_answer) {
                this.store_answer = store_answer;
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
             * Returns the stored list itself, so changes made through the returned list are seen
             * by every other holder of this InfoBean.
             */
            public List<?> getPay_img() {
                return pay_img;
            }

            public void setPay_img(List<?> pay_img) {
                this.pay_img = pay_img;
            }

            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setTask_append(List<TaskAppendBean> task_append) {
                this.task_append = task_append;
            }

            /**
             * One child row of task_append holding only String fields, so every value, price and
             * num included, can be null and needs parsing before arithmetic.
             */
            public static class TaskAppendBean {

                private String id;
                /**
                 * InfoBean also has a task_sn; nothing here checks that a row's value matches its
                 * parent's, so code relying on that must compare them with equals.
                 */
                private String task_sn;
                private String product_url;
                private String product_img;
                private String price;
                private String num;
                /**
                 * short_str and short_str2 are independent Strings; setting one never touches the
                 * other.
                 */
                private String short_str;
                private String img;
                private String short_str2;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTask_sn() {
                    return task_sn;
                }

                public void setTask_sn(String task_sn) {
                    this.task_sn = task_sn;
                }

                public String getProduct_url() {
                    return product_url;
                }

                public void setProduct_url(String product_url) {
                    this.product_url = product_url;
                }

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getShort_str() {
                    return short_str;
                }

                public void setShort_str(String short_str) {
                    this.short_str = short_str;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getShort_str2() {
                    return short_str2;
                }

                public void setShort_str2(String short_str2) {
                    this.short_str2 = short_str2;
                }
            }
        }
    }
}
