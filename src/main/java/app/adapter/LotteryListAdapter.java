/*
 * Fills list rows with a nickname, lottery text and avatar taken from each LotlistBean. getView
 * inflates item_luck_user only for a new row. It caches the three child views in a
 * LotteryViewHolder stored as the view's tag, and reuses them when the list passes back a recycled
 * view.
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
import com.brareren.wiselearn.bean.LotteryListBean;

import java.util.List;

public class LotteryListAdapter extends ArrayAdapter<LotteryListBean.LotlistBean> {

    public LotteryListAdapter(Context context, List<LotteryListBean.LotlistBean> list) {
        // The resource id 0 is never used for inflation, because getView builds every row itself.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LotteryViewHolder holder;
        if (null == view) {
            holder = new LotteryViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_luck_user, null);
            holder.nickText = view.findViewById(R.id.nickText);
            holder.lotteryText = view.findViewById(R.id.lotteryText);
            holder.avatarView = view.findViewById(R.id.avatarImage);
            view.setTag(holder);
        } else {
            holder = (LotteryViewHolder) view.getTag();
        }
        LotteryListBean.LotlistBean luckUser = getItem(position);
        holder.nickText.setText(luckUser.getNick());
        holder.lotteryText.setText(luckUser.getLottery());
        // The shared ImageLoader instance fetches the avatar for this row's avatarView.
        ImageLoader.getInstance().load(luckUser.getAvatar(), holder.avatarView);
        return view;
    }

    public class LotteryViewHolder {
        public TextView nickText;
        public TextView lotteryText;
        public ImageView avatarView;
    }
}
