/*
 * Lists psychology items, each with a title, a count text, a cover picture loaded through
 * CoverImageLoader and a badge label. Views are inflated from item_psychology without a parent and
 * bound by position. Taps on each row's container go to the PsychologyClickListener set through
 * setListener, with the position captured at bind time.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.RecreationBean;
import com.brareren.wiselearn.view.RoundImageView;

import java.util.List;

public class PsychologyAdapter extends RecyclerView.Adapter<PsychologyAdapter.PsychologyHolder> {
    public List<RecreationBean.DataBean.PsychologicalBean.ListBean> items;
    public Context context;
    public PsychologyClickListener listener;

    public PsychologyAdapter(List<RecreationBean.DataBean.PsychologicalBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(PsychologyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PsychologyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_psychology, null);
        return new PsychologyHolder(view);
    }

    @Override
    public void onBindViewHolder(PsychologyHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        // The count is shown as returned, with no suffix added.
        holder.countView.setText(items.get(position).getCount());
        CoverImageLoader.load(context, items.get(position).getPic_url(),holder.picView);
        // Only the container receives the click listener, not the whole itemView.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is used without a null check, so setListener must be called before any
                // tap.
                listener.onItemClick(v,position);
            }
        });
        // Only the third item (index 2) hides its badge. Other positions show it, so a reused
        // holder does not keep a hidden badge.
        if (position==2){
            holder.badgeView.setVisibility(View.GONE);
        } else {
            holder.badgeView.setVisibility(View.VISIBLE);
        }
    }

    public class PsychologyHolder extends RecyclerView.ViewHolder{
        public RelativeLayout container;
        public TextView titleView;
        public TextView countView;
        public RoundImageView picView;
        public TextView badgeView;

        public PsychologyHolder(View itemView) {
            super(itemView);
            container= (RelativeLayout) itemView.findViewById(R.id.rl_psychology);
            titleView= (TextView) itemView.findViewById(R.id.tv_psychology_title);
            countView= (TextView) itemView.findViewById(R.id.tv_psychology_count);
            picView= (RoundImageView) itemView.findViewById(R.id.iv_psychology_pic);
            badgeView= (TextView) itemView.findViewById(R.id.tv_new_label);
        }
    }

    public interface PsychologyClickListener{
        void onItemClick(View view,int position);
    }
}
