/*
 * Fills ranking rows from VideoRankBean.RankBean items with bold credits, nickname, rank number
 * and avatar. When userId is set and matches a row's user_id, that row gets the
 * bg_recharge_yellow_dark background. Other rows get back the background their holder saved at
 * creation. setUserId only affects later binds, so call it before the rows are bound, or rebind
 * them afterwards.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.VideoRankBean;

import app.adapter.BaseListAdapter;

public class RvViedoRankAdapter extends BaseListAdapter<VideoRankBean.RankBean, RvViedoRankAdapter.MyViewHolder> {
    public String userId;

    public RvViedoRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoRankBean.RankBean rankBean = items.get(position);
        String credits = rankBean.getCredits();
        // 设置积分粗体显示
        SpannableString spannableString = new SpannableString(credits);
        // Both spans cover the whole credits string. For example, "120" gets 15 size and bold over
        // characters 0 to 3. The true flag makes the size dip rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, credits.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, credits.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvItemViewrankCredits.setText(spannableString);
        holder.tvItemViewrankNick.setText(rankBean.getNick());
        // Ranks are offset by 4, so position 0 shows "4" and position 2 shows "6".
        holder.tvRank.setText(String.valueOf(position + 4));
        sharedStore.displayAvatar(rankBean.getAvatar(), holder.imItemViewrankAvatar);
        // A null userId highlights no row. equals is called on userId, so a null user_id simply
        // fails the match.
        if (userId != null && userId.equals(rankBean.getUser_id())) {
            // The background change is posted to the row view's queue, so it runs after this bind
            // returns.
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(context.getResources().getDrawable(R.drawable.bg_recharge_yellow_dark));
                }
            });
        } else {
            // Restoring the saved default is needed because a recycled holder may still show the
            // highlight from another user's row.
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(holder.defaultBackground);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_video_rank_rv, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRank;
        public ImageView imItemViewrankAvatar;
        public TextView tvItemViewrankNick;
        public TextView tvItemViewrankGaplast;
        public TextView tvItemViewrankCredits;
        public TextView tvItemViewrankGapnest;
        public RelativeLayout rlItemVideorank;
        /**
         * Captured once in the constructor, right after binding, before any highlight can replace
         * it.
         */
        Drawable defaultBackground;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = rlItemVideorank.getBackground();
        }
    }

    /**
     * Does not redraw anything. Rows already shown keep their backgrounds until they are bound
     * again.
     */
    public void setUserId(String user_id) {
        this.userId = user_id;
    }
}
