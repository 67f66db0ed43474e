/*
 * Lists safety-education videos as cards with a cover and a title, and spaces them with
 * per-position margins. The cards are drawn from the videos list passed to the constructor rather
 * than the base class's item list. Tapping a card hands its video bean to the registered click
 * listener, if there is one.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.SafeEduBean;

import app.config.DensityUtil;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvSafeEduVideoAdapter extends BaseListAdapter<SafeEduBean.VideosBean, RvSafeEduVideoAdapter.ViewHolder> {
    public OnVideoClickListener listener;
    /**
     * The source for binding: positions index this list directly.
     */
    public List<SafeEduBean.VideosBean> videos;

    public RvSafeEduVideoAdapter(Context context, List<SafeEduBean.VideosBean> items) {
        super(context);
        videos = items;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Margins are set on every bind because holders are recycled. The first card gets 16dp on
        // both sides and the others 0dp left and 16dp right, so the cards sit 16dp apart with 16dp
        // at each edge.
        RecyclerView.LayoutParams rl = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            rl.leftMargin = DensityUtil.dp2px(context, 16.0F);
            rl.rightMargin = DensityUtil.dp2px(context, 16.0F);
        } else {
            rl.leftMargin = DensityUtil.dp2px(context, 0.0F);
            rl.rightMargin = DensityUtil.dp2px(context, 16.0F);

        }
        // Positions are used without offset, so this list must hold at least as many entries as
        // the adapter reports.
        SafeEduBean.VideosBean video = videos.get(position);
        sharedStore.loadImage(video.getImg(), holder.ivCover);
        holder.tvTitle.setText(video.getTitle());
        // The listener is read when the card is tapped, so a listener set after binding still
        // receives the click, and with none set the tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVideoClick(video);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131493229, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the video bean for the tapped card.
     */
    public interface OnVideoClickListener {
        void onVideoClick(SafeEduBean.VideosBean videosBean);
    }

    public void setListener(RvSafeEduVideoAdapter.OnVideoClickListener listener) {
        this.listener = listener;
    }
}
