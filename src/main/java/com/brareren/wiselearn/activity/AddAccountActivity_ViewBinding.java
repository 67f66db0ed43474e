package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import l1.c_2;

public class AddAccountActivity_ViewBinding implements Unbinder {

  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    target.ivBack = c_2.b(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCustomService = c_2.b(source, R.id.iv_customService, "field 'ivCustomService'", ImageView.class);
    target.tvBindSure = c_2.b(source, R.id.tv_bind_sure, "field 'tvBindSure'", TextView.class);
    target.etAccount = c_2.b(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etTrueName = c_2.b(source, R.id.et_trueName, "field 'etTrueName'", EditText.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
