/*
 * Implements the CanRefresh callbacks as a 60dp header drawn from two pieces of state: the pull
 * percent, which sizes a centered ball, and a refreshing flag set by onRelease. While refreshing,
 * each frame derives the ball's height from the time since onRelease and posts the next frame. The
 * animation therefore runs until onComplete or onReset clears the flag.
 */
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.canyinghao.canrefresh.CanRefresh;

/**
 * The app's pull-to-refresh header for CanRefreshLayout: a ball that grows as the list is pulled
 * down, bounces while the refresh runs, and shrinks away when it completes.
 */
public class CjktRefreshView extends View implements CanRefresh {

    private static final int HEIGHT_DP = 60;
    private static final int BALL_RADIUS_DP = 10;
    /** Length of one bounce while refreshing, in ms. */
    private static final long BOUNCE_MS = 600;

    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Last pull fraction from onPositionChange. Values above 1 draw the ball at full size, and 0
     * or below draws nothing.
     */
    private float percent;
    private boolean refreshing;
    /**
     * Animation-clock time of onRelease, which is the zero point of the bounce phase.
     */
    private long refreshStart;

    public CjktRefreshView(Context context) {
        this(context, null);
    }

    public CjktRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CjktRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ballPaint.setColor(0xFF3DA8F5);
        shadowPaint.setColor(0x22000000);
        // The minimum height is also the measured height when the parent leaves the height open;
        // adding 0.5f rounds to the nearest pixel.
        setMinimumHeight((int) (HEIGHT_DP * density + 0.5f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public void onReset() {
        refreshing = false;
        percent = 0;
        invalidate();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
        refreshing = true;
        refreshStart = AnimationUtils.currentAnimationTimeMillis();
        invalidate();
    }

    @Override
    public void onComplete() {
        refreshing = false;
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
        float maxRadius = BALL_RADIUS_DP * density;
        float cx = getWidth() / 2f;
        // Lowest ball center that keeps the ball inside the bottom edge.
        float floor = getHeight() - maxRadius;
        float radius;
        float cy;
        if (refreshing) {
            // Bounces between the floor and the top third of the header.
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - refreshStart;
            float phase = (elapsed % BOUNCE_MS) / (float) BOUNCE_MS;
            // 4p(1-p) rises from 0 at the start of each bounce to 1 halfway, then falls back to 0;
            // e.g. at 150ms, p = 0.25 gives 0.75.
            float height = 4f * phase * (1f - phase);
            radius = maxRadius;
            // E.g. at density 2 with a 120px header, the floor is 100 and the top is 40, so at p =
            // 0.25 the center is at 100 - 0.75 × 60 = 55.
            cy = floor - height * (floor - getHeight() / 3f);
        } else {
            radius = maxRadius * Math.min(percent, 1f);
            cy = getHeight() / 2f;
        }
        // Nothing is drawn at zero pull, including after onReset.
        if (radius <= 0) {
            return;
        }
        if (refreshing) {
            canvas.drawOval(cx - maxRadius, getHeight() - 6 * density, cx + maxRadius, getHeight() - 2 * density, shadowPaint);
        }
        canvas.drawCircle(cx, cy, radius, ballPaint);
        if (refreshing) {
            // Requesting the next frame only while refreshing keeps the bounce going and stops it
            // once the flag clears.
            postInvalidateOnAnimation();
        }
    }
}
