/*
 * Holds a subject row's tvSubject and viewBottom views, filled by ButterKnife.bind through the
 * binding class named after this class.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RvSyncSubjectAdapter2$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvSubject;
    public View viewBottom;

    protected RvSyncSubjectAdapter2$MyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
