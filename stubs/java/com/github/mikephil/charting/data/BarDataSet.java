/*
 * Stand-in for MPAndroidChart v3.0.x's data.BarDataSet (library not served): the bars of a bar
 * chart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
