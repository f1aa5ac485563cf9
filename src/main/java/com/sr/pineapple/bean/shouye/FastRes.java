/*
 * Models a nested reply as FastRes, then arr, then info, where info holds the task details and a
 * task_append list of TaskAppendBean rows. The objects have no setters, so they are read-only once
 * filled, and a missing arr or info comes back null, breaking any getArr().getInfo() chain unless
 * checked. Most values, amounts and counts included, are strings that callers must parse.
 */
package com.sr.pineapple.bean.shouye;

import java.util.List;

/** Task step reply (info1) for the fast task. */
public class FastRes {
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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * order_sn is text, so leading zeros are kept exactly as sent.
             */
            private String order_sn;
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String task_type_text;
            private String keywords;
            /**
             * buy_num and receive_num are strings; parse them with Integer.parseInt before
             * comparing, so "3" becomes 3, while non-numeric text throws NumberFormatException.
             */
            private String buy_num;
            private String shop_sort_type;
            private String receive_num;
            private String shop_address;
            private String shop_price_section;
            private String remark;
            private String appraise_type;
            private String size_remark;
            private String order_remark;
            /**
             * These three is_ flags are strings, while is_payment_pic below is an int, so the two
             * kinds need different checks.
             */
            private String is_chat;
            private String is_money_off;
            private String is_coupon;
            /**
             * An int, so an absent key yields 0 and cannot be told apart from an explicit 0.
             */
            private int is_payment_pic;
            private String remain_limit_type;
            private String remain_limit_option;
            private String remain_limit_option2;
            /**
             * Same price and count fields as TkCzrwRes.InfoBean, but the classes share no type, so
             * code written for one does not accept the other.
             */
            private String shop_price;
            private String make_price;
            private String each_order_num;
            private String shop_cover;
            private String user_id;
            private String merchant_id;
            /**
             * Null when absent, empty for an empty array.
             */
            private List<String> remark_img;
            /**
             * Each element is one TaskAppendBean row; the list may be null or empty, so iterate
             * only after a null check.
             */
            private List<TaskAppendBean> task_append;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStore_name2() {
                return store_name2;
            }

            public String getStore_ali_name2() {
                return store_ali_name2;
            }

            public String getShop_title2() {
                return shop_title2;
            }

            public String getTask_type_text() {
                return task_type_text;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getShop_sort_type() {
                return shop_sort_type;
            }

            public String getReceive_num() {
                return receive_num;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_price_section() {
                return shop_price_section;
            }

            public String getRemark() {
                return remark;
            }

            public String getAppraise_type() {
                return appraise_type;
            }

            public String getSize_remark() {
                return size_remark;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public String getIs_chat() {
                return is_chat;
            }

            public String getIs_money_off() {
                return is_money_off;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public int getIs_payment_pic() {
                return is_payment_pic;
            }

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public String getRemain_limit_option() {
                return remain_limit_option;
            }

            public String getRemain_limit_option2() {
                return remain_limit_option2;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMake_price() {
                return make_price;
            }

            public String getEach_order_num() {
                return each_order_num;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public List<String> getRemark_img() {
                return remark_img;
            }

            /**
             * Returns the held list itself, so edits by a caller persist in this object.
             */
            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            /**
             * Six string fields per row; num and price stay as text like the parent's amounts.
             */
            public static class TaskAppendBean {
                private String keywords;
                private String price;
                private String num;
                private String img;
                private String short_str;
                private String short_str2;

                public String getKeywords() {
                    return keywords;
                }

                public String getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }

                public String getImg() {
                    return img;
                }

                public String getShort_str() {
                    return short_str;
                }

                public String getShort_str2() {
                    return short_str2;
                }
            }
        }
    }
}
