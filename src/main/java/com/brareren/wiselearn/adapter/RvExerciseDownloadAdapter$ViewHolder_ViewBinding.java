/*
 * Fills the public view fields of an exercise download row holder by looking up each view by id in
 * the row layout. ButterKnife.bind, called in the holder's constructor, finds this class from the
 * holder's class name plus _ViewBinding and runs this constructor once per created row.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvExerciseDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvExerciseDownloadAdapter$ViewHolder_ViewBinding(RvExerciseDownloadAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if its id is missing from the inflated layout or the view has another
    // type; the quoted field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQNum = Utils.findRequiredViewAsType(source, R.id.tvQNum, "field 'tvQNum'", TextView.class);
    target.layoutPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", Button.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
  }
}
