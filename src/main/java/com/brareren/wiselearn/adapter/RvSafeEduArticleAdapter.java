/*
 * Lists safety-education articles, one row each with a cover image loaded through the shared image
 * store, a title and a hit count. Rows map one-to-one to items in the list given to the
 * constructor.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.SafeEduBean;

import java.util.List;

import app.adapter.BaseListAdapter;

public class RvSafeEduArticleAdapter extends BaseListAdapter<SafeEduBean.ArticlesBean.DataBean, RvSafeEduArticleAdapter.ViewHolder> {

    public RvSafeEduArticleAdapter(Context context, List<SafeEduBean.ArticlesBean.DataBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the item list directly, because this adapter has no header.
        SafeEduBean.ArticlesBean.DataBean dataBean = items.get(position);
        sharedStore.loadImage(dataBean.getImage(), holder.ivCover);
        holder.tvTitle.setText(dataBean.getTitle());
        holder.tvWatchedNum.setText(dataBean.getHits());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the base class's inflater rather than one built from the parent's
        // context.
        View v = inflater.inflate(2131493228, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;
        public ImageView ivWatched;
        public TextView tvWatchedNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
