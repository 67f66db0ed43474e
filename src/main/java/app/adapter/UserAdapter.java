/*
 * Binds a list of UserInfo to rows inflated from item_user. Each row gets the user's nickname, and
 * the avatar URL is loaded with Picasso and passed through an ImageTransformation. The static
 * UserHolder holds only the two views, each looked up once per created row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ImageTransformation;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.UserInfo;

import java.util.List;

/**
 * User rows showing nickname and avatar, loaded through Picasso.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {

    public Context context;
    public List<UserInfo> users;

    public UserAdapter(Context context, List<UserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        UserInfo user = users.get(position);
        holder.nameView.setText(user.nick);
        // Calling into() again on the same ImageView makes Picasso cancel the earlier pending
        // load, so a recycled row does not later show the previous user's avatar.
        RequestCreator imageRequest = Picasso.with(context).load(user.avatar);
        // transform adds to the request being built and must come before into(), which starts the
        // load.
        imageRequest.transform(new ImageTransformation());
        imageRequest.into(holder.avatarView);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_user,parent,false);
        return new UserHolder(view);
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public UserHolder(View itemView) {
            super(itemView);
            nameView= (TextView) itemView.findViewById(R.id.tv_nick);
            avatarView= (ImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }

}
