/*
 * Shows CashBackListBean.ListBean entries as rows with an icon, a description, a creation time and
 * an amount, using BaseListAdapter's context and items. onCreateViewHolder inflates one row
 * layout. onBindViewHolder first resets the text colours, then picks the icon and any red text
 * from the entry's type string, and finally sets the three texts.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.CashBackListBean;

import app.adapter.BaseListAdapter;

import java.util.List;

public class RvCashBackListAdapter extends BaseListAdapter<CashBackListBean.ListBean, RvCashBackListAdapter.ViewHolder> {

    public RvCashBackListAdapter(Context context, List<CashBackListBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CashBackListBean.ListBean bean = items.get(position);
        String status = bean.getType();
        // Both colours are reset to #222222 first because a recycled holder may still carry red
        // from an earlier type; the branches below only override them.
        holder.tvCashType.setTextColor(Color.parseColor("#222222"));
        holder.tvCashBalance.setTextColor(Color.parseColor("#222222"));
        // Type "0", and any value other than "1" or "2", changes only the icon. Types "1" and "2"
        // share an icon; "1" turns both the description and the amount red, while "2" turns only
        // the amount red. getType must not return null, because equals is called on it.
        if (status.equals("0")) {
            holder.ivCashType.setImageResource(2131231297);
        } else if (status.equals("1")) {
            holder.ivCashType.setImageResource(2131231299);
            holder.tvCashType.setTextColor(Color.parseColor("#FF4E4E"));
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        } else if (status.equals("2")) {
            holder.ivCashType.setImageResource(2131231299);
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        } else {
            holder.ivCashType.setImageResource(2131231298);
        }
        holder.tvCashType.setText(bean.getDesc());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvCashBalance.setText(bean.getMoney());

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493162, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCashType;
        public TextView tvCashType;
        public TextView tvTime;
        public TextView tvCashBalance;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
