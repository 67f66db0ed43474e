/*
 * Fills the view fields of a finished-download row holder from ids in its row view, and clears
 * them again on unbind. ButterKnife.bind finds this class from the holder's binary class name plus
 * "_ViewBinding" and calls the two-argument constructor.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvDownloadListAdapter$DownloadFinishHolder_ViewBinding implements Unbinder {
    private RvDownloadListAdapter.DownloadFinishHolder target;

    /**
     * Each lookup searches the row view by id and throws IllegalStateException if the view is
     * absent or not of the given class; the quoted field name goes into that message. viewDivider
     * only has to exist and has no type check.
     */
    public RvDownloadListAdapter$DownloadFinishHolder_ViewBinding(RvDownloadListAdapter.DownloadFinishHolder holder, View view) {
        this.target = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvQNum = Utils.findRequiredViewAsType(view, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
        holder.tvSize = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        holder.layoutPlay = Utils.findRequiredViewAsType(view, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
        holder.btnPlay = Utils.findRequiredViewAsType(view, R.id.btn_play_finish, "field 'btnPlay'", Button.class);
        holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        holder.viewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
    }

    public void unbind() {
        RvDownloadListAdapter.DownloadFinishHolder holder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.tvTitle = null;
        holder.tvTime = null;
        holder.tvQNum = null;
        holder.tvSize = null;
        holder.layoutPlay = null;
        holder.btnPlay = null;
        holder.ivSelect = null;
        holder.viewDivider = null;
    }
}
