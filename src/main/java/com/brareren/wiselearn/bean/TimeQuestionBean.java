/*
 * Wraps a chart list whose ChartBean entries each carry one total, kept as a string rather than a
 * number.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class TimeQuestionBean {

    private List<ChartBean> chart;

    public List<ChartBean> getChart() {
        return chart;
    }

    public static class ChartBean {

        private String total;

        public String getTotal() {
            return total;
        }
    }
}
