package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.ChapterData;

import app.adapter.BaseListAdapter;
import app.config.TextHelper;

import java.util.List;

/**
 * Hot courses: cover, "serialized" mark while videos are still being added, title, buyers, and the
 * price with the struck-through old price. A tap goes to the item click listener.
 */
public class RvHotCourseAdapter extends BaseListAdapter<ChapterData.CourseBean, RvHotCourseAdapter$ViewHolder> {

    public RvHotCourseAdapter(Context context, List<ChapterData.CourseBean> list) {
        super(context, list);
    }

    @Override
    public RvHotCourseAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvHotCourseAdapter$ViewHolder(inflater.inflate(R.layout.item_hot_course, parent, false));
    }

    @Override
    public void onBindViewHolder(RvHotCourseAdapter$ViewHolder holder, final int position) {
        ChapterData.CourseBean bean = items.get(position);
        imageLoader.load(bean.getPic_url(), holder.ivCourse);
        // Both counts must be numeric strings.
        holder.tvSerialized.setVisibility(Integer.parseInt(bean.getVideos()) < Integer.parseInt(bean.getTotal_videos()) ? View.VISIBLE : View.GONE);
        holder.tvCourseTitle.setText(bean.getTitle());
        holder.tvHaveBuy.setText(bean.getBuyers() + "人购买");
        // The course data carries no view count, so the "watched" label stays hidden.
        holder.tvHaveSee.setVisibility(View.GONE);
        holder.tvNowPrice.setText("¥" + bean.getPrice());
        holder.tvOldPrice.setText("¥" + bean.getYprice());
        holder.tvOldPriceLine.setWidth(TextHelper.measureViewWidth((View) holder.tvOldPrice) + 2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
