/*
 * Fills a RecyclerView with a header row for myBean, followed by the ranking items shifted down by
 * one position. getItemCount adds one slot for the header, and getItemViewType gives position 0
 * type 0 and every other position type 1. onBindViewHolder fills the header from myBean, choosing
 * the rank and credits pair by rankType. It fills every other row from getItems().get(position -
 * 1) and highlights the row whose user_id equals myBean's. setMyBean does not refresh the list, so
 * a new myBean shows only on the next bind.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.RankBean;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

public class RankAdapter extends BaseListAdapter<RankBean.RankDataBean,RankAdapter.RankViewHolder> {

    /**
     * A value of 0 puts week_rank and week_credits in the header, and 1 puts rank and credits. Any
     * other value leaves those two texts unset.
     */
    public int rankType=0;
    public RankBean.MyBean myBean;

    public RankAdapter(Context context,int rankType) {
        super(context);
        this.rankType=rankType;
    }

    public void setMyBean(RankBean.MyBean myBean) {
        this.myBean = myBean;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the header. For example, 10 ranking items give 11 rows, and
        // an empty list still has the header row.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {

        int type = getItemViewType(position);

        switch (type) {
            case 0:
                // Without myBean, the header row is left as it was inflated or last bound.
                if (myBean != null) {
                    //设置高度
                    int height=DensityUtil.dp2px(context,70);
                    int margin=DensityUtil.dp2px(context,10);
                    // The header gets a 70dp height and a 10dp bottom margin through new params
                    // that replace the layout's own, and its divider is shown. Holders are pooled
                    // per view type, so these header-only settings do not carry over to ranking
                    // rows.
                    ViewGroup.MarginLayoutParams lp=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                    lp.bottomMargin=margin;
                    holder.rl.setLayoutParams(lp);
                    holder.divider.setVisibility(View.VISIBLE);

                    sharedStore.loadImage(myBean.getAvatar(), holder.ivItemRankAvatar);
                    holder.tvItemRankNick.setText(myBean.getNick());
                    if(rankType==0){
                        holder.tvRank.setText(myBean.getWeek_rank()+"");
                        holder.tvCredits.setText(myBean.getWeek_credits()+"");
                    }else if(rankType==1){
                        holder.tvRank.setText(myBean.getRank()+"");
                        holder.tvCredits.setText(myBean.getCredits()+"");
                    }
                }
                break;
            case 1:
                // One is subtracted because position 0 is the header; for example, position 1
                // shows the first ranking item.
                RankBean.RankDataBean rankDataBean=getItems().get(position-1);
                sharedStore.loadImage(rankDataBean.getAvatar(), holder.ivItemRankAvatar);
                holder.tvItemRankNick.setText(rankDataBean.getNick());
                holder.tvCredits.setText(rankDataBean.getCredits());
                holder.tvRank.setText(rankDataBean.getRank()+"");
                // equals is called on the item's user_id, so that id must be non-null. The
                // background is set in both branches so that a recycled row never keeps a
                // highlight.
                if(myBean != null && rankDataBean.getUser_id().equals(myBean.getUser_id())){
                    holder.rl.setBackground(context.getResources().getDrawable(R.drawable.my_infoclass_item_bg_selected));
                }else{
                    holder.rl.setBackgroundColor(0xFFFFFFFF);
                }
                break;
        }


    }


    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item_rank layout; they differ only in what
        // onBindViewHolder sets.
        final View view = inflater.inflate(R.layout.item_rank, parent, false);
        RankViewHolder viewHolder = new RankViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }


    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivItemRankAvatar;
        public TextView tvItemRankNick;
        public TextView tvRank;
        public TextView tvCredits;
        public TextView tvJifen;
        public RelativeLayout rl;
        public View divider;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
