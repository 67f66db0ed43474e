/*
 * Fills a list row holder's three view fields by finding each required view by id in the row and
 * casting it to the field's type; unbind leaves the fields set.
 */
package com.brareren.wiselearn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class LotteryAutoScrollView$RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LotteryAutoScrollView$RvAdapter$ViewHolder_ViewBinding(
      LotteryAutoScrollView.RvAdapter.ViewHolder target, View source) {
    // A missing or wrongly typed view makes the lookup throw, naming the quoted field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLots = Utils.findRequiredViewAsType(source, R.id.tv_lots, "field 'tvLots'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
