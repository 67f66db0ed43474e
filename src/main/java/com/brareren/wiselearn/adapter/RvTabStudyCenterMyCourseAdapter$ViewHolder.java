package com.brareren.wiselearn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its fields are filled by the matching _ViewBinding class.
 */
public class RvTabStudyCenterMyCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvCourse;

      protected RvTabStudyCenterMyCourseAdapter$ViewHolder() {
            super(null);
        }
}
