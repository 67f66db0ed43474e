/*
 * Binds RankActivity's seven view fields by id from the source view with ButterKnife's Utils,
 * which throws and names the field when a view is missing or of another type. The RecyclerViews
 * and adapters are not bound here; RankActivity builds them in code.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class RankActivity_ViewBinding implements Unbinder {
  public RankActivity_ViewBinding(RankActivity target, View source) {
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field \'tvLeft\'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field \'ivBg\'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field \'ivIcon\'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field \'tvNick\'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field \'tl\'", TabLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field \'tvRight\'", TextView.class);
    target.vpActivityRank = Utils.findRequiredViewAsType(source, R.id.vp_activity_rank, "field \'vpActivityRank\'", ViewPager.class);
  }

  /**
   * Leaves every bound field in place.
   */
  @Override
  public void unbind() {
  }
}
