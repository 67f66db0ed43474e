/*
 * Stand-in for MPAndroidChart v3.0.x's listener.OnChartValueSelectedListener (library not
 * served): told when an entry of a chart is selected, or the selection is cleared.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
