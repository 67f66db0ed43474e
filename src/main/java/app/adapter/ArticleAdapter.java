/*
 * Binds a list of article entries into a RecyclerView. Each row shows a title, a view count
 * followed by "人已看" and a cover loaded by CoverImageLoader. onCreateViewHolder inflates
 * article_item, and the holder looks up its four views once. onBindViewHolder fills those views
 * from the item at the position and sends taps on the row container to the listener given through
 * setListener. The listener type comes from RecreationAdapter, and setListener must be called
 * before any row is tapped.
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
import com.brareren.wiselearn.bean.MoreArticlesBean;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>{

    /**
     * The backing list is kept by reference, so the item count and the bound content are always
     * read straight from the caller's list.
     */
    public List<MoreArticlesBean.DataBeanX.DataBean> items;
    public Context context;
    public RecreationAdapter.RecreationItemClickListener listener;

    public ArticleAdapter(List<MoreArticlesBean.DataBeanX.DataBean> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setListener(RecreationAdapter.RecreationItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final ArticleViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.article_item, null);
        viewHolder = new ArticleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, @SuppressLint("RecyclerView") final int position)
    {
        holder.title.setText(items.get(position).getTitle());
        // The count is concatenated with the suffix, so a hit count of 120 renders as "120人已看".
        holder.hits.setText(items.get(position).getHits() + "人已看");
        CoverImageLoader.load(context,items.get(position).getImage(),holder.image);
        // The listener captures position at bind time, so the index passed to onItemClick is the
        // one this row was last bound with.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                listener.onItemClick(view,position);
            }
        });

    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;

        public RelativeLayout container;

        public TextView title;

        public TextView hits;

        public ArticleViewHolder(View view)
        {
            super(view);
            // Views are looked up once per holder, so rebinding a recycled row needs no further
            // findViewById calls.
            image = (ImageView) view.findViewById(R.id.article_cover);
            container = (RelativeLayout) view.findViewById(R.id.article_container);
            title = (TextView) view.findViewById(R.id.article_title);
            hits = (TextView) view.findViewById(R.id.article_count);
        }
    }
}
