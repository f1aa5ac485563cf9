package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task step reply (info1) for the same-day and next-day tasks. */
public class SameDayCzrwRes {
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
            private String task_type_text;
            private String shop_address;
            private String user_id;
            private String merchant_id;
            private String store_ali_name2;
            private String shop_title2;
            private String keywords;
            private String buy_num;
            private String shop_sort_type;
            private String receive_num;
            private String shop_price_section;
            private String remark;
            private String appraise_type;
            private String size_remark;
            private String order_remark;
            private String is_chat;
            private String is_money_off;
            private String is_coupon;
            private String coupon_type;
            private String coupon_url;
            private String coupon_num;
            private String remain_limit_type;
            private String remain_limit_option;
            private String remain_limit_option2;
            private String store_ali_name;
            private String shop_price;
            private String make_price;
            private String each_order_num;
            private String mat_price;
            private String shop_cover;
            private String account;
            private List<String> remark_img;
            private List<TaskAppendBean> task_append;
            private BodyContentBean body_content;
            private List<TaskTagListBean> task_tag_list;
            private int task_tag_list_count;
            private int task_tag_collect_type1;
            private int task_tag_car_type1;
            private int task_tag_collect_type2;
            private int task_tag_car_type2;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStore_name2() {
                return store_name2;
            }

            public String getTask_type_text() {
                return task_type_text;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getStore_ali_name2() {
                return store_ali_name2;
            }

            public String getShop_title2() {
                return shop_title2;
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

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCoupon_url() {
                return coupon_url;
            }

            public String getCoupon_num() {
                return coupon_num;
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

            public String getShop_price() {
                return shop_price;
            }

            public String getMake_price() {
                return make_price;
            }

            public String getEach_order_num() {
                return each_order_num;
            }

            public String getMat_price() {
                return mat_price;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public String getAccount() {
                return account;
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

            public List<TaskTagListBean> getTask_tag_list() {
                return task_tag_list;
            }

            public int getTask_tag_list_count() {
                return task_tag_list_count;
            }

            public int getTask_tag_collect_type1() {
                return task_tag_collect_type1;
            }

            public int getTask_tag_car_type1() {
                return task_tag_car_type1;
            }

            public int getTask_tag_collect_type2() {
                return task_tag_collect_type2;
            }

            public int getTask_tag_car_type2() {
                return task_tag_car_type2;
            }

            public static class TaskAppendBean {
                private String price;
                private String num;
                private String img;
                private String keywords;
                private String short_str;
                private String short_str2;

                public String getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }

                public String getImg() {
                    return img;
                }

                public String getKeywords() {
                    return keywords;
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
                private TagContentBean tag_content;

                public ContentBean getContent() {
                    return content;
                }

                public TagContentBean getTag_content() {
                    return tag_content;
                }

                public static class ContentBean {
                    private String content_1;
                    private String content_2;
                    private String content_3;
                    private String content_4;

                    public String getContent_1() {
                        return content_1;
                    }

                    public String getContent_2() {
                        return content_2;
                    }

                    public String getContent_3() {
                        return content_3;
                    }

                    public String getContent_4() {
                        return content_4;
                    }
                }

                public static class TagContentBean {
                    private String content_1;
                    private String content_2;

                    public String getContent_1() {
                        return content_1;
                    }

                    public String getContent_2() {
                        return content_2;
                    }
                }
            }

            public static class TaskTagListBean {
                private String goods_name;
                private String goods_img;
                private String show_price;
                private String browse_time;
                private String is_collect;
                private String is_car;
                private String keywords;
                private String remark;
                private String sort_type;
                private List<String> remark_img;
                private List<ListBean> list;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getShow_price() {
                    return show_price;
                }

                public String getBrowse_time() {
                    return browse_time;
                }

                public String getIs_collect() {
                    return is_collect;
                }

                public String getIs_car() {
                    return is_car;
                }

                public String getKeywords() {
                    return keywords;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSort_type() {
                    return sort_type;
                }

                public List<String> getRemark_img() {
                    return remark_img;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private String goods_name;
                    private String browse_time;
                    private String goods_img;
                    private String show_price;
                    private String is_collect;
                    private String is_car;
                    private String sort_type;

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getBrowse_time() {
                        return browse_time;
                    }

                    public String getGoods_img() {
                        return goods_img;
                    }

                    public String getShow_price() {
                        return show_price;
                    }

                    public String getIs_collect() {
                        return is_collect;
                    }

                    public String getIs_car() {
                        return is_car;
                    }

                    public String getSort_type() {
                        return sort_type;
                    }
                }
            }
        }
    }
}
