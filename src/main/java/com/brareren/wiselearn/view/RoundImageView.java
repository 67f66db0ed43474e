/*
 * Clips the image's drawing to a rounded rectangle. setRadiusArry converts up to eight dp radii to
 * pixels and stores them, and onDraw rebuilds a path over the full view bounds on each draw, clips
 * the canvas to it, and lets the image view draw inside.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：8个值依次为左上、右上、右下、左下的x、y半径（dp）
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Pixel radii in Path.addRoundRect order; they stay all zero until set, so the corners are
     * square by default.
     */
    private float[] radiusArray = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, float[] radiusArray) {
        super(context);
        setRadiusArry(radiusArray);
    }

    public void setRadiusArry(float[] radiusArray) {
        float density = getResources().getDisplayMetrics().density;
        // A fresh array keeps missing entries at zero; e.g. passing {4, 4} at density 2 rounds
        // only the top-left corner, with 8px radii.
        this.radiusArray = new float[8];
        for (int i = 0; i < 8 && i < radiusArray.length; i++) {
            this.radiusArray[i] = radiusArray[i] * density;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radiusArray, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
