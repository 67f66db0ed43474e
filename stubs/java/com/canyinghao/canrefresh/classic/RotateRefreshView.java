/*
 * Stand-in for CanRefresh's classic.RotateRefreshView (library not served): a header or footer
 * for CanRefreshLayout that draws a spinner arc. The arc grows and turns with the pull, spins
 * while the refresh or load runs, and disappears on complete/reset.
 */
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.canyinghao.canrefresh.CanRefresh;

public class RotateRefreshView extends View implements CanRefresh {

    private static final int HEIGHT_DP = 50;
    private static final int SPINNER_DP = 24;
    /** Degrees per second while spinning. */
    private static final float SPIN_SPEED = 360f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private float percent;
    private boolean spinning;
    private long spinStart;

    public RotateRefreshView(Context context) {
        this(context, null);
    }

    public RotateRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF999999);
        setMinimumHeight((int) (HEIGHT_DP * density + 0.5f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public void onReset() {
        spinning = false;
        percent = 0;
        invalidate();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
        spinning = true;
        spinStart = AnimationUtils.currentAnimationTimeMillis();
        invalidate();
    }

    @Override
    public void onComplete() {
        spinning = false;
        invalidate();
    }

    @Override
    public void onPositionChange(float currentPercent) {
        percent = currentPercent;
        invalidate();
    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeader) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweep;
        float start;
        if (spinning) {
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - spinStart;
            start = (elapsed * SPIN_SPEED / 1000f) % 360f;
            sweep = 270f;
        } else {
            float p = Math.min(percent, 1f);
            start = percent * 360f - 90f;
            sweep = p * 270f;
        }
        if (sweep <= 0) {
            return;
        }
        float radius = SPINNER_DP * density / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, start, sweep, false, paint);
        if (spinning) {
            postInvalidateOnAnimation();
        }
    }
}
