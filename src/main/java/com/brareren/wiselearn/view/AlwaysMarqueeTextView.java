/*
 * Marquee TextView that scrolls its single line of text endlessly, even when it does not hold
 * focus.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一直滚动的跑马灯TextView
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        this(context, null);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs a marquee only for a focused or selected view, so always reporting focus keeps
     * it scrolling without either.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
