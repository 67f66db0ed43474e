/*
 * Binds Track objects to RecyclerView rows in the book cell layout, showing each track's title,
 * its play count with a fixed suffix and its large cover loaded through CoverImageLoader. The
 * click listener stored by setListener receives the position captured when the row was last bound.
 * Unlike the album list, this adapter has no load-more callback.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class TrackAdapter  extends RecyclerView.Adapter<TrackAdapter.ViewHolder> {
    public List<Track> tracks;
    public Context context;
    public OnItemClickListener listener;

    public TrackAdapter(List<Track> tracks, Context context) {
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with a null parent, so layout_* attributes on the cell's root
        // element are not applied.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_book, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleView.setText(tracks.get(position).getTrackTitle());
        // The play count is turned into text by string concatenation and followed by a fixed
        // suffix.
        holder.playCountView.setText(tracks.get(position).getPlayCount() + "次倾听");
        CoverImageLoader.load(context, tracks.get(position).getCoverUrlLarge(), holder.coverView);
        // A new click handler replaces the previous one on each bind, so a recycled row reports
        // the position of its current track. setListener must have been called before any row is
        // clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }



    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView playCountView;

        public ViewHolder(View view) {
            super(view);
            coverView = (ImageView) view.findViewById(R.id.cover_view);
            titleView = (TextView) view.findViewById(R.id.title_view);
            playCountView = (TextView) view.findViewById(R.id.count_view);
        }
    }
}
