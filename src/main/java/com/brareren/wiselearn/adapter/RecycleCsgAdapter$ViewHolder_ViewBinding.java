/*
 * Fills the four public view fields of RecycleCsgAdapter.ViewHolder from an inflated item view.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding and runs this constructor.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleCsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleCsgAdapter$ViewHolder_ViewBinding(RecycleCsgAdapter.ViewHolder target, View source) {

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the quoted field.
    target.container = Utils.findRequiredViewAsType(source, 2131297112, "field 'container'", LinearLayout.class);

    target.ivCoursePic = Utils.findRequiredViewAsType(source, 2131296862, "field 'ivCoursePic'", RoundImageView.class);

    target.tvWatchNum = Utils.findRequiredViewAsType(source, 2131298269, "field 'tvWatchNum'", TextView.class);

    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
