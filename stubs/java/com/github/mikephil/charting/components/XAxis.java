/*
 * Stand-in for MPAndroidChart v3.0.x's components.XAxis (library not served): the x axis of a
 * bar chart, labelled under the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
