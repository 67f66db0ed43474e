/*
 * Stand-in for MPAndroidChart v3.0.x's formatter.IValueFormatter (library not served): the text
 * written on the chart for an entry's value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
