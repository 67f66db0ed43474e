/*
 * Holds two coupon lists, reduction and convert. Their entry types declare the same six fields and
 * getters but are separate classes, so one cannot be passed where the other is expected. Both list
 * setters store the list reference they receive.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class MyCouponBean {

    private List<ReductionEntity> reduction;
    private List<ConvertEntity> convert;

    public List<ReductionEntity> getReduction() {
        return reduction;
    }

    public void setReduction(List<ReductionEntity> reduction) {
        this.reduction = reduction;
    }

    public List<ConvertEntity> getConvert() {
        return convert;
    }

    public void setConvert(List<ConvertEntity> convert) {
        this.convert = convert;
    }

    public static class ConvertEntity {

        private int id;
        private String name;
        private String type_name;
        /**
         * expire_time is kept as a String, so any comparison with the current time requires the
         * caller to parse it.
         */
        private String expire_time;
        private int value;
        /**
         * usable is an int with no setter that reads 0 when unset; nothing here keeps it in step
         * with expire_time.
         */
        private int usable;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getValue() {
            return value;
        }

        public int getUsable() {
            return usable;
        }
    }

    /**
     * Mirrors ConvertEntity field for field, but a change to one type's fields does not carry over
     * to the other.
     */
    public static class ReductionEntity {

        private int id;
        private String name;
        private String type_name;
        private String expire_time;
        private int value;
        private int usable;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getValue() {
            return value;
        }

        public int getUsable() {
            return usable;
        }
    }
}
