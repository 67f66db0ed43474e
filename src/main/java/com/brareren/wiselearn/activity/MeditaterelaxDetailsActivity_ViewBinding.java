/*
 * Assigns MeditaterelaxDetailsActivity's five public view fields from its inflated layout by
 * resource id, using ButterKnife's findRequiredViewAsType, which throws if a view is missing or
 * has another type.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class MeditaterelaxDetailsActivity_ViewBinding implements Unbinder {

    /**
     * All lookups run in the constructor, so the activity's views are usable as soon as the
     * binding is created.
     */
    public MeditaterelaxDetailsActivity_ViewBinding(MeditaterelaxDetailsActivity activity, View view) {
        activity.meditaterelax_btn = Utils.findRequiredViewAsType(view, R.id.meditaterelax_btn, "field 'meditaterelax_btn'", ImageButton.class);
        activity.meditatere_back = Utils.findRequiredViewAsType(view, R.id.meditatere_back, "field 'meditatere_back'", ImageView.class);
        activity.meditaterelax_title = Utils.findRequiredViewAsType(view, R.id.meditaterelax_title, "field 'meditaterelax_title'", TextView.class);
        activity.meditaterelax_time = Utils.findRequiredViewAsType(view, R.id.meditaterelax_time, "field 'meditaterelax_time'", TextView.class);
        activity.meditatere_tui = Utils.findRequiredViewAsType(view, R.id.meditatere_tui, "field 'meditatere_tui'", IconTextView.class);
    }

    /**
     * Empty, so the field references are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
