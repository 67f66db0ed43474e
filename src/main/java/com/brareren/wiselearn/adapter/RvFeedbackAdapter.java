/*
 * Shows a user's feedback entries, each with its text, time, an optional reply, up to three images
 * and a colored tag chosen by submission type. Binding first resets every part of a recycled row,
 * then fills it from the SuggestBean at that position. Image taps go to OnImageClickListener with
 * the whole image list and the slot index. For question or video feedback, a link opens the
 * matching detail screen using the entry's question_id.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ExerciseSingleActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.bean.FeedbackBean;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvFeedbackAdapter extends BaseListAdapter<FeedbackBean.SuggestBean, RvFeedbackAdapter.FeedbackViewHolder> {
    public RvFeedbackAdapter(Context context) {
        // No items are given here; rows are read through getItems() when they are bound.
        super(context);
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_rv_feedback, viewGroup, false);
        FeedbackViewHolder holder = new FeedbackViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        final FeedbackBean.SuggestBean suggestBean = getItems().get(position);
        holder.tvContent.setText(suggestBean.getContent());
        holder.tvTime.setText(suggestBean.getCreate_time());
        // A null or empty reply hides the reply view, so a recycled row never shows the previous
        // entry's reply.
        if (suggestBean.getReply() == null || suggestBean.getReply().length() == 0) {
            holder.tvReply.setVisibility(View.GONE);
        } else {
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText(suggestBean.getReply());
        }
        final List<String> images = suggestBean.getImages();
        // Every slot starts disabled and shows the placeholder drawable, since a recycled holder
        // may still show another entry's images; a disabled view does not pass taps to its click
        // listener.
        holder.iv1.setEnabled(false);
        holder.iv2.setEnabled(false);
        holder.iv3.setEnabled(false);
        holder.iv1.setImageResource(R.drawable.shadow_bg);
        holder.iv2.setImageResource(R.drawable.shadow_bg);
        holder.iv3.setImageResource(R.drawable.shadow_bg);
        if (images == null || images.size() <= 0) {
            holder.llIvs.setVisibility(View.GONE);
        } else {
            holder.llIvs.setVisibility(View.VISIBLE);
            // Only indexes 0 to 2 fill a slot, so any fourth image or later is not shown. Null or
            // empty entries are skipped: with images "a", "", "c", iv2 stays a placeholder while
            // iv1 and iv3 load.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) == null || images.get(i).length() <= 0)
                    continue;

                if (i == 0) {
                    holder.iv1.setEnabled(true);
                    imageLoader.load(images.get(i), holder.iv1);
                } else if (i == 1) {
                    holder.iv2.setEnabled(true);
                    imageLoader.load(images.get(i), holder.iv2);
                } else if (i == 2) {
                    holder.iv3.setEnabled(true);
                    imageLoader.load(images.get(i), holder.iv3);
                }
            }
        }

        // Hidden by default and shown only for types 3 and 5, which have a page to open.
        holder.tvGo.setVisibility(View.GONE);
        final String submit_type = suggestBean.getSubmit_type();
        // Type 1 is a suggestion, 2 a complaint, 3 question feedback and 5 video feedback, each
        // with its own label and fixed background color; any other value shows an empty,
        // transparent tag.
        if (submit_type.equals("1")) {
            holder.tvTag.setText("建议");
            holder.tvTag.setBackgroundColor(Color.parseColor("#8BB7D5"));
        } else if (submit_type.equals("2")) {
            holder.tvTag.setText("投诉");
            holder.tvTag.setBackgroundColor(Color.parseColor("#D68C8C"));
        } else if (submit_type.equals("3")) {
            holder.tvTag.setText("题目反馈");
            holder.tvTag.setBackgroundColor(Color.parseColor("#D6C28C"));
            holder.tvGo.setVisibility(View.VISIBLE);
            holder.tvGo.setText("查看题目");
        } else if (submit_type.equals("5")) {
            holder.tvTag.setText("视频反馈");
            holder.tvTag.setBackgroundColor(Color.parseColor("#7DA992"));
            holder.tvGo.setVisibility(View.VISIBLE);
            holder.tvGo.setText("查看视频");
        } else {
            holder.tvTag.setText("");
            holder.tvTag.setBackgroundColor(Color.TRANSPARENT);
        }
        // Each tap passes the whole list and the slot index, so the index matches the position in
        // images even when earlier entries were empty.
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedbackListener != null)
                    feedbackListener.onImageClick(images, 0);
            }
        });
        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackListener.onImageClick(images, 1);
            }
        });
        holder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackListener.onImageClick(images, 2);
            }
        });


        // The same question_id serves both link types: it is parsed as an int for a question and
        // passed as a string for a video.
        final String questionId = suggestBean.getQuestion_id();
        holder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent extras qid and vid are what the opened activities receive.
                if (submit_type.equals("3")) {
                    Intent intent = new Intent(context, ExerciseSingleActivity.class);
                    intent.putExtra("qid", Integer.parseInt(questionId));
                    context.startActivity(intent);
                } else if (submit_type.equals("5")) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("vid", questionId);
                    context.startActivity(intent);
                }
            }
        });
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public ImageView iv1;
        public ImageView iv2;
        public ImageView iv3;
        public LinearLayout llIvs;
        public TextView tvTime;
        public TextView tvReply;
        public TextView tvTag;
        public TextView tvGo;

        public FeedbackViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives image slot taps from every row.
     */
    public OnImageClickListener feedbackListener;

    public interface OnImageClickListener {
        void onImageClick(List<String> ivs, int position);
    }

    public void setFeedbackListener(OnImageClickListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }
}
