/*
 * Binds ArtcleConsultationActivity's single RecyclerView field by its resource id. ButterKnife
 * throws if the view is absent or is not a RecyclerView, and unbind clears nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class ArtcleConsultationActivity_ViewBinding implements Unbinder {
  public ArtcleConsultationActivity_ViewBinding(ArtcleConsultationActivity artcleConsultationActivity, View view) {
    artcleConsultationActivity.artcleConsultation_recyclerview = Utils.findRequiredViewAsType(view, R.id.artcleConsultation_recyclerview, "field 'artcleConsultation_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
