package com.brareren.wiselearn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one banner topic row; img and tvTitle are filled in by the matching _ViewBinding
 * class.
 */
public class BannerTopicPaimaryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public ImageView img;
    public TextView tvTitle;

    protected BannerTopicPaimaryAdapter$ViewHolder() {
        super(null);
    }
}
