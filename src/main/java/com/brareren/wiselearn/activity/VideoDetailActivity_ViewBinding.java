/*
 * Binds the views of VideoDetailActivity's layout into its fields in one constructor pass, using
 * Butter Knife's findRequiredViewAsType for every field. Each lookup searches the given root for
 * one id and checks the view's class, throwing with the quoted field name on a miss. The layout
 * must therefore contain every id below, each with a compatible class. The fields mix stock
 * Android widgets with the Polyv SDK's PolyvVideoView, an androidx ViewPager, and the app's own
 * MediaController, TabLayout and AttachButton views. unbind is empty, so nothing is released when
 * the binding is dropped.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.utils.MediaController;
import com.brareren.wiselearn.view.AttachButton;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        // rootView, mediaController and flDanmu are looked up by literal integer ids instead of
        // R.id names. They resolve only while the inflated layout holds views with exactly these
        // numeric ids, and renaming the matching layout ids does not update them.
        target.rootView = Utils.findRequiredViewAsType(source, 2131297174, "field 'rootView'", LinearLayout.class);
        // videoview must be a PolyvVideoView from the Polyv SDK, or a subclass of it. A view of
        // any other class at this id makes the lookup throw.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llDoExercise = Utils.findRequiredViewAsType(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
        target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
        target.tvWaiteTime = Utils.findRequiredViewAsType(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
        target.rlNextVideo = Utils.findRequiredViewAsType(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        // tlTab is the app's own TabLayout class from its view package, not a library tab widget.
        // vpContainer is the androidx ViewPager, so the layout must declare these exact classes or
        // subclasses.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        target.btnAddcart = Utils.findRequiredViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
        // Typed as the app's MediaController from its utils package, not
        // android.widget.MediaController, so the layout element must use that class.
        target.mediaController = Utils.findRequiredViewAsType(source, 2131297384, "field 'mediaController'", MediaController.class);
        target.flToBuyContainer = Utils.findRequiredViewAsType(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
        target.flDanmu = Utils.findRequiredViewAsType(source, 2131296624, "field 'flDanmu'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
        target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // tv_video_share is bound here as a TextView and in the list-holder binding as an
        // IconTextView. The two lookups search different source trees.
        target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
        target.tvDoVideoExercise = Utils.findRequiredViewAsType(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
        target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
        target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
        target.ivToInvite = Utils.findRequiredViewAsType(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
        // Must be the app's AttachButton or a subclass of it. The iv prefix in the id says nothing
        // about the class the lookup checks.
        target.ivVideoDetailContract = Utils.findRequiredViewAsType(source, R.id.iv_video_detail_contract, "field 'ivVideoDetailContract'", AttachButton.class);
        target.tvJoinStudy = Utils.findRequiredViewAsType(source, R.id.tv_join_study, "field 'tvJoinStudy'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
