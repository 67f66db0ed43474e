/*
 * Lists meditation items, each with a title, a listen count and a cover picture loaded through
 * CoverImageLoader. When a holder is created, it records the left margin its container has in the
 * layout. Binding sets that margin to 0 for the first item and back to the recorded value for the
 * rest, so only the first item sits flush with the edge. Taps on the picture call the
 * MeditationClickListener with the bound position.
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
import com.brareren.wiselearn.bean.RecreationBean;
import com.brareren.wiselearn.view.RoundImageView;

import java.util.List;

public class MeditationAdapter  extends RecyclerView.Adapter<MeditationAdapter.MeditationHolder>{
    public List<RecreationBean.DataBean.MeditationBean> meditations;
    public Context context;
    public MeditationClickListener listener;
    public MeditationAdapter(List<RecreationBean.DataBean.MeditationBean> meditations, Context context) {
        this.meditations = meditations;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return meditations.size();
    }

    public void setListener(MeditationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MeditationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root, the item layout's own root layout_ attributes are not turned into
        // layout params when it is inflated.
        View view = layoutInflater.inflate(R.layout.item_meditation_detail, null);
        return new MeditationHolder(view);
    }

    @Override
    public void onBindViewHolder(MeditationHolder holder, final int position) {
        // The cast requires the container's parent in item_meditation_detail to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
        // For example, with a recorded margin of 12px, position 0 gets 0 and positions 1, 2 and on
        // get 12. The margin is set in both cases because holders are reused across positions.
        layoutParams.leftMargin= position==0 ? 0 : holder.defaultLeftMargin;
        holder.container.setLayoutParams(layoutParams);
        holder.titleView.setText(meditations.get(position).getTitle());
        // The listen count is followed by a fixed text suffix.
        holder.countView.setText(meditations.get(position).getCount()+"次倾听");
        CoverImageLoader.load(context,meditations.get(position).getPic_url(),holder.picView);
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured as final at bind time, and listener must be set before
                // any tap.
                listener.onItemClick(v,position);
            }
        });
    }

    public class MeditationHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView countView;
        public RelativeLayout container;
        public RoundImageView picView;
        private final int defaultLeftMargin;
        public MeditationHolder(View itemView) {
            super(itemView);
            titleView= (TextView) itemView.findViewById(R.id.tv_title);
            countView= (TextView) itemView.findViewById(R.id.tv_count);
            container= (RelativeLayout) itemView.findViewById(R.id.rl);
            // Read in the constructor, before any bind changes it, so it holds the margin the
            // layout defines.
            defaultLeftMargin= ((RelativeLayout.LayoutParams) container.getLayoutParams()).leftMargin;
            picView= (RoundImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
    public interface MeditationClickListener{
        void onItemClick(View view,int position);
    }
}
