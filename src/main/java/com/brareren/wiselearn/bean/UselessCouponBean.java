/*
 * Wraps the expired list of coupons. getExpired returns null, not an empty list, when the field
 * was never filled.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class UselessCouponBean {

    private List<ExpiredEntity> expired;

    public List<ExpiredEntity> getExpired() {
        return expired;
    }

    /**
     * One coupon: name, type_name, expire_time, status and id, all kept as strings with getters
     * only.
     */
    public static class ExpiredEntity {

        private String name;
        private String type_name;
        private String expire_time;
        private String status;
        private String id;

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }
    }
}
