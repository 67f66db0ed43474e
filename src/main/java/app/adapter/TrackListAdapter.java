/*
 * Lists tracks as rows showing either a 1-based index or, on the selected row, a play icon. Each
 * row also shows a title colored by selection, the play count and the duration as minutes:seconds.
 * setSelectedPosition moves the highlight and redraws every row. Row clicks go to the item
 * listener. The last-item listener fires whenever the last row is bound, so the caller can page in
 * more tracks.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.ViewHolder> {
    public Context context;
    public List<Track> tracks;
    /**
     * Defaults to 0, so the first track shows as selected until setSelectedPosition is called.
     */
    public int selectedPosition;
    public OnItemClickListener listener;
    public OnLastItemListener lastItemListener;

    public TrackListAdapter(List<Track> tracks, Context context) {
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * No comparison is made, so every call redraws all rows, even when the position has not
     * changed.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_track, null));
        return holder;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setLastItemListener(OnLastItemListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The selected row swaps its index number for the play icon. Both branches set visibility
        // and color, because holders are recycled across rows.
        if (position == selectedPosition) {
            holder.indexView.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(Color.parseColor("#1997EB"));
        } else {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(Color.parseColor("#333333"));
        }
        // The index shown is 1-based: position 0 displays "1".
        holder.indexView.setText(String.valueOf(position + 1));
        holder.titleView.setText(tracks.get(position).getTrackTitle());
        holder.playCountView.setText(tracks.get(position).getPlayCount()+"");
        holder.playIcon.setImageResource(R.drawable.btn_progress_play);
        // The duration is split as seconds: 125 gives min 2 and sec 5, shown as "02:05". Minutes
        // are not capped at 59, so 3725 shows "62:05", and durations of 100 minutes or more show
        // three minute digits.
        int min = tracks.get(position).getDuration()/60;
        int sec = tracks.get(position).getDuration()%60;
        String text;
        if (min < 10) {
            text = "0"+min;
        } else {
            text = min+"";
        }
        text = text + ":";
        if (sec < 10) {
            text = text + "0" + sec;
        } else {
            text = text + sec;
        }
        holder.durationView.setText(text);

        // setListener must have been called before any row is clicked. The handler reports the
        // position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // Fires each time the last row is bound, including rebinding after scrolling back or after
        // setSelectedPosition redraws all rows.
        if (position == getItemCount() - 1) {
            if (lastItemListener != null) {
                lastItemListener.onLastItem();
            }
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static interface OnLastItemListener {
        public void onLastItem();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public ImageView playIcon;
        public TextView titleView;
        public TextView playCountView;
        public TextView durationView;

        public ViewHolder(View view) {
            super(view);
            indexView = (TextView) view.findViewById(R.id.index_view);
            playIcon = (ImageView) view.findViewById(R.id.play_icon);
            titleView = (TextView) view.findViewById(R.id.title_view);
            playCountView = (TextView) view.findViewById(R.id.play_count_view);
            durationView = (TextView) view.findViewById(R.id.duration_view);
        }
    }
}
