/*
 * Binds GoodsDetailActivity's widgets: the constructor looks up each view by id inside the given
 * root and stores it directly in the activity's public fields. Every lookup is required, and the
 * quoted field name is what the binding library reports if a view is missing or has the wrong
 * type. The activity's listeners and callbacks assume all these fields are set before they run.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TopBar;
import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is independent, so their order does not matter. dividerBottom is fetched as a
   * plain View because its field is declared as View, while the others are cast to their fields'
   * widget types.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, 2131297748, "field 'topbar'", TopBar.class);
    target.ivGood = Utils.findRequiredViewAsType(source, 2131296891, "field 'ivGood'", ImageView.class);
    target.iconCridits = Utils.findRequiredViewAsType(source, 2131296692, "field 'iconCridits'", TextView.class);
    target.tvCridits = Utils.findRequiredViewAsType(source, 2131297861, "field 'tvCridits'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, 2131296446, "field 'btnMinus'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, 2131298044, "field 'tvNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, 2131296406, "field 'btnAdd'", Button.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, 2131297034, "field 'layoutNum'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, 2131297952, "field 'tvGift'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, 2131297955, "field 'tvGiftName'", TextView.class);
    target.imageFavourite = Utils.findRequiredViewAsType(source, 2131296758, "field 'imageFavourite'", ImageView.class);
    target.layoutFavourite = Utils.findRequiredViewAsType(source, 2131297011, "field 'layoutFavourite'", RelativeLayout.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, 2131297954, "field 'tvGiftDesc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.dividerBottom = Utils.findRequiredView(source, 2131296547, "field 'dividerBottom'");
    target.btnExchange = Utils.findRequiredViewAsType(source, 2131296436, "field 'btnExchange'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, 2131297776, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, 2131297777, "field 'tvAmountValue'", TextView.class);
    target.cridits = Utils.findRequiredViewAsType(source, 2131296523, "field 'cridits'", TextView.class);
    target.tvEnableFalse = Utils.findRequiredViewAsType(source, 2131297899, "field 'tvEnableFalse'", TextView.class);
  }

  /**
   * Does nothing, so the activity's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
