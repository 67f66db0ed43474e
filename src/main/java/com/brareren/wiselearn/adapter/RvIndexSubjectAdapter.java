/*
 * Shows subjects as rows, each with an icon and a name. onCreateViewHolder inflates the row
 * layout, and the holder's constructor binds its two views. onBindViewHolder then sets the row's
 * top margin, picks an icon resolution from the screen density and hands the URL to the shared
 * image store from the base class. It finishes by writing the subject name.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import com.brareren.wiselearn.bean.IndexSubjectStudyData;

import java.util.List;

public class RvIndexSubjectAdapter extends BaseListAdapter<IndexSubjectStudyData.SubjectBean, RvIndexSubjectAdapter.ViewHolder> {
    public RvIndexSubjectAdapter(Context context, List<IndexSubjectStudyData.SubjectBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions 0 to 3 get no top margin and every later row gets 16dp above it. Both branches
        // set the margin on each bind because a recycled row keeps whatever margin it had last.
        if (position < 4) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, DensityUtil.dpToPx(context, 16), 0, 0);
        }

        final IndexSubjectStudyData.SubjectBean item = items.get(position);
        // A density above 3, for example 3.5, loads the 3x icon. A density of 3 or less, such as
        // 2.75, loads the 2x icon.
        if (DensityUtil.getDensity(context) > 3) {
            sharedStore.loadImage(item.getIcon3x(), holder.iconSubject);
        } else {
            sharedStore.loadImage(item.getIcon2x(), holder.iconSubject);
        }

        holder.tvSubject.setText(item.getSubject());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131493204, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconSubject;
        public TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
