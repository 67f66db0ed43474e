package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.HostDataBean;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import java.util.List;

/**
 * Trial-lesson videos: a cover with a play mark and the video's duration. A tap goes to the item
 * click listener.
 */
public class RecycleTasteCourseAdapter extends BaseListAdapter<HostDataBean.FreesBean, RecycleTasteCourseAdapter$ViewHolder> {

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> list) {
        super(context, list);
    }

    @Override
    public RecycleTasteCourseAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleTasteCourseAdapter$ViewHolder(inflater.inflate(R.layout.item_taste_course, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleTasteCourseAdapter$ViewHolder holder, final int position) {
        HostDataBean.FreesBean bean = items.get(position);
        imageLoader.load(bean.getImg(), holder.ivBg, DensityUtil.dpToPx(context, 8.0F));
        holder.tvTime.setText(bean.getDuration());
        holder.clContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
