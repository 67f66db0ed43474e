package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brareren.wiselearn.R;

import app.adapter.BaseListAdapter;

import java.util.List;

/**
 * A strip of text indicators (tab-like titles); the selected one is drawn in the theme colour.
 * A tap selects the indicator and reports it to the item click listener.
 */
public class IndicatorAdapter extends BaseListAdapter<String, IndicatorAdapter$ViewHolder> {

    public int selectedPosition;

    public IndicatorAdapter(Context context, List<String> titles) {
        super(context, titles);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public IndicatorAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorAdapter$ViewHolder(inflater.inflate(R.layout.item_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(IndicatorAdapter$ViewHolder holder, final int position) {
        holder.tvIndicator.setText(items.get(position));
        holder.tvIndicator.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.colorPrimary : R.color.app_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
