/*
 * Shows subject names with one row marked selected. selectedPosition decides which row's TextView
 * gets setSelected(true) during bind; setSelectedPosition changes it and redraws all rows, while
 * setSelectedPositionQuietly changes it without a redraw.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.bean.SubjectAndModuleBean;

import java.util.List;

public class RvSubjectChooseAdapter extends BaseListAdapter<SubjectAndModuleBean.SubjectsBean,RvSubjectChooseAdapter.ViewHolder> {


    /**
     * Starts at 0, so the first row is selected before any call; no range check is made, so a
     * position past the end selects no row.
     */
    public int selectedPosition = 0;

    public RvSubjectChooseAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectAndModuleBean.SubjectsBean bean = items.get(position);
        holder.tv.setText(bean.getName());
        // Both branches set the state because a recycled holder may still carry the previous row's
        // selection.
        if(selectedPosition == position){
            holder.tv.setSelected(true);
        }else{
            holder.tv.setSelected(false);
        }
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131493218,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * Leaves rows as drawn: after selecting 2 and then quietly 5, row 2 still looks selected until
     * rows are rebound.
     */
    public void setSelectedPositionQuietly(int position) {
        this.selectedPosition = position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
