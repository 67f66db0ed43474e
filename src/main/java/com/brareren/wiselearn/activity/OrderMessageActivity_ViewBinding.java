/*
 * Connects OrderMessageActivity's public view fields to views in the inflated layout and routes
 * clicks on the read and delete buttons to target.onClick. Each lookup uses ButterKnife's
 * required-view helpers, which throw when the id is absent or the view has the wrong type, so a
 * layout that drops any of these ids fails here. The fields are assigned only in this constructor,
 * so it has to run before initViews reads them. unbind does nothing, and the fields keep their
 * views.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.SwipeMenuRecyclerView;
import com.brareren.wiselearn.view.TopBar;

public class OrderMessageActivity_ViewBinding implements Unbinder {

    public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);

        target.menuRecyclerViewMessage =
                Utils.findRequiredViewAsType(source, 2131296473, "field 'menuRecyclerViewMessage'", SwipeMenuRecyclerView.class);

        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crlRefresh, "field 'crlRefresh'", CanRefreshLayout.class);

        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);

        // The id comes from the com.youth.banner R class, so the layout must contain a view with
        // that id.
        target.center = Utils.findRequiredView(source, com.youth.banner.R.id.center, "field 'center'");

        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);

        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);

        // The same view serves both as the field and as the click source.
        View viewbtnReaded = Utils.findRequiredView(source, R.id.btnReaded, "field 'btnReaded' and method 'onClick'");

        target.btnReaded = Utils.castView(viewbtnReaded, R.id.btnReaded, "field 'btnReaded'", Button.class);

        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap doesn't
        // start a second request before the first click is handled.
        viewbtnReaded.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View baseEvent) {
                target.onClick(baseEvent);
            }
        });
        View viewbtnDelete = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");

        target.btnDelete = Utils.castView(viewbtnDelete, R.id.btnDelete, "field 'btnDelete'", Button.class);

        viewbtnDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View baseEvent) {
                target.onClick(baseEvent);
            }
        });

        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layoutBtn, "field 'layoutBtn'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
    }
}
