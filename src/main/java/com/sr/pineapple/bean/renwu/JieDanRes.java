package com.sr.pineapple.bean.renwu;

/** Reply to ReceiveTasks index. */
public class JieDanRes {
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
        private FaceVerificationBean face_verification;
        private int tb_type;
        private TbOrderReceivingBean tb_order_receiving;
        private LevelBean level;
        private DyOrderReceivingBean dy_order_receiving;
        private AlipayOrderReceivingBean alipay_order_receiving;

        public FaceVerificationBean getFace_verification() {
            return face_verification;
        }

        public int getTb_type() {
            return tb_type;
        }

        public TbOrderReceivingBean getTb_order_receiving() {
            return tb_order_receiving;
        }

        public LevelBean getLevel() {
            return level;
        }

        public DyOrderReceivingBean getDy_order_receiving() {
            return dy_order_receiving;
        }

        public AlipayOrderReceivingBean getAlipay_order_receiving() {
            return alipay_order_receiving;
        }

        public static class FaceVerificationBean {
            private int face_verification_status;
            private String content;

            public int getFace_verification_status() {
                return face_verification_status;
            }

            public String getContent() {
                return content;
            }
        }

        public static class TbOrderReceivingBean {
            private String account;
            private String user_id;
            private String id;
            private String task_sort;
            private String facility_type;
            private String platform_type;
            private String task_type;

            public String getAccount() {
                return account;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getId() {
                return id;
            }

            public String getTask_sort() {
                return task_sort;
            }

            public String getFacility_type() {
                return facility_type;
            }

            public String getPlatform_type() {
                return platform_type;
            }

            public String getTask_type() {
                return task_type;
            }
        }

        public static class LevelBean {
            private String advance_task_num;
            private String advance_task;
            private String browse_task_num;
            private String browse_task;

            public String getAdvance_task_num() {
                return advance_task_num;
            }

            public String getAdvance_task() {
                return advance_task;
            }

            public String getBrowse_task_num() {
                return browse_task_num;
            }

            public String getBrowse_task() {
                return browse_task;
            }
        }

        public static class DyOrderReceivingBean {
            private String account;
            private String id;

            public String getAccount() {
                return account;
            }

            public String getId() {
                return id;
            }
        }

        public static class AlipayOrderReceivingBean {
            private String account;
            private String id;

            public String getAccount() {
                return account;
            }

            public String getId() {
                return id;
            }
        }
    }
}
