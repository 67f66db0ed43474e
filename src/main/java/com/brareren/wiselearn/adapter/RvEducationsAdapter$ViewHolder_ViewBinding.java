/*
 * Sets and clears the picture, title, description and time fields of
 * RvEducationsAdapter$ViewHolder from ids in its row view.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvEducationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvEducationsAdapter$ViewHolder target;

    /**
     * Called by ButterKnife.bind from the holder constructor. A missing or mistyped view throws
     * IllegalStateException with the quoted field name, leaving the earlier fields already set.
     */
    public RvEducationsAdapter$ViewHolder_ViewBinding(RvEducationsAdapter$ViewHolder holder, View view) {
        this.target = holder;
        holder.imgPic = Utils.findRequiredViewAsType(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tvDescription'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    public void unbind() {
        RvEducationsAdapter$ViewHolder holder = this.target;
        // Only the first call after construction succeeds; afterwards target is null and this
        // throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.imgPic = null;
        holder.tvTitle = null;
        holder.tvDescription = null;
        holder.tvTime = null;
    }
}
