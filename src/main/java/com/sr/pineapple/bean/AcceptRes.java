/*
 * Holds a parsed push message: a top-level type plus a nested DataBean with its own type,
 * task_type, commission text and a count. There are no setters, so values come only from
 * reflective filling; absent keys leave the Strings and data null and num 0.
 */
package com.sr.pineapple.bean;

/** JPush custom message carried in the notification extra. */
public class AcceptRes {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String task_type;
        private String user_commission;
        private int num;

        public String getType() {
            return type;
        }

        public String getTask_type() {
            return task_type;
        }

        public String getUser_commission() {
            return user_commission;
        }

        public int getNum() {
            return num;
        }
    }
}
