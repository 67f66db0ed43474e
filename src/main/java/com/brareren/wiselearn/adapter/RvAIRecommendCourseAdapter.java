/*
 * Shows AIPracticeResultBean.SuggestBean entries as rows with a cover image and a title. It builds
 * on BaseListAdapter, whose items, context, inflater and sharedStore fields this code reads.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views. onBindViewHolder sets the
 * spacing, passes the cover URL and image view to sharedStore.load, and sets the title.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.AIPracticeResultBean;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import java.util.List;

public class RvAIRecommendCourseAdapter extends BaseListAdapter<AIPracticeResultBean.SuggestBean, RvAIRecommendCourseAdapter.ViewHolder> {


    public RvAIRecommendCourseAdapter(Context context, List<AIPracticeResultBean.SuggestBean> dataList) {
            super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RvAIRecommendCourseAdapter.ViewHolder holder, int position) {
        final AIPracticeResultBean.SuggestBean data = items.get(position);

        // Only the first row gets 13dp of left padding. The rest are reset to zero because a
        // holder reused from row 0 would otherwise keep it.
        if (position ==0){
            holder.itemView.setPadding(DensityUtil.dp2px(context,13),0,0,0);
        }else {
            holder.itemView.setPadding(0,0,0,0);
        }
        sharedStore.load(data.getPic_url(), holder.ivCover);
        holder.tvTitle.setText(data.getTitle());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131493215, null, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
