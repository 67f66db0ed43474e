/*
 * Stand-in for MPAndroidChart v3.0.x's data.PieEntry (library not served): the value of one pie
 * slice; slices are placed by their index in the data set.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}
