/*
 * Stand-in for MPAndroidChart v3.0.x's data.BarEntry (library not served): the height (y) of the
 * bar at position x.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
