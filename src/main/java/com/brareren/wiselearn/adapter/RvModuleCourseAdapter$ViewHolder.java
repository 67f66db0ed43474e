/*
 * Holds the views of one course row: an image, a title, current and old prices, the old-price
 * container and line, and several other labels. The fields are filled by ButterKnife as soon as
 * the holder is built.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RvModuleCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivCourse;
    public TextView tvSerialized;
    public TextView tvHaveBuy;
    public TextView tvCourseTitle;
    public TextView tvHaveSee;
    public TextView tvNowPrice;
    public TextView tvOldPrice;
    public LinearLayout llYpriceContainer;
    public TextView tvOldPriceLine;

    /**
     * Protected, so only code in this package or a subclass can create it. The fields are bound
     * before the constructor returns.
     */
    protected RvModuleCourseAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
