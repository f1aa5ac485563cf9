/*
 * Holds a reply with one account's stored details. arr leads to an InfoBean that holds a second
 * info (a DetailBean), a sex record, a tb_info record and two category lists. Reading a detail
 * field takes getArr().getInfo().getInfo(), where the two info levels are different types. Unlike
 * the other reply classes here, is_login and status are public fields with no getters.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to NewbieTask tb_info (edit load). */
public class XgtbRes {
    /**
     * These two fields are public, so they are read, and can be written, directly, without
     * getters.
     */
    public int is_login;
    public int status;
    private String err;
    private ArrBean arr;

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
            /**
             * The inner field is also named info, so getInfo() on InfoBean returns a DetailBean
             * while getInfo() on ArrBean returns an InfoBean. Keep the two apart when chaining
             * calls.
             */
            private DetailBean info;
            private SexBean sex;
            private TbInfoBean tb_info;
            /**
             * account_category_arr lists category records with a name each, while
             * info_account_category_arr is a list of Integer values. Nothing here links an integer
             * to a record, so any mapping is left to the caller. The Integer elements may be null,
             * so unboxing them to int needs a check.
             */
            private List<AccountCategoryArrBean> account_category_arr;
            private List<Integer> info_account_category_arr;

            public DetailBean getInfo() {
                return info;
            }

            public SexBean getSex() {
                return sex;
            }

            public TbInfoBean getTb_info() {
                return tb_info;
            }

            public List<AccountCategoryArrBean> getAccount_category_arr() {
                return account_category_arr;
            }

            public List<Integer> getInfo_account_category_arr() {
                return info_account_category_arr;
            }

            public static class DetailBean {
                private String credit;
                /**
                 * age and birth_time are independent strings, and nothing here derives one from
                 * the other or checks that they agree.
                 */
                private String age;
                private String birth_time;
                private String account;
                private String addressee;
                private String phone;
                private String detailed;
                /**
                 * account_code, account_status and huabei_status are strings, so checks on them
                 * compare text.
                 */
                private String account_code;
                private String account_status;
                private String huabei_status;
                /**
                 * img_1 to img_3 and img_1_ to img_3_ are six separate strings. The trailing
                 * underscore is part of both the field and getter names, e.g. getImg_1_() returns
                 * img_1_, not img_1.
                 */
                private String img_1;
                private String img_2;
                private String img_3;
                private String img_1_;
                private String img_2_;
                private String img_3_;
                private String account_category;
                /**
                 * province, city and district are kept as separate strings with no combined
                 * address value, so a caller joins them if needed.
                 */
                private String province;
                private String city;
                private String district;
                private String error_msg;

                public String getCredit() {
                    return credit;
                }

                public String getAge() {
                    return age;
                }

                public String getBirth_time() {
                    return birth_time;
                }

                public String getAccount() {
                    return account;
                }

                public String getAddressee() {
                    return addressee;
                }

                public String getPhone() {
                    return phone;
                }

                public String getDetailed() {
                    return detailed;
                }

                public String getAccount_code() {
                    return account_code;
                }

                public String getAccount_status() {
                    return account_status;
                }

                public String getHuabei_status() {
                    return huabei_status;
                }

                public String getImg_1() {
                    return img_1;
                }

                public String getImg_2() {
                    return img_2;
                }

                public String getImg_3() {
                    return img_3;
                }

                public String getImg_1_() {
                    return img_1_;
                }

                public String getImg_2_() {
                    return img_2_;
                }

                public String getImg_3_() {
                    return img_3_;
                }

                public String getAccount_category() {
                    return account_category;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getDistrict() {
                    return district;
                }

                public String getError_msg() {
                    return error_msg;
                }
            }

            public static class SexBean {
                private String name;
                /**
                 * type is an int, so a value that was never filled reads 0 and cannot be told
                 * apart from a real 0; name is the text kept beside it.
                 */
                private int type;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }
            }

            public static class TbInfoBean {
                private String address_status;
                /**
                 * day_limit, week_limit and month_limit are strings, so comparing them as limits
                 * needs parsing first: as text "10" sorts before "9", but as numbers 10 > 9.
                 */
                private String day_limit;
                private String week_limit;
                private String month_limit;
                private String s_s_x;

                public String getAddress_status() {
                    return address_status;
                }

                public String getDay_limit() {
                    return day_limit;
                }

                public String getWeek_limit() {
                    return week_limit;
                }

                public String getMonth_limit() {
                    return month_limit;
                }

                public String getS_s_x() {
                    return s_s_x;
                }
            }

            public static class AccountCategoryArrBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
