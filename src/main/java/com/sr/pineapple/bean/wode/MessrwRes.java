/*
 * Holds a reply with a login flag, a status code, err text and an arr of three parts: an intervene
 * record, an info record and a list of message entries. Callers reach these through getArr() and
 * then getIntervene(), getInfo() or getMsg_list_arr(). Each part is a separate reference, so any
 * one can be null while the others are set.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to Representations (appeal detail, own side). */
public class MessrwRes {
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
        private InterveneBean intervene;
        private InfoBean info;
        private List<MsgListArrBean> msg_list_arr;

        public InterveneBean getIntervene() {
            return intervene;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<MsgListArrBean> getMsg_list_arr() {
            return msg_list_arr;
        }

        public static class InterveneBean {
            /**
             * img here is a list of strings, while InfoBean.img below is a single string, so code
             * that displays both must handle the two shapes separately.
             */
            private List<String> img;
            /**
             * is_repeal (a String) and is_repeal_type (an int) are separate values: the int reads
             * 0 when it was never filled, and the string reads null.
             */
            private String is_repeal;
            private int is_repeal_type;
            private String add_time;
            private String type_str;
            private String msg;

            public List<String> getImg() {
                return img;
            }

            public String getIs_repeal() {
                return is_repeal;
            }

            public int getIs_repeal_type() {
                return is_repeal_type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getType_str() {
                return type_str;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class InfoBean {
            private String order_sn;
            private String qq;
            private String img;
            /**
             * is_status is text, not an int, so checks against it compare strings.
             */
            private String is_status;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getQq() {
                return qq;
            }

            public String getImg() {
                return img;
            }

            public String getIs_status() {
                return is_status;
            }
        }

        /**
         * Each entry in msg_list_arr holds its own image list, time, type and msg. The list getter
         * returns the stored list, so reordering it in place changes what later reads return.
         */
        public static class MsgListArrBean {
            private List<String> img;
            private String time;
            private String type;
            private String msg;

            public List<String> getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
