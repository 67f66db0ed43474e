/*
 * Shows hot search terms in a RecyclerView, one string per row, each displayed in the row's single
 * text view.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;

import java.util.List;

import app.adapter.BaseListAdapter;

public class RvHotSearchAdapter extends BaseListAdapter<String, RvHotSearchAdapter.ViewHolder> {
    public RvHotSearchAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so its root gets no layout params from the
        // RecyclerView at inflation time.
        View view = inflater.inflate(R.layout.item_rv_hot_search, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = items.get(position);
        // The string is shown as it is; this adapter adds no click handling of its own.
        holder.tvBtn.setText(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
