package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import binding.ViewFinder;

/**
 * Binds eleven views of DiscussDetailActivity from a given root: the list, refresh layout, comment
 * input, send button, and the face pager with its dots container. No reference to the activity is
 * kept.
 */
public class DiscussDetailActivity_ViewBinding implements Unbinder {
    /**
     * Fields are assigned directly by id and requested type, so they must stay non-private. A
     * layout change to any of these ids or view types has to be matched here.
     */
    public DiscussDetailActivity_ViewBinding(DiscussDetailActivity discussDetailActivity, View view) {
        discussDetailActivity.rootView = ViewFinder.findViewAsType(view, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        discussDetailActivity.lvNormalDiscuss = ViewFinder.findViewAsType(view, R.id.lv_normal_discuss, "field 'lvNormalDiscuss'", ListView.class);
        discussDetailActivity.refreshLayout = ViewFinder.findViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", CanRefreshLayout.class);
        discussDetailActivity.etDiscuss = ViewFinder.findViewAsType(view, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
        discussDetailActivity.topbar = ViewFinder.findViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        discussDetailActivity.tvSendComment = ViewFinder.findViewAsType(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        discussDetailActivity.iconFace = ViewFinder.findViewAsType(view, R.id.icon_face, "field 'iconFace'", IconTextView.class);
        discussDetailActivity.faceViewpager = ViewFinder.findViewAsType(view, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
        discussDetailActivity.faceDotsContainer = ViewFinder.findViewAsType(view, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
        discussDetailActivity.llFaceContainer = ViewFinder.findViewAsType(view, R.id.ll_face_container, "field 'llFaceContainer'", LinearLayout.class);
        discussDetailActivity.layoutInput = ViewFinder.findViewAsType(view, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    }

    // The bound views are not cleared.
    @Override
    public void unbind() {
    }
}
