/*
 * Models a nested reply as TkCzrwRes, then arr, then info, with info branching into body_content
 * and taskAddedBean. Every level keeps private fields with getters only and no setters, so the
 * objects are filled by reflection and are read-only to callers. Any level missing from the
 * payload comes back null, so a caller reading getArr().getInfo().getBody_content() must check
 * each link in turn. Amounts and counts arrive as strings and need parsing before arithmetic.
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task step reply (info1) for the refund tasks. */
public class TkCzrwRes {
    private int is_login;
    private int status;
    /**
     * Null when the payload has no arr key; check it before calling getInfo.
     */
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
        /**
         * A single object, not a list; a null here cuts off every field below it.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String store_name2;
            private String store_ali_name2;
            private String shop_title2;
            /**
             * Price and count values are kept as text, so callers parse them before any
             * arithmetic: "12.50" parses to 12.5 with Double.parseDouble, while non-numeric text
             * throws NumberFormatException.
             */
            private String shop_price;
            private String make_price;
            private String each_order_num;
            private String coupon_num;
            private String mat_price;
            private String refund_num;
            private String shop_cover;
            /**
             * These is_ flags are strings, not booleans, so checks compare text, written
             * constant-first so a null flag yields false instead of throwing.
             */
            private String is_money_off;
            private String is_chat;
            private String is_coupon;
            /**
             * Null if the key is absent, an empty list if the payload sends an empty array.
             */
            private List<String> remark_img;
            private String account;
            private String command;
            private String tao_url;
            private String coupon_type;
            private String coupon_url;
            private String remain_limit_type;
            private String remain_limit_option;
            /**
             * Unlike the neighbouring remain_limit_option strings this one is an int, so an absent
             * key reads as 0 rather than null.
             */
            private int remain_limit_option_num;
            private String remain_limit_option2;
            /**
             * A nested object rather than a string; when it is null, neither getContent nor
             * getKeywords can be reached.
             */
            private BodyContentBean body_content;
            private TaskAddedBean taskAddedBean;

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

            public String getCoupon_num() {
                return coupon_num;
            }

            public String getMat_price() {
                return mat_price;
            }

            public String getRefund_num() {
                return refund_num;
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

            public String getIs_coupon() {
                return is_coupon;
            }

            /**
             * Returns the held list itself, not a copy, so changes a caller makes show up in every
             * later read from this object.
             */
            public List<String> getRemark_img() {
                return remark_img;
            }

            public String getAccount() {
                return account;
            }

            public String getCommand() {
                return command;
            }

            public String getTao_url() {
                return tao_url;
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

            public String getRemain_limit_option() {
                return remain_limit_option;
            }

            public int getRemain_limit_option_num() {
                return remain_limit_option_num;
            }

            public String getRemain_limit_option2() {
                return remain_limit_option2;
            }

            public BodyContentBean getBody_content() {
                return body_content;
            }

            public TaskAddedBean getTaskAddedBean() {
                return taskAddedBean;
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

                /**
                 * content_1 and content_2 are independent strings; either may be null on its own.
                 */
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

            /**
             * Five int counters; each reads 0 when its key is missing, so a sent 0 cannot be told
             * apart from an absent value.
             */
            public static class TaskAddedBean {
                private int dy_follow_account;
                private int dy_video_like;
                private int dy_video_comment;
                private int dy_video_collect;
                private int dy_video_forward;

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
            }
        }
    }
}
