/*
 * Renders exchange records from ExchangeHistoryActivity as list rows with a title, a subtitle, a
 * prefixed exchange time and an icon loaded through ImageLoader. Each row is recycled through a
 * ViewHolder stored in the view's tag, so child views are looked up only once per inflated row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ExchangeHistoryActivity;

import java.util.List;

public class ExchangeHistoryAdapter extends ArrayAdapter<ExchangeHistoryActivity.ExchangeRecord>{

	public ExchangeHistoryAdapter(Context context,
			List<ExchangeHistoryActivity.ExchangeRecord> list) {
		// Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
		// default text-view handling is not used.
		super(context, 0, list);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(getContext()).inflate(R.layout.cell_exchange_history, null);
			
    		vh.titleView = view.findViewById(R.id.title_view);
    		vh.subtitleView = view.findViewById(R.id.subtitle_view);
    		vh.timeView = view.findViewById(R.id.time_view);
    		TextView pointsView = (TextView) view.findViewById(R.id.points_view);
    		TextView statusView = (TextView) view.findViewById(R.id.status_view);
			vh.iconView = view.findViewById(R.id.icon_view);
			
			// The holder is stored on the view so a recycled row can skip the findViewById lookups
			// in the branch below.
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		ExchangeHistoryActivity.ExchangeRecord data = getItem(position);
		
		vh.titleView.setText(data.title);
		vh.subtitleView.setText(data.subtitle);
		// The exchangeTime string is shown as stored, after a fixed prefix, with no date
		// formatting.
		vh.timeView.setText("兑换时间：" + data.exchangeTime);
		ImageLoader.getInstance().displayImage(data.imageUrl, vh.iconView);
		
		return view;
	}
	
	public class ViewHolder {
		public TextView titleView;
		public TextView subtitleView;
		public TextView timeView;
		public ImageView iconView;
	}

}
