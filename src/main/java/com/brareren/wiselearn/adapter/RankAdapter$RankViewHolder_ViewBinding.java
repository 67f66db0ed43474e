package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import binding.ViewFinder;

/**
 * ButterKnife.bind in the ViewHolder reaches this class by name. Each id must exist in item_rank
 * with the listed type.
 */
public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
    target.ivItemRankAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_item_rank_avatar, "field 'ivItemRankAvatar'", ImageView.class);
    target.tvItemRankNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_item_rank_nick, "field 'tvItemRankNick'", TextView.class);
    target.tvRank = ViewFinder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvCredits = ViewFinder.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.tvJifen = ViewFinder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.rl = ViewFinder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // divider is bound as a plain View, so the layout may use any view type for it.
    target.divider = ViewFinder.findRequiredView(source, R.id.divider, "field 'divider'");
  }
}
