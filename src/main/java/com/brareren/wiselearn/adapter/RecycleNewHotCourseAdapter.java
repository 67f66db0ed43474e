/*
 * Shows hot-course chapters from IndexHomeBean.HotsBean as rows with an image, title, exercise and
 * lesson counts, price, buyer count and a grade-and-subject label. The constructor reads the
 * subject_names string array once. onBindViewHolder indexes that array with each item's sid and
 * picks the grade prefix from the same sid. All rows share item_recycle_new_hot_course, whose
 * views the ViewHolder binds through ButterKnife.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.IndexHomeBean;
import com.brareren.wiselearn.view.RoundImageView;

import app.adapter.BaseListAdapter;
import app.config.ImageLoader;

import java.util.List;

public class RecycleNewHotCourseAdapter extends BaseListAdapter<IndexHomeBean.HotsBean.ChaptersBeanX,
        RecycleNewHotCourseAdapter.ViewHolder>{
    /**
     * Indexed directly by sid, so it must hold an entry for every sid the data can carry.
     */
    public String[] subjectNames;

    public RecycleNewHotCourseAdapter(Context context, List<IndexHomeBean.HotsBean.ChaptersBeanX> list) {
        super(context, list);
        subjectNames = context.getResources().getStringArray(R.array.subject_names);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexHomeBean.HotsBean.ChaptersBeanX item = items.get(position);
        // Passes a fixed 138 by 93 size along with the URL.
        ImageLoader.getInstance().loadWithSize(item.getPic_url(), holder.ivCoursePic, 138, 93);

        holder.tvCourseName.setText(item.getTitle());
        holder.tvExerciseNum.setText(item.getQ_num());
        // Shows the larger count: "6" and "9" give "9". parseInt throws on text that is not a
        // whole number.
        int videos = Integer.parseInt(item.getVideos());
        int total_videos = Integer.parseInt(item.getTotal_videos());
        if(total_videos > videos) {
            videos = total_videos;
        }
        holder.tvVideoNum.setText(String.valueOf(videos));
        holder.tvNowPrice.setText("¥" + item.getPrice());
        holder.tvWatchNum.setText(item.getBuyers() + "人已购");
        // The array lookup comes before the branch, so even sid 1 or 3, whose label is hidden,
        // needs an index within subjectNames.
        int sid = Integer.parseInt(item.getSid());
        String subject = subjectNames[sid];
        // Visibility is set in every branch because a recycled holder may keep a hidden or shown
        // label from its last row. Any sid other than 1, 3, 7 or 9 gets the 初中 prefix; for
        // example, sid 5 shows 初中 plus subjectNames[5].
        if(sid == 1 || sid == 3) {
            holder.tvGradeSubject.setVisibility(View.GONE);
        } else if(sid == 7){ //高中
            holder.tvGradeSubject.setText("高中" + subject);
            holder.tvGradeSubject.setVisibility(View.VISIBLE);
        } else if(sid == 9) { //小学
            holder.tvGradeSubject.setText("小学" + subject);
            holder.tvGradeSubject.setVisibility(View.VISIBLE);
        } else {
            holder.tvGradeSubject.setText("初中" + subject);
            holder.tvGradeSubject.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycle_new_hot_course, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView ivCoursePic;
        public TextView tvCourseName;
        public TextView tvVideoNum;
        public TextView tvExerciseNum;
        public LinearLayout llContainer;
        public TextView tvNowPrice;
        public TextView tvWatchNum;
        public TextView tvGradeSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
