/*
 * Binds MyAddressActivity's five views by id, casting each to its field's type and throwing when
 * one is missing. No click listeners are set here; the activity attaches its own in bindListeners.
 * unbind does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class MyAddressActivity_ViewBinding implements Unbinder {
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.recyclerviewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerviewAddress'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
