/*
 * Looks up the single medal image by resource id and stores it in the holder, failing if it is
 * absent or not an ImageView; unbind does nothing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class RvMedalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvMedalAdapter$ViewHolder_ViewBinding(RvMedalAdapter.ViewHolder target, View source) {
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
