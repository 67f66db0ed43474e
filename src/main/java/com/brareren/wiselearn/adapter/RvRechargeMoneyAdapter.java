/*
 * Offers a fixed grid of recharge amounts, with one amount selected at a time. A tap reports the
 * amount and its position to the listener and moves the selection to that row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

public class RvRechargeMoneyAdapter extends BaseListAdapter<Integer, RvRechargeMoneyAdapter.ViewHolder> {
    /**
     * The fixed amounts shown; getItemCount returns this array's length, so the list always has
     * nine rows regardless of the base list.
     */
    public static final int[] MONEY_VALUES = {100, 300, 500, 1000, 2000, 3000, 4000, 5000, 6000};
    public OnMoneySelectedListener listener;
    /**
     * Defaults to 0, so the first amount shows as selected until something else is chosen.
     */
    public int selectedPosition;

    public RvRechargeMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131493187, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The text comes straight from the array, so position 2 shows "500元".
        holder.tvRecharge.setText(MONEY_VALUES[position] + "元");
        if (selectedPosition == position) {
            holder.tvRecharge.setEnabled(false);
        } else {
            holder.tvRecharge.setEnabled(true);
        }
        // The listener must be set before any tap, because it is called without a null check.
        // notifyDataSetChanged only schedules a rebind, so selectedPosition is already updated
        // when rows redraw, and the tapped view is disabled at once.
        holder.tvRecharge.setOnClickListener(v -> {
            listener.onMoneySelected(MONEY_VALUES[position], position);
            notifyDataSetChanged();
            selectedPosition = position;
            v.setEnabled(false);
        });
    }

    @Override
    public int getItemCount() {
        return MONEY_VALUES.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setListener(OnMoneySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMoneySelectedListener {
        void onMoneySelected(int money, int position);
    }

    /**
     * Moves the selection without calling the listener and redraws all rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
