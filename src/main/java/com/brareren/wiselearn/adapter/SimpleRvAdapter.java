/*
 * Shows a fixed array of strings, one per row, in a row layout chosen by the caller.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

public class SimpleRvAdapter extends BaseListAdapter<String, SimpleRvAdapter.ViewHolder> {
    public int layoutId;

    /**
     * data must not be null. Its strings are added in array order, and layoutId is set afterwards,
     * which works because layoutId is first read in onCreateViewHolder.
     */
    public SimpleRvAdapter(Context context, int id, String[] data) {
        super(context);
        for (int i = 0; i < data.length; i++)
            add(data[i]);
        this.layoutId = id;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tvData = items.get(position);
        holder.tv.setText(tvData);
    }

    /**
     * The layoutId layout must contain the TextView id that the ViewHolder's binding looks up, or
     * ButterKnife.bind throws when the holder is created.
     */
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
