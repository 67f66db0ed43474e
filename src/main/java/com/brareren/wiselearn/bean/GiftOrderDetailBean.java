/*
 * Models a gift order's detail in two parts. A RedeemProductBean holds the product's title, price
 * and small image. A RedeemBean holds the creation time, a StateBean, an admin remark, an
 * ExpressBean and an express number. ExpressBean in turn holds a name, a state string and a list
 * of DetailBean entries, each pairing a context text with a time. Every type has getters only, so
 * callers walking from redeem to express to detail null-check each level.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class GiftOrderDetailBean {

    private RedeemProductBean redeem_product;
    private RedeemBean redeem;

    public RedeemProductBean getRedeem_product() {
        return redeem_product;
    }

    public RedeemBean getRedeem() {
        return redeem;
    }

    public static class RedeemBean {

        private String create_time;
        /**
         * Here state is a StateBean with id and name, while ExpressBean.state below is a plain
         * string; the two are different fields that share a name.
         */
        private StateBean state;
        private String adminremark;
        private ExpressBean express;
        /**
         * express_no sits on RedeemBean itself, not inside ExpressBean.
         */
        private String express_no;

        public String getCreate_time() {
            return create_time;
        }

        public StateBean getState() {
            return state;
        }

        public String getAdminremark() {
            return adminremark;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public String getExpress_no() {
            return express_no;
        }

        public static class ExpressBean {

            private String name;
            private String state;
            private List<DetailBean> detail;

            public String getName() {
                return name;
            }

            public String getState() {
                return state;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public static class DetailBean {

                private String context;
                private String time;

                public String getContext() {
                    return context;
                }

                public String getTime() {
                    return time;
                }
            }
        }

        public static class StateBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class RedeemProductBean {

        private String title;
        private String price;
        private String image_small;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImage_small() {
            return image_small;
        }
    }
}
