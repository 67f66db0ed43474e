/*
 * Binds the player screen's views to FMPlayActivity by looking up each id in the inflated layout
 * and storing the typed view in the matching field, covering every control that initView and
 * initListener use.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class FMPlayActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or wrong view type makes findRequiredViewAsType throw, with the quoted field name
   * in the message.
   */
  public FMPlayActivity_ViewBinding(FMPlayActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_fm_album_cover, "field 'imgCover'", ImageView.class);
    target.tvCurrPos = Utils.findRequiredViewAsType(source, R.id.tv_curr_position, "field 'tvCurrPos'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'mSeekBar'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvDuration'", TextView.class);
    target.imgBefore15 = Utils.findRequiredViewAsType(source, R.id.img_fm_before_15, "field 'imgBefore15'", ImageView.class);
    target.imgBefore = Utils.findRequiredViewAsType(source, R.id.img_fm_before, "field 'imgBefore'", ImageView.class);
    // img_play and img_back are also looked up by the album binding; each lookup searches only its
    // own source view.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgAfter = Utils.findRequiredViewAsType(source, R.id.img_fm_after, "field 'imgAfter'", ImageView.class);
    target.imgAfter15 = Utils.findRequiredViewAsType(source, R.id.img_fm_after_15, "field 'imgAfter15'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  /**
   * Clears nothing; the bound fields stay set after unbinding.
   */
  @Override
  public void unbind() {

  }
}
