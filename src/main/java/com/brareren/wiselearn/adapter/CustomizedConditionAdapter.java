/*
 * Shows a list of condition strings, with at most one row marked as selected. setSelectedPosition
 * stores the index and redraws every row. getView picks the selected or unselected background and
 * text color by comparing each row's position with that index. Rows are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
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

import androidx.core.content.ContextCompat;

public class CustomizedConditionAdapter extends BaseAdapter {

    public Context context;
    public List<String> conditions;
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until a selection
     * is set.
     */
    public int selectedPosition = -1;  // 选中的位置

    public CustomizedConditionAdapter(Context context, List<String> conditions) {
        this.conditions = conditions;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full redraw is needed because both the old and the new selected row must change their
        // look.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return conditions == null ? 0 : conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, so a recycled row that was selected
        // before loses its highlight.
        if(selectedPosition == position) {
            viewHolder.ivBg.setImageResource(R.drawable.bg_select_class);
            viewHolder.tvClass.setTextColor(Color.WHITE);
        } else {
            viewHolder.ivBg.setImageResource(R.drawable.bg_unselect_class);
            viewHolder.tvClass.setTextColor(ContextCompat.getColor(context, R.color.textDark));
        }
        String condition = conditions.get(position);
        viewHolder.tvClass.setText(condition);
        return convertView;
    }

    public class ViewHolder {
        public TextView tvClass;
        public ImageView ivBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
