/*
 * Finds the phone, password and bind button views by id in the given root view and assigns each to
 * the fragment's public field, cast to that field's type.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class HaveAccountBindFragment_ViewBinding implements Unbinder {
  public HaveAccountBindFragment_ViewBinding(HaveAccountBindFragment target, View source) {
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    target.tvBindLogin = Utils.findRequiredViewAsType(source, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
