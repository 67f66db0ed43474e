/*
 * Shows the courses of a package detail, one row per course with a cover, a title and two counts.
 * onCreateViewHolder inflates a row from the adapter's context, and onBindViewHolder loads the
 * cover through CoverImageLoader and formats the counts as labelled text.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.bean.PackageDetailBean;

import java.util.List;

public class RvTopicCourseAdapter extends BaseListAdapter<PackageDetailBean.CoursesBean,RvTopicCourseAdapter.ViewHolder> {
    public RvTopicCourseAdapter(Context context, List<PackageDetailBean.CoursesBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PackageDetailBean.CoursesBean bean = items.get(position);

        // Cover loading goes through CoverImageLoader with the adapter's context, not the
        // sharedStore loader the other adapters here use.
        CoverImageLoader.load(this.context,bean.getImg(),holder.imgCover);
        holder.tvTitle.setText(bean.getTitle());
        // Labels are prefixed to the raw values, so a total of 12 shows as 视频：12; the full-width
        // colon is part of the prefix.
        holder.tvVideoNum.setText("视频："+bean.getTotal_videos());
        holder.tvQnum.setText("习题：" + bean.getQ_num());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131493238, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgCover;
        public TextView tvTitle;
        public TextView tvVideoNum;
        public TextView tvQnum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
