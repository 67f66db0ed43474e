/*
 * Row holder with picture, title, description and time views. ButterKnife.bind fills them through
 * RvEducationsAdapter$ViewHolder_ViewBinding, so they are set once the constructor returns.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RvEducationsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgPic;
    public TextView tvTitle;
    public TextView tvDescription;
    public TextView tvTime;


    protected RvEducationsAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
