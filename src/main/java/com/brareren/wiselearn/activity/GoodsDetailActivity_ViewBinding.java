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
import com.umeng.umcrash.R;

import l1.c_2;

/**
 * Assigns GoodsDetailActivity's public fields from views found in source by id. The quoted text
 * names the target field. The fields must stay non-private to be set from here.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    target.topbar = c_2.b(source, 2131297748, "field 'topbar'", TopBar.class);
    target.ivGood = c_2.b(source, 2131296891, "field 'ivGood'", ImageView.class);
    target.iconCridits = c_2.b(source, 2131296692, "field 'iconCridits'", TextView.class);
    target.tvCridits = c_2.b(source, 2131297861, "field 'tvCridits'", TextView.class);
    target.btnMinus = c_2.b(source, 2131296446, "field 'btnMinus'", Button.class);
    target.tvNum = c_2.b(source, 2131298044, "field 'tvNum'", TextView.class);
    target.btnAdd = c_2.b(source, 2131296406, "field 'btnAdd'", Button.class);
    target.layoutNum = c_2.b(source, 2131297034, "field 'layoutNum'", LinearLayout.class);
    target.tvGift = c_2.b(source, 2131297952, "field 'tvGift'", TextView.class);
    target.tvGiftName = c_2.b(source, 2131297955, "field 'tvGiftName'", TextView.class);
    target.imageFavourite = c_2.b(source, 2131296758, "field 'imageFavourite'", ImageView.class);
    target.layoutFavourite = c_2.b(source, 2131297011, "field 'layoutFavourite'", RelativeLayout.class);
    target.tvGiftDesc = c_2.b(source, 2131297954, "field 'tvGiftDesc'", TextView.class);
    target.scrollView = c_2.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // dividerBottom is declared as a plain View, so no class argument is passed.
    target.dividerBottom = c_2.a(source, 2131296547, "field 'dividerBottom'");
    target.btnExchange = c_2.b(source, 2131296436, "field 'btnExchange'", Button.class);
    target.tvAmount = c_2.b(source, 2131297776, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = c_2.b(source, 2131297777, "field 'tvAmountValue'", TextView.class);
    target.cridits = c_2.b(source, 2131296523, "field 'cridits'", TextView.class);
    target.tvEnableFalse = c_2.b(source, 2131297899, "field 'tvEnableFalse'", TextView.class);
  }

  /**
   * Does nothing, so every bound field keeps its view reference after unbind.
   */
  @Override
  public void unbind() {
  }
}
