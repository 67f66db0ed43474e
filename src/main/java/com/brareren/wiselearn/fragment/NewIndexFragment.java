/*
 * Declares only public view fields for the home page, and NewIndexFragment_ViewBinding fills each
 * one from the inflated layout. The class has no methods, so any code that uses a field depends on
 * that binding having run first.
 */
package com.brareren.wiselearn.fragment;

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

import callback.FragmentCallback;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.view.NewAdsAutoScrollView;
import com.brareren.wiselearn.view.NewAdsAutoScrollView2;
import com.brareren.wiselearn.view.NewAdsAutoScrollView3;
import com.brareren.wiselearn.view.refreshview.XRefreshView;

import base.BaseFragment;

public class NewIndexFragment extends BaseFragment implements FragmentCallback {
    /*
     *************************************************************************************************
     *首页ButterKnife绑定-开始
     ************************************************************************************************
     */
    public RecyclerView rvIndexSubject;
    /**
     * vfRecom, vfRecom2 and vfRecom3 are three separate view classes, each bound to its own id.
     */
    public NewAdsAutoScrollView vfRecom;
    public LinearLayout layoutNews;
    public RecyclerView rvFreeCourse;
    public TextView tvLimitMore;
    public RecyclerView rvLimitCourse;
    public ConvenientBanner cbBottomPackages;
    public RecyclerView rvHotCourse;
    public NestedScrollView nsvFragmentMyIndex;
    public XRefreshView xrvFragmentIndex;
    public CoordinatorLayout clSnackbar;
    public ImageView ivMyIndexNoInternet;
    public TextView tvMyIndexNoInternet2;
    public TextView tvMyIndexNoNetWork;
    public FrameLayout frameLayoutMyIndexNoInternet;
    public ImageView ivSafeEdu;
    public ImageView iv_heart_web;
    public ImageView imgInviteFriends;

    public RecyclerView rvEducation;

    public TextView tvEducationMore;
    public RecyclerView rvCsg;
    public TextView tvCsg;
    public RelativeLayout rlCsg;
    public LinearLayout llEdu;
    public FrameLayout specialOfferPic;
    public ImageView beWellReceivedPic;
    /**
     * newschool_pic1 to newschool_pic4 are bound to the ids ai_learn_coll_pic1 to
     * ai_learn_coll_pic4, so search the layout by those ids.
     */
    public ImageView newschool_pic1;
    public ImageView newschool_pic2;
    public ImageView newschool_pic3;
    public ImageView newschool_pic4;
    /**
     * Declared as GridLayout, so the view under id ll_learning_method must be a GridLayout despite
     * the ll prefix.
     */
    public GridLayout learningMethodLayout;
    /**
     * animation_chemstry keeps its own spelling, while the id it is bound to ends in chemistry.
     */
    public ImageView animation_math;
    public ImageView animation_chinese;
    public ImageView animation_english;
    public ImageView animation_physics;
    public ImageView animation_chemstry;
    public LinearLayout animationCourseLayout;
    public ImageView animationCoursePic;
    public NewAdsAutoScrollView2 vfRecom2;
    public NewAdsAutoScrollView3 vfRecom3;
    /**
     * From layout_news2 to rv_subject, each field is named exactly as its layout id.
     */
    public LinearLayout layout_news2;
    public LinearLayout ll_not_learned;
    public TextView tv_total_lesson;
    public TextView tv_learned_lesson;
    public LinearLayout ll_learned_status;
    public TextView tv_sync_version;
    public RelativeLayout rl_to_sync_course;
    public RecyclerView rv_subject;

    public RadioGroup rgSynSubjects;


    /**
     * cbBanner and cbBottomPackages are both ConvenientBanner views bound to separate ids.
     */
    public ConvenientBanner cbBanner;
    /**
     * Declared last here but bound second in the binding class; binding order does not follow this
     * list.
     */
    public ImageView ivAiStudy;


}
