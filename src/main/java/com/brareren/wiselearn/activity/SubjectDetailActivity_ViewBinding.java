/*
 * Fills the view fields of a SubjectDetailActivity by looking up each id in the given root view
 * and casting the result to the field's declared type. Utils.findRequiredViewAsType throws when an
 * id is absent or the view has another type, and the quoted field name is used in that error.
 * Every assignment runs in the constructor, and nothing is released afterwards.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The lookups run in order from top to bottom, so the first missing or mistyped view stops the
   * binding and later fields stay unset.
   */
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target, View source) {
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itvRightArrow = Utils.findRequiredViewAsType(source, R.id.itv_rightarrow, "field 'itvRightArrow'", IconTextView.class);
    target.tvSelectedVersion = Utils.findRequiredViewAsType(source, R.id.tv_selected_version, "field 'tvSelectedVersion'", TextView.class);
    target.tvSelectedGrade = Utils.findRequiredViewAsType(source, R.id.tv_selected_grade, "field 'tvSelectedGrade'", TextView.class);
    target.tvUnselected = Utils.findRequiredViewAsType(source, R.id.tv_unselected, "field 'tvUnselected'", TextView.class);
    // The banner and tab views are library or app widget classes, so the layout must declare
    // exactly these types (or subclasses) under these ids.
    target.cbSubjectDetail = Utils.findRequiredViewAsType(source, R.id.cb_subject_detail, "field 'cbSubjectDetail'", ConvenientBanner.class);
    target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    // This lookup casts to RelativeLayout, so the layout element with this id must be a
    // RelativeLayout despite the field's prefix.
    target.llOpenPackage = Utils.findRequiredViewAsType(source, R.id.ll_open_package, "field 'llOpenPackage'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  /**
   * Empty body: unbinding leaves every bound view reference in the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
