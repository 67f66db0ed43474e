/*
 * ImageView with pinch zoom. Once enable is called, every touch goes to a ScaleGestureDetector
 * whose callback rescales the image around the view centre. The zoom ranges from 1x to 4x of the
 * image matrix the view had when zooming first began.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的图片
 */
public class PhotoView extends AppCompatImageView {
    private boolean enabled;
    /**
     * Accumulated zoom, kept in [1, 4]; e.g. 3 with a gesture factor of 1.5 gives 4.5, which is
     * clamped to 4.
     */
    private float scale = 1f;
    private Matrix base;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                // Captured on the first scale only, so each later zoom is applied to that same
                // starting matrix instead of compounding.
                if (base == null) base = new Matrix(getImageMatrix());
                Matrix matrix = new Matrix(base);
                matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
                // The MATRIX scale type is needed for setImageMatrix to take effect.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While enabled the event is always consumed, so the ImageView's own click handling no
        // longer runs.
        if (enabled) {
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
