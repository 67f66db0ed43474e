/*
 * Stand-in for MPAndroidChart v3.0.x's data.PieData (library not served): the one data set of a
 * pie; a highlight's x is the index of the slice.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        int index = (int) highlight.getX();
        if (index < 0 || index >= getDataSet().getEntryCount()) {
            return null;
        }
        return getDataSet().getEntryForIndex(index);
    }
}
