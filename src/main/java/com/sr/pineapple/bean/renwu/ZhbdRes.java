/*
 * Models a binding status reply whose arr holds one object per binding kind. Four kinds share
 * TypeBean, which has just title and color, while bank and qq get their own types that add account
 * details. Any kind missing from the payload reads as null, so each getter result needs its own
 * check.
 */
package com.sr.pineapple.bean.renwu;

/** Reply to NewbieTask AccountBinding. */
public class ZhbdRes {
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
        /**
         * idcard_type, face_data, taobao_type and jd_type all use TypeBean, so one routine can
         * read title and color for all four.
         */
        private TypeBean idcard_type;
        private TypeBean face_data;
        private BankTypeBean bank_type;
        private QqTypeBean qq_type;
        private TypeBean taobao_type;
        private TypeBean jd_type;

        public TypeBean getIdcard_type() {
            return idcard_type;
        }

        public TypeBean getFace_data() {
            return face_data;
        }

        public BankTypeBean getBank_type() {
            return bank_type;
        }

        public QqTypeBean getQq_type() {
            return qq_type;
        }

        public TypeBean getTaobao_type() {
            return taobao_type;
        }

        public TypeBean getJd_type() {
            return jd_type;
        }

        public static class TypeBean {
            private String title;
            private String color;

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }
        }

        /**
         * Repeats title and color from TypeBean rather than extending it, so a BankTypeBean is not
         * a TypeBean and needs separate handling.
         */
        public static class BankTypeBean {
            private String bank_name;
            private String name;
            private String card;
            private String title;
            private String color;

            public String getBank_name() {
                return bank_name;
            }

            public String getName() {
                return name;
            }

            public String getCard() {
                return card;
            }

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }
        }

        /**
         * Same pattern again: title and color plus the qq field, with no shared supertype.
         */
        public static class QqTypeBean {
            private String qq;
            private String title;
            private String color;

            public String getQq() {
                return qq;
            }

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
