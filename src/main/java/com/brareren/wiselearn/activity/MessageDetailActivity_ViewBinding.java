/*
 * Binds MessageDetailActivity's four views by id, throwing when one is missing. It routes
 * debounced clicks on the content area to target.onClick, which acts only for order notices.
 * unbind does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    // rlContent is the only view here that is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
