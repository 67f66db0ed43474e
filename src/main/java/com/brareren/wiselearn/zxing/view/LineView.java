package com.brareren.wiselearn.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.DensityUtil;

/**
 * 类描述：渲染类。绘制一条水平渐变的扫描线。
 */

public class LineView extends AppCompatImageView {

    public Context context;

    public int width;
    public int height;


    public LineView(Context context) {
        super(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    /**
     * Draws a bar lineHeight tall across the full width, centred vertically. The gradient is
     * transparent at both ends and opaque in the middle, since null positions put the three
     * colours at 0, 0.5 and 1.
     */
    @Override
    public void onDraw(Canvas canvas) {
            /*绘制背景， 使用线性渐变，
            LinearGradient(float x0, float y0, float x1,
                         float y1, int colors[], float positions[],
                         TileMode tile)
            x0	float	初始点x坐标
            y0	float	初始点y坐标
            x1	float	终点x坐标
            y1	float	终点y坐标
            colors	int[]	渐变颜色数组
            positions	float[]	位置数组，表示百分比，每个渐变色的位置，可填0-1.0之间的百分比，如果为null，则平均分配位置
            tile	Shader.TileMode	填充模式
        */
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, new int[]{0x001997eb,0xff1997eb,0x001997eb},
                null, Shader.TileMode.CLAMP);
        //设置画笔
        Paint paint = new Paint();
        paint.setShader(linearGradient);
        // The halves use integer division: with height 100 and lineHeight 15, the bar spans 43 to
        // 57, so it is 14 px tall.
        int lineHeight = DensityUtil.dpToPx(context,5);
        //绘制矩形
        canvas.drawRect(new Rect(
                0,
                height/2-lineHeight/2,
                width,
                height/2+lineHeight/2
        ),paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //记录测量后的宽高
        height = getMeasuredHeight();
        // onDraw reads these fields. Before the first measure both are 0 and the bar has no area.
        width = getMeasuredWidth();
    }
}
