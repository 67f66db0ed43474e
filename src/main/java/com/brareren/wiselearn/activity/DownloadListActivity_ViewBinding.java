/*
 * Fills the activity's public view fields from an inflated layout, with one lookup per field in
 * the constructor. Each lookup finds the view by id under source and casts it to the field's type.
 * It throws if the view is absent or of another type. The activity's fields stay null until this
 * has run.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

public class DownloadListActivity_ViewBinding implements Unbinder {

    public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131297741, "field 'topBar'", TopBar.class);
        target.tlDownload = Utils.findRequiredViewAsType(source, R.id.tl_download, "field 'tlDownload'", TabLayout.class);
        target.vpDownload = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'vpDownload'", ViewPager.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
