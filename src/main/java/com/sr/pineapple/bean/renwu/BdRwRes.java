/*
 * Read-only holder for a binding overview reply. arr holds five entries of one shared TypeBean
 * shape (title, color, status), one each for ID card, face check, bank, QQ and Alipay account,
 * plus an int reward_type. Because the entries share a type, one rendering routine can draw each
 * of them. Any entry is null if its key is missing.
 */
package com.sr.pineapple.bean.renwu;

/** Reply to NewbieTask binding_index. */
public class BdRwRes {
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
        private TypeBean idcard_type;
        private TypeBean face_check_type;
        private TypeBean bank_type;
        private TypeBean qq_type;
        private TypeBean ali_account_type;
        /**
         * An int, so an absent value reads as 0.
         */
        private int reward_type;

        public TypeBean getIdcard_type() {
            return idcard_type;
        }

        public TypeBean getFace_check_type() {
            return face_check_type;
        }

        public TypeBean getBank_type() {
            return bank_type;
        }

        public TypeBean getQq_type() {
            return qq_type;
        }

        public TypeBean getAli_account_type() {
            return ali_account_type;
        }

        public int getReward_type() {
            return reward_type;
        }

        /**
         * color is kept as text; turning it into a colour value needs parsing (for example
         * Color.parseColor), which throws on a null or malformed string.
         */
        public static class TypeBean {
            private String title;
            private String color;
            private int status;

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
