/*
 * RecyclerView subclass that forwards the two standard constructors and declares a ScrollListener
 * interface with no methods; it adds no scroll handling of its own.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可监听滚动的RecyclerView
 */
public class ScrollRecycleView extends RecyclerView {
    public ScrollRecycleView(Context context) {
        super(context);
    }

    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollListener {
    }
}
