/*
 * Looks up each view of the download fragment layout by id and stores it in the matching
 * VideoDownloadFragment field. ButterKnife's findRequired calls throw if a view is missing or has
 * another type, and the quoted text names the field in that error. unbind does nothing, so the
 * fields keep their views.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class VideoDownloadFragment_ViewBinding implements Unbinder {
	public VideoDownloadFragment_ViewBinding(VideoDownloadFragment target, View source) {
		target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
		target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
		target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
		// Bound as a plain View, so no type check is made for it.
		target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
		target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
	}

	/**
	 * Empty; no field is cleared.
	 */
	@Override
	public void unbind() {
	}

}
