/*
 * Populates OrbitFragment's view fields from a layout that is already inflated. The constructor
 * does all the work in one pass, so it must be given the root view that contains every listed id.
 * ButterKnife's required lookups throw when an id is missing from that view, and the error message
 * shows the quoted field name, so a renamed field or a removed layout element fails here at
 * binding time rather than later as a null field. unbind is empty, so the fragment keeps these
 * references after unbinding.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.R;

/**
 * Copies views from the inflated layout into the fragment's public fields by resource id. Each
 * lookup is cast to the field's declared type. The quoted field name is passed to Utils along
 * with the id.
 */
public class OrbitFragment_ViewBinding implements Unbinder {


    /**
     * Lookups run in declaration order, and the first missing id ends the constructor with an
     * exception, leaving the later fields unassigned.
     */
    public OrbitFragment_ViewBinding(OrbitFragment fragment, View view) {
        fragment.rvMyCourse = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
        fragment.rlStudyRoute = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_study_route, "field 'rlStudyRoute'", RelativeLayout.class);
        fragment.tvMyCourseAll = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_course_all, "field 'tvMyCourseAll'", TextView.class);
        fragment.crlRefresh = (CanRefreshLayout) Utils.findRequiredViewAsType(view, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        fragment.canRefreshHeader = (CjktRefreshView) Utils.findRequiredViewAsType(view, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        fragment.tvUserNick = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);

        // Each suffix here (mm, mp, mc, hm, pm) has a matching TextView id further down. Both the
        // row and its text must be present in the layout, or binding throws.
        fragment.rlMyPracticemm = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_my_practicemm, "field 'rlMyPracticemm'", RelativeLayout.class);
        fragment.rlMyPracticemp = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_my_practicemp, "field 'rlMyPracticemp'", RelativeLayout.class);
        fragment.rlMyPracticemc = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_my_practicemc, "field 'rlMyPracticemc'", RelativeLayout.class);
        fragment.rlMyPracticehm = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_my_practicehm, "field 'rlMyPracticehm'", RelativeLayout.class);
        fragment.rlMyPracticepm = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_my_practicepm, "field 'rlMyPracticepm'", RelativeLayout.class);

        fragment.tvMyPracticemm = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_practicemm, "field 'tvMyPracticemm'", TextView.class);
        fragment.tvMyPracticemp = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_practicemp, "field 'tvMyPracticemp'", TextView.class);
        fragment.tvMyPracticemc = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_practicemc, "field 'tvMyPracticemc'", TextView.class);
        fragment.tvMyPracticehm = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_practicehm, "field 'tvMyPracticehm'", TextView.class);
        fragment.tvMyPracticepm = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_practicepm, "field 'tvMyPracticepm'", TextView.class);


        // statusBar is bound with findRequiredView, which checks only that the view is present and
        // does no cast, so any View subclass at that id is accepted.
        fragment.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
    }

    @Override
    public void unbind() {
    }
}
