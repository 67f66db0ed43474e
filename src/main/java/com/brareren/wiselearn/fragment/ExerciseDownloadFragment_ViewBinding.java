/*
 * Assigns the fragment's view fields by id from the inflated layout, so it must run before the
 * fragment's setup methods touch them. Each lookup fails at once if its view is missing, except
 * viewDivider, which is optional and may be left null.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class ExerciseDownloadFragment_ViewBinding implements Unbinder {
    public ExerciseDownloadFragment_ViewBinding(ExerciseDownloadFragment target, View source) {
        target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
        target.viewDivider = Utils.findOptionalViewAsType(source, R.id.view_divider, "field 'viewDivider'", View.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
