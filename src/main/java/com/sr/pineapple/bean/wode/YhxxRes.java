/*
 * Holds a parsed reply as read-only fields: a code string and a response whose data list has one
 * entry per item, each with avatar, to_id, from_id and the last content and time. No setter or
 * constructor assigns them, so only a reflective JSON mapper can fill them.
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to chat get_list. */
public class YhxxRes {
    /**
     * Typed as a String here, whereas the sibling replies carry int is_login and status fields.
     */
    private String code;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * Left null when the JSON lacks this key, since nothing initialises it; check it before
         * iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String avatar;
            private String to_id;
            private String from_id;
            private String finally_content;
            private String finally_time;

            public String getAvatar() {
                return avatar;
            }

            public String getTo_id() {
                return to_id;
            }

            public String getFrom_id() {
                return from_id;
            }

            public String getFinally_content() {
                return finally_content;
            }

            public String getFinally_time() {
                return finally_time;
            }
        }
    }
}
