package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import l1.c_2;

/**
 * Binds the video list holder. Its fields must stay non-private in
 * VideoDetailActivity.VideoListHolder.
 */
public class VideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
    public VideoDetailActivity$VideoListHolder_ViewBinding(VideoDetailActivity.VideoListHolder target, View source) {
        target.tvEp = c_2.b(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
        target.tvUpdateStatus = c_2.b(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
        target.ivDownloadAll = c_2.b(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
        // This class binds tv_video_share as IconTextView, while the activity binding declares
        // TextView. Each layout's view must match the class its own binding declares.
        target.tvVideoShare = c_2.b(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
        target.lvVideo = c_2.b(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
    }
}
