/*
 * Binds the two views of a subject row into its holder. The constructor looks up the icon and the
 * label by resource id and fails if either is missing or has the wrong type; unbind does nothing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class RvIndexSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvIndexSubjectAdapter$ViewHolder_ViewBinding(RvIndexSubjectAdapter.ViewHolder target, View source) {
    target.iconSubject = Utils.findRequiredViewAsType(source, R.id.icon_subject, "field 'iconSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
