/*
 * Binds each view field of an order-message row holder to its child view, looked up by resource id
 * inside the inflated row. Each lookup is a required one, so the row layout must contain every
 * listed id with a compatible view type. Binding happens once, when the holder is built, and later
 * binds only reuse these references.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class RvOrderMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs when the holder binds itself to its row view, and fills all nine view fields in one pass.
   */
  public RvOrderMessageAdapter$MyViewHolder_ViewBinding(RvOrderMessageAdapter.MyViewHolder holder,
      View view) {
    holder.negative = Utils.findRequiredViewAsType(view, 2131297279, "field 'negative'", IconTextView.class);
    holder.positive = Utils.findRequiredViewAsType(view, 2131297385, "field 'positive'", TextView.class);
    holder.cbViewBlank = Utils.findRequiredView(view, 2131296495, "field 'cbViewBlank'");
    holder.tvIcon = Utils.findRequiredViewAsType(view, 2131297975, "field 'tvIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, 2131298204, "field 'tvTime'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(view, 2131297872, "field 'tvDesc'", TextView.class);
    holder.contentView = Utils.findRequiredViewAsType(view, 2131296519, "field 'contentView'", LinearLayout.class);
    holder.cbItem = Utils.findRequiredViewAsType(view, 2131296489, "field 'cbItem'", CheckBox.class);
  }

  public void unbind() {
  }
}
