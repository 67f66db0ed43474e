/*
 * Binds the single ImageView of a package image row, iv_display, onto
 * PackageImgListAdapter.ViewHolder.ivDisplay. Binding fails with a message naming the field if the
 * id is missing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class PackageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PackageImgListAdapter$ViewHolder_ViewBinding(PackageImgListAdapter.ViewHolder target,
      View source) {
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
