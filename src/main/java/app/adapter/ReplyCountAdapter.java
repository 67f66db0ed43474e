/*
 * Shows discussion replies, each stored as a map of string fields, as rows saying who said what to
 * whom, with a reply count. The constructor keeps the caller's list, loads the icon font from
 * assets and gets a LayoutInflater. updateReplies replaces or extends that same list and then
 * notifies the list view. getView builds rows from item_discuss_count through ViewInjector and
 * chooses the row form by the "type" field. The SectionIndexer methods tie a row to the first
 * character of its "subject" field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

public class ReplyCountAdapter extends BaseAdapter implements SectionIndexer {
    public Context context = null;
    public LayoutInflater inflater = null;
    public List<Map<String, String>> replies = null;
    public Typeface typeface;

    /**
     * When isRefresh is true the list is emptied first, so the call replaces all rows; otherwise
     * the new maps go after the existing ones. replies is the list given to the constructor, so
     * the caller's list changes as well.
     */
    public void updateReplies(Collection<? extends Map<String, String>> repliesNew,
                             boolean isRefresh) {
        if (isRefresh)
            replies.clear();
        replies.addAll(repliesNew);
        notifyDataSetChanged();
    }

    public ReplyCountAdapter(Context context, List<Map<String, String>> replies) {
        this.replies = replies;
        this.context = context;
        // The font is loaded once per adapter and then applied to iconView on every bind.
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
        // The id is just the position, so a row's id changes when rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {

        // This is a linear scan that returns the first row whose subject starts with the character
        // whose code equals section, or -1 if no row matches. For example, section 65 matches a
        // subject beginning "A".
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
        // The section is the int code of the subject's first character, so a subject "Math" gives
        // 77. This is the reverse of getPositionForSection.
        return replies.get(position).get("subject").charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReplyCountViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ReplyCountViewHolder();
            convertView = inflater.inflate(R.layout.item_discuss_count, parent, false);
            // ViewInjector fills each @ViewId field of the holder from convertView before the
            // holder is cached as the tag.
            ViewInjector.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyCountViewHolder) convertView.getTag();
        }
        viewHolder.iconView.setTypeface(this.typeface);
        viewHolder.countView.setText(replies.get(position).get("r_count"));
        String teacherName = replies.get(position).get("teacher_name");
        // Type "1" shows the student's avatar with the prefix "你对" and the role "老师说:". Type "2"
        // shows the avatar under the key teacer_avatar, with no prefix and the role "老师对你说:".
        if (replies.get(position).get("type").equals("1")) {
            RequestCreator request = Picasso.with(context).load(replies.get(position).get("student_avatar"));
            request.transform(new ImageTransformation());
            request.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("你对");
            // An empty teacher_name, or the literal string "null", shows the placeholder "某老师" and
            // drops "老师" from the role text.
            if(TextUtils.isEmpty(teacherName)||teacherName.equals("null")) {
                viewHolder.nameView.setText("某老师");
                viewHolder.roleView.setText("说:");
            }
            else {
                viewHolder.nameView.setText(teacherName);
                viewHolder.roleView.setText("老师说:");
            }
        } else if (replies.get(position).get("type").equals("2")) {
            RequestCreator request = Picasso.with(context).load(replies.get(position).get("teacer_avatar"));
            request.transform(new ImageTransformation());
            request.into(viewHolder.avatarView);
            viewHolder.prefixView.setText("");
            if(TextUtils.isEmpty(teacherName)||teacherName.equals("null")) {
                viewHolder.nameView.setText("某老师");
                viewHolder.roleView.setText("对你说:");
            }
            else {
                viewHolder.nameView.setText(teacherName);
                viewHolder.roleView.setText("老师对你说:");
            }
        }
        viewHolder.contentView.setText(replies.get(position).get("content"));
        viewHolder.timeView.setText(replies.get(position).get("create_time"));
        return convertView;
    }

    public class ReplyCountViewHolder {

        @ViewId(R.id.mask_default_icon)
        public TextView iconView;

        @ViewId(R.id.count_view)
        public TextView countView;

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
