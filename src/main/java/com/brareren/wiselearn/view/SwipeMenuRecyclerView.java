/*
 * Plain RecyclerView subclass with the two standard constructors; it adds no touch or menu
 * handling of its own.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表（条目的侧滑菜单由条目布局自己处理）
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
