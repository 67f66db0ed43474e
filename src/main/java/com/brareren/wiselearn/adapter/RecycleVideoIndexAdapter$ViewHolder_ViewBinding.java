/*
 * Fills tvVideoIndex and llContainer of RecycleVideoIndexAdapter.ViewHolder by looking each view
 * up by id in the row view. ButterKnife.bind in the holder's constructor finds this class by name,
 * and a missing view makes the lookup throw.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecycleVideoIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RecycleVideoIndexAdapter$ViewHolder_ViewBinding(
            final RecycleVideoIndexAdapter.ViewHolder target, View source) {
        target.llContainer = Utils.findRequiredViewAsType(source, 2131297112, "field 'llContainer'", LinearLayout.class);
        target.tvVideoIndex = Utils.findRequiredViewAsType(source, 2131298251, "field 'tvVideoIndex'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
