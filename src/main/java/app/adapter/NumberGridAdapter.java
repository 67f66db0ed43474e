/*
 * Supplies a grid of number strings to an AdapterView, reusing cell views through a NumberHolder
 * stored as the view tag. The item whose number equals currentIndex + 1 gets white text on a
 * done-gray background. Every other item returns to the text colours its layout first had. It gets
 * a blue background when highlightCurrent is true and an undone-gray one when it is false.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brareren.wiselearn.R;

import java.util.List;

public class NumberGridAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;
    public boolean highlightCurrent;
    /**
     * Zero-based, while the items are 1-based numbers, which is why getView compares against
     * currentIndex + 1.
     */
    public int currentIndex;

    public NumberGridAdapter(List<String> items, Context context, boolean highlightCurrent, int currentIndex) {
        this.items = items;
        this.context = context;
        this.highlightCurrent = highlightCurrent;
        this.currentIndex = currentIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumberHolder holder;
        if (convertView == null){
            holder = new NumberHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_conn,null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            // Captured only once, when the view is first inflated and before any setTextColor.
            // Restoring from it removes the white text from a reused cell that was marked before.
            holder.defaultTextColors = holder.textView.getTextColors();
            convertView.setTag(holder);
        }else {
            holder = (NumberHolder) convertView.getTag();
        }
        String number = items.get(position);
        holder.textView.setText(number);
        // Every item must parse as an int, or parseInt throws NumberFormatException. For example,
        // currentIndex 4 marks the item "5".
        if (Integer.parseInt(number)==currentIndex+1){
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundResource(R.drawable.pic_num_done_gray_background);
        }else {
            holder.textView.setTextColor(holder.defaultTextColors);
            // highlightCurrent only chooses the background for cells that are not marked.
            if (highlightCurrent){
                holder.textView.setBackgroundResource(R.drawable.pic_num_undone_blue_background);
            }else {
                holder.textView.setBackgroundResource(R.drawable.pic_num_undone_gray_background);
            }
        }
        return convertView;
    }

    public class NumberHolder{
        public TextView textView;
        public ColorStateList defaultTextColors;
    }
}
