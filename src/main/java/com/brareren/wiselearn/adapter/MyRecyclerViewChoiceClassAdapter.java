/*
 * Shows each ClassesBean as a RecyclerView row with its name and a join view. onCreateViewHolder
 * inflates item_join_class through the inherited inflater. onBindViewHolder fills the row from the
 * inherited items list and wires the join view to pass the row's class_id to the ClassJoinListener
 * given through setJoinListener.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.ClassInfoNewBean;

import java.util.List;

import app.adapter.BaseListAdapter;

public class MyRecyclerViewChoiceClassAdapter extends BaseListAdapter<ClassInfoNewBean.ClassesBean,MyRecyclerViewChoiceClassAdapter.ViewHolder> {

    public interface ClassJoinListener{
        void onJoin(String class_id);
    }

    /**
     * This may stay null. Taps on the join view are then ignored.
     */
    public ClassJoinListener joinListener;

    public MyRecyclerViewChoiceClassAdapter(Context context, List<ClassInfoNewBean.ClassesBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is captured as final, so the listener reports the class bound at this moment. A
        // new listener replaces the old one on every bind, so a recycled row never reports its
        // previous class.
        final ClassInfoNewBean.ClassesBean classesBean = items.get(position);
        holder.tvClassName.setText(classesBean.getName());
        holder.tvJoin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(joinListener != null) {
                joinListener.onJoin(classesBean.getClass_id());
            }
        }
    });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_join_class, parent, false);
        return new ViewHolder(view);
    }

    public void setJoinListener(ClassJoinListener joinListener) {
        this.joinListener = joinListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public TextView tvJoin;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
