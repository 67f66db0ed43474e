/*
 * Fills the three text fields of RvAIReportAdapter.ChildViewHolder by looking each view up by id
 * in the row view and casting it to TextView. ButterKnife.bind in the holder's constructor finds
 * this class by name, and a missing view makes the lookup throw with the quoted field name in its
 * message.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvAIReportAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public RvAIReportAdapter$ChildViewHolder_ViewBinding(
            final RvAIReportAdapter.ChildViewHolder target, View source) {
        target.tvSubjectModule = Utils.findRequiredViewAsType(source, 2131298174, "field 'tvSubjectModule'", TextView.class);
        target.tvPracticedNum = Utils.findRequiredViewAsType(source, 2131298085, "field 'tvPracticedNum'", TextView.class);
        target.tvPracticedRate = Utils.findRequiredViewAsType(source, 2131298086, "field 'tvPracticedRate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
