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

import l1.c_2;

/**
 * Binds 15 HeartFragment views by id, and the class argument gives each one's expected view type.
 * meditaterelax_more is a TextView while funquiz_more, ArticleConsultation_more and think_more are
 * LinearLayouts. If an element type changes in the layout, the matching field and class here must
 * change with it.
 */
public class HeartFragment_ViewBinding implements Unbinder {
  public HeartFragment_ViewBinding(HeartFragment target, View source) {
    target.myBanner = c_2.b(source, R.id.banner, "field 'myBanner'", ConvenientBanner.class);
    target.funquiz_more = c_2.b(source, R.id.funquiz_more, "field 'funquiz_more'", LinearLayout.class);
    target.ArticleConsultation_more = c_2.b(source, R.id.ArticleConsultation_more, "field 'ArticleConsultation_more'", LinearLayout.class);
    target.ArticleConsultation_recyclerView = c_2.b(source, R.id.ArticleConsultation_recyclerView, "field 'ArticleConsultation_recyclerView'", RecyclerView.class);
    target.funquiz_layout = c_2.b(source, R.id.funquiz_layout, "field 'funquiz_layout'", RecyclerView.class);
    target.llFm = c_2.b(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    target.think_more = c_2.b(source, R.id.think_more, "field 'think_more'", LinearLayout.class);
    target.llFmAlbums = c_2.b(source, R.id.ll_fm_albums, "field 'llFmAlbums'", LinearLayout.class);
    target.rvFm = c_2.b(source, R.id.rv_fm, "field 'rvFm'", RecyclerView.class);
    target.imgMiniCover = c_2.b(source, R.id.img_mini_cover, "field 'imgMiniCover'", ImageView.class);
    target.imgPlay = c_2.b(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgClose = c_2.b(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.cv_player = c_2.b(source, R.id.cv_player, "field 'cv_player'", CardView.class);
    target.meditaterelax_more = c_2.b(source, R.id.meditaterelax_more, "field 'meditaterelax_more'", TextView.class);
    target.meditaterelax_layout = c_2.b(source, R.id.meditaterelax_layout, "field 'meditaterelax_layout'", RecyclerView.class);
  }

  /**
   * Does nothing, so all bound fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
