/*
 * Models a reply whose arr holds this_type, bank_tx_status, a bank object and a money_list object.
 * money_list is a JSON object with numbered keys, mapped to fixed fields through Gson's
 * SerializedName rather than to a list or map. Callers walk
 * getArr().getMoney_list().get_$n().getText(), checking each link for null.
 */
package com.sr.pineapple.bean.shouye;

import com.google.gson.annotations.SerializedName;

/** Reply to MemberLog Withdrawal1 (load). */
public class TxRes {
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
        /**
         * Two ints; each reads 0 when absent.
         */
        private int this_type;
        private int bank_tx_status;
        private BankBean bank;
        private MoneyListBean money_list;

        public int getThis_type() {
            return this_type;
        }

        public int getBank_tx_status() {
            return bank_tx_status;
        }

        public BankBean getBank() {
            return bank;
        }

        public MoneyListBean getMoney_list() {
            return money_list;
        }

        /**
         * Same fields as BjtxRes.BankBean, but a separate nested class.
         */
        public static class BankBean {
            private String bank_name;
            private String real_name;
            private String card;

            public String getBank_name() {
                return bank_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getCard() {
                return card;
            }
        }

        /**
         * Holds up to eleven entries keyed 1 to 11; by Gson's default handling, extra keys such as
         * 12 are skipped, and missing keys leave their fields null.
         */
        public static class MoneyListBean {
            /**
             * The annotation is needed because a Java field name cannot be the bare digit 1; it
             * ties JSON key 1 to field _$1, and likewise up to 11.
             */
            @SerializedName("1")
            private MoneyBean _$1;
            @SerializedName("2")
            private MoneyBean _$2;
            @SerializedName("3")
            private MoneyBean _$3;
            @SerializedName("4")
            private MoneyBean _$4;
            @SerializedName("5")
            private MoneyBean _$5;
            @SerializedName("6")
            private MoneyBean _$6;
            @SerializedName("7")
            private MoneyBean _$7;
            @SerializedName("8")
            private MoneyBean _$8;
            @SerializedName("9")
            private MoneyBean _$9;
            @SerializedName("10")
            private MoneyBean _$10;
            @SerializedName("11")
            private MoneyBean _$11;

            /**
             * With no indexed accessor, reading every entry takes eleven separate getter calls,
             * each of which may return null.
             */
            public MoneyBean get_$1() {
                return _$1;
            }

            public MoneyBean get_$2() {
                return _$2;
            }

            public MoneyBean get_$3() {
                return _$3;
            }

            public MoneyBean get_$4() {
                return _$4;
            }

            public MoneyBean get_$5() {
                return _$5;
            }

            public MoneyBean get_$6() {
                return _$6;
            }

            public MoneyBean get_$7() {
                return _$7;
            }

            public MoneyBean get_$8() {
                return _$8;
            }

            public MoneyBean get_$9() {
                return _$9;
            }

            public MoneyBean get_$10() {
                return _$10;
            }

            public MoneyBean get_$11() {
                return _$11;
            }

            /**
             * Each entry wraps a single text string.
             */
            public static class MoneyBean {
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
