/*
 * Binds a list of Album objects to RecyclerView rows, each showing the album title, its play count
 * and its large cover image loaded through CoverImageLoader. A click listener and a load-more
 * listener are set from outside, and either may be null, in which case it is skipped. The
 * load-more listener fires whenever the last row is bound, so the caller can append albums to the
 * shared list and then notify the adapter.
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
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Held by reference, not copied, so albums the caller appends to its own list become visible
     * here once the adapter is notified.
     */
    public List<Album> albums;
    public Context context;
    public OnItemClickListener listener;
    public LoadMoreListener loadMoreListener;

    public AlbumAdapter(List<Album> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with a null parent, so layout_* attributes on the cell's root
        // element are not applied to the row.
        AlbumViewHolder holder = new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_book, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleView.setText(albums.get(position).getAlbumTitle());
        holder.countView.setText(albums.get(position).getPlayCount() + "次倾听");
        CoverImageLoader.load(context, albums.get(position).getCoverUrlLarge(), holder.coverView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // Binding the last row fires the callback, e.g. position 19 of 20 albums; it fires again
        // each time that row is bound, such as when it is scrolled back into view.
        if (position == getItemCount() - 1) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView countView;

        public AlbumViewHolder(View view) {
            super(view);
            coverView = (ImageView) view.findViewById(R.id.cover_view);
            titleView = (TextView) view.findViewById(R.id.title_view);
            countView = (TextView) view.findViewById(R.id.count_view);
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static interface LoadMoreListener {
        public void onLoadMore();
    }
}
