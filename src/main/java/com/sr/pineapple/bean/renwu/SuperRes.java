/*
 * Holds a three-level nested data model: a top-level object with two int flags, an error string
 * and one ArrBean; the ArrBean holds one InfoBean, and the InfoBean holds many task fields plus a
 * list of TaskAppendBean entries. No method computes anything, since every member is a plain field
 * with a getter and a setter. The one behaviour to know is what a getter returns for an unset
 * field: some String getters turn null into an empty string, the others return null, and int and
 * double fields read as zero until set. The nested classes are static, so each can be built and
 * filled on its own and then attached with its parent's setter. Reading a deep value such as
 * getArr().getInfo() needs a null check at every level, because no getter creates a missing child.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * Top of the model. Nothing is validated on the way in, and status and is_login are primitive ints
 * that read 0 when never set, so a caller cannot tell a stored 0 from a value that was never
 * supplied.
 */
public class SuperRes {

    private int is_login;
    private int status;
    /**
     * Unlike many strings in InfoBean, getErr returns this field exactly as stored, so it can be
     * null and callers that show it need their own default.
     */
    private String err;
    /**
     * The only link to the nested data. It stays null until setArr is called, so a chained read
     * such as getArr().getInfo() throws NullPointerException on an object that was never filled.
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
     * Returns the stored instance itself rather than a copy, so changes made through the returned
     * ArrBean are visible through this object as well.
     */
    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    /**
     * Static nested class, so it can be created without a SuperRes instance. It wraps exactly one
     * InfoBean and adds no other state.
     */
    public static class ArrBean {

        /**
         * Null until setInfo is called, and getInfo does not create one, so callers must guard
         * before reading any task field.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat record of task data. Most fields are declared in the block below, but
         * enter_keywords, user_pay_number, store_answer, shop_goods_1 and shop_goods_2 sit beside
         * their accessors. Java allows this because field position within a class does not affect
         * access from methods.
         */
        public static class InfoBean {

            private String id;
            private String merchant_id;
            private String store_id;
            private String task_type;
            private String order_type_text;
            private String task_sn;
            private String order_sn;
            private String taobao_sn;
            /**
             * Held as a binary double, so sums can carry rounding error; for example 0.1 + 0.2
             * yields 0.30000000000000004. Amounts built from this value should be rounded or
             * formatted before display.
             */
            private double user_brokerage;
            private String take_over;
            private String each_order_num;
            private String is_mail;
            private String prompt_return_type;
            private String remain_limit_type;
            private String is_allege;
            private String store_demand;
            private String create_time;
            private String is_generalize;
            private String refund_time;
            /**
             * Wildcard element type: elements can be read only as Object and must be cast by the
             * caller, and nothing except null can be added through this reference.
             */
            private List<?> shop_img;
            private String status_str;
            /**
             * Primitive int that reads 0 until set, and it cannot hold values above 2147483647.
             */
            private int expire_time;
            private String store_name2;
            private String keyword_links;
            private String keywords;
            private String alipay_account;
            private String is_status;
            private String auto_tag_status;
            /**
             * Same wildcard rule as shop_img. getChat returns the list as stored, so it is null
             * when never set, not an empty list.
             */
            private List<?> chat;
            private String search_entry;
            private String shop_cover;
            private String shop_img_1;
            private String shop_img_2;
            private String store_goods_1;
            private String store_goods_2;
            private String compare_goods_1;
            private String compare_goods_2;
            private String store_goods_img1;
            private String store_goods_img2;
            private String compare_img_1;
            private String compare_img_2;
            private String chat_name;
            private String rw_text;
            private String remark;
            private String appraise_type_text;
            private String appraise_type_status_text;
            private String refund_type;
            private String refund_bank;
            private String refund_card;
            private String refund_number;
            private String commission_time;
            private String prompt_return_type2;
            private String appraise_time;
            private String collection_img1;
            private String collection_img2;
            private String collection_img3;
            private String order_pay_type_text;
            /**
             * Each of appraise_type, order_ok_type, store_ok_type and order_pay_type is an int
             * paired with a String _text field. When unset, the int reads 0 while its text reads
             * null, because none of those text getters guards against null.
             */
            private int appraise_type;
            private String appraise_type_status;
            private String order_ok_type_text;
            private int order_ok_type;
            private String store_ok_type_text;
            private int store_ok_type;
            private int order_pay_type;
            private String pay_time;
            /**
             * A price kept as text, so arithmetic needs parsing first. Double.parseDouble throws
             * NumberFormatException on an empty string and NullPointerException on null, and
             * getMake_price can return null.
             */
            private String make_price;
            private String is_money_off;
            private String full_num;
            private String minus;
            private String is_chat;
            private String tao_url;
            private String is_coupon;
            private String coupon_type;
            private String coupon_num;
            private String coupon_url;
            private String store_ali_name2;
            private String shop_title2;
            private String user_id;
            /**
             * Wildcard list like shop_img, separate from the compare_img_1 and compare_img_2
             * strings. getCompare_img returns it as stored, possibly null.
             */
            private List<?> compare_img;
            /**
             * Typed list of entries. It is null, not empty, when never set, so callers must check
             * before iterating.
             */
            private List<TaskAppendBean> task_append;
            private List<String> pay_img;

            /**
             * Null-safe getter: returns "" when the field was never set or was set to null, so
             * callers can call length() on the result or display it without a check. A stored
             * empty string is returned unchanged, so from outside, empty and null look the same.
             */
            public String getEnter_keywords() {
                return enter_keywords==null?"":enter_keywords;
            }

            /**
             * Stores the argument as given with no trimming or checks. Passing null is allowed,
             * and the getter above then reports "".
             */
            public void setEnter_keywords(String enter_keywords) {
                this.enter_keywords = enter_keywords;
            }

            /**
             * Declared after its accessors. The getter and setter above still reach it because
             * field placement has no effect in Java.
             */
            private String enter_keywords;


            /**
             * Guarded like getEnter_keywords. The related compare_img_1 and compare_img_2 getters
             * further down are not guarded and can return null.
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
             * store_goods_1 and store_goods_2 read as "" when unset, while store_goods_img1 and
             * store_goods_img2 return null in the same case.
             */
            public String getStore_goods_1() {
                return store_goods_1==null?"":store_goods_1;
            }

            public void setStore_goods_1(String store_goods_1) {
                this.store_goods_1 = store_goods_1;
            }

            public String getStore_goods_2() {
                return store_goods_2==null?"":store_goods_2;
            }

            public void setStore_goods_2(String store_goods_2) {
                this.store_goods_2 = store_goods_2;
            }


            /**
             * Reads store_answer, a field declared further down beside shop_goods_1. It returns ""
             * when that field is unset.
             */
            public String getStore_answer() {
                return store_answer==null?"":store_answer;
            }

            public void setStore_answer(String store_answer) {
                this.store_answer = store_answer;
            }


            /**
             * Null-safe, unlike getChat, which returns the chat list as stored and can return
             * null.
             */
            public String getChat_name() {
                return chat_name==null?"":chat_name;
            }

            public void setChat_name(String chat_name) {
                this.chat_name = chat_name;
            }


            /**
             * Guarded, while getAppraise_type_status just below is not. The text form reads ""
             * when unset, but the plain form reads null.
             */
            public String getAppraise_type_status_text() {
                return appraise_type_status_text==null?"":appraise_type_status_text;
            }

            public void setAppraise_type_status_text(String appraise_type_status_text) {
                this.appraise_type_status_text = appraise_type_status_text;
            }

            /**
             * Returns null when unset, so compare it as "value".equals(getAppraise_type_status())
             * to avoid a NullPointerException.
             */
            public String getAppraise_type_status() {
                return appraise_type_status;
            }

            public void setAppraise_type_status(String appraise_type_status) {
                this.appraise_type_status = appraise_type_status;
            }

            /**
             * Both keyword_links and keywords fall back to "", so string operations such as split
             * or isEmpty on the result need no null check.
             */
            public String getKeyword_links() {
                return keyword_links==null?"":keyword_links;
            }

            public void setKeyword_links(String keyword_links) {
                this.keyword_links = keyword_links;
            }

            public String getKeywords() {
                return keywords==null?"":keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }
            //用户账号


            public String getUser_pay_number() {
                return user_pay_number==null?"":user_pay_number;
            }

            public void setUser_pay_number(String user_pay_number) {
                this.user_pay_number = user_pay_number;
            }

            /**
             * Declared after its accessors, and it follows the same null-to-empty rule as the
             * other guarded fields.
             */
            private String user_pay_number;

            /**
             * Null-safe. Most other status-like strings in this class, such as is_status or
             * is_chat, are returned raw and can be null.
             */
            public String getAuto_tag_status() {
                return auto_tag_status==null?"":auto_tag_status;
            }

            public void setAuto_tag_status(String auto_tag_status) {
                this.auto_tag_status = auto_tag_status;
            }

            /**
             * Reads shop_goods_1, declared a few lines below with store_answer. It returns "" when
             * unset.
             */
            public String getShop_goods_1() {
                return shop_goods_1==null?"":shop_goods_1;
            }

            public void setShop_goods_1(String shop_goods_1) {
                this.shop_goods_1 = shop_goods_1;
            }

            /**
             * Backing fields for getStore_answer and getShop_goods_1 above. Moving or renaming
             * them changes nothing for callers as long as the accessors keep their names.
             */
            private String store_answer;
            private String shop_goods_1;

            public String getShop_goods_2() {
                return shop_goods_2==null?"":shop_goods_2;
            }

            public void setShop_goods_2(String shop_goods_2) {
                this.shop_goods_2 = shop_goods_2;
            }

            private String shop_goods_2;

            /**
             * The "2" variant is guarded, but getPrompt_return_type further down returns its field
             * raw. The two variants can therefore differ on unset data, one giving "" and the
             * other null.
             */
            public String getPrompt_return_type2() {
                return prompt_return_type2==null?"":prompt_return_type2;
            }

            public void setPrompt_return_type2(String prompt_return_type2) {
                this.prompt_return_type2 = prompt_return_type2;
            }

            public String getRw_text() {
                return rw_text==null?"":rw_text;
            }

            public void setRw_text(String rw_text) {
                this.rw_text = rw_text;
            }

            public String getRemark() {
                return remark==null?"":remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }




            /**
             * refund_time, refund_type, refund_bank, refund_card and refund_number all read as ""
             * when unset. A caller that must detect missing refund data should therefore test
             * isEmpty() rather than null.
             */
            public String getRefund_time() {
                return refund_time==null?"":refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            public String getRefund_type() {
                return refund_type==null?"":refund_type;
            }

            public void setRefund_type(String refund_type) {
                this.refund_type = refund_type;
            }

            public String getRefund_bank() {
                return refund_bank==null?"":refund_bank;
            }

            public void setRefund_bank(String refund_bank) {
                this.refund_bank = refund_bank;
            }

            public String getRefund_card() {
                return refund_card==null?"":refund_card;
            }

            public void setRefund_card(String refund_card) {
                this.refund_card = refund_card;
            }

            public String getRefund_number() {
                return refund_number==null?"":refund_number;
            }

            public void setRefund_number(String refund_number) {
                this.refund_number = refund_number;
            }



            /**
             * Unlike the guarded getters around it, this returns the field as stored, so the
             * result can be null.
             */
            public String getCommission_time() {
                return commission_time;
            }

            public void setCommission_time(String commission_time) {
                this.commission_time = commission_time;
            }

            /**
             * Null-safe, like the refund getters above.
             */
            public String getAppraise_time() {
                return appraise_time==null?"":appraise_time;
            }

            public void setAppraise_time(String appraise_time) {
                this.appraise_time = appraise_time;
            }

            /**
             * collection_img1, collection_img2 and collection_img3 each fall back to "". An unset
             * image therefore appears as an empty string, not null, which matters for code that
             * loads the value as a path or URL.
             */
            public String getCollection_img1() {
                return collection_img1==null?"":collection_img1;
            }

            public void setCollection_img1(String collection_img1) {
                this.collection_img1 = collection_img1;
            }

            public String getCollection_img2() {
                return collection_img2==null?"":collection_img2;
            }

            public void setCollection_img2(String collection_img2) {
                this.collection_img2 = collection_img2;
            }

            public String getCollection_img3() {
                return collection_img3==null?"":collection_img3;
            }

            public void setCollection_img3(String collection_img3) {
                this.collection_img3 = collection_img3;
            }

            /**
             * Returns the stored list itself, not a copy. Callers that modify it change this
             * bean's data directly.
             */
            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getTask_append.
             */
            public void setTask_append(List<TaskAppendBean> task_append) {
                this.task_append = task_append;
            }

            /**
             * From here on, the String getters return their fields unguarded and can return null,
             * unless noted otherwise.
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
             * Returns 0 when never set, which cannot be told apart from a stored 0.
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
             * Stored as a String, so it must be parsed before any numeric comparison.
             */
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

            /**
             * Returns null when unset, so compare it as "value".equals(getIs_status()) rather than
             * calling equals on the result.
             */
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


            /**
             * Returned unguarded, so it can be null.
             */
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
             * Primitive int that reads 0 when never set. Its text twin, getOrder_pay_type_text,
             * reads null in the same case.
             */
            public int getOrder_pay_type() {
                return order_pay_type;
            }

            public void setOrder_pay_type(int order_pay_type) {
                this.order_pay_type = order_pay_type;
            }

            /**
             * Returned as stored, possibly null.
             */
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
             * Reads 0 until set. The paired getStore_ok_type_text returns null in that case.
             */
            public int getStore_ok_type() {
                return store_ok_type;
            }

            public void setStore_ok_type(int store_ok_type) {
                this.store_ok_type = store_ok_type;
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

            /**
             * Reads 0 until set, just like the other int type codes.
             */
            public int getOrder_ok_type() {
                return order_ok_type;
            }

            public void setOrder_ok_type(int order_ok_type) {
                this.order_ok_type = order_ok_type;
            }

            /**
             * Returns 0.0 when never set. See the field note on rounding when adding values.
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

            /**
             * full_num and minus are Strings, so comparing them directly with compareTo is
             * lexical: "10" sorts before "9". They must be parsed to numbers before any numeric
             * comparison.
             */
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

            /**
             * Unguarded, so it can be null.
             */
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



            /**
             * Returned raw and can be null, so check it before opening or parsing it as a link.
             */
            public String getTao_url() {
                return tao_url;
            }

            public void setTao_url(String tao_url) {
                this.tao_url = tao_url;
            }

            /**
             * The coupon fields (is_coupon, coupon_type, coupon_num, coupon_url) are all unguarded
             * Strings and can be null when unset.
             */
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

            /**
             * Unguarded, so it can be null.
             */
            public String getSearch_entry() {
                return search_entry;
            }

            public void setSearch_entry(String search_entry) {
                this.search_entry = search_entry;
            }


            /**
             * Plain strings, separate from the shop_img list. They are unguarded and read null
             * when unset.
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




            /**
             * Unguarded, so it can be null, unlike getStore_goods_1 and getStore_goods_2, which
             * fall back to "".
             */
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
             * Unguarded, so it can be null, while getCompare_goods_1 falls back to "".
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

            /**
             * store_name2, store_ali_name2 and shop_title2 are unguarded Strings and can be null
             * when unset.
             */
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

            /**
             * Returned as stored, so it can be null.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
            /**
             * Elements come back as Object and must be cast by the caller. The list itself is null
             * when never set.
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

            public void setShop_img(List<?> shop_img) {
                this.shop_img = shop_img;
            }


            /**
             * Returns the stored list reference, so it is null when never set rather than empty.
             */
            public List<?> getChat() {
                return chat;
            }

            public void setChat(List<?> chat) {
                this.chat = chat;
            }

            /**
             * Returns the stored list itself, so it can be null and edits through it change this
             * bean.
             */
            public List<String> getPay_img() {
                return pay_img;
            }

            public void setPay_img(List<String> pay_img) {
                this.pay_img = pay_img;
            }

            /**
             * Static nested class, so entries can be created without an enclosing InfoBean and
             * added to the task_append list. Only getKeywords guards against null. The other
             * getters return their fields raw.
             */
            public static class TaskAppendBean {

                private String id;
                private String task_sn;
                private String product_url;
                private String product_img;
                /**
                 * price and num are kept as text. A line total needs parsing first, for example
                 * "12.50" and "2" through Double.parseDouble give 12.5 × 2 = 25.0. Either getter
                 * can return null, which makes parseDouble throw.
                 */
                private String price;
                private String num;
                private String short_str;
                private String img;
                private String short_str2;
                private String keywords;

                /**
                 * Null-safe, like keywords on InfoBean, so it returns "" when unset.
                 */
                public String getKeywords() {
                    return keywords==null?"":keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
                }

                /**
                 * The remaining getters in this class return their fields unguarded and can return
                 * null.
                 */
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

                /**
                 * Unguarded. An entry with no short_str returns null here.
                 */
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

                /**
                 * Unguarded, like short_str.
                 */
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
