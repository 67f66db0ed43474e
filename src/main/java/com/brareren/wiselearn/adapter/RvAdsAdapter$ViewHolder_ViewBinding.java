/*
 * Fills the four view fields of RvAdsAdapter.ViewHolder by looking each one up by id in the row
 * view and casting it. ButterKnife.bind in the holder's constructor finds this class by name, and
 * a missing view or a view of the wrong type makes the lookup throw.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvAdsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvAdsAdapter$ViewHolder_ViewBinding(
            final RvAdsAdapter.ViewHolder target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, 2131297872, "field 'tvDesc'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, 2131296817, "field 'iv'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131297868, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
