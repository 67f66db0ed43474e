/*
 * Lists chapter videos from IndexHomeBean.FreeBean, each row showing a title, a learner count, an
 * image and one info line. getItemViewType sorts items by their flag. onBindViewHolder uses that
 * type to show either a duration or a lesson count. Both types share the single
 * item_recyclerview_free_course layout, and only the first row gets a 16dp left margin.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.IndexHomeBean;
import com.brareren.wiselearn.view.RoundImageView;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;
import app.config.ImageLoader;

import java.util.List;

public class RecycleFreeCourseAdapter extends BaseListAdapter<IndexHomeBean.FreeBean.ChapterVideoBean,
        RecycleFreeCourseAdapter.ViewHolder>{

    public RecycleFreeCourseAdapter(Context context, List<IndexHomeBean.FreeBean.ChapterVideoBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so the else branch must reset the margin; otherwise a holder that
        // once showed row 0 would keep the inset elsewhere. The cast holds only while container is
        // the item's root view.
        if(position == 0) {
            ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(
                    DensityUtil.dpToPx(context, 16),0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams)holder.container.getLayoutParams()).setMargins(0,0, 0, 0);
        }
        IndexHomeBean.FreeBean.ChapterVideoBean item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvWatchNum.setText(item.getIslearning() + "次学习");
        ImageLoader.getInstance().load(item.getImg(), holder.ivCoursePic);

        // Reads the type this holder was bound with, which getItemViewType took from the item's
        // flag.
        if (holder.getItemViewType() == 1) {
            holder.tvRbInfo.setText(item.getDuration());
        } else {
            // Shows the larger of the two counts: videos "12" and total_videos "20" give "20节课".
            // parseInt throws if either string is not a whole number.
            int videos = Integer.parseInt(item.getVideos());
            int total_videos = Integer.parseInt(item.getTotal_videos());
            if(total_videos > videos) {
                videos = total_videos;
            }
            holder.tvRbInfo.setText(videos + "节课");
        }
    }

    @Override
    public int getItemViewType(int position) {
        IndexHomeBean.FreeBean.ChapterVideoBean item = items.get(position);
        // Flag 1 gives type 1, and any other flag gives type 2.
        if (item.getFlag() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_free_course, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public RoundImageView ivCoursePic;
        public TextView tvWatchNum;
        public TextView tvRbInfo;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
