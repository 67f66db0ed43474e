/*
 * Connects UserVipActivity to its inflated layout by looking up each view by its resource id
 * inside the given root and storing it in the matching public field of the activity. Each lookup
 * uses Butter Knife's findRequiredViewAsType. It throws an exception naming the field when the id
 * is absent or the view is of another class, so the layout must hold every id listed here.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class UserVipActivity_ViewBinding implements Unbinder {
    /**
     * All lookups happen in the constructor, so the fields are usable only after it returns.
     * source must be the root that holds these views, because the search covers only its subtree.
     */
    public UserVipActivity_ViewBinding(UserVipActivity target, View source) {
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", IconTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.layoutTopbar = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'layoutTopbar'", LinearLayout.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        target.layoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
        target.imageCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud, "field 'imageCloud'", ImageView.class);
        target.tvOnlineExercise = Utils.findRequiredViewAsType(source, R.id.tv_online_exercise, "field 'tvOnlineExercise'", TextView.class);
        target.layoutFunction1 = Utils.findRequiredViewAsType(source, R.id.layout_function1, "field 'layoutFunction1'", RelativeLayout.class);
        target.imageCrown = Utils.findRequiredViewAsType(source, R.id.image_crown, "field 'imageCrown'", ImageView.class);
        target.tvTestBank = Utils.findRequiredViewAsType(source, R.id.tv_test_bank, "field 'tvTestBank'", TextView.class);
        target.layoutFunction2 = Utils.findRequiredViewAsType(source, R.id.layout_function2, "field 'layoutFunction2'", RelativeLayout.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    }

    /**
     * Clears nothing: the activity fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
