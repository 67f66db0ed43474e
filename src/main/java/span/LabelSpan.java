/*
 * getSize and draw both measure with a copy of the line's paint set to textSize, so the reserved
 * width and the drawn box agree and the caller's paint is not changed. padding and gap are fixed
 * in pixels once, at construction.
 */
package span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small label: text in textColor inside a rounded outline in borderColor,
 * at its own text size, centred on the line.
 */
public class LabelSpan extends ReplacementSpan {

    public Context context;
    public int borderColor;
    public int textColor;
    public int radius;
    public int textSize;
    public int padding;
    public int gap;

    public LabelSpan(Context context, int borderColor, int textColor, int radius, int textSize) {
        this.context = context;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 2.0, padding is (int) 8.5 = 8 px and gap is
        // (int) 10.5 = 10 px.
        this.padding = (int) (4 * density + 0.5f);
        this.gap = (int) (5 * density + 0.5f);
    }

    public Paint labelPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        p.setAntiAlias(true);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved width includes a trailing gap that draw leaves empty. For example, 30 px of
        // text at density 2.0 gives 30 + 16 + 10 = 56 px. fm is left untouched, so the label does
        // not change the line height.
        return (int) labelPaint(paint).measureText(text, start, end) + padding * 2 + gap;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = labelPaint(paint);
        float width = p.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics metrics = p.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        // The box adds padding / 4 above and below the text.
        float boxHeight = textHeight + padding / 2f;
        // Insetting by 1 px on each side keeps the 1.5 px stroke, which is centred on the edge,
        // inside the span's width.
        RectF box = new RectF(x + 1, centerY - boxHeight / 2f, x + width - 1, centerY + boxHeight / 2f);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.5f);
        p.setColor(borderColor);
        canvas.drawRoundRect(box, radius, radius, p);
        p.setStyle(Paint.Style.FILL);
        p.setColor(textColor);
        // Puts the midpoint of ascent and descent on centerY. With ascent -20 and descent 5, the
        // baseline is centerY + 7.5.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x + padding, baseline, p);
    }
}
