/*
 * Binds the eleven view fields of a shopping-cart row holder to views in the row and releases them
 * again. The constructor stores the holder as target and looks each view up; unbind nulls target
 * and every field, and a second call throws.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvShoppingCartAdapter.ViewHolder target;

    public RvShoppingCartAdapter$ViewHolder_ViewBinding(RvShoppingCartAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws IllegalStateException, with the quoted field name in its message, if
        // the id is absent or the view has another type; lookups run in field order, so the first
        // failure stops the rest.
        viewHolder.tvNameItemShoppingcart = Utils.findRequiredViewAsType(view, R.id.tv_nameItemShoppingcart, "field 'tvNameItemShoppingcart'", TextView.class);
        viewHolder.tvSnameItemShoppingcart = Utils.findRequiredViewAsType(view, R.id.tv_snameItemShoppingcart, "field 'tvSnameItemShoppingcart'", TextView.class);
        viewHolder.ivShoppingcartSelect = Utils.findRequiredViewAsType(view, R.id.iv_shoppingcart_select, "field 'ivShoppingcartSelect'", ImageView.class);
        viewHolder.ivItemShoppingcart = Utils.findRequiredViewAsType(view, R.id.iv_itemShoppingcart, "field 'ivItemShoppingcart'", ImageView.class);
        viewHolder.tvCourseNum = Utils.findRequiredViewAsType(view, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        viewHolder.tvVideoNum = Utils.findRequiredViewAsType(view, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
        viewHolder.rl = Utils.findRequiredViewAsType(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        viewHolder.tvQuestionNum = Utils.findRequiredViewAsType(view, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
        viewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        viewHolder.tvYprice = Utils.findRequiredViewAsType(view, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
        viewHolder.tvYpriceLine = Utils.findRequiredViewAsType(view, R.id.tv_ypriceLine, "field 'tvYpriceLine'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local first lets the null check and the clearing act on the same
        // holder.
        RvShoppingCartAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields makes a repeat call hit the exception above.
            this.target = null;
            viewHolder.tvNameItemShoppingcart = null;
            viewHolder.tvSnameItemShoppingcart = null;
            viewHolder.ivShoppingcartSelect = null;
            viewHolder.ivItemShoppingcart = null;
            viewHolder.tvCourseNum = null;
            viewHolder.tvVideoNum = null;
            viewHolder.rl = null;
            viewHolder.tvQuestionNum = null;
            viewHolder.tvPrice = null;
            viewHolder.tvYprice = null;
            viewHolder.tvYpriceLine = null;
        }
    }
}
