/*
 * Wires the ten view fields of a downloading-row holder to views in its row layout and later
 * clears them. ButterKnife.bind picks this class from the holder's binary class name plus
 * "_ViewBinding" when the holder is constructed.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvDownloadListAdapter$DownloadingHolder_ViewBinding implements Unbinder {
    private RvDownloadListAdapter.DownloadingHolder target;

    /**
     * A missing id or a view of the wrong class makes the lookup throw IllegalStateException
     * naming the quoted field. The inflated layout must therefore contain every id here, including
     * btn_download and progress_download.
     */
    public RvDownloadListAdapter$DownloadingHolder_ViewBinding(RvDownloadListAdapter.DownloadingHolder holder, View view) {
        this.target = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvRate = Utils.findRequiredViewAsType(view, R.id.tv_download_rate, "field 'tvRate'", TextView.class);
        holder.progressDownload = Utils.findRequiredViewAsType(view, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvQNum = Utils.findRequiredViewAsType(view, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
        holder.tvSize = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        holder.layoutPlay = Utils.findRequiredViewAsType(view, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
        holder.btnDownload = Utils.findRequiredViewAsType(view, R.id.btn_download, "field 'btnDownload'", Button.class);
        holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // The divider is fetched as a plain View, so any view class is accepted for it.
        holder.viewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
    }

    public void unbind() {
        RvDownloadListAdapter.DownloadingHolder holder = this.target;
        // A null target means unbind already ran. Clearing target before the fields makes a repeat
        // call fail instead of passing quietly.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.tvTitle = null;
        holder.tvRate = null;
        holder.progressDownload = null;
        holder.tvTime = null;
        holder.tvQNum = null;
        holder.tvSize = null;
        holder.layoutPlay = null;
        holder.btnDownload = null;
        holder.ivSelect = null;
        holder.viewDivider = null;
    }
}
