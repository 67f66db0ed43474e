/*
 * FloatingActionButton subclass that only forwards the two standard constructors and adds no
 * behaviour of its own.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 悬浮按钮（购物车入口）
 */
public class CounterFab extends FloatingActionButton {
    public CounterFab(Context context) {
        super(context);
    }

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
