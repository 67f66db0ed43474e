/*
 * Fills every view field of NewIndexFragment, 51 in all, by looking each id up in the inflated
 * layout with ButterKnife's required lookup. The assignments run one after another in the
 * constructor, in an order unrelated to the field declarations. The first id that is missing or
 * has the wrong view type throws and leaves every later field unset. unbind does nothing, so after
 * unbinding the fields still point at their views.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.NewAdsAutoScrollView;
import com.brareren.wiselearn.view.NewAdsAutoScrollView2;
import com.brareren.wiselearn.view.NewAdsAutoScrollView3;
import com.brareren.wiselearn.view.refreshview.XRefreshView;

import butterknife.internal.Utils;

public class NewIndexFragment_ViewBinding implements Unbinder {
  /**
   * source is the root view being searched, and target receives each result directly through its
   * public fields.
   */
  public NewIndexFragment_ViewBinding(NewIndexFragment target, View source) {
    // rv_index_subject is looked up first, so if it fails no field is assigned at all.
    target.rvIndexSubject = Utils.findRequiredViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    // ivAiStudy is the last field declared in the fragment yet the second one bound here.
    target.ivAiStudy = Utils.findRequiredViewAsType(source, R.id.iv_ai_study, "field 'ivAiStudy'", ImageView.class);
    // Each of the three recommendation scrollers is matched to its own view class; a layout view
    // of any other class fails the type check.
    target.vfRecom = Utils.findRequiredViewAsType(source, R.id.vf_recom, "field 'vfRecom'", NewAdsAutoScrollView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
    target.rvFreeCourse = Utils.findRequiredViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
    target.tvLimitMore = Utils.findRequiredViewAsType(source, R.id.tv_limit_more, "field 'tvLimitMore'", TextView.class);
    target.rvLimitCourse = Utils.findRequiredViewAsType(source, R.id.rv_limit_course, "field 'rvLimitCourse'", RecyclerView.class);
    target.cbBottomPackages = Utils.findRequiredViewAsType(source, R.id.cb_bottom_packages, "field 'cbBottomPackages'", ConvenientBanner.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    target.nsvFragmentMyIndex = Utils.findRequiredViewAsType(source, R.id.nsv_fragment_my_index, "field 'nsvFragmentMyIndex'", NestedScrollView.class);
    target.xrvFragmentIndex = Utils.findRequiredViewAsType(source, R.id.xrv_fragment_index, "field 'xrvFragmentIndex'", XRefreshView.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.ivMyIndexNoInternet = Utils.findRequiredViewAsType(source, R.id.iv_my_index_no_internet, "field 'ivMyIndexNoInternet'", ImageView.class);
    // tvMyIndexNoInternet2 comes from tv_my_index_no_internet_2, whose id has an underscore before
    // the 2 that the field name lacks.
    target.tvMyIndexNoInternet2 = Utils.findRequiredViewAsType(source, R.id.tv_my_index_no_internet_2, "field 'tvMyIndexNoInternet2'", TextView.class);
    target.tvMyIndexNoNetWork = Utils.findRequiredViewAsType(source, R.id.tv_my_index_no_network, "field 'tvMyIndexNoNetWork'", TextView.class);
    target.frameLayoutMyIndexNoInternet = Utils.findRequiredViewAsType(source, R.id.frameLayout_my_index_no_internet, "field 'frameLayoutMyIndexNoInternet'", FrameLayout.class);
    target.ivSafeEdu = Utils.findRequiredViewAsType(source, R.id.iv_safe_edu, "field 'ivSafeEdu'", ImageView.class);
    target.iv_heart_web = Utils.findRequiredViewAsType(source, R.id.iv_heart_web, "field 'iv_heart_web'", ImageView.class);
    // From rv_subject down to layout_news2, the snake_case fields are bound in the reverse of
    // their declaration order, each under an identical id.
    target.rv_subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.rl_to_sync_course = Utils.findRequiredViewAsType(source, R.id.rl_to_sync_course, "field 'rl_to_sync_course'", RelativeLayout.class);
    target.tv_sync_version = Utils.findRequiredViewAsType(source, R.id.tv_sync_version, "field 'tv_sync_version'", TextView.class);
    target.ll_learned_status = Utils.findRequiredViewAsType(source, R.id.ll_learned_status, "field 'll_learned_status'", LinearLayout.class);
    target.tv_learned_lesson = Utils.findRequiredViewAsType(source, R.id.tv_learned_lesson, "field 'tv_learned_lesson'", TextView.class);
    target.tv_total_lesson = Utils.findRequiredViewAsType(source, R.id.tv_total_lesson, "field 'tv_total_lesson'", TextView.class);
    target.ll_not_learned = Utils.findRequiredViewAsType(source, R.id.ll_not_learned, "field 'll_not_learned'", LinearLayout.class);
    target.layout_news2 = Utils.findRequiredViewAsType(source, R.id.layout_news2, "field 'layout_news2'", LinearLayout.class);
    target.vfRecom2 = Utils.findRequiredViewAsType(source, R.id.vf_recom2, "field 'vfRecom2'", NewAdsAutoScrollView2.class);
    target.vfRecom3 = Utils.findRequiredViewAsType(source, R.id.vf_recom3, "field 'vfRecom3'", NewAdsAutoScrollView3.class);
    // animationCoursePic uses id iv_animation_course, while animationCourseLayout uses
    // ll_animation_course_pic; the pic suffix sits on the layout's id, not the image's.
    target.animationCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_animation_course, "field 'animationCoursePic'", ImageView.class);
    target.animationCourseLayout = Utils.findRequiredViewAsType(source, R.id.ll_animation_course_pic, "field 'animationCourseLayout'", LinearLayout.class);
    // The five subject images use ids with the iv_bloor_animation prefix, and animation_chemstry
    // reads the id spelled chemistry.
    target.animation_math = Utils.findRequiredViewAsType(source, R.id.iv_bloor_animation_math, "field 'animation_math'", ImageView.class);
    target.animation_chinese = Utils.findRequiredViewAsType(source, R.id.iv_bloor_animation_chinese, "field 'animation_chinese'", ImageView.class);
    target.animation_english = Utils.findRequiredViewAsType(source, R.id.iv_bloor_animation_english, "field 'animation_english'", ImageView.class);
    target.animation_physics = Utils.findRequiredViewAsType(source, R.id.iv_bloor_animation_physics, "field 'animation_physics'", ImageView.class);
    target.animation_chemstry = Utils.findRequiredViewAsType(source, R.id.iv_bloor_animation_chemistry, "field 'animation_chemstry'", ImageView.class);
    // Despite the id's ll prefix, the view must be a GridLayout or this lookup throws.
    target.learningMethodLayout = Utils.findRequiredViewAsType(source, R.id.ll_learning_method, "field 'learningMethodLayout'", GridLayout.class);
    // newschool_pic1 to newschool_pic4 come from ai_learn_coll_pic1 to ai_learn_coll_pic4, in
    // matching number order.
    target.newschool_pic1 = Utils.findRequiredViewAsType(source, R.id.ai_learn_coll_pic1, "field 'newschool_pic1'", ImageView.class);
    target.newschool_pic2 = Utils.findRequiredViewAsType(source, R.id.ai_learn_coll_pic2, "field 'newschool_pic2'", ImageView.class);
    target.newschool_pic3 = Utils.findRequiredViewAsType(source, R.id.ai_learn_coll_pic3, "field 'newschool_pic3'", ImageView.class);
    target.newschool_pic4 = Utils.findRequiredViewAsType(source, R.id.ai_learn_coll_pic4, "field 'newschool_pic4'", ImageView.class);
    // beWellReceivedPic and specialOfferPic use ids prefixed include_ and frame_, and
    // specialOfferPic is a FrameLayout, not an image.
    target.beWellReceivedPic = Utils.findRequiredViewAsType(source, R.id.include_be_well_received_pic, "field 'beWellReceivedPic'", ImageView.class);
    target.specialOfferPic = Utils.findRequiredViewAsType(source, R.id.frame_special_offer_pic, "field 'specialOfferPic'", FrameLayout.class);
    // llEdu and rlCsg use camelCase ids that match their field names exactly.
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.llEdu, "field 'llEdu'", LinearLayout.class);
    target.rlCsg = Utils.findRequiredViewAsType(source, R.id.rlCsg, "field 'rlCsg'", RelativeLayout.class);
    // tvCsg and rvCsg come from the snake_case ids tv_csg and rv_csg.
    target.tvCsg = Utils.findRequiredViewAsType(source, R.id.tv_csg, "field 'tvCsg'", TextView.class);
    target.rvCsg = Utils.findRequiredViewAsType(source, R.id.rv_csg, "field 'rvCsg'", RecyclerView.class);
    target.imgInviteFriends = Utils.findRequiredViewAsType(source, R.id.img_invite_friends, "field 'imgInviteFriends'", ImageView.class);
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
    target.tvEducationMore = Utils.findRequiredViewAsType(source, R.id.tv_education_more, "field 'tvEducationMore'", TextView.class);
    // rgSynSubjects is the only RadioGroup bound, taken from rg_syn_subjects.
    target.rgSynSubjects = Utils.findRequiredViewAsType(source, R.id.rg_syn_subjects, "field 'rgSynSubjects'", RadioGroup.class);
    // cbBanner is bound last; it is the second ConvenientBanner, alongside cbBottomPackages.
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
  }

  /**
   * Nothing is cleared on unbind, so the fragment keeps references to these views until its fields
   * are reassigned.
   */
  @Override
  public void unbind() {
  }
}
