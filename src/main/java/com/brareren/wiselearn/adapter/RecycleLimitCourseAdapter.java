/*
 * Fills special-offer course cards from IndexHomeBean.TemaiBean items: image, lesson and exercise
 * counts, title, buyer count, and current and former price. onCreateViewHolder inflates
 * item_recyclerview_course_limit, and the ViewHolder binds its fields through ButterKnife.
 * onBindViewHolder reads the item at each position from items and writes every view. Only the
 * first card gets a 16dp left margin.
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
import app.config.DensityUtil;
import app.config.TextHelper;

import java.util.List;

public class RecycleLimitCourseAdapter extends BaseListAdapter<IndexHomeBean.TemaiBean, RecycleLimitCourseAdapter.ViewHolder>{

    public RecycleLimitCourseAdapter(Context context, List<IndexHomeBean.TemaiBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The else branch must clear the margin, because a recycled holder that showed card 0
        // would otherwise keep the inset. The cast assumes itemView sits directly in a
        // RecyclerView.
        if(position == 0) {
            ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).setMargins(
                    DensityUtil.dpToPx(context, 16),0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).setMargins(0,0, 0, 0);
        }
        IndexHomeBean.TemaiBean item = items.get(position);
        // Set on every bind, because the same view may come back for another card.
        holder.ivCourse.setRadiusArry(new float[]{3, 3, 3, 3, 0, 0, 0, 0});
        sharedStore.load(item.getPic_url(), holder.ivCourse);
        // The lesson count is the larger of the two: "8" and "10" give "课时 10". Text that is not a
        // whole number makes parseInt throw.
        int videos = Integer.parseInt(item.getVideos());
        int total_videos = Integer.parseInt(item.getTotal_videos());
        if(total_videos > videos) {
            videos = total_videos;
        }
        holder.tvCourseNum.setText("课时 " + videos);
        holder.tvExerciseNum.setText("习题 " + item.getQ_num());

        holder.tvCourseTitle.setText(item.getTitle());
        holder.tvHaveBuy.setText(item.getBuyers() + "已购买");
        holder.tvNowPrice.setText("¥"+item.getPrice());
        holder.tvOldPrice.setText("¥"+item.getYprice());
        // Runs after tvOldPrice gets its text, so the measurement reflects the new price; the line
        // view is made 2 wider than that text.
        holder.tvOldPriceLine.setWidth(TextHelper.measureViewWidth((View) holder.tvOldPrice) + 2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_course_limit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView ivCourse;

        public TextView tvCourseNum;

        public TextView tvExerciseNum;

        public TextView tvCourseTitle;

        public TextView tvHaveBuy;

        public TextView tvNowPrice;

        public TextView tvOldPrice;

        public TextView tvOldPriceLine;

        public LinearLayout llPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
