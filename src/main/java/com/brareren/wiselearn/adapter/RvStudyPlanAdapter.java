/*
 * Lists study-plan courses with cover, title and exercise and video progress, and opens a course's
 * detail screen on tap. Each holder sets one click listener when it is built; onBindViewHolder
 * fills the views from the bean and then stores the bean on the holder through bindBean, so the
 * listener reads whichever bean was bound last. The tap logs an analytics event and starts
 * VideoDetailActivity for a result.
 */
package com.brareren.wiselearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.bean.StudyPlanListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvStudyPlanAdapter extends BaseListAdapter<StudyPlanListBean,RvStudyPlanAdapter.ViewHolder> {
    public RvStudyPlanAdapter(Context context, List<StudyPlanListBean> items) {
        super(context);
        // The initial list is added through addAll after the base constructor runs with the
        // context only.
        addAll(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudyPlanListBean bean = items.get(position);

        sharedStore.loadImage(bean.getImg(),holder.ivCourse);

        // Counts arrive as strings and are parsed; a non-numeric value throws
        // NumberFormatException. tvSerialized shows only while getVideos is below getTotal_videos,
        // so 3 of 10 shows it and 10 of 10 hides it.
        if(Integer.parseInt(bean.getVideos()) < Integer.parseInt(bean.getTotal_videos())){
            holder.tvSerialized.setVisibility(View.VISIBLE);
        }else{
            holder.tvSerialized.setVisibility(View.GONE);
        }
        holder.tvCourseTitle.setText(bean.getTitle());
        // setMax runs before setProgress so the progress is clamped against this row's maximum,
        // not the previous row's.
        holder.pbCourseExer.setMax(Integer.parseInt(bean.getTotal_question()));
        holder.pbCourseExer.setProgress(Integer.parseInt(bean.getQuestion()));

        holder.pbCourseVideo.setMax(Integer.parseInt(bean.getTotal_videos()));
        holder.pbCourseVideo.setProgress(Integer.parseInt(bean.getVideos()));

        holder.tvExerComplete.setText(String.valueOf(bean.getQuestion()));
        holder.tvExerCount.setText(bean.getTotal_question());
        holder.tvVideoComplete.setText(String.valueOf(bean.getVideos()));
        holder.tvVideoCount.setText(bean.getTotal_videos());

        holder.tvCorrectRate.setText(bean.getRate());


        // Runs after the views are filled; it hands the bean to the holder so the click listener
        // built in the constructor uses this row's ids.
        ViewHolder.bindBean(holder,bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131493275, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvSerialized;
        public TextView tvCourseTitle;
        public ProgressBar pbCourseExer;
        public TextView tvExerComplete;
        public TextView tvExerCount;
        public ProgressBar pbCourseVideo;
        public TextView tvVideoComplete;
        public TextView tvVideoCount;
        public TextView tvUsefulTime;
        public LinearLayout llUsefulTime;
        public TextView tvCorrectRate;

        public StudyPlanListBean bean;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder rather than on each bind; the listener reads the bean field when
            // tapped, not when created.
            initItemClickListener();
        }

        public static void bindBean(ViewHolder holder, StudyPlanListBean bean) {
             holder.setBean(bean);
       }

        public final void initItemClickListener(){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"mycourse_item_mid");

                    // The adapter's context is cast to Activity to start the screen for a result
                    // with request code 5007, which returns to that Activity's onActivityResult; a
                    // non-Activity context would throw ClassCastException.
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    // Extras carry the bean's cid, sid and mid under the keys cid, subject_id and
                    // module_id.
                    intent.putExtra("cid", bean.getCid());
                    intent.putExtra("subject_id", bean.getSid());
                    intent.putExtra("module_id", bean.getMid());
                    ((Activity)context).startActivityForResult(intent, 5007);


                }
            });
        }

        public final void setBean(StudyPlanListBean bean) {
            this.bean = bean;
        }
    }
}
