/*
 * Fills a holder's six view fields, five TextViews and the ImageView t3, by finding each required
 * view by id in the row and casting it; a missing or wrongly typed view throws, naming the quoted
 * field, and unbind leaves all fields set.
 */
package com.brareren.wiselearn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class NewAdsAutoScrollView2$ViewHolder_ViewBinding implements Unbinder {
  public NewAdsAutoScrollView2$ViewHolder_ViewBinding(NewAdsAutoScrollView2.ViewHolder target,
      View source) {
    target.iconType = Utils.findRequiredViewAsType(source, R.id.iconType, "field 'iconType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", ImageView.class);
    target.tvSi = Utils.findRequiredViewAsType(source, R.id.tv_si, "field 'tvSi'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
