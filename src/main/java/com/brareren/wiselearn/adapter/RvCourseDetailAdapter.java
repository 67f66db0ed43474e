/*
 * Lists a subject's courses with their video and exercise counts and the user's progress, in one
 * of two display modes chosen at construction. Items, context and sharedStore come from
 * BaseListAdapter. Each bind fills one row and attaches a new click listener that passes the row's
 * course to an optional OnCourseClickListener.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.SubjectDetailBean;

import app.config.DensityUtil;

import java.util.List;

import app.adapter.BaseListAdapter;

/**
 * 课程详情的适配器，可以对已学的进行配置
 */
public class RvCourseDetailAdapter extends BaseListAdapter<SubjectDetailBean.CourseEntity, RvCourseDetailAdapter.MyViewHolder> {

    /**
     * When false, rows show the exercise count, video and exercise progress, and accuracy. When
     * true, those are hidden and only a coloured video progress line is shown.
     */
    public boolean learnedMode;
    public RvCourseDetailAdapter.OnCourseClickListener listener;

    /**
     * Can be set at any time. Clicks read the field when the tap happens and are ignored while it
     * is null.
     */
    public void setListener(RvCourseDetailAdapter.OnCourseClickListener listener) {
        this.listener = listener;
    }

    public RvCourseDetailAdapter(Context context, List<SubjectDetailBean.CourseEntity> items, boolean learnedMode) {
        super(context, items);
        this.learnedMode = learnedMode;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131493198, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        SubjectDetailBean.CourseEntity courseEntity = items.get(i);
        // The corner radius is 4dp converted to whole pixels for the device's density.
        sharedStore.loadRoundedImage(courseEntity.getPic_url(), myViewHolder.ivImg, DensityUtil.dpToPxRound(context, 4.0F));
        myViewHolder.tvTitle.setText(courseEntity.getTitle());
        myViewHolder.tvDesc.setText(courseEntity.getDesc());
        // The total shown is the larger of getVideos and getTotal_videos: 8 and 12 show 12, while
        // 15 and 12 show 15. Both must parse as ints, or binding throws NumberFormatException.
        int totalVideos = Integer.parseInt(courseEntity.getVideos());
        int totalVideos1 = Integer.parseInt(courseEntity.getTotal_videos());
        totalVideos = totalVideos > totalVideos1 ? totalVideos : totalVideos1;
        myViewHolder.tvVideoNum.setText("视频：" + totalVideos + "集");
        if (!learnedMode) {
            myViewHolder.tvExerciseNum.setText("习题：" + courseEntity.getQ_num() + "题");
            myViewHolder.tvVideoProgress.setText("视频进度" + courseEntity.getComplete_videos() + "/" + totalVideos);
            myViewHolder.tvCorrectProgress.setText("正确率" + courseEntity.getRight_rate() + "%");
            myViewHolder.tvExerciseProgress.setText("习题进度" + courseEntity.getComplete_questions() + "/" + courseEntity.getQ_num());
        } else {
            myViewHolder.tvExerciseNum.setVisibility(View.GONE);
            myViewHolder.llBottom.setVisibility(View.GONE);
            // Colours everything from index 4 to the end, which is the text after the
            // four-character label. For "视频进度 3/12", the space and "3/12" are drawn in #0053FF.
            SpannableString spannableString = new SpannableString("视频进度 " + courseEntity.getComplete_videos() + "/" + totalVideos);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0053FF"));
            spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            myViewHolder.tvLearnedNum.setText(spannableString);
            myViewHolder.tvLearnedNum.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind and captures this row's courseEntity, so a
        // recycled holder always reports the course it currently shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCourseClick(courseEntity);
                }
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;
        public TextView tvTitle;
        public TextView tvDesc;
        public TextView tvVideoNum;
        public TextView tvExerciseNum;
        public TextView tvVideoProgress;
        public TextView tvExerciseProgress;
        public TextView tvCorrectProgress;
        public TextView tvLearnedNum;//已学习 视频进度
        public LinearLayout llBottom;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the course of the tapped row.
     */
    public interface OnCourseClickListener {
        public void onCourseClick(SubjectDetailBean.CourseEntity courseEntity);
    }

}
