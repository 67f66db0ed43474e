/*
 * Binds each view field of the course-center course row holder to its child view in the row
 * layout, so the adapter can fill the fields directly. All of the work happens in the constructor,
 * in one pass over twelve required, typed lookups.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

/**
 * Built with a holder and its row view. Every field is assigned before the constructor returns, so
 * the holder is complete before any bind call reads it.
 */
public class RvCourseCenterAdapter$CourseViewHolder_ViewBinding implements Unbinder {
    /**
     * @param target RvCourseCenterAdapter$CourseViewHolder  对象
     * @param source class encapsulating a view hierarchy. 每一个xml布局对应的view
     */
    public RvCourseCenterAdapter$CourseViewHolder_ViewBinding(RvCourseCenterAdapter.CourseViewHolder target, View source) {
        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // The quoted field name goes into the exception message if the view is missing or has the
        // wrong type, so a layout without any of these ids fails when the holder is created.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.tvExerc = Utils.findRequiredViewAsType(source, R.id.tv_exerc, "field 'tvExerc'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCjbOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price, "field 'tvCjbOldPrice'", TextView.class);
        target.tvAddShoppingcar = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcar, "field 'tvAddShoppingcar'", TextView.class);
        // The adapter sets this view's width from the measured width of tvCjbOldPrice, so both are
        // looked up from the same row view.
        target.tvCjbOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price_line, "field 'tvCjbOldPriceLine'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
