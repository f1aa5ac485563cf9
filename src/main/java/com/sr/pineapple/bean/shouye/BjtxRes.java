/*
 * Models a reply whose arr carries a bank object, tx_text, autonym_check and bank_tx_status; arr
 * and bank may each be null when absent.
 */
package com.sr.pineapple.bean.shouye;

/** Reply to MemberLog Withdrawal2 (load). */
public class BjtxRes {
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
        private BankBean bank;
        private String tx_text;
        private String autonym_check;
        /**
         * The only int in arr; it reads 0 when absent, while the string fields beside it read
         * null.
         */
        private int bank_tx_status;

        public BankBean getBank() {
            return bank;
        }

        public String getTx_text() {
            return tx_text;
        }

        public String getAutonym_check() {
            return autonym_check;
        }

        public int getBank_tx_status() {
            return bank_tx_status;
        }

        /**
         * Same three fields as TxRes.BankBean but a distinct class, so values must be copied field
         * by field between them.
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
    }
}
