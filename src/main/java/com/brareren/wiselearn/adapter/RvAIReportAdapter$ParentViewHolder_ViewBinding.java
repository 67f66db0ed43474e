/*
 * Fills the four view fields of RvAIReportAdapter.ParentViewHolder by looking each one up by id in
 * the row view and casting it. This includes the IconTextView whose text bindParentViewHolder
 * switches between two string resources. ButterKnife.bind in the holder's constructor finds this
 * class by name, and a missing view or a view of the wrong type makes the lookup throw.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class RvAIReportAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    public RvAIReportAdapter$ParentViewHolder_ViewBinding(
            final RvAIReportAdapter.ParentViewHolder target, View source) {
        target.tvSubject = Utils.findRequiredViewAsType(source, 2131298172, "field 'tvSubject'", TextView.class);
        target.tvExpandCollapse = Utils.findRequiredViewAsType(source, 2131297924, "field 'tvExpandCollapse'", TextView.class);
        target.itvExpandCollapse = Utils.findRequiredViewAsType(source, 2131296810, "field 'itvExpandCollapse'", IconTextView.class);
        target.llExpandCollapse = Utils.findRequiredViewAsType(source, 2131297133, "field 'llExpandCollapse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
