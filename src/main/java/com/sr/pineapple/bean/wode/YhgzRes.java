/*
 * Holds a reply whose arr lists rows of level, min and max strings, read via getArr().getList().
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo Integral. */
public class YhgzRes {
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

        public static class ListBean {
            /**
             * min and max are strings, so finding the row whose range holds a value means parsing
             * both bounds; as text "1000" sorts before "500", though 1000 > 500.
             */
            private String level;
            private String min;
            private String max;

            public String getLevel() {
                return level;
            }

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }
        }
    }
}
