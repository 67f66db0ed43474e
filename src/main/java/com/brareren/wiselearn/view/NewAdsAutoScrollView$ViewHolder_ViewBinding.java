/*
 * Fills a holder's label and title TextViews by finding each required view by id in the row; a
 * missing or wrongly typed view throws, and unbind leaves the fields set.
 */
package com.brareren.wiselearn.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class NewAdsAutoScrollView$ViewHolder_ViewBinding implements Unbinder {
  public NewAdsAutoScrollView$ViewHolder_ViewBinding(NewAdsAutoScrollView.ViewHolder target,
      View source) {
    target.iconType = Utils.findRequiredViewAsType(source, R.id.iconType, "field 'iconType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
