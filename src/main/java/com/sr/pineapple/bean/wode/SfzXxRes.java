/*
 * Holds a reply whose arr groups five parts: an id-card record, a list of failure messages, a bank
 * record, an int idcard_type and a face-check record. Callers read each part from getArr()
 * separately. The records are independent references, so one can be null while others are set.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to NewbieTask idcard_bank (load). */
public class SfzXxRes {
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
        private IdcardInfoBean idcard_info;
        /**
         * failed_msg is a list of one-field objects, so showing the texts means mapping each entry
         * through getMsg(). A null list must be checked before iterating, unlike an empty one.
         */
        private List<FailedMsgBean> failed_msg;
        private BankInfoBean bank_info;
        /**
         * idcard_type and FaceCheckBean.face_btn are ints, so a value that was never filled reads
         * 0 and cannot be told apart from a real 0.
         */
        private int idcard_type;
        private FaceCheckBean face_check;

        public IdcardInfoBean getIdcard_info() {
            return idcard_info;
        }

        public List<FailedMsgBean> getFailed_msg() {
            return failed_msg;
        }

        public BankInfoBean getBank_info() {
            return bank_info;
        }

        public int getIdcard_type() {
            return idcard_type;
        }

        public FaceCheckBean getFace_check() {
            return face_check;
        }

        public static class IdcardInfoBean {
            private String is_status_text;
            private String name;
            private String fornt_img;

            public String getIs_status_text() {
                return is_status_text;
            }

            public String getName() {
                return name;
            }

            public String getFornt_img() {
                return fornt_img;
            }
        }

        public static class FailedMsgBean {
            private String msg;

            public String getMsg() {
                return msg;
            }
        }

        public static class BankInfoBean {
            private String bank_name;
            /**
             * card and the other bank fields are strings with no format checks here, so they are
             * passed on exactly as stored.
             */
            private String card;
            private String bank_branch_name;
            private String province;
            private String city;

            public String getBank_name() {
                return bank_name;
            }

            public String getCard() {
                return card;
            }

            public String getBank_branch_name() {
                return bank_branch_name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }

        public static class FaceCheckBean {
            private int face_btn;
            private String face_check_text;
            /**
             * face_check_date is a string, so any date comparison needs parsing first.
             */
            private String face_check_date;

            public int getFace_btn() {
                return face_btn;
            }

            public String getFace_check_text() {
                return face_check_text;
            }

            public String getFace_check_date() {
                return face_check_date;
            }
        }
    }
}
