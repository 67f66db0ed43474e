/*
 * Shows CJKTVideo titles in a list through ArrayAdapter, which owns the item list and the count,
 * while getView supplies its own row layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.CJKTVideo;

import java.util.List;

public class VideoListAdapter2 extends ArrayAdapter<CJKTVideo> {

    public VideoListAdapter2(Context context, List<CJKTVideo> items){
        // Resource id 0 is passed because getView inflates hot_video_item2 itself and never relies
        // on ArrayAdapter's default view creation.
        super(context,0,items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        VideoViewHolder viewHolder;
        View view;

        // A new row inflates the layout and caches its title view in a holder stored as the tag. A
        // recycled row reuses both.
        if (convertView == null){
            viewHolder = new VideoViewHolder();

            view = LayoutInflater.from(getContext()).inflate(R.layout.hot_video_item2,null);

            viewHolder.title = (TextView)view.findViewById(R.id.title);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (VideoViewHolder) view.getTag();
        }

        // getItem reads from the list passed to ArrayAdapter's constructor.
        CJKTVideo item = getItem(position);

        viewHolder.title.setText(item.title);

        return view;
    }

    public class VideoViewHolder {
        public TextView title;
    }

}
