package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task step reply (info1) for the special-offer tasks. */
public class TebCzrwRes {
    private int is_login;
    private int status;
    private String err;
    private ArrBean arr;

    public int getIs_login() {
        return is_login;
    }

    public int getStatus() {
        return status;
    }

    public String getErr() {
        return err;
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
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String shop_price;
            private String make_price;
            private String each_order_num;
            private String shop_cover;
            private String is_money_off;
            private String is_chat;
            private String into_type_str;
            private String remark;
            private String command;
            private String tao_url;
            private List<String> remark_img;
            private String size_remark;
            private String coupon_type;
            private String coupon_url;
            private String coupon_num;
            private String mat_price;
            private String is_coupon;
            private int is_payment_pic;
            private int collect_store;
            private int collect_goods;
            private int recommend;
            private String account;
            private String esp_type;
            private String remain_limit_type;
            private String remain_limit_option;
            private String remain_limit_option2;
            private String store_ali_name;
            private String into_type;
            private BodyContentBean body_content;

            public String getStore_name2() {
                return store_name2;
            }

            public String getStore_ali_name2() {
                return store_ali_name2;
            }

            public String getShop_title2() {
                return shop_title2;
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

            public String getIs_money_off() {
                return is_money_off;
            }

            public String getIs_chat() {
                return is_chat;
            }

            public String getInto_type_str() {
                return into_type_str;
            }

            public String getRemark() {
                return remark;
            }

            public String getCommand() {
                return command;
            }

            public String getTao_url() {
                return tao_url;
            }

            public List<String> getRemark_img() {
                return remark_img;
            }

            public String getSize_remark() {
                return size_remark;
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

            public String getIs_coupon() {
                return is_coupon;
            }

            public int getIs_payment_pic() {
                return is_payment_pic;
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

            public String getAccount() {
                return account;
            }

            public String getEsp_type() {
                return esp_type;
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

            public String getStore_ali_name() {
                return store_ali_name;
            }

            public String getInto_type() {
                return into_type;
            }

            public BodyContentBean getBody_content() {
                return body_content;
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

                    public String getContent_1() {
                        return content_1;
                    }

                    public String getContent_2() {
                        return content_2;
                    }
                }

                public static class KeywordsBean {
                    private String pay;
                    private String compare;

                    public String getPay() {
                        return pay;
                    }

                    public String getCompare() {
                        return compare;
                    }
                }
            }
        }
    }
}
