/*
 * Shows subjects with one marked selected. onBindViewHolder adjusts each item's margins by
 * position and sets the selected state on the label, the viewBottom view and the item itself;
 * setSelectedPosition stores the new index and redraws every row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import app.config.DensityUtil;

import com.brareren.wiselearn.bean.IndexHomeBean;

import java.util.List;

public class RvSyncSubjectAdapter extends BaseListAdapter<IndexHomeBean.SynchronizeBean,RvSyncSubjectAdapter.MyViewHolder>{
    /**
     * Defaults to 0 as an int field, so the first subject is selected until setSelectedPosition is
     * called.
     */
    public int selectedPosition;
    public RvSyncSubjectAdapter(Context context, List<IndexHomeBean.SynchronizeBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        IndexHomeBean.SynchronizeBean bean = items.get(position);


        // The cast relies on the item's layout parameters being margin parameters, which
        // RecyclerView's own LayoutParams are.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first item gets a 16dp left margin; every item gets 12dp on the right. Both
        // margins are set in each branch because a recycled holder keeps the values from its last
        // position.
        if(position == 0){
            layoutParams.leftMargin = DensityUtil.dpToPx(context, 16f);
            layoutParams.rightMargin = DensityUtil.dpToPx(context, 12f);
        }else{
            layoutParams.leftMargin = DensityUtil.dpToPx(context, 0f);
            layoutParams.rightMargin = DensityUtil.dpToPx(context, 12f);
        }

        holder.tvSubject.setText(bean.getName());
        if(selectedPosition == position){
            holder.tvSubject.setSelected(true);
            holder.viewBottom.setSelected(true);
            holder.itemView.setSelected(true);
        }else{
            holder.tvSubject.setSelected(false);
            holder.viewBottom.setSelected(false);
            holder.itemView.setSelected(false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131493223,parent,false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View viewBottom;
        public TextView tvSubject;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
