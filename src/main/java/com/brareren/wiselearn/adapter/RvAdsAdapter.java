/*
 * Shows AdsData.DataBean entries as rows with a title, an optional description, an end time and an
 * image. It keeps its own context and list instead of using BaseListAdapter. getItemCount follows
 * the list size, onCreateViewHolder inflates one row layout, and onBindViewHolder fills that row
 * for a given position.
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

import com.brareren.wiselearn.bean.AdsData;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RvAdsAdapter extends RecyclerView.Adapter<RvAdsAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference as passed in, so items the caller adds to or removes from this list appear
     * only after RecyclerView is notified.
     */
    public List<AdsData.DataBean> dataList;

    public RvAdsAdapter(Context context, List<AdsData.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(RvAdsAdapter.ViewHolder holder, final int position) {
        final AdsData.DataBean data = dataList.get(position);
        holder.tvTitle.setText(data.getTitle());
        // An empty content string hides the description, and getContent must not return null here.
        // Visibility is set in both branches because holders are recycled.
        if (!data.getContent().equals("")) {
            holder.tvDesc.setText(data.getContent());
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }

        // Keeps the first 16 characters of end_time, so a value shaped like "yyyy-MM-dd HH:mm:ss"
        // is shown as "yyyy-MM-dd HH:mm". The string must be at least 16 characters long.
        holder.tvDate.setText(data.getEnd_time().substring(0, 16));

        // The image is loaded asynchronously into iv through Picasso.
        Picasso.with(context)
                .load(data.getImg())
                .into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RvAdsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493194, parent, false);
        return new RvAdsAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvDesc;
        public ImageView iv;
        public TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

}
