/*
 * Mirrors the task-step reply as nested read-only holders: the outer status pair and arr, whose
 * only content is info. info is a flat InfoBean with the order's text fields and nested objects
 * for appended items, body text, counters, live entry and extra conditions. No class here has
 * setters or constructors, so values come only from reflective filling. Any missing key leaves a
 * String, list or nested object null and an int 0, so readers null-check each level before going
 * deeper.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task step reply (info1). */
public class CzrwRes {
    /**
     * Both are ints, so a reply without them reads as 0 rather than failing.
     */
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

    /**
     * arr wraps a single info object, so a read goes getArr().getInfo().getX(), and each step may
     * return null.
     */
    public static class ArrBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * All scalar order fields up to command are Strings, even those that look numeric such
             * as prices and counts. Arithmetic on them needs parsing, and Integer.parseInt or
             * Double.parseDouble throw NumberFormatException on null, empty or non-numeric text.
             */
            private String order_sn;
            /**
             * The fields ending in 2 are separate keys from store_ali_name and the others; each
             * getter returns only its own key, with no fallback between the two forms.
             */
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            private String task_type_text;
            private String shop_sort_type;
            private String receive_num;
            private String shop_address;
            private String shop_price_section;
            private String remark;
            private String keywords;
            private String buy_num;
            private String appraise_type;
            private String size_remark;
            private String order_remark;
            private String ask;
            private String full_num;
            /**
             * full_num and minus are separate texts; any sum or difference of them is left to the
             * caller after parsing both.
             */
            private String minus;
            private String shop_price;
            private String make_price;
            private String each_order_num;
            private String mat_price;
            private String coupon_num;
            private String remain_limit_option;
            private String shop_cover;
            private String user_id;
            private String merchant_id;
            private String account;
            /**
             * These flags (is_chat, is_money_off, is_coupon and the is_collect group below) are
             * Strings. Tests compare text, not numbers, and a missing flag is null rather than a
             * default value, so equals should be called on the constant.
             */
            private String is_chat;
            private String is_money_off;
            private String is_coupon;
            private String coupon_type;
            private String coupon_url;
            /**
             * remain_limit_type and the two remain_limit_option fields are independent texts;
             * nothing here links which option applies to which type.
             */
            private String remain_limit_type;
            private String remain_limit_option2;
            private String store_ali_name;
            private String search_type;
            private String access_type;
            private String is_collect;
            private String is_car;
            private String is_collect_shop;
            private String command;
            /**
             * From here the flag-like fields are ints: a missing key reads 0, the same as an
             * explicit 0, unlike the String flags above, where absence gives null.
             */
            private int is_payment_pic;
            private int collect_store;
            private int collect_goods;
            private int recommend;
            private int electronic_certificates;
            /**
             * A list of strings, the element type TebImageDownAdapter binds; null when absent and
             * possibly empty when present.
             */
            private List<String> remark_img;
            /**
             * One TaskAppendBean per appended entry, kept in reply order.
             */
            private List<TaskAppendBean> task_append;
            private BodyContentBean body_content;
            /**
             * Unlike its snake_case siblings this name is camelCase, so a parser that matches
             * field names to keys reads it only from a key spelled taskAddedBean.
             */
            private TaskAddedBean taskAddedBean;
            private LiveIntoBean live_into;
            private AdditionalConditionsBean additional_conditions;

            /**
             * Getters hand back the stored references, so a caller that changes a returned list
             * changes this bean's list too.
             */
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

            public String getKeywords() {
                return keywords;
            }

            public String getBuy_num() {
                return buy_num;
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

            public String getAsk() {
                return ask;
            }

            public String getFull_num() {
                return full_num;
            }

            public String getMinus() {
                return minus;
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

            public String getCoupon_num() {
                return coupon_num;
            }

            public String getRemain_limit_option() {
                return remain_limit_option;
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

            public String getAccount() {
                return account;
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

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public String getRemain_limit_option2() {
                return remain_limit_option2;
            }

            public String getStore_ali_name() {
                return store_ali_name;
            }

            public String getSearch_type() {
                return search_type;
            }

            public String getAccess_type() {
                return access_type;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public String getIs_car() {
                return is_car;
            }

            public String getIs_collect_shop() {
                return is_collect_shop;
            }

            public String getCommand() {
                return command;
            }

            /**
             * Example: a reply without is_payment_pic makes this return 0.
             */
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

            public int getElectronic_certificates() {
                return electronic_certificates;
            }

            /**
             * The same list object is returned on every call; it is not copied here.
             */
            public List<String> getRemark_img() {
                return remark_img;
            }

            public List<TaskAppendBean> getTask_append() {
                return task_append;
            }

            public BodyContentBean getBody_content() {
                return body_content;
            }

            public TaskAddedBean getTaskAddedBean() {
                return taskAddedBean;
            }

            public LiveIntoBean getLive_into() {
                return live_into;
            }

            public AdditionalConditionsBean getAdditional_conditions() {
                return additional_conditions;
            }

            /**
             * Each appended entry has its own price, num, keywords, img and two short strings, all
             * as text, so its price and count need parsing just like the order's own fields.
             */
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

            /**
             * Groups two sub-objects, ContentBean and KeywordsBean, each of which may be null on
             * its own, so both need checking.
             */
            public static class BodyContentBean {
                private ContentBean content;
                private KeywordsBean keywords;

                public ContentBean getContent() {
                    return content;
                }

                public KeywordsBean getKeywords() {
                    return keywords;
                }

                /**
                 * The four slots are separate fields, not a list, so showing them in order means
                 * reading content_1 through content_4 one at a time; any of them may be null.
                 */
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

                /**
                 * compare and browse are two independent strings, each null if the reply omits it.
                 */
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

            /**
             * Eight int fields with a dy_ prefix; absent ones read 0 and cannot be told apart from
             * an explicit 0.
             */
            public static class TaskAddedBean {
                private int dy_follow_account;
                private int dy_video_like;
                private int dy_video_comment;
                private int dy_video_collect;
                private int dy_video_forward;
                private int dy_live_like;
                private int dy_live_chat;
                private int dy_live_watch;

                public int getDy_follow_account() {
                    return dy_follow_account;
                }

                public int getDy_video_like() {
                    return dy_video_like;
                }

                public int getDy_video_comment() {
                    return dy_video_comment;
                }

                public int getDy_video_collect() {
                    return dy_video_collect;
                }

                public int getDy_video_forward() {
                    return dy_video_forward;
                }

                public int getDy_live_like() {
                    return dy_live_like;
                }

                public int getDy_live_chat() {
                    return dy_live_chat;
                }

                public int getDy_live_watch() {
                    return dy_live_watch;
                }
            }

            /**
             * A pair of strings, type_key and value; no set of allowed keys is declared here, so
             * readers handle unknown keys themselves.
             */
            public static class LiveIntoBean {
                private String type_key;
                private String value;

                public String getType_key() {
                    return type_key;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * Five named slots share one ConditionBean type, so the same code can read each. A
             * slot is null when its key is absent, so callers check every slot separately.
             */
            public static class AdditionalConditionsBean {
                private ConditionBean follow_the_store;
                private ConditionBean follow_the_anchor;
                private ConditionBean live_likes;
                private ConditionBean live_chat_interaction;
                private ConditionBean live_viewing_duration;

                public ConditionBean getFollow_the_store() {
                    return follow_the_store;
                }

                public ConditionBean getFollow_the_anchor() {
                    return follow_the_anchor;
                }

                public ConditionBean getLive_likes() {
                    return live_likes;
                }

                public ConditionBean getLive_chat_interaction() {
                    return live_chat_interaction;
                }

                public ConditionBean getLive_viewing_duration() {
                    return live_viewing_duration;
                }

                /**
                 * value, title and field are all text; value is not parsed here, so a numeric
                 * condition needs converting by the caller.
                 */
                public static class ConditionBean {
                    private String value;
                    private String title;
                    private String field;

                    public String getValue() {
                        return value;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getField() {
                        return field;
                    }
                }
            }
        }
    }
}
