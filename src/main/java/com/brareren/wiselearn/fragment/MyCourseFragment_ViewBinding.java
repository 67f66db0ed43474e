/*
 * Looks up MyCourseFragment's twelve view fields by id in the inflated layout and assigns them.
 * Each lookup is required, so the layout must have every id with a matching view type; otherwise
 * binding throws before the later fields are set.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.CounterFab;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class MyCourseFragment_ViewBinding implements Unbinder {
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    // topbar, flFilter, tlCouseType, vpCourseChoose and fabShopcar are the fields MyCourseFragment
    // itself reads.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
    target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
    target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
    target.llTabCourseType = Utils.findRequiredViewAsType(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
    target.tlCouseType = Utils.findRequiredViewAsType(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
    target.vpCourseChoose = Utils.findRequiredViewAsType(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
    // The field name and the id differ in spelling; the id written here is the one the layout must
    // define.
    target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_cause_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
  }

  /**
   * Unbinding does nothing, so the fragment's fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
