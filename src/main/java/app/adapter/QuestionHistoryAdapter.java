/*
 * Single-selection list of question-history entries built on BaseListAdapter: each row shows a
 * title with its count, and the row at selectedPosition is drawn highlighted. Row clicks and long
 * clicks are turned into positions by asking the stored RecyclerView for the clicked view's child
 * position. They go to the listener given to setListener, which uses this class's own
 * OnItemClickListener with a long-click method, not the base class's itemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.QuestionHistoryCountBean;

import java.util.List;

public class QuestionHistoryAdapter extends BaseListAdapter<QuestionHistoryCountBean,QuestionHistoryAdapter.ViewHolder>{

    public RecyclerView recyclerView=null;
    /**
     * -1 means no row is selected; setSelectedPosition redraws every row only when the value
     * actually changes.
     */
    public int selectedPosition=-1;
    public void setSelectedPosition(int position){
        if(position!=selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    public QuestionHistoryAdapter(Context context, List<QuestionHistoryCountBean> items, RecyclerView recyclerView){
        super(context,items);
        this.recyclerView = recyclerView;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.resultchoose_list_item,null);
        // Inflating with a null parent drops the layout's own root size, so WRAP_CONTENT is set
        // here explicitly.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        QuestionHistoryCountBean subjectBean = items.get(position);

        // Example: a title of Algebra with count 3 shows Algebra(3).
        holder.textView.setText(subjectBean.getTitle()+"("+subjectBean.getCount()+")");
        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of its previous position.
        if(selectedPosition==position){
            holder.textView.setBackgroundResource(R.drawable.bg_select);
            holder.textView.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.text_w_f));
        }
        else{
            holder.textView.setBackgroundResource(R.color.list_bg);
            holder.textView.setTextColor(Color.rgb(93,93,93));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        public TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // The recyclerView passed to the constructor must be the one showing this adapter,
                // since the position is looked up in it.
                int index = recyclerView.getChildPosition(v);
                listener.onItemClick(v,index);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(listener!=null){
                int index = recyclerView.getChildPosition(v);
                return listener.onItemLongClick(v,index);
            }
            return false;
        }
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
        public boolean onItemLongClick(View view, int position);
    }
}
