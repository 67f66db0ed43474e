/*
 * Shows a string array as list rows, highlighting the row at selectedIndex with the main_blue
 * color resource and drawing the other rows grey.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brareren.wiselearn.R;

public class StringListAdapter extends BaseAdapter {

	public String[] items;
	public Context context;
	/**
	 * Starts at 0, so the first string is highlighted until setSelectedIndex picks another one.
	 */
	public int selectedIndex = 0;

	public StringListAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}
	
	public void setSelectedIndex(int index) {
		if (index != selectedIndex) {
			selectedIndex = index;
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		// A null array produces an empty list instead of an exception, and the list then requests
		// no rows, so getView does not read from it.
		if (items == null) {
			return 0;
		}
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(context).inflate(R.layout.cell_string, null);
			
			vh.labelView = (TextView) view.findViewById(R.id.name_view);
			
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		String data = items[position];
		
		vh.labelView.setText(data);
		if (selectedIndex == position) {
			vh.labelView.setTextColor(ContextCompat.getColor(view.getContext(),R.color.main_blue));
		} else {
			// The color is an ARGB int. The leading ff is full alpha; without it the text would be
			// fully transparent.
			vh.labelView.setTextColor(0xff515151);
		}
		return view;
	}
	
	public class ViewHolder {
		public TextView labelView;
	}
}
