/*
 * Binds the cover image and title fields of a safety-education video card to their child views
 * when the holder is created.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvSafeEduVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSafeEduVideoAdapter$ViewHolder_ViewBinding(RvSafeEduVideoAdapter.ViewHolder holder,
      View view) {
    holder.ivCover = Utils.findRequiredViewAsType(view, 2131296863, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
  }

  public void unbind() {
  }
}
