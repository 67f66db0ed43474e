/*
 * Stand-in for MPAndroidChart v3.0.x's charts.PieChart (library not served): draws its entries
 * as slices of a ring, starting at the top and going clockwise. The selected slice stands out;
 * when touch is enabled a tap on a slice selects it (a second tap, or a tap off the pie, clears
 * the selection) and tells the value-selected listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Unlike MPAndroidChart's PieChart, which by default also draws a translucent ring just outside
 * the hole at 55 percent of the radius, this stub's onDraw adds only the slices, the white hole
 * and the values.
 */
public class PieChart extends Chart<PieData> {

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    private static final float ROTATION_ANGLE = 270f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mSelectionShift;
    private final int mTouchSlop;
    private float mHoleRadiusPercent = 50f;
    private float mDownX;
    private float mDownY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectionShift = 5 * context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHolePaint.setColor(Color.WHITE);
    }

    /** Radius of the hole in the middle, in percent of the pie's radius (0 for a full pie). */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    private float radius() {
        RectF c = mViewPortHandler.getContentRect();
        return Math.min(c.width(), c.height()) / 2f - mSelectionShift;
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float radius = radius();
        if (total <= 0 || radius <= 0) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float cx = c.centerX();
        float cy = c.centerY();
        float holeRadius = radius * mHoleRadiusPercent / 100f;
        float angle = ROTATION_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            float r = mHighlight != null && (int) mHighlight.getX() == i ? radius + mSelectionShift : radius;
            mBox.set(cx - r, cy - r, cx + r, cy + r);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mBox, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        if (holeRadius > 0) {
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
        if (set.isDrawValuesEnabled()) {
            float textRadius = (radius + holeRadius) / 2f;
            angle = ROTATION_ANGLE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getY()) / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid)) - (mValuePaint.ascent() + mValuePaint.descent()) / 2f;
                canvas.drawText(formatValue(set, e, 0), x, y, mValuePaint);
                angle += sweep;
            }
        }
    }

    /** The slice under a point, or null when the point is off the pie. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        RectF c = mViewPortHandler.getContentRect();
        float dx = x - c.centerX();
        float dy = y - c.centerY();
        if (total <= 0 || Math.hypot(dx, dy) > radius()) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            angle += Math.abs(value) / total * 360f;
            if (fromStart < angle) {
                return new Highlight(i, value, 0);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < mTouchSlop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || h.equalTo(mHighlight)) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                }
                return true;
        }
        // Moves and other actions are consumed and do nothing, so dragging never turns the pie,
        // whereas the library's PieChart has rotation enabled by default and spins the pie with
        // the finger.
        return true;
    }
}
