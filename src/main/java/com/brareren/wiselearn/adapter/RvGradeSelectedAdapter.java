/*
 * Shows grade names in a RecyclerView with one highlighted row at selectedPosition. Callers move
 * the highlight by grade id or by position, and each such call rebinds every row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.SubjectDetailBean;

import app.adapter.BaseListAdapter;

import java.util.List;

import androidx.core.content.ContextCompat;

//年级的recyclerview适配器
public class RvGradeSelectedAdapter extends BaseListAdapter<SubjectDetailBean.VersionsEntity.GradesEntity, RvGradeSelectedAdapter.MyViewHolder> {

    /**
     * Defaults to 0, so the first grade is highlighted until a select method runs.
     */
    public int selectedPosition = 0;

    public RvGradeSelectedAdapter(Context context, List<SubjectDetailBean.VersionsEntity.GradesEntity> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_select_grade, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SubjectDetailBean.VersionsEntity.GradesEntity gradesEntity = items.get(position);
        holder.tvName.setText(gradesEntity.getName());
        // Only the selected row uses the accent color; every other row is reset to the normal text
        // color, which also clears a highlight left on a recycled holder.
        if (position == selectedPosition) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_text_first));
        }
    }

    public int selectById(int id) {
        // Takes the first item whose id matches; with no match, selectedPosition keeps its old
        // value. For grade ids 3, 5 and 7, selectById(5) returns 1.
        for (int i = 0; i < items.size(); i++) {
            if (id == items.get(i).getId()) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
        return selectedPosition;
    }


    public int selectByPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        // Returns the id of the newly selected grade; for example, position 2 of ids 3, 5 and 7
        // gives 7. The position must lie inside items, or get throws.
        return items.get(selectedPosition).getId();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
