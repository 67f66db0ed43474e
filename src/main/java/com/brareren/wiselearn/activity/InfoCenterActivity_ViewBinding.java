/*
 * Looks up each view that InfoCenterActivity's bound fields need inside source by its resource id,
 * checks it against the expected class and assigns it to the target's field.
 * Utils.findRequiredViewAsType throws when a view is absent or of another type, and names the
 * field using the given description string. unbind does nothing, so the fields keep their views
 * after it is called.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;

public class InfoCenterActivity_ViewBinding implements Unbinder {

  public InfoCenterActivity_ViewBinding(InfoCenterActivity target, View source) {
    target.rvInfoCenter = Utils.findRequiredViewAsType(source, 2131296473, "field 'rvInfoCenter'", RecyclerView.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, 2131296475, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, 2131296474, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, 2131296524, "field 'crlRefresh'", CanRefreshLayout.class);
    target.activityInfoCenter = Utils.findRequiredViewAsType(source, 2131296352, "field 'activityInfoCenter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
