/*
 * Shows the user's courses as rows of cover, title and learned-video count. The constructor and
 * setData keep a private copy of the given list, and a row click starts VideoDetailActivity for
 * the course bound to that row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.bean.MyChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's courses of one module: cover, title and how many videos are learned. A tap opens the
 * course.
 */
public class RvMyCourseAdapter extends RecyclerView.Adapter<RvMyCourseAdapter.ViewHolder> {
    public Context context;
    public List<MyChapterBean.CourseBean> courses = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list are not shown; null gives an
     * empty list.
     */
    public RvMyCourseAdapter(Context context, List<MyChapterBean.CourseBean> courses) {
        this.context = context;
        if (courses != null) {
            this.courses.addAll(courses);
        }
    }

    /**
     * Replaces all rows and redraws them; null clears the list.
     */
    public void setData(List<MyChapterBean.CourseBean> courses) {
        this.courses.clear();
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyChapterBean.CourseBean bean = courses.get(position);
        ImageLoader.getInstance().loadImage(bean.getPic_url(), holder.ivCourse);
        holder.tvCourse.setText(bean.getTitle());
        // A null complete_videos shows as 0, while total_videos is printed as given; for example,
        // 3 learned out of 12 shows 3/12.
        holder.tvProgress.setText("已学 " + (bean.getComplete_videos() == null ? "0" : bean.getComplete_videos())
                + "/" + bean.getTotal_videos() + " 节");
        // bean is final, so the listener opens the course that was bound to this row when the
        // listener was set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                // The course id and title go into the extras under the keys cid and cname.
                bundle.putString("cid", bean.getCid());
                bundle.putString("cname", bean.getTitle());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvCourse;
        public TextView tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_my_course);
            tvCourse = itemView.findViewById(R.id.tv_my_course);
            tvProgress = itemView.findViewById(R.id.tv_my_course_progress);
        }
    }
}
