/*
 * Binds fifteen views of the heart screen layout to public fields of HeartFragment by id. Each one
 * goes through Utils.findRequiredViewAsType, which fails when the id is missing or the view is of
 * another class.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class HeartFragment_ViewBinding implements Unbinder {
  public HeartFragment_ViewBinding(HeartFragment target, View source) {
    // The banner is typed as ConvenientBanner, so the layout must declare that widget class under
    // this id.
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'myBanner'", ConvenientBanner.class);
    // Of the *_more views, funquiz_more, ArticleConsultation_more and think_more are
    // LinearLayouts, while meditaterelax_more below is a TextView.
    target.funquiz_more = Utils.findRequiredViewAsType(source, R.id.funquiz_more, "field 'funquiz_more'", LinearLayout.class);
    target.ArticleConsultation_more = Utils.findRequiredViewAsType(source, R.id.ArticleConsultation_more, "field 'ArticleConsultation_more'", LinearLayout.class);
    // Four RecyclerViews are bound here and below: ArticleConsultation_recyclerView,
    // funquiz_layout, rvFm and meditaterelax_layout.
    target.ArticleConsultation_recyclerView = Utils.findRequiredViewAsType(source, R.id.ArticleConsultation_recyclerView, "field 'ArticleConsultation_recyclerView'", RecyclerView.class);
    target.funquiz_layout = Utils.findRequiredViewAsType(source, R.id.funquiz_layout, "field 'funquiz_layout'", RecyclerView.class);
    target.llFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    target.think_more = Utils.findRequiredViewAsType(source, R.id.think_more, "field 'think_more'", LinearLayout.class);
    target.llFmAlbums = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums, "field 'llFmAlbums'", LinearLayout.class);
    target.rvFm = Utils.findRequiredViewAsType(source, R.id.rv_fm, "field 'rvFm'", RecyclerView.class);
    // imgMiniCover, imgPlay and imgClose are ImageViews and cv_player is a CardView. Changing any
    // of these tags in the layout also requires changing the class passed here.
    target.imgMiniCover = Utils.findRequiredViewAsType(source, R.id.img_mini_cover, "field 'imgMiniCover'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.cv_player = Utils.findRequiredViewAsType(source, R.id.cv_player, "field 'cv_player'", CardView.class);
    target.meditaterelax_more = Utils.findRequiredViewAsType(source, R.id.meditaterelax_more, "field 'meditaterelax_more'", TextView.class);
    target.meditaterelax_layout = Utils.findRequiredViewAsType(source, R.id.meditaterelax_layout, "field 'meditaterelax_layout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
