package com.brareren.wiselearn.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;

import camera.ScanFrameHolder;

/**
 * This view is overlaid on top of the camera preview. While no result bitmap is set, it keeps
 * redrawing the viewfinder area.
 *
 */
public final class ViewfinderView extends View {

    public Bitmap resultBitmap;

    /**
     * Constructor
     *
     * @param context The Context
     * @param attrs   The AttributeSet
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new HashSet<>(5);

    }


    /**
     * Clears the result bitmap and redraws the view.
     *
     */
    public void clearResultBitmap() {
        // With the bitmap cleared, onDraw schedules redraws again, so this restarts the refresh
        // loop.
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //取出扫描框坐标，规格等
        Rect frame = ScanFrameHolder.getInstance().getFramingRect();
        // With no framing rect, nothing is scheduled and the loop stops until something else
        // invalidates the view.
        if (frame == null) {
            return;
        }
        // Each draw schedules the next one 100 ms later, limited to the frame area. This repeats
        // until resultBitmap is non-null.
        if (resultBitmap == null) {  //没有扫描到结果
            //重写绘制视图，100毫秒绘制一次
            postInvalidateDelayed(100L,
                    frame.left,
                    frame.top,
                    frame.right,
                    frame.bottom);//只刷新扫描框区域
        }
    }

}
