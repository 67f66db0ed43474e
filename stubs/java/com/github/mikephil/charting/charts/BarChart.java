/*
 * Stand-in for MPAndroidChart v3.0.x's charts.BarChart (library not served): draws its entries
 * as bars rising from the bottom, the tallest reaching the top of the content area, with the
 * values above the bars and the x-axis labels below. Room for values and labels is always kept,
 * so two bar charts laid over each other line up.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Only bars, values and x labels are drawn, with no y axes, grid lines, legend, description, touch
 * handling or highlight shading, all of which the library shows by default; bars are scaled from
 * zero up to the data maximum, and entries at or below zero draw no bar, where the library draws
 * negative bars downward.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextPadding;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPadding = 4 * context.getResources().getDisplayMetrics().density;
        mLabelPaint.setColor(0xFF999999);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    protected void calculateOffsets() {
        float valueBand = mValuePaint.getFontSpacing() + mTextPadding;
        float labelBand = mLabelPaint.getFontSpacing() + 2 * mTextPadding;
        mViewPortHandler.restrainViewPort(getPaddingLeft(), getPaddingTop() + valueBand,
                getPaddingRight(), getPaddingBottom() + labelBand);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        boolean hasEntries = false;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            hasEntries |= mData.getDataSetByIndex(d).getEntryCount() > 0;
        }
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : hasEntries ? mData.getXMin() - 0.5f : 0f;
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : hasEntries ? mData.getXMax() + 0.5f : 0f;
        if (xMax <= xMin) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float scaleX = c.width() / (xMax - xMin);
        float yMax = hasEntries ? mData.getYMax() : 0f;
        float halfBar = mData.getBarWidth() / 2f;

        for (int d = 0; d < mData.getDataSetCount(); d++) {
            BarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = c.bottom;
                if (yMax > 0 && e.getY() > 0) {
                    top = c.bottom - e.getY() / yMax * c.height();
                    mBarPaint.setColor(set.getColor(i));
                    canvas.drawRect(c.left + (e.getX() - halfBar - xMin) * scaleX, top,
                            c.left + (e.getX() + halfBar - xMin) * scaleX, c.bottom, mBarPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(set, e, d), c.left + (e.getX() - xMin) * scaleX,
                            top - mTextPadding - mValuePaint.descent(), mValuePaint);
                }
            }
        }

        if (mXAxis.isDrawLabelsEnabled()) {
            IAxisValueFormatter formatter = mXAxis.getValueFormatter();
            float baseline = c.bottom + mTextPadding - mLabelPaint.ascent();
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                String label = formatter != null ? formatter.getFormattedValue(x, mXAxis) : String.valueOf(x);
                canvas.drawText(label, c.left + (x - xMin) * scaleX, baseline, mLabelPaint);
            }
        }
    }
}
