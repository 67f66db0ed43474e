/*
 * Wires MeditaterelaxActivity's public view fields to the views in its inflated layout by resource
 * id. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
 * naming the field if the view is absent or of another type, so the layout must hold all six ids.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class MeditaterelaxActivity_ViewBinding implements Unbinder {

    /**
     * Assigns straight into the activity's fields, so they must stay public and non-final.
     */
    public MeditaterelaxActivity_ViewBinding(MeditaterelaxActivity activity, View view) {
        activity.itv_back = Utils.findRequiredViewAsType(view, R.id.itv_back, "field 'itv_back'", IconTextView.class);
        activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.activity_meditaterelax_recycler = Utils.findRequiredViewAsType(view, R.id.activity_meditaterelax_recycler, "field 'activity_meditaterelax_recycler'", RecyclerView.class);
        activity.crlRefresh = Utils.findRequiredViewAsType(view, R.id.crlRefresh, "field 'crlRefresh'", CanRefreshLayout.class);
        activity.canRefreshHeader = Utils.findRequiredViewAsType(view, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
        activity.canContentView = Utils.findRequiredViewAsType(view, R.id.canContentView, "field 'canContentView'", NestedScrollView.class);
    }

    /**
     * Does nothing, so the activity's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
