/*
 * Declares a pull-to-refresh fragment with fields for a study route, the user nickname, a course
 * list and five practice rows, each a label paired with a container. Refreshing loads nothing: the
 * listener ends the refresh as soon as it is called.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.FragmentCallback;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;

import base.BaseFragment;

public class OrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, FragmentCallback {

    public RelativeLayout rlStudyRoute;
    public TextView tvUserNick;
    public TextView tvMyPracticepm;
    public
    RelativeLayout rlMyPracticepm;

    public
    RecyclerView rvMyCourse;
    public
    TextView tvMyCourseAll;
    public View statusBar;
    public CanRefreshLayout crlRefresh;


    public TextView tvMyPracticemp;
    public RelativeLayout rlMyPracticemp;

    public TextView tvMyPracticehm;
    public RelativeLayout rlMyPracticehm;

    public TextView tvMyPracticemc;
    public RelativeLayout rlMyPracticemc;

    public TextView tvMyPracticemm;
    public RelativeLayout rlMyPracticemm;
    public
    CjktRefreshView canRefreshHeader;

    /**
     * Called by the refresh layout when the user pulls. Completing at once closes the header
     * immediately and leaves all shown data unchanged.
     */
    @Override
    public void onRefresh() {
        crlRefresh.refreshComplete();
    }
}
