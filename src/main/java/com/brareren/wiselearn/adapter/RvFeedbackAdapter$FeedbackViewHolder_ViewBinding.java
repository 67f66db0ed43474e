/*
 * Assigns the nine views of a feedback row holder by id lookup: content, time, reply, tag, the go
 * link, three thumbnails and their container. ButterKnife.bind finds this class from the holder's
 * class name and runs this constructor for each created holder; a missing or mistyped view throws.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvFeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  public RvFeedbackAdapter$FeedbackViewHolder_ViewBinding(RvFeedbackAdapter.FeedbackViewHolder target,
      View source) {
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The three thumbnails are bound separately so the adapter can fill up to three image slots by
    // index.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.llIvs = Utils.findRequiredViewAsType(source, R.id.llIvs, "field 'llIvs'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tvGo, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
