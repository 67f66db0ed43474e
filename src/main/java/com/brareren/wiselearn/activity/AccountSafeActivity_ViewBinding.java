/*
 * Binds the account-safety screen's six view fields into the target, using one required,
 * type-checked lookup by id per field.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class AccountSafeActivity_ViewBinding implements Unbinder {

  /**
   * A lookup throws if the id is not found in source or the view is not an instance of the given
   * class, so the layout must contain all six ids with these types.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.iconChangepaswSet = Utils.findRequiredViewAsType(source, R.id.icon_changepasw_set, "field 'iconChangepaswSet'", IconTextView.class);
    target.layoutChangepasw = Utils.findRequiredViewAsType(source, R.id.layout_changepasw, "field 'layoutChangepasw'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
