/*
 * TextView that sets an icon font typeface from iconfont/iconfont.ttf at construction, loaded
 * through FontHelper.TypefaceCache, so glyph codes in its text render as icons.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.config.FontHelper;

/**
 * 使用图标字体（assets/iconfont/iconfont.ttf）的TextView
 */
public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontHelper.TypefaceCache.loadTypeface("iconfont/iconfont.ttf", context));
    }
}
