/*
 * Lists subject versions and highlights the selected one. selectedPosition is shared state.
 * onBindViewHolder colours that row t_orange_dark and every other row t_gray_dark. selectVersion
 * moves the mark, redraws all rows and returns the chosen version's id.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.SubjectDetailBean;

import java.util.List;

import app.adapter.BaseListAdapter;

import androidx.core.content.ContextCompat;

public class RvVersionSelectedAdapter extends BaseListAdapter<SubjectDetailBean.VersionsEntity, RvVersionSelectedAdapter.MyViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection.
     */
    public int selectedPosition = 0;

    /**
     * Takes a raw List, so element types are not checked here. Elements are later read as
     * VersionsEntity.
     */
    public RvVersionSelectedAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SubjectDetailBean.VersionsEntity versionsEntity = items.get(position);
        holder.tvName.setText(versionsEntity.getName());
        // Both colours are set explicitly because recycled holders keep the colour of their
        // previous row.
        if (position == selectedPosition)
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.t_orange_dark));
        else
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.t_gray_dark));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(2131493225, parent, false);
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The argument must be a valid index into items. For example, selectVersion(2) highlights the
     * third row and returns its VersionsEntity id.
     */
    public int selectVersion(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return items.get(this.selectedPosition).getId();
    }
}
