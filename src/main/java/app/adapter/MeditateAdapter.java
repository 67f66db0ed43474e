/*
 * Binds meditation entries into a RecyclerView. Each row shows a title, a listen count followed by
 * "次倾听" and a cover loaded by CoverImageLoader into a RoundImageView. onCreateViewHolder inflates
 * layout_recycler_text_item2, and the holder resolves its views once. onBindViewHolder fills those
 * views and forwards taps on the cover image to the OnItemClickListener given through setListener.
 * That listener must be set before a cover is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.NewHostMeditatereBean;
import com.brareren.wiselearn.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MeditateAdapter extends RecyclerView.Adapter<MeditateAdapter.MeditateViewHolder>{

    /**
     * The empty list here is replaced by whatever the constructor receives, so the count always
     * reflects the caller's list.
     */
    public List<NewHostMeditatereBean.DataEntity> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener listener;

    public MeditateAdapter(List<NewHostMeditatereBean.DataEntity> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public MeditateViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final MeditateViewHolder viewHolder;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_text_item2, null);
        viewHolder = new MeditateViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MeditateViewHolder holder, final int position)
    {
        holder.title.setText(items.get(position).getTitle());
        // The count is concatenated with the suffix, so a count of 35 is shown as "35次倾听".
        holder.count.setText(items.get(position).getCount() + "次倾听");
        CoverImageLoader.load(context,items.get(position).getPic_url(),holder.avatar);
        // Only the cover image takes taps, not the whole row. The position captured at bind time
        // is passed to the listener together with the tapped view.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
               listener.onItemClick(view,position);
            }
        });

    }

    public class MeditateViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public TextView count;
        public RoundImageView avatar;
        public MeditateViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.mt_info_title);
            count = (TextView) view.findViewById(R.id.mt_info_count);
            RelativeLayout cav = view.findViewById(R.id.mt_info_cav);
            avatar = (RoundImageView) view.findViewById(R.id.mt_local_avatar);
        }
    }

    /**
     * Callback for cover taps. It receives the tapped view and the adapter position that row was
     * bound to.
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }
}
