/*
 * Single-selection RecyclerView adapter over a list of string maps: each row shows the map's
 * resultchoose value, and the row at selectedPosition gets the highlight background and colour.
 * Clicks and long clicks on a row are mapped back to a position through the stored RecyclerView
 * and forwarded to the listener set with setListener. With no listener a click does nothing and a
 * long click returns false, leaving it unconsumed.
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

import java.util.List;
import java.util.Map;

public class ResultChooseAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<Map<String,String>> items;
    public RecyclerView recyclerView=null;
    /**
     * -1 means nothing is selected; the setter skips the full redraw when the position is
     * unchanged.
     */
    public int selectedPosition=-1;
    public void setSelectedPosition(int position){
        if(position!=selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    public ResultChooseAdapter(Context context,List<Map<String,String>> items,RecyclerView recyclerView){
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items==null?0:items.size();
    }

    @Override
    public long getItemId(int i) {
        // Each map must hold a numeric _id entry; a missing key or non-numeric text throws here.
        return Long.parseLong(items.get(i).get("_id").toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder holder = (ViewHolder)viewHolder;
        holder.textView.setText(items.get(i).get("resultchoose"));
        // Both branches reset background and text colour, since recycled holders would otherwise
        // keep a previous row's styling.
        if(selectedPosition==i){
            holder.textView.setBackgroundResource(R.drawable.bg_select);
            holder.textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.text_w_f));
        }
        else{
            holder.textView.setBackgroundResource(R.color.list_bg);
            holder.textView.setTextColor(Color.rgb(93,93,93));
        }

     }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resultchoose_list_item,null);
        // The null parent passed to inflate leaves the row without the layout's own size, hence
        // the explicit WRAP_CONTENT params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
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
                // Asks the RecyclerView given to the constructor for the row's position; it must
                // be the view this adapter is attached to.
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
