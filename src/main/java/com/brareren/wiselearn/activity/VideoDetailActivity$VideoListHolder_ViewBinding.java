/*
 * Fills the five view fields of VideoDetailActivity.VideoListHolder by id from the holder's own
 * view tree. findRequiredViewAsType throws if any id is missing or holds a view of the wrong
 * class.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class VideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
    public VideoDetailActivity$VideoListHolder_ViewBinding(VideoDetailActivity.VideoListHolder target, View source) {
        target.tvEp = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
        target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
        target.ivDownloadAll = Utils.findRequiredViewAsType(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
        // tv_video_share is also bound in VideoDetailActivity_ViewBinding, there as a TextView.
        // Each lookup searches only its own source tree.
        target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
        target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
    }

    @Override
    public void unbind() {
    }
}
