/*
 * Draws evenly spaced, full-height vertical lines across its width. The spacing and the default
 * height both come from a 24dp base, and onMeasure uses that height unless the parent dictates
 * otherwise.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 积分商城顶部的流苏装饰
 */
public class TasselsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TasselsView(Context context) {
        this(context, null);
    }

    public TasselsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB300"));
    }

    /**
     * 默认高度（px）
     */
    public int getDefaultHeight() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getDefaultHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getDefaultHeight() / 2f;
        // The step is half the default height, and lines start half a step in; e.g. at density 2
        // the height is 48px and the step is 24, giving lines at x = 12, 36, 60 and so on.
        for (float x = step / 2; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
