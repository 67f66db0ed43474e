/*
 * Assigns eleven views found under the given root to the matching public fields of a
 * CustomizedPackageActivity as soon as the binding is built. Each lookup throws if its id is
 * missing or the view is of another type, so the layout must declare all of them. initViews and
 * setListeners in the activity use these fields directly, so they must be set before either runs.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class CustomizedPackageActivity_ViewBinding implements Unbinder {
    public CustomizedPackageActivity_ViewBinding(CustomizedPackageActivity customizedPackageActivity, View view) {
        // The pager holds the two grid pages. The page listener casts each child of llGuideCircle
        // to ImageView, so that container may hold only dots.
        customizedPackageActivity.vpCustomized = Utils.findRequiredViewAsType(view, R.id.vp_customized, "field 'vpCustomized'", ViewPager.class);
        customizedPackageActivity.llGuideCircle = Utils.findRequiredViewAsType(view, R.id.ll_guide_circle, "field 'llGuideCircle'", LinearLayout.class);
        customizedPackageActivity.tvCustomized = Utils.findRequiredViewAsType(view, R.id.tv_customized, "field 'tvCustomized'", TextView.class);
        customizedPackageActivity.tvChooseItem = Utils.findRequiredViewAsType(view, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
        customizedPackageActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // llContainer and rlCustomizedContainer are the two views the activity toggles between
        // selection and results.
        customizedPackageActivity.llContainer = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        customizedPackageActivity.tvChoosedClass = Utils.findRequiredViewAsType(view, R.id.tv_choosed_class, "field 'tvChoosedClass'", TextView.class);
        customizedPackageActivity.tvChoosedTextbook = Utils.findRequiredViewAsType(view, R.id.tv_choosed_textbook, "field 'tvChoosedTextbook'", TextView.class);
        customizedPackageActivity.tvReset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        customizedPackageActivity.lvCustomized = Utils.findRequiredViewAsType(view, R.id.lv_customized, "field 'lvCustomized'", ListView.class);
        customizedPackageActivity.rlCustomizedContainer = Utils.findRequiredViewAsType(view, R.id.rl_customized_container, "field 'rlCustomizedContainer'", RelativeLayout.class);
    }

    // The bound views are not cleared.
    @Override
    public void unbind() {
    }
}
