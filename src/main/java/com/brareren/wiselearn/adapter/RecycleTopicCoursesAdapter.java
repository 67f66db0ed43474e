/*
 * Shows a list of PagckageBean entries as rows with a cover image and a title. It builds on
 * BaseListAdapter, which supplies the context and items fields used here. onCreateViewHolder
 * inflates one row layout and wraps it in ViewHolder, whose constructor binds the views through
 * ButterKnife. onBindViewHolder then sets the spacing, title and image for a position.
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

import com.brareren.wiselearn.bean.PagckageBean;

import app.adapter.BaseListAdapter;
import app.config.CoverImageLoader;
import app.config.DensityUtil;

import java.util.List;

public class RecycleTopicCoursesAdapter extends BaseListAdapter<PagckageBean, RecycleTopicCoursesAdapter.ViewHolder> {

    public RecycleTopicCoursesAdapter(Context context, List<PagckageBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first row gets an 8dp top margin. The else branch resets the margin to zero
        // because a recycled holder may have been row 0 before.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, DensityUtil.dp2px(context, 8), 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        final PagckageBean bean = items.get(position);
        holder.tvTitle.setText(bean.getTitle());

        CoverImageLoader.load(context, bean.getImg2(), holder.img);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493237, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView img;
        public TextView tvTitle;

        public ViewHolder(View viewHolder) {
            super(viewHolder);
            ButterKnife.bind(this, viewHolder);
        }


    }
}
