/*
 * Fills a BannerTopicPaimaryAdapter$ViewHolder's image and title fields by looking up required
 * views by id in the item view. unbind does nothing, so the holder keeps its view references.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class BannerTopicPaimaryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BannerTopicPaimaryAdapter$ViewHolder_ViewBinding(BannerTopicPaimaryAdapter$ViewHolder viewHolder, View view) {
        viewHolder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
