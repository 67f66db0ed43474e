/*
 * Lists purchasable course packages below an optional header view, each row showing its title,
 * picture, counts, expiry, prices and buyer count. When a header is present, adapter position 0 is
 * the header and position n maps to item n-1. Tapping a row opens the package detail screen with
 * the package id under the key "sid".
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.bean.PagckageBean;

import app.config.TextHelper;
import app.adapter.BaseListAdapter;

import java.util.List;

public class RvPackagelistAdapter extends BaseListAdapter<PagckageBean, RvPackagelistAdapter.ViewHolder> {
    public RvPackagelistAdapter(Context context, List<PagckageBean> items) {
        // The one-argument super constructor is used and the items are then added, so the list the
        // adapter holds is filled through addAll.
        super(context);
        addAll(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // View type 0 marks the header row, which has no bound fields and needs no data.
        if (getItemViewType(position) == 0) {
            return;
        }
        // Item rows are shifted by one for the header, so position 3, for example, shows
        // items.get(2).
        final PagckageBean item = items.get(position - 1);

        holder.tvTitle.setText(item.getTitle());
        sharedStore.loadImage(item.getImg(), holder.ivPackagePic);
        holder.tvCourseNum.setText(item.getCourse_num() + "个");
        holder.tvVideoNum.setText(item.getVideo_num() + "集");
        holder.tvExerciseNum.setText(item.getQuestion_num() + "题");
        holder.tvExpireTime.setText(item.getExpiry_date());
        holder.tvFavorableSuperCoinPrice.setText(item.getPrice());
        holder.tvSuperCoinPrice.setText(String.valueOf(item.getYprice()));

        // The line drawn over the full price is set 2 pixels wider than the measured price text,
        // so it spans the whole text.
        holder.tvSuperCoinPriceLine.setWidth(TextHelper.measureViewWidth((View) holder.tvSuperCoinPrice) + 2);

        // The buyer count is inserted into a localized format string.
        holder.tvPackageBuyerNum.setText(String.format(context.getString(2131755364), item.getBuyer_num()));
        holder.llPackage.setOnClickListener(view -> {
            String id = item.getId();
            Intent intent = new Intent(context, PackageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sid", id);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // Type 0 reuses the single header view; without a header, even type 0 gets an inflated
        // row.
        if (headerView != null && viewType == 0) {
            holder = new ViewHolder(headerView);
            return holder;
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131493212, parent, false);
        holder = new ViewHolder(v);
        return holder;
    }

    /**
     * An inner (non-static) class, because the constructor compares against the adapter's
     * headerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llPackage;
        public ImageView ivPackagePic;
        public TextView tvPackageBuyerNum;
        public TextView tvTitle;
        public TextView tvCourse;
        public TextView tvCourseNum;
        public TextView tvVideo;
        public TextView tvVideoNum;
        public TextView tvExercise;
        public TextView tvExerciseNum;
        public TextView tvExpireTime;
        public TextView tvFavorableSuperCoinPrice;
        public TextView tvSuperCoinPrice;
        public TextView tvSuperCoinPriceLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header is a plain view, so field binding is skipped and all fields stay null.
            if (itemView == headerView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }


}
