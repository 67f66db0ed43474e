/*
 * Attaches each view of the school index screen's layout to a public field of the fragment,
 * looking each one up by resource id inside the root view passed to the constructor. All the work
 * happens in the constructor. Each lookup must find a view of the declared type, so every field is
 * set once construction returns. A missing id or a wrong view type stops construction with an
 * exception that names the field. The unbind step is empty, so nothing is released when it runs.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.NewAdsAutoScrollView2;
import com.brareren.wiselearn.view.NewAdsAutoScrollView3;
import com.brareren.wiselearn.view.RoundImageView;
import com.brareren.wiselearn.view.refreshview.XRefreshView;

import butterknife.internal.Utils;

/**
 * Implements the Unbinder contract, so the fragment's base code can hold this object and call
 * unbind later. It keeps no fields of its own, so it holds no reference to the fragment or the
 * views.
 */
public class NewSchoolIndexFragment_ViewBinding implements Unbinder {
    /**
     * Runs fifty-three lookups in a fixed order. The order matters only for which missing view is
     * reported first, because the first failing lookup throws and the fields after it stay
     * unassigned. Each quoted third argument is only text for the error message, so a field
     * renamed without its string gives misleading errors but no change in behaviour.
     */
    public NewSchoolIndexFragment_ViewBinding(NewSchoolIndexFragment newSchoolIndexFragment, View view) {
        newSchoolIndexFragment.ivAiStudy = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_ai_study, "field 'ivAiStudy'", ImageView.class);
        // The two scrolling ad views use different custom classes, so each id must map to a layout
        // element of exactly that class or the type check fails.
        newSchoolIndexFragment.vfRecom = (NewAdsAutoScrollView2) Utils.findRequiredViewAsType(view, R.id.vf_recom, "field 'vfRecom'", NewAdsAutoScrollView2.class);
        newSchoolIndexFragment.vfRecom2 = (NewAdsAutoScrollView3) Utils.findRequiredViewAsType(view, R.id.vf_recom2, "field 'vfRecom2'", NewAdsAutoScrollView3.class);
        newSchoolIndexFragment.layoutNews = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
        newSchoolIndexFragment.rvFreeCourse = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
        newSchoolIndexFragment.nsvFragmentMyIndex = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.nsv_fragment_my_index, "field 'nsvFragmentMyIndex'", NestedScrollView.class);
        // The refresh wrapper and the nested scroll view are bound as separate fields, so the
        // fragment can reach both the pull-to-refresh control and the scroll view.
        newSchoolIndexFragment.xrvFragmentIndex = (XRefreshView) Utils.findRequiredViewAsType(view, R.id.xrv_fragment_index, "field 'xrvFragmentIndex'", XRefreshView.class);
        newSchoolIndexFragment.clSnackbar = (CoordinatorLayout) Utils.findRequiredViewAsType(view, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
        // These four no-network views are required like any other, so the layout must contain them
        // even when the screen is online.
        newSchoolIndexFragment.ivMyIndexNoInternet = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_my_index_no_internet, "field 'ivMyIndexNoInternet'", ImageView.class);
        newSchoolIndexFragment.tvMyIndexNoInternet2 = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_index_no_internet2, "field 'tvMyIndexNoInternet2'", TextView.class);
        newSchoolIndexFragment.tvMyIndexNoNetWork = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_index_no_net_work, "field 'tvMyIndexNoNetWork'", TextView.class);
        newSchoolIndexFragment.frameLayoutMyIndexNoInternet = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.frame_layout_my_index_noInternet, "field 'frameLayoutMyIndexNoInternet'", FrameLayout.class);
        newSchoolIndexFragment.ivSafeEdu = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_safe_edu, "field 'ivSafeEdu'", ImageView.class);
        newSchoolIndexFragment.ivHeartWeb = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_heart_web, "field 'ivHeartWeb'", ImageView.class);
        // Field names switch to underscore style from here on. The quoted name in each call still
        // matches the field it sets, and that name is what an error reports.
        newSchoolIndexFragment.rv_subject = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
        newSchoolIndexFragment.rl_to_sync_course = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_to_sync_course, "field 'rl_to_sync_course'", RelativeLayout.class);
        newSchoolIndexFragment.tv_sync_version = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_sync_version, "field 'tv_sync_version'", TextView.class);
        newSchoolIndexFragment.ll_learned_status = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_learned_status, "field 'll_learned_status'", LinearLayout.class);
        newSchoolIndexFragment.tv_learned_lesson = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_learned_lesson, "field 'tv_learned_lesson'", TextView.class);
        newSchoolIndexFragment.tv_total_lesson = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_total_lesson, "field 'tv_total_lesson'", TextView.class);
        newSchoolIndexFragment.ll_not_learned = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_not_learned, "field 'll_not_learned'", LinearLayout.class);
        // The five subject image views each need their own id, and each id must match the layout
        // exactly as spelled here, animation_chemstry included.
        newSchoolIndexFragment.animation_math = (ImageView) Utils.findRequiredViewAsType(view, R.id.animation_math, "field 'animation_math'", ImageView.class);
        newSchoolIndexFragment.animation_chinese = (ImageView) Utils.findRequiredViewAsType(view, R.id.animation_chinese, "field 'animation_chinese'", ImageView.class);
        newSchoolIndexFragment.animation_english = (ImageView) Utils.findRequiredViewAsType(view, R.id.animation_english, "field 'animation_english'", ImageView.class);
        newSchoolIndexFragment.animation_physics = (ImageView) Utils.findRequiredViewAsType(view, R.id.animation_physics, "field 'animation_physics'", ImageView.class);
        newSchoolIndexFragment.animation_chemstry = (ImageView) Utils.findRequiredViewAsType(view, R.id.animation_chemstry, "field 'animation_chemstry'", ImageView.class);
        newSchoolIndexFragment.newschool_pic1 = (ImageView) Utils.findRequiredViewAsType(view, R.id.newschool_pic1, "field 'newschool_pic1'", ImageView.class);
        newSchoolIndexFragment.newschool_pic2 = (ImageView) Utils.findRequiredViewAsType(view, R.id.newschool_pic2, "field 'newschool_pic2'", ImageView.class);
        newSchoolIndexFragment.newschool_pic3 = (ImageView) Utils.findRequiredViewAsType(view, R.id.newschool_pic3, "field 'newschool_pic3'", ImageView.class);
        newSchoolIndexFragment.newschool_pic4 = (ImageView) Utils.findRequiredViewAsType(view, R.id.newschool_pic4, "field 'newschool_pic4'", ImageView.class);
        newSchoolIndexFragment.rlCsg = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_csg, "field 'rlCsg'", RelativeLayout.class);
        newSchoolIndexFragment.tvCsg = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_csg, "field 'tvCsg'", TextView.class);
        newSchoolIndexFragment.rvCsg = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_csg, "field 'rvCsg'", RecyclerView.class);
        newSchoolIndexFragment.llTopic = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        newSchoolIndexFragment.tvMoreTopic = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_more_topic, "field 'tvMoreTopic'", TextView.class);
        newSchoolIndexFragment.llAnimationJunior = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_animation_junior, "field 'llAnimationJunior'", LinearLayout.class);
        // The primary-level container and its four image views below follow the same rule: ids
        // such as ll_animation_paimary must stay exactly as spelled in the layout.
        newSchoolIndexFragment.llAnimationPaimary = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_animation_paimary, "field 'llAnimationPaimary'", LinearLayout.class);
        newSchoolIndexFragment.imgMathPaimary = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_math_paimary, "field 'imgMathPaimary'", ImageView.class);
        newSchoolIndexFragment.imgSciencePaimary = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_science_paimary, "field 'imgSciencePaimary'", ImageView.class);
        newSchoolIndexFragment.imgEnglishPaimary = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_english_paimary, "field 'imgEnglishPaimary'", ImageView.class);
        newSchoolIndexFragment.imgArticlesPaimary = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_articles_paimary, "field 'imgArticlesPaimary'", ImageView.class);
        newSchoolIndexFragment.llLearningMethod = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_learning_method, "field 'llLearningMethod'", LinearLayout.class);
        newSchoolIndexFragment.imgCsg = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_csg, "field 'imgCsg'", ImageView.class);
        newSchoolIndexFragment.imgXsc = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_xsc, "field 'imgXsc'", ImageView.class);
        newSchoolIndexFragment.llAnimationSenior = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_animation_senior, "field 'llAnimationSenior'", LinearLayout.class);
        newSchoolIndexFragment.rvAnimationSenior = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_animation_senior, "field 'rvAnimationSenior'", RecyclerView.class);
        newSchoolIndexFragment.imgAnimation = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
        newSchoolIndexFragment.tvAnimationMore = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_animation_more, "field 'tvAnimationMore'", TextView.class);
        // The banner is a class from an outside library, so the layout element with this id must
        // be that banner type for the type check to pass.
        newSchoolIndexFragment.cbBanner = (ConvenientBanner) Utils.findRequiredViewAsType(view, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        newSchoolIndexFragment.llTopicSingle = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_topic_single, "field 'llTopicSingle'", LinearLayout.class);
        // The single-topic image must be the custom RoundImageView class, not a plain ImageView,
        // or the type check fails.
        newSchoolIndexFragment.rivTopicSingle = (RoundImageView) Utils.findRequiredViewAsType(view, R.id.riv_topic_single, "field 'rivTopicSingle'", RoundImageView.class);
        newSchoolIndexFragment.tvTopicSingle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_topic_single, "field 'tvTopicSingle'", TextView.class);
        newSchoolIndexFragment.rlTopic = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the fragment's fields keep their views after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
