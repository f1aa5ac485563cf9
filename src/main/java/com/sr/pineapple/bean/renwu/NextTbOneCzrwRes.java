package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task step reply (info1 and info2) for the next-day and presale tasks. */
public class NextTbOneCzrwRes {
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
            private String order_sn;
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String task_type_text;
            private String shop_sort_type;
            private String receive_num;
            private String shop_address;
            private String shop_price_section;
            private String remark;
            private String size_remark;
            private String order_remark;
            private String shop_price;
            private String shop_cover;
            private String account;
            private String remain_limit_type;
            private String keywords;
            private int collect_store;
            private int collect_goods;
            private int recommend;
            private String remain_limit_option;
            private String remain_limit_option2;
            private String later_into_type;
            private String user_id;
            private String merchant_id;
            private String presell_price;
            private String later_num;
            private String later_search_keywords;
            private String later_limit_option;
            private String later_limit_option2;
            private String store_ali_name;
            private int is_payment_pic;
            private String appraise_type;
            private String buy_num;
            private String is_chat;
            private String is_money_off;
            private String is_coupon;
            private String coupon_type;
            private String coupon_url;
            private String coupon_num;
            private String mat_price;
            private List<String> remark_img;
            private List<TaskAppendBean> task_append;
            private BodyContentBean body_content;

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

            public String getSize_remark() {
                return size_remark;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public String getAccount() {
                return account;
            }

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public String getKeywords() {
                return keywords;
            }

            public int getCollect_store() {
                return collect_store;
            }

            public int getCollect_goods() {
                return collect_goods;
            }

            public int getRecommend() {
                return recommend;
            }

            public String getRemain_limit_option() {
                return remain_limit_option;
            }

            public String getRemain_limit_option2() {
                return remain_limit_option2;
            }

            public String getLater_into_type() {
                return later_into_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getPresell_price() {
                return presell_price;
            }

            public String getLater_num() {
                return later_num;
            }

            public String getLater_search_keywords() {
                return later_search_keywords;
            }

            public String getLater_limit_option() {
                return later_limit_option;
            }

            public String getLater_limit_option2() {
                return later_limit_option2;
            }

            public String getStore_ali_name() {
                return store_ali_name;
            }

            public int getIs_payment_pic() {
                return is_payment_pic;
            }

            public String getAppraise_type() {
                return appraise_type;
            }

            public String getBuy_num() {
                return buy_num;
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

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCoupon_url() {
                return coupon_url;
            }

            public String getCoupon_num() {
                return coupon_num;
            }

            public String getMat_price() {
                return mat_price;
            }

            public List<String> getRemark_img() {
                return remark_img;
            }

            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            public BodyContentBean getBody_content() {
                return body_content;
            }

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

            public static class BodyContentBean {
                private ContentBean content;
                private KeywordsBean keywords;

                public ContentBean getContent() {
                    return content;
                }

                public KeywordsBean getKeywords() {
                    return keywords;
                }

                public static class ContentBean {
                    private String content_1;
                    private String content_2;
                    private String content_3;

                    public String getContent_1() {
                        return content_1;
                    }

                    public String getContent_2() {
                        return content_2;
                    }

                    public String getContent_3() {
                        return content_3;
                    }
                }

                public static class KeywordsBean {
                    private String compare;
                    private String browse;

                    public String getCompare() {
                        return compare;
                    }

                    public String getBrowse() {
                        return browse;
                    }
                }
            }
        }
    }
}
