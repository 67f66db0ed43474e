/*
 * Fills the about screen's view fields from a view hierarchy: the constructor looks up each id in
 * source and stores the typed view on the target, so the target's fields are ready as soon as
 * construction returns.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.PersonalItemView;

import butterknife.internal.Utils;

public class AboutCJKTActivity_ViewBinding implements Unbinder {

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * the quoted field name goes into that exception's message.
   */
  public AboutCJKTActivity_ViewBinding(AboutCJKTActivity target, View source) {
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.pivAgreement = Utils.findRequiredViewAsType(source, R.id.piv_agreement, "field 'pivAgreement'", PersonalItemView.class);
    target.pivPhone = Utils.findRequiredViewAsType(source, R.id.piv_phone, "field 'pivPhone'", PersonalItemView.class);
    target.pivEmail = Utils.findRequiredViewAsType(source, R.id.piv_email, "field 'pivEmail'", PersonalItemView.class);
    target.pivQQqun = Utils.findRequiredViewAsType(source, R.id.piv_qqqun, "field 'pivQQqun'", PersonalItemView.class);
    target.pivUseraggrement = Utils.findRequiredViewAsType(source, R.id.piv_useraggrement, "field 'pivUseraggrement'", PersonalItemView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
