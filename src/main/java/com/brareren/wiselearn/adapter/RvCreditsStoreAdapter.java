/*
 * Shows credit store products as grid cells. It takes items, the inflater, context and sharedStore
 * from BaseListAdapter. Each bind loads the small image from a fixed base URL joined to the
 * product's image path, fills in the name, price and exchange count, and sets the cell's top
 * margin from its position.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.CreditsGiftBean;

import app.config.DensityUtil;

import app.adapter.BaseListAdapter;

public class RvCreditsStoreAdapter extends BaseListAdapter<CreditsGiftBean.ProductsBean, RvCreditsStoreAdapter.CreditsGiftViewHolder> {

    /**
     * Only a context is passed in; no item list is given at construction.
     */
    public RvCreditsStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public CreditsGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131493199, parent, false);
        CreditsGiftViewHolder creditsGiftViewHolder = new CreditsGiftViewHolder(view);
        return creditsGiftViewHolder;
    }

    @Override
    public void onBindViewHolder(CreditsGiftViewHolder holder, int posotion) {
        CreditsGiftBean.ProductsBean productsBean = getItems().get(posotion);
        sharedStore.loadImage("http://img.example/" + productsBean.getImage_small(), holder.ivGiftImg);
        holder.tvGiftName.setText(productsBean.getTitle());
        holder.tvGiftCredits.setText(productsBean.getPrice());
        holder.tvExchangeRecord.setText(productsBean.getSell_number() + "次兑换");
        // The cast requires a GridLayoutManager. Params from another layout manager throw
        // ClassCastException here.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Positions 0 and 1, the first row of a two-column grid, get a 15dp top margin. Every
        // other cell is reset to 0, because a recycled cell may still carry the 15dp margin.
        if (posotion == 0 || posotion == 1) {
            lp.topMargin = DensityUtil.dpToPx(context, 15.0F);
        } else {
            lp.topMargin = 0;
        }
        holder.itemView.setLayoutParams(lp);
    }


    /**
     * Static, so it holds no reference to the adapter; it only holds the bound views.
     */
    public static class CreditsGiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivGiftImg;
        public TextView tvGiftName;
        public TextView tvGiftCredits;
        public TextView tvExchangeRecord;

        public CreditsGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
