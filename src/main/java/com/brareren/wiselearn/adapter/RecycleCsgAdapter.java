/*
 * Shows a list of IndexHomeBean.Hs1Bean entries, each with a cover image, a title and a play
 * count, and passes taps to an optional listener. onCreateViewHolder inflates
 * item_recyclerview_home_csg, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills those views from items, the list kept by BaseListAdapter.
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
import app.config.CoverImageLoader;

import java.util.List;

public class RecycleCsgAdapter extends BaseListAdapter<IndexHomeBean.Hs1Bean, RecycleCsgAdapter.ViewHolder>{

    /**
     * May stay null; taps are ignored until setListener supplies a listener.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(IndexHomeBean.Hs1Bean item);
    }

    public RecycleCsgAdapter(Context context, List<IndexHomeBean.Hs1Bean> list) {
        super(context, list);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexHomeBean.Hs1Bean item = items.get(position);
        CoverImageLoader.loadCover(context, item.getPic_url(), holder.ivCoursePic);

        holder.tvTitle.setText(item.getTitle());
        // Appends 次学习 to the play count, so 35 plays shows as "35次学习".
        holder.tvWatchNum.setText(item.getPlays() + "次学习");
        // A new click listener is set on each bind, so a recycled row reports the item now at its
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still receives taps.
                if(listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_home_csg, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public RoundImageView ivCoursePic;
        public TextView tvWatchNum;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
