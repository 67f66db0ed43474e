package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brareren.wiselearn.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of ClassMessageFragment: class messages as maps of string fields (id, type, content,
 * create_time, status ...). An unread row (status "0") is view type 0, which the fragment's swipe
 * menu gives "delete" and "read"; a read row is type 1, with "delete" only.
 */
public class ClassMessageAdapter extends BaseAdapter {

    public Context context;
    public List<Map<String, String>> messages;

    public ClassMessageAdapter(Context context, List<Map<String, String>> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Shows the given rows. notify false only swaps the list, for a caller that redraws later.
     */
    public void updateData(List<Map<String, String>> messages, boolean notify) {
        this.messages = messages;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return "0".equals(messages.get(position).get("status")) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_message, parent, false);
            holder = new ViewHolder();
            holder.tvUnread = convertView.findViewById(R.id.tv_unread);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> message = messages.get(position);
        holder.tvUnread.setVisibility(getItemViewType(position) == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvContent.setText(message.get("content"));
        holder.tvTime.setText(message.get("create_time"));
        return convertView;
    }

    public static class ViewHolder {
        public TextView tvUnread;
        public TextView tvContent;
        public TextView tvTime;
    }
}
