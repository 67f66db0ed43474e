/*
 * Binds a list of article beans to RecyclerView cards that show a cover image, a title and a view
 * count. onCreateViewHolder inflates item_recreation, and ArticleViewHolder looks up its four
 * views once. onBindViewHolder fills those views for a position and sends taps on the readButton
 * container to the listener set by setItemClickListener. getItemCount follows bookList, so code
 * that changes that list must notify the adapter itself.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.RecreationBean;

import java.util.List;

public class RecreationAdapter extends RecyclerView.Adapter<RecreationAdapter.ArticleViewHolder> {
    /**
     * The list is kept by reference, so the caller's list is the one the adapter reads.
     */
    public List<RecreationBean.DataBean.ArticleBean> bookList;
    public RecreationItemClickListener itemClickListener;

    public Context context;

    public RecreationAdapter(List<RecreationBean.DataBean.ArticleBean> bookList, Context context) {
        this.bookList = bookList;
        this.context = context;
    }

    public void setItemClickListener(RecreationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the item root's layout params are not
        // resolved against the RecyclerView.
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recreation, null));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // 赋值
        holder.titleText.setText(bookList.get(position).getTitle());
        // For example, hits of 120 give the text "120人已看".
        holder.hitsText.setText(bookList.get(position).getHits() + "人已看");
        CoverImageLoader.load(context, bookList.get(position).getImage(),holder.coverImage);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setItemClickListener must be called before any
                // card is tapped.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText;
        // 浏览量
        public TextView hitsText;
        public RelativeLayout container;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            container = itemView.findViewById(R.id.readButton);
            titleText = itemView.findViewById(R.id.titleText);
            hitsText = itemView.findViewById(R.id.hitsText);
        }
    }

    public interface RecreationItemClickListener {
        void onItemClick(View view, int position);
    }

}
