/*
 * Shows a list of search suggestions, one title per row: onCreateViewHolder inflates a row and
 * binds its title view through ButterKnife, and onBindViewHolder copies the item's title into it.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.activity.SearchActivity;

import java.util.List;

public class RvSearchSuggestAdapter extends BaseListAdapter<SearchActivity.SearchSuggestItem,RvSearchSuggestAdapter.ViewHolder>{
    public RvSearchSuggestAdapter(Context context, List<SearchActivity.SearchSuggestItem> items) {
        super(context, items);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchActivity.SearchSuggestItem item = items.get(position);
        holder.title.setText(item.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the row is inflated without a root, so layout parameters from the
        // layout's root element are not applied here.
        View v = inflater.inflate(2131493231,null,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            // Fills title from the view tree, so a missing view throws when the holder is built,
            // not at bind.
            ButterKnife.bind(this, view);
        }

    }
}
