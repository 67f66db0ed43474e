/*
 * Lists SchoolBean items in the place cell layout and colors the one whose id equals selectedId.
 * The match is by school id rather than by position, so the highlight stays on the same school if
 * the list order changes.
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
import com.brareren.wiselearn.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends ArrayAdapter<SchoolBean>{
	public int selectedId;

	public SchoolAdapter(Context context, List<SchoolBean> list, int selectedId) {
		super(context, 0, list);
		this.selectedId = selectedId;
	}
	
	/**
	 * Redraws only when the id actually changes, so setting the current id again costs nothing.
	 */
	public void setSelectedId(int id) {
		if (id != selectedId) {
			selectedId = id;
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(getContext()).inflate(R.layout.cell_place, null);
			
			vh.nameView = (TextView) view.findViewById(R.id.name_view);
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		SchoolBean data = getItem(position);
		
		vh.nameView.setText(data.getName());
		// If no school has selectedId, no row is highlighted. If several share it, each one is
		// highlighted.
		if (selectedId == data.getId()) {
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
