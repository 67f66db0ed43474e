/*
 * Binds the single text field of a pop-up list row to its child view when the holder is created.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvPopAdapter$ViewHolder_ViewBinding(RvPopAdapter.ViewHolder holder, View view) {
    holder.tv = Utils.findRequiredViewAsType(view, 2131297760, "field 'tv'", TextView.class);
  }

  public void unbind() {
  }
}
