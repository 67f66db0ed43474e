/*
 * Finds the required picType ImageView by id in the row and stores it in the holder; a missing or
 * wrongly typed view throws, and unbind leaves the field set.
 */
package com.brareren.wiselearn.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class NewAdsAutoScrollView3$ViewHolder_ViewBinding implements Unbinder {
  public NewAdsAutoScrollView3$ViewHolder_ViewBinding(NewAdsAutoScrollView3.ViewHolder target,
      View source) {
    target.picType = Utils.findRequiredViewAsType(source, R.id.picType, "field 'picType'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
