package com.brareren.wiselearn.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for a RecyclerView inside a ScrollView: it does not scroll by itself, so the outer
 * ScrollView moves the whole page.
 */
public class ScrollViewGridLayoutManager extends GridLayoutManager {

    public ScrollViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
