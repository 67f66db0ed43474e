/*
 * Binds the seven views of a rank row onto RankAdapter.RankViewHolder by resource id. Six are cast
 * to their widget types. divider is found with findRequiredView and kept as a plain View, since
 * its field is declared View. Any missing id makes binding fail with a message naming the field.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
    target.ivItemRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_rank_avatar, "field 'ivItemRankAvatar'", ImageView.class);
    target.tvItemRankNick = Utils.findRequiredViewAsType(source, R.id.tv_item_rank_nick, "field 'tvItemRankNick'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
  }
}
