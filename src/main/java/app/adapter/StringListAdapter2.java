/*
 * Adapts a list of string lists for a spinner-style list. Each inner list becomes one spiner_item
 * row that shows only its first string.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brareren.wiselearn.R;

import java.util.List;

public class StringListAdapter2 extends BaseAdapter {
    public LayoutInflater inflater = null;
    public List<List<String>> items = null;

    public StringListAdapter2(Context context, List<List<String>> items) {
        this.items = items;
        // The inflater is fetched from the system service once and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        TitleViewHolder viewHolder = null;

        // A null convertView means a new row: the layout is inflated against the parent without
        // attaching it, and the label is cached in a holder stored as the row's tag.
        if (convertView == null)
        {
            viewHolder = new TitleViewHolder();
            convertView = inflater.inflate(R.layout.spiner_item, parent, false);
            viewHolder.label = convertView.findViewById(R.id.sip_title);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (TitleViewHolder) convertView.getTag();
        }
        // Only element 0 of each inner list is displayed, so an inner list of Math and 3 shows
        // Math. An empty inner list throws IndexOutOfBoundsException here.
        viewHolder.label.setText(items.get(position).get(0));

        return convertView;
    }

    /**
     * Holds the single label that is looked up once per inflated row.
     */
    public class TitleViewHolder
    {
        public TextView label;
    }
}
