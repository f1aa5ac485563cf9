/*
 * Holds a reply with two nested list levels: arr lists named groups, and each group lists items
 * that carry only an id string. Reading one item's id takes
 * getArr().getList().get(i).getList().get(j).getId().
 */
package com.sr.pineapple.bean.wode;

import java.util.List;

/** Reply to UserInfo NoviceTeaching. */
public class NewTeachRes {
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
            private String name;
            private List<ItemBean> list;

            public String getName() {
                return name;
            }

            /**
             * This inner getList returns ItemBean entries, not ListBean entries, even though it
             * shares its name with ArrBean.getList().
             */
            public List<ItemBean> getList() {
                return list;
            }

            public static class ItemBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }
    }
}
