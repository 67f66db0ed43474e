/*
 * Shows a list of users, each row holding a nickname and an avatar, by binding entries of the
 * given list to row views. getView inflates a row only when no reusable view is passed in, keeps
 * its two child views in a holder stored as the view's tag, and then fills them from the entry at
 * that position, with the avatar loaded through ImageLoader.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.AppShareBean;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
    public Context context;
    public List<AppShareBean.UserInfoBean> users;
    public ImageLoader imageLoader;

    public UserListAdapter(Context context, List<AppShareBean.UserInfoBean> users) {
        this.context = context;
        this.users = users;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        if (convertView == null) {
            holder = new UserViewHolder();
            // With a null parent, the layout attributes on the root of the row XML are not turned
            // into layout params here.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_app_share_listview, (ViewGroup) null);
            holder.nickView = (TextView) convertView.findViewById(R.id.tv_item_app_share_nick);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.civ_item_app_share_header);
            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder from the inflate branch, so the findViewById
            // lookups are not repeated.
            holder = (UserViewHolder) convertView.getTag();
        }
        AppShareBean.UserInfoBean user = this.users.get(position);
        holder.nickView.setText(user.nick);
        this.imageLoader.displayImage(user.avatar, holder.avatarView);
        return convertView;
    }

    public class UserViewHolder {
        public TextView nickView;
        public ImageView avatarView;

        public UserViewHolder() {
        }
    }
}
