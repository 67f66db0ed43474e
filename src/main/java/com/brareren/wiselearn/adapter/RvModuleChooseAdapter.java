/*
 * Lists a subject's modules as text rows and marks one of them selected. selectedPosition holds
 * the selected index. onBindViewHolder compares each row's position with it and sets the text
 * view's selected state, which the layout can style. setSelectedPosition redraws every row, while
 * the silent setter only stores the index, so rows already on screen keep their old state until
 * they are rebound.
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

public class RvModuleChooseAdapter extends BaseListAdapter<SubjectAndModuleBean.SubjectsBean.ModulesBean, RvModuleChooseAdapter.ViewHolder> {
    public RvModuleChooseAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean.ModulesBean> items) {
        super(context, items);
    }

    /**
     * Starts at 0, so the first module is selected until changed. A value outside the list, such
     * as -1, selects no row.
     */
    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SubjectAndModuleBean.SubjectsBean.ModulesBean item = items.get(position);
        holder.tv.setText(item.getName());

        // The state is set in both directions because a recycled holder keeps the selected state
        // of the row it last showed.
        if (selectedPosition == position) {
            holder.tv.setSelected(true);
        } else {
            holder.tv.setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493209, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * 设置选中位置但不刷新列表
     */
    public void setSelectedPositionSilently(int selectedPosition) {
        // Callers that change the index this way must refresh the affected rows themselves for the
        // change to show.
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
