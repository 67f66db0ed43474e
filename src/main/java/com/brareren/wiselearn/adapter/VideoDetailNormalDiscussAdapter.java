package com.brareren.wiselearn.adapter;

import android.content.Context;

import com.brareren.wiselearn.bean.VideoCommentBeanNew;

import java.util.List;

/**
 * The other (newest, paged) comments of a video in VideoDetailActivity: the same rows as the hot
 * comments.
 */
public class VideoDetailNormalDiscussAdapter extends VideoDetailHotDiscussAdapter {

    public VideoDetailNormalDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> dataList) {
        super(context, dataList);
    }
}
