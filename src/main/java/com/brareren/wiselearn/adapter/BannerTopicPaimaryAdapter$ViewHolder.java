/*
 * Holds the image and title views of one banner topic item in a RecyclerView; the constructor
 * binds both fields through ButterKnife, so they are set once it returns.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BannerTopicPaimaryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public ImageView img;
    public TextView tvTitle;

    protected BannerTopicPaimaryAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
