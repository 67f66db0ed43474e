/*
 * Binds the label and background image of one condition row into a
 * CustomizedConditionAdapter.ViewHolder by required id lookup. unbind is empty and clears nothing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class CustomizedConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CustomizedConditionAdapter$ViewHolder_ViewBinding(CustomizedConditionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        viewHolder.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
