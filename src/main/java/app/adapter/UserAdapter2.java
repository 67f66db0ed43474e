/*
 * Shows a ranking of UserInfo entries as list rows, each with a rank number, the nick, the cridits
 * value as an accuracy percentage, and an avatar loaded through Picasso with an
 * ImageTransformation. Rows are recycled through a ViewHolder kept in the view tag, so lookups and
 * the hiding of the extra text view happen only once per inflated row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ImageTransformation;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.UserInfo;

import java.util.List;

public class UserAdapter2 extends BaseAdapter {

	public List<UserInfo> users;
	public Context context;

	public UserAdapter2(Context context, List<UserInfo> users) {
		this.users = users;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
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
    		
			view = LayoutInflater.from(context).inflate(R.layout.cell_user2, null);
	    	
			vh.nickView = (TextView) view.findViewById(R.id.nick_view);
			vh.accuracyView = (TextView) view.findViewById(R.id.accuracy_view);
			vh.rankView = (TextView) view.findViewById(R.id.rank_view);
			// Hidden once when the row is inflated. Nothing in getView shows it again, so recycled
			// rows keep it hidden too.
			vh.hiddenView = (TextView) view.findViewById(R.id.hidden_view);
			vh.hiddenView.setVisibility(View.GONE);
	    	vh.avatarView = (ImageView) view.findViewById(R.id.avatar_view);
			
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		// the first place is shown elsewhere, so this list starts at rank 2
		vh.rankView.setText("" + (position + 2));
		
		UserInfo user = users.get(position);
		
		vh.nickView.setText(user.nick);
		// The cridits value follows a fixed prefix and is shown with a percent sign, e.g. 85
		// displays as the prefix followed by "85%".
		vh.accuracyView.setText("正确率"+user.cridits+"%");
        // Because into() targets the ImageView, a recycled row's new request replaces the one
        // still pending for that view.
        RequestCreator request = Picasso.with(context).load(user.avatar);
        request.transform(new ImageTransformation());
        request.into(vh.avatarView);
		return view;
	}
	
	public class ViewHolder {
		public TextView rankView;
		public TextView nickView;
		public TextView accuracyView;
		public TextView hiddenView;
		public ImageView avatarView;
	}
}
