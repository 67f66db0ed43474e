/*
 * Shows a list of strings, one text view per row, with one row marked as selected by disabling its
 * text view. The selected index is passed to the constructor and can be changed later through
 * setSelectedPosition, which redraws every row.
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

import java.util.List;

public class RvPopAdapter extends BaseListAdapter<String,RvPopAdapter.ViewHolder> {
    /**
     * Boxed, so the constructor accepts null; it is unboxed when compared during binding, so a
     * null value throws NullPointerException once a row is bound.
     */
    public Integer selectedPosition;

    /**
     * Refreshes the whole list because both the old and the new selected rows must be rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public RvPopAdapter(Context context, List<String> items, Integer selectedPosition) {
        super(context, items);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131493213, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String item = items.get(position);
        holder.tv.setText(item);
        // The selected row is disabled, which lets its state drawables show it differently; all
        // other rows are enabled again, which matters for recycled views.
        if (position == selectedPosition) {
            holder.tv.setEnabled(false);
        } else {
            holder.tv.setEnabled(true);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
