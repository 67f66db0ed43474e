/*
 * Binds the share screen's views. The constructor finds twelve views in source by id and assigns
 * each one, cast to its expected type, to the matching public field of APPShareActivity using
 * Butter Knife's findRequiredViewAsType. initView and the button listeners read these fields, so
 * binding has to happen before they run. unbind leaves every field in place.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.TopBar;

public class APPShareActivity_ViewBinding implements Unbinder {

    /**
     * The quoted field name appears in the error findRequiredViewAsType raises when a view is
     * missing or has the wrong type.
     */
    public APPShareActivity_ViewBinding(APPShareActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.tvCodetext = Utils.findRequiredViewAsType(source, R.id.tv_codetext, "field 'tvCodetext'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.btnSms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btnSms'", Button.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invitenum, "field 'tvInviteNum'", TextView.class);
        target.layoutInviteTitle = Utils.findRequiredViewAsType(source, R.id.layout_invite_title, "field 'layoutInviteTitle'", RelativeLayout.class);
        target.mlvUser = Utils.findRequiredViewAsType(source, R.id.mlv_user, "field 'mlvUser'", MyListView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Empty, so the target's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
