package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.AdsData;

import app.adapter.BaseListAdapter;

import java.util.List;

/**
 * Education notices: picture, title, description and time. A tap goes to the item click listener.
 */
public class RvEducationsAdapter extends BaseListAdapter<AdsData.DataBean, RvEducationsAdapter$ViewHolder> {

    public RvEducationsAdapter(Context context, List<AdsData.DataBean> list) {
        super(context, list);
    }

    @Override
    public RvEducationsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvEducationsAdapter$ViewHolder(inflater.inflate(R.layout.item_educations, parent, false));
    }

    @Override
    public void onBindViewHolder(RvEducationsAdapter$ViewHolder holder, final int position) {
        AdsData.DataBean bean = items.get(position);
        imageLoader.load(bean.getImg(), holder.imgPic);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDescription.setText(bean.getContent());
        holder.tvTime.setText(bean.getEnd_time());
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
