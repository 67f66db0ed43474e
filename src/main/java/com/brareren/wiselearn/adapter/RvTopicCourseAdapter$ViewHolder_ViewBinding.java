/*
 * Binds the four view fields of a topic-course row holder, imgCover, tvTitle, tvVideoNum and
 * tvQnum, and releases them on unbind.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvTopicCourseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvTopicCourseAdapter.ViewHolder target;

    public RvTopicCourseAdapter$ViewHolder_ViewBinding(RvTopicCourseAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup checks the view's type and throws IllegalStateException naming the field if
        // the id is missing or mismatched, so a broken layout fails while the holder is built
        // rather than during bind.
        viewHolder.imgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvVideoNum = Utils.findRequiredViewAsType(view, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
        viewHolder.tvQnum = Utils.findRequiredViewAsType(view, R.id.tv_qnum, "field 'tvQnum'", TextView.class);
    }

    @Override
    public void unbind() {
        RvTopicCourseAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran; the second call throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.imgCover = null;
            viewHolder.tvTitle = null;
            viewHolder.tvVideoNum = null;
            viewHolder.tvQnum = null;
        }
    }
}
