/*
 * Binds the album screen's views to FMAlbumActivity: each required view is looked up in the
 * inflated layout by resource id, cast to its widget type and stored in the matching field of the
 * activity, so all ten fields are set before the activity uses them.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class FMAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or has the wrong type, so a
   * layout change that drops one of these ids fails here, naming the quoted field in the error.
   */
  public FMAlbumActivity_ViewBinding(FMAlbumActivity target, View source) {
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_album_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_album_total, "field 'tvTotal'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvCount'", TextView.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.cvMiniPlayer = Utils.findRequiredViewAsType(source, R.id.cv_minicover, "field 'cvMiniPlayer'", CardView.class);
    target.imgMiniCover = Utils.findRequiredViewAsType(source, R.id.img_mini_cover, "field 'imgMiniCover'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  /**
   * Releases nothing; the target's view fields keep their references after this call.
   */
  @Override
  public void unbind() {

  }
}
