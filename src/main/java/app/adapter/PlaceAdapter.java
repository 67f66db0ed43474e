/*
 * Lists regions from PlaceSettingActivity and colors the name of the region at selectedIndex
 * differently from the rest. The selection is a list position, set in the constructor and changed
 * through one of two setters: one redraws the rows and the other does not.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.PlaceSettingActivity;

import java.util.List;

public class PlaceAdapter extends ArrayAdapter<PlaceSettingActivity.Region>{
	public int selectedIndex;

	public PlaceAdapter(Context context,
			List<PlaceSettingActivity.Region> list, int selected) {
		super(context, 0, list);
		selectedIndex = selected;
	}
	
	/**
	 * Redraws only when the index actually changes, so repeated calls with the same index do
	 * nothing.
	 */
	public void setSelectedIndex(int index) {
		if (index != selectedIndex) {
			selectedIndex = index;
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * Changes the index without notifying, so visible rows keep their old colors until a later
	 * redraw, for example notifyDataSetChanged or rows being rebound while scrolling.
	 */
	public void setSelectedIndexSilently(int index) {
	    selectedIndex = index;
    }
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(getContext()).inflate(R.layout.cell_place, null);
			
			vh.nameView = view.findViewById(R.id.name_view);
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		PlaceSettingActivity.Region data = getItem(position);
		
		vh.nameView.setText(data.name);
		// Both branches set a color, because a recycled view would otherwise keep the color of the
		// row it showed before.
		if (selectedIndex == position) {
			vh.nameView.setTextColor(Color.rgb(0, 183, 238));
		} else {
			vh.nameView.setTextColor(Color.rgb(51, 51, 51));
		}
		return view;
	}
	
	public class ViewHolder {
		public TextView nameView;
	}
}
