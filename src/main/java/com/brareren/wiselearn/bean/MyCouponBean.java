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

        private int usable;

        public int getUsable() {
            return usable;
        }
    }

    public static class ReductionEntity {

        private int usable;

        public int getUsable() {
            return usable;
        }
    }
}
