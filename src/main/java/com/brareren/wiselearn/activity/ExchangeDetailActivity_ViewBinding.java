/*
 * Assigns the order detail screen's views to the activity's public fields by resource id, all in
 * the constructor. Each lookup searches under source, casts to the field's type and throws if the
 * view is missing or of another type, naming the field in the message. A layout change that drops
 * or retypes one of these ids therefore fails when the screen is bound, not later. The fields are
 * null until this runs.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.TopBar;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {

    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits, "field 'iconCridits'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvStateDetail = Utils.findRequiredViewAsType(source, R.id.tv_state_detail, "field 'tvStateDetail'", TextView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.tvExpressCode = Utils.findRequiredViewAsType(source, R.id.tv_express_code, "field 'tvExpressCode'", TextView.class);
        // The view under this id must be a MyListView, not a plain ListView, or the type check
        // fails.
        target.mylistviewExpress = Utils.findRequiredViewAsType(source, R.id.mylistview_express, "field 'mylistviewExpress'", MyListView.class);
    }

    @Override
    public void unbind() {
    }
}
