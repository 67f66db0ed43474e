/*
 * Stand-in for MPAndroidChart v3.0.x's charts.Chart (library not served): the base View of the
 * charts. It holds the data, the selected (highlighted) entry and the value-selected listener;
 * the subclasses draw the entries on the Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The selected entry, or null. */
    protected Highlight mHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final IValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(1);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValuePaint.setColor(0xFF666666);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    /** Sets the data to draw and clears the selection. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** Selects the entry named by the highlight (null clears) without telling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /**
     * Selects the entry named by the highlight; null, or a highlight naming no entry or a data set
     * with highlighting off, clears the selection. With callListener the listener is told.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null && high.getDataSetIndex() >= 0
                && high.getDataSetIndex() < mData.getDataSetCount()
                && mData.getDataSetByIndex(high.getDataSetIndex()).isHighlightEnabled()) {
            e = mData.getEntryForHighlight(high);
        }
        mHighlight = e != null ? high : null;
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
    }

    protected String formatValue(DataSet<? extends Entry> set, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultValueFormatter;
        return f.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
    }

    /** Sets the content area inside the chart, leaving room for labels. */
    protected abstract void calculateOffsets();
}
