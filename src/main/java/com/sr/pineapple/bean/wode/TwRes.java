/*
 * Holds a reply whose arr lists name/content string pairs, read through getArr().getList().
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo HelpSearchInfo. */
public class TwRes {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * It has the same two fields as BzxqRes.ArrBean.ListBean, but the two are distinct types,
         * so a list of one cannot be passed where the other is expected.
         */
        public static class ListBean {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
