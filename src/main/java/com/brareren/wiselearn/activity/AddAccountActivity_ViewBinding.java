/*
 * Connects the add-account screen's six view fields to views in source by id, each through a
 * required lookup cast to the field's type.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class AddAccountActivity_ViewBinding implements Unbinder {

  /**
   * An absent id or a mismatched view class makes the constructor throw, with the quoted field
   * name in the message, so all six ids must be present in the layout.
   */
  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_customService, "field 'ivCustomService'", ImageView.class);
    target.tvBindSure = Utils.findRequiredViewAsType(source, R.id.tv_bind_sure, "field 'tvBindSure'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_trueName, "field 'etTrueName'", EditText.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
