/*
 * Shows discussion replies, each a map of string fields, as rows that name the teacher and show
 * the content and time. The constructor keeps the caller's list, loads the icon font and gets a
 * LayoutInflater. updateReplies changes that list and notifies the view. getView inflates
 * item_discuss, fills a ReplyViewHolder through ViewInjector and uses "r_type" to choose the
 * direction of the message. Type, content and time come from keys starting with "r_", while
 * avatars and teacher_name use keys without that prefix.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import annotation.ViewId;

import com.brareren.wiselearn.R;

import app.config.ImageTransformation;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import inject.ViewInjector;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ReplyListAdapter extends BaseAdapter implements SectionIndexer {
    public Context context = null;
    public LayoutInflater inflater = null;
    public List<Map<String, String>> replies = null;
    public Typeface typeface;

    /**
     * When isRefresh is true all rows are replaced; when it is false the new rows are appended.
     * The list changed is the one the caller passed to the constructor.
     */
    public void updateReplies(Collection<? extends Map<String, String>> repliesNew,
                             boolean isRefresh) {
        if (isRefresh)
            replies.clear();
        replies.addAll(repliesNew);
        notifyDataSetChanged();
    }

    public ReplyListAdapter(Context context,
                            List<Map<String, String>> replies) {
        this.replies = replies;
        this.context = context;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when rows are inserted.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = replies.get(i).get("subject");
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the int code of the first character of "subject", matching the lookup in
        // getPositionForSection.
        return replies.get(position).get("subject").charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReplyViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ReplyViewHolder();
            convertView = inflater.inflate(R.layout.item_discuss, parent, false);
            ViewInjector.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }
        viewHolder.iconView.setTypeface(this.typeface);
        // "1" is a reply from the student to the named teacher and loads the student's avatar. "2"
        // is the teacher speaking to the student, so the avatar under teacer_avatar is loaded and
        // the prefix is cleared.
        if (replies.get(position).get("r_type").equals("1")) {
            RequestCreator request = Picasso.with(context).load(replies.get(position).get("student_avatar"));
            request.transform(new ImageTransformation());
            request.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("你对");
            // teacher_name is shown as it is, with no placeholder when it is empty.
            viewHolder.nameView.setText(replies.get(position).get("teacher_name"));
            viewHolder.roleView.setText("老师说:");
        } else if (replies.get(position).get("r_type").equals("2")) {
            RequestCreator request = Picasso.with((context)).load(replies.get(position).get("teacer_avatar"));
            request.transform(new ImageTransformation());
            request.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("");
            viewHolder.nameView.setText(replies.get(position).get("teacher_name"));
            viewHolder.roleView.setText("老师对你说:");
        }
        viewHolder.contentView.setText(replies.get(position).get("r_content"));
        viewHolder.timeView.setText(replies.get(position).get("r_create_time"));
        return convertView;
    }

    public class ReplyViewHolder {
        @ViewId(R.id.mask_default_icon)
        public TextView iconView;
        @ViewId(R.id.avatar_image)
        public ImageView avatarView;
        @ViewId(R.id.prefix_view)
        public TextView prefixView;
        @ViewId(R.id.name_view)
        public TextView nameView;
        @ViewId(R.id.role_view)
        public TextView roleView;
        @ViewId(R.id.text_content)
        public TextView contentView;
        @ViewId(R.id.text_date)
        public TextView timeView;
    }
}
