/*
 * Models a reply whose arr holds a list of titled groups, each with an id and its own list of name
 * and answer pairs, reached as getArr().getList().get(i).getQuestion().
 */
package com.sr.pineapple.bean.renwu;

import java.util.List;

/** Reply to NewbieTask examination. */
public class XsksRes {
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
         * Null if absent; an empty array gives an empty list, so loops need only the null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String id;
            /**
             * Returned as the held list; it may be null for a group whose question key is absent.
             */
            private List<QuestionBean> question;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }

            public List<QuestionBean> getQuestion() {
                return question;
            }

            /**
             * Each entry pairs a name with its answer text; both are plain strings and may be
             * null.
             */
            public static class QuestionBean {
                private String name;
                private String answer;

                public String getName() {
                    return name;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
