/*
 * Holds the ivCourse image and tvCourse text views of a row; the constructor binds both through
 * ButterKnife right after the base ViewHolder setup.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RvTabStudyCenterMyCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvCourse;

      protected RvTabStudyCenterMyCourseAdapter$ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}
