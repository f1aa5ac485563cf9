package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Task detail reply (info) for the special-offer tasks. */
public class TbrwRes {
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
            private String id;
            private String user_id;
            private String merchant_id;
            private String is_status;
            private String is_allege;
            private String prompt_return_type;
            private String prompt_return_type2;
            private String remain_limit_type;
            private String appraise_type_status_text;
            private String order_pay_type_text;
            private String refund_type;
            private String refund_time;
            private String order_type_text;
            private String store_ok_type_text;
            private String appraise_type_text;
            private String take_over;
            private String order_ok_type_text;
            private String taobao_sn;
            private String pay_time;
            private String refund_bank;
            private String refund_card;
            private String refund_number;
            private String appraise_time;
            private String order_sn;
            private String status_str;
            private String make_price;
            private String each_order_num;
            private String remark;
            private String create_time;
            private String alipay_account;
            private String user_pay_number;
            private double user_brokerage;
            private String commission_time;
            private int expire_time;
            private int allow_order_remaining;
            private String shop_cover;
            private List<String> pay_img;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getIs_status() {
                return is_status;
            }

            public String getIs_allege() {
                return is_allege;
            }

            public String getPrompt_return_type() {
                return prompt_return_type;
            }

            public String getPrompt_return_type2() {
                return prompt_return_type2;
            }

            public String getRemain_limit_type() {
                return remain_limit_type;
            }

            public String getAppraise_type_status_text() {
                return appraise_type_status_text;
            }

            public String getOrder_pay_type_text() {
                return order_pay_type_text;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getOrder_type_text() {
                return order_type_text;
            }

            public String getStore_ok_type_text() {
                return store_ok_type_text;
            }

            public String getAppraise_type_text() {
                return appraise_type_text;
            }

            public String getTake_over() {
                return take_over;
            }

            public String getOrder_ok_type_text() {
                return order_ok_type_text;
            }

            public String getTaobao_sn() {
                return taobao_sn;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getRefund_bank() {
                return refund_bank;
            }

            public String getRefund_card() {
                return refund_card;
            }

            public String getRefund_number() {
                return refund_number;
            }

            public String getAppraise_time() {
                return appraise_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getMake_price() {
                return make_price;
            }

            public String getEach_order_num() {
                return each_order_num;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public String getUser_pay_number() {
                return user_pay_number;
            }

            public double getUser_brokerage() {
                return user_brokerage;
            }

            public String getCommission_time() {
                return commission_time;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public int getAllow_order_remaining() {
                return allow_order_remaining;
            }

            public String getShop_cover() {
                return shop_cover;
            }

            public List<String> getPay_img() {
                return pay_img;
            }
        }
    }
}
