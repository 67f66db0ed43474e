/*
 * Lists credit changes, pairing each Integer in credits with the String at the same index in
 * names. setData swaps both lists and redraws. getView reuses rows through a tagged ViewHolder,
 * then styles the amount by its sign. Both lists must be non-null and names at least as long as
 * credits, since the row count comes from credits alone.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;

import java.util.List;

public class CreditListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Parallel to names: index i of each list describes the same row.
     */
    public List<Integer> credits;
    public List<String> names;

    public CreditListAdapter(Context context, List<Integer> credits, List<String> names) {
        this.context = context;
        this.credits = credits;
        this.names = names;
    }

    /**
     * Both lists are replaced together so they stay paired before the redraw.
     */
    public void setData(List<Integer> credits, List<String> names) {
        this.credits = credits;
        this.names = names;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return credits.size();
    }

    @Override
    public Object getItem(int position) {
        return credits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int credit = credits.get(position);
        String name = names.get(position);
        viewHolder.tvName.setText(name);
        // Worked cases: 5 shows an up arrow and green "+5"; -3 shows a down arrow and red "-3"; 0
        // shows no icon and "0" in the default color.
        if(credit > 0) {
            viewHolder.ivFlag.setImageResource(R.drawable.ic_credit_arrow_up);
            viewHolder.tvCredit.setTextColor(Color.parseColor("#4EB035"));
            viewHolder.tvCredit.setText("+" + credit);
        } else if(credit < 0) {
            viewHolder.ivFlag.setImageResource(R.drawable.ic_credit_arrow_down);
            viewHolder.tvCredit.setTextColor(Color.parseColor("#FA565D"));
            viewHolder.tvCredit.setText(String.valueOf(credit));
        } else {
            // Clearing the icon and restoring the color is needed because a recycled row may still
            // carry a previous row's arrow and tint.
            viewHolder.ivFlag.setImageDrawable(null);
            viewHolder.tvCredit.setTextColor(viewHolder.defaultCreditColors);
            viewHolder.tvCredit.setText(String.valueOf(credit));
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView ivFlag;
        public TextView tvCredit;
        public TextView tvName;
        public ColorStateList defaultCreditColors;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The default colors are read right after binding, before any setTextColor call, so
            // the zero case can restore the layout's own color.
            defaultCreditColors = tvCredit.getTextColors();
        }
    }
}
