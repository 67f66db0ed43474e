/*
 * Shows a string array as rows in the place cell layout, coloring the row at selectedIndex with
 * the main_blue color resource and the other rows grey.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brareren.wiselearn.R;

public class StringAdapter extends ArrayAdapter<String>{
	public int selectedIndex;

	public StringAdapter(Context context, String[] items, int selected) {
		super(context, 0, items);
		selectedIndex = selected;
		// getView reads from this array by position instead of through getItem, so it must hold at
		// least as many entries as the adapter reports.
		this.items=items;
	}
	public   String[]  items;
	
	public void setSelectedIndex(int index) {
		if (index != selectedIndex) {
			selectedIndex = index;
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(getContext()).inflate(R.layout.cell_place, null);
			
			vh.labelView = (TextView) view.findViewById(R.id.name_view);
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		String data = items[position];
		
		vh.labelView.setText(data);
		// Both branches set a color, because recycled views otherwise keep the previous row's
		// color.
		if (selectedIndex == position) {
			int color = ContextCompat.getColor(view.getContext(),R.color.main_blue);
			vh.labelView.setTextColor(color);
		} else {
			vh.labelView.setTextColor(Color.rgb(51, 51, 51));
		}
		return view;
	}
	
	public class ViewHolder {
		public TextView labelView;
	}
}
