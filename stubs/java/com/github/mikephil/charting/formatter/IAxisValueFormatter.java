/*
 * Stand-in for MPAndroidChart v3.0.x's formatter.IAxisValueFormatter (library not served): the
 * text of an axis label at a value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
