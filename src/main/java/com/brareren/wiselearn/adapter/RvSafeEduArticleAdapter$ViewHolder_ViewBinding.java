/*
 * Binds the four view fields of a safety-education article row (cover, title, watched icon and
 * watched count) to their child views by resource id. All four lookups are required, so the row
 * layout must contain each id with a compatible view type.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvSafeEduArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvSafeEduArticleAdapter$ViewHolder_ViewBinding(RvSafeEduArticleAdapter.ViewHolder holder,
      View view) {
    holder.ivCover = Utils.findRequiredViewAsType(view, 2131296863, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
    holder.ivWatched = Utils.findRequiredViewAsType(view, 2131296967, "field 'ivWatched'", ImageView.class);
    // Shows the article's hit count; the watched icon above it is bound but never changed by the
    // adapter.
    holder.tvWatchedNum = Utils.findRequiredViewAsType(view, 2131298272, "field 'tvWatchedNum'", TextView.class);
  }

  public void unbind() {
  }
}
