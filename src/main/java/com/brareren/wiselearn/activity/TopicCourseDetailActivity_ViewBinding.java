/*
 * Finds five views in the inflated layout by resource id and assigns them to the matching fields
 * of TopicCourseDetailActivity. Each lookup uses ButterKnife's findRequiredViewAsType, so a
 * missing id or a view of the wrong class fails during construction rather than later, when the
 * activity uses the field.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class TopicCourseDetailActivity_ViewBinding implements Unbinder {
  public TopicCourseDetailActivity_ViewBinding(TopicCourseDetailActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  /**
   * The constructor stores neither the target nor the source, so there is nothing to clear here,
   * and the activity's fields stay assigned.
   */
  @Override
  public void unbind() {
  }
}
