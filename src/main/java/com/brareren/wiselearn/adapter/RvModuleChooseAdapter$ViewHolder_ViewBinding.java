/*
 * Looks up the row's single TextView by resource id and stores it in the holder, failing if it is
 * absent or has the wrong type; unbind does nothing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class RvModuleChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvModuleChooseAdapter$ViewHolder_ViewBinding(RvModuleChooseAdapter.ViewHolder target,
      View source) {
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
