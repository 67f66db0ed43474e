package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import binding.ViewFinder;

/**
 * Fills the holder's view fields from the inflated row. Each listed id must exist in the row
 * layout with the given view type.
 */
public class RvOrderMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RvOrderMessageAdapter$MyViewHolder_ViewBinding(RvOrderMessageAdapter.MyViewHolder holder,
      View view) {
    holder.negative = ViewFinder.findViewAsType(view, 2131297279, "field 'negative'", IconTextView.class);
    holder.positive = ViewFinder.findViewAsType(view, 2131297385, "field 'positive'", TextView.class);
    holder.cbViewBlank = ViewFinder.findView(view, 2131296495, "field 'cbViewBlank'");
    holder.tvIcon = ViewFinder.findViewAsType(view, 2131297975, "field 'tvIcon'", ImageView.class);
    holder.tvTitle = ViewFinder.findViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
    holder.tvTime = ViewFinder.findViewAsType(view, 2131298204, "field 'tvTime'", TextView.class);
    holder.tvDesc = ViewFinder.findViewAsType(view, 2131297872, "field 'tvDesc'", TextView.class);
    holder.contentView = ViewFinder.findViewAsType(view, 2131296519, "field 'contentView'", LinearLayout.class);
    holder.cbItem = ViewFinder.findViewAsType(view, 2131296489, "field 'cbItem'", CheckBox.class);
  }

  /**
   * Does nothing, so the holder keeps its view references after unbind.
   */
  public void unbind() {
  }
}
