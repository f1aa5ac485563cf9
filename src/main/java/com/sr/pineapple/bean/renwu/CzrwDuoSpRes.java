/*
 * Holds one response as a tree of plain mutable objects. The top level carries is_login, status
 * and err next to an ArrBean, whose one InfoBean holds the item's text and numeric fields and a
 * list of TaskAppendBean entries. Each field is private and is read or written straight through
 * its paired getter and setter, with no checks, conversion or copying. No call order is needed,
 * and any field may still hold its default when read. The nested classes are static, so each level
 * can be built on its own and linked through setArr, setInfo and setTask_append.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. After it runs, the int
 * fields read 0 and err and arr read null until their setters are called.
 */
public class CzrwDuoSpRes {
    /**
     * Held as a primitive int, so a value never set reads as 0, exactly like one set to 0; this
     * object alone cannot tell the two apart.
     */
    private int is_login;
    private int status;
    /**
     * Stays null unless setErr is called, so compare it with a null check or call equals on a
     * literal rather than on this value.
     */
    private String err;
    /**
     * Null until setArr runs, so a chain such as getArr().getInfo().getShop_title() throws
     * NullPointerException at the first unset level; check each level while walking the tree.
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
     * Returns the stored reference itself, so changes made through the returned ArrBean show up in
     * this object.
     */
    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    /**
     * Wraps a single InfoBean and nothing else; it has no list, so a response read through this
     * class carries at most one info block.
     */
    public static class ArrBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * All text-like values, including prices and counts, are kept as String here, while
         * user_brokerage and remain_limit_option_num are int. Callers must parse the strings
         * before doing arithmetic and must handle null for any field never set.
         */
        public static class InfoBean {
            private String store_name;
            private String store_id;
            private String merchant_id;
            private String shop_title;
            /**
             * A price kept as text needs parsing before use: Double.parseDouble("12.50") yields
             * 12.5, while a null field throws NullPointerException and text like "" throws
             * NumberFormatException.
             */
            private String shop_price;
            private String make_price;
            private String mat_price;
            /**
             * An int, unlike the neighbouring price strings, so it needs no parsing but cannot
             * hold a fractional amount, and it reads 0 when unset.
             */
            private int user_brokerage;
            private String each_order_num;
            private String shop_cover;
            /**
             * This and remain_limit_option2 are Strings while remain_limit_option_num below is an
             * int. Each is set independently, so nothing keeps the three consistent with one
             * another.
             */
            private String remain_limit_type;
            private String remain_limit_option;
            private String remain_limit_option2;
            private int remain_limit_option_num;
            private String order_sn;
            private String task_type_text;
            private String appraise_type;
            private String keywords;
            /**
             * A count held as text: Integer.parseInt("3") gives 3, and a null or non-numeric value
             * fails at parse time, not here.
             */
            private String buy_num;
            private String shop_sort_type;
            /**
             * This flag and the two after it are Strings, not booleans, so test them by content
             * with equals. Putting the literal first keeps the test from throwing when the field
             * was never set.
             */
            private String is_chat;
            private String is_money_off;
            private String is_coupon;
            private String receive_num;
            private String shop_address;
            private String shop_price_section;
            private String size_remark;
            private String order_remark;
            private String remark;
            private String account;
            private String full_num;
            private String minus;
            private String is_mail;
            private String is_generalize;
            private String tao_url;
            private String coupon_type;
            private String coupon_num;
            private String coupon_url;
            /**
             * This group of fields, which ends in 2, is separate storage from store_name and
             * shop_title; setting one group never changes the other.
             */
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String user_pay_number;
            private String user_id;
            /**
             * With the element type left as a wildcard, elements read back as Object and need
             * casting. Nothing except null can be added through this type.
             */
            private List<?> body_content;
            private List<?> remark_img;
            /**
             * Only this list is typed; it may be null or empty, so check for null before iterating
             * over it.
             */
            private List<TaskAppendBean> task_append;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getMake_price() {
                return make_price;
            }

            public void setMake_price(String make_price) {
                this.make_price = make_price;
            }

            public String getMat_price() {
                return mat_price;
            }

            public void setMat_price(String mat_price) {
                this.mat_price = mat_price;
            }

            public int getUser_brokerage() {
                return user_brokerage;
            }

            public void setUser_brokerage(int user_brokerage) {
                this.user_brokerage = user_brokerage;
            }

            public String getEach_order_num() {
                return each_order_num;
            }

            public void setEach_order_num(String each_order_num) {
                this.each_order_num = each_order_num;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public void setShop_cover(String shop_cover) {
                this.shop_cover = shop_cover;
            }

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public void setRemain_limit_type(String remain_limit_type) {
                this.remain_limit_type = remain_limit_type;
            }

            public String getRemain_limit_option() {
                return remain_limit_option;
            }

            public void setRemain_limit_option(String remain_limit_option) {
                this.remain_limit_option = remain_limit_option;
            }

            public String getRemain_limit_option2() {
                return remain_limit_option2;
            }

            public void setRemain_limit_option2(String remain_limit_option2) {
                this.remain_limit_option2 = remain_limit_option2;
            }

            public int getRemain_limit_option_num() {
                return remain_limit_option_num;
            }

            public void setRemain_limit_option_num(int remain_limit_option_num) {
                this.remain_limit_option_num = remain_limit_option_num;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getTask_type_text() {
                return task_type_text;
            }

            public void setTask_type_text(String task_type_text) {
                this.task_type_text = task_type_text;
            }

            public String getAppraise_type() {
                return appraise_type;
            }

            public void setAppraise_type(String appraise_type) {
                this.appraise_type = appraise_type;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getShop_sort_type() {
                return shop_sort_type;
            }

            public void setShop_sort_type(String shop_sort_type) {
                this.shop_sort_type = shop_sort_type;
            }

            public String getIs_chat() {
                return is_chat;
            }

            public void setIs_chat(String is_chat) {
                this.is_chat = is_chat;
            }

            public String getIs_money_off() {
                return is_money_off;
            }

            public void setIs_money_off(String is_money_off) {
                this.is_money_off = is_money_off;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            public String getReceive_num() {
                return receive_num;
            }

            public void setReceive_num(String receive_num) {
                this.receive_num = receive_num;
            }

            public String getShop_address() {
                return shop_address;
            }

            public void setShop_address(String shop_address) {
                this.shop_address = shop_address;
            }

            public String getShop_price_section() {
                return shop_price_section;
            }

            public void setShop_price_section(String shop_price_section) {
                this.shop_price_section = shop_price_section;
            }

            public String getSize_remark() {
                return size_remark;
            }

            public void setSize_remark(String size_remark) {
                this.size_remark = size_remark;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public void setOrder_remark(String order_remark) {
                this.order_remark = order_remark;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public String getUser_pay_number() {
                return user_pay_number;
            }

            public void setUser_pay_number(String user_pay_number) {
                this.user_pay_number = user_pay_number;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Hands back the stored list itself, not a copy, so mutating the result mutates this
             * object.
             */
            public List<?> getBody_content() {
                return body_content;
            }

            public void setBody_content(List<?> body_content) {
                this.body_content = body_content;
            }

            public List<?> getRemark_img() {
                return remark_img;
            }

            public void setRemark_img(List<?> remark_img) {
                this.remark_img = remark_img;
            }

            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            /**
             * Stores the caller's list reference directly, so later changes to that list remain
             * visible through getTask_append.
             */
            public void setTask_append(List<TaskAppendBean> task_append) {
                this.task_append = task_append;
            }

            /**
             * Every one of its ten fields is a String, including price and num. Each instance is
             * independent of the enclosing InfoBean apart from being held in its task_append list.
             */
            public static class TaskAppendBean {
                private String id;
                private String task_sn;
                private String product_url;
                private String product_img;
                /**
                 * Price and num below are both text, so any total needs both parsed first: "9.90"
                 * and "2" become 9.9 and 2 before they are multiplied.
                 */
                private String price;
                private String num;
                private String short_str;
                /**
                 * Separate from InfoBean's keywords field of the same name; each entry holds its
                 * own value and neither field is copied into the other.
                 */
                private String keywords;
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

                public String getKeywords() {
                    return keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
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

                /**
                 * Like every setter here, this assigns the argument as given, null included, with
                 * no trimming or checking.
                 */
                public void setShort_str2(String short_str2) {
                    this.short_str2 = short_str2;
                }
            }
        }
    }
}
