/*
 * Fills eleven public fields of a DiscussDetailActivity with views looked up under the given root
 * while the binding is built. Each lookup throws if its id is absent or the view is of another
 * type, so the layout ids and these field types must stay in step. The lookups cover the comment
 * list and its refresh wrapper, the input row with its text field, send button and icon, and a
 * pager with its dot container.
 */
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

import butterknife.internal.Utils;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
    public DiscussDetailActivity_ViewBinding(DiscussDetailActivity discussDetailActivity, View view) {
        discussDetailActivity.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        discussDetailActivity.lvNormalDiscuss = Utils.findRequiredViewAsType(view, R.id.lv_normal_discuss, "field 'lvNormalDiscuss'", ListView.class);
        // Requested as CanRefreshLayout, so the layout must use that class or a subclass for this
        // id.
        discussDetailActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", CanRefreshLayout.class);
        discussDetailActivity.etDiscuss = Utils.findRequiredViewAsType(view, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
        discussDetailActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        discussDetailActivity.tvSendComment = Utils.findRequiredViewAsType(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        discussDetailActivity.iconFace = Utils.findRequiredViewAsType(view, R.id.icon_face, "field 'iconFace'", IconTextView.class);
        // The pager, its dots container and their enclosing container are separate ids, and all
        // three must exist in the layout.
        discussDetailActivity.faceViewpager = Utils.findRequiredViewAsType(view, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
        discussDetailActivity.faceDotsContainer = Utils.findRequiredViewAsType(view, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
        discussDetailActivity.llFaceContainer = Utils.findRequiredViewAsType(view, R.id.ll_face_container, "field 'llFaceContainer'", LinearLayout.class);
        discussDetailActivity.layoutInput = Utils.findRequiredViewAsType(view, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    }

    // The bound views are not cleared.
    @Override
    public void unbind() {
    }
}
