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

import l1.c_2;

/**
 * Binds every view field of VideoDetailActivity from its content view. Changing a field's type
 * means changing the class argument on its line too.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        // Uses a literal id instead of an R.id constant. It stays correct only while the generated
        // resource id keeps this value, so regenerate it if resources change.
        target.rootView = c_2.b(source, 2131297174, "field 'rootView'", LinearLayout.class);
        // PolyvVideoView comes from the Polyv SDK. The layout must declare that exact view class
        // for this field.
        target.videoview = c_2.b(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
        target.layoutProgress = c_2.b(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.tvType = c_2.b(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvValue = c_2.b(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.layoutChange = c_2.b(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
        target.ivBack = c_2.b(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llReplay = c_2.b(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
        target.llShare = c_2.b(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llDoExercise = c_2.b(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
        target.llVideoContainer = c_2.b(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
        target.tvWaiteTime = c_2.b(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
        target.tvVideoName = c_2.b(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvPlay = c_2.b(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
        target.rlNextVideo = c_2.b(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
        target.layoutVideo = c_2.b(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.tlTab = c_2.b(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        target.vpContainer = c_2.b(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        target.btnAddcart = c_2.b(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
        target.layoutBtn = c_2.b(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
        target.llContainer = c_2.b(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
        // mediaController and flDanmu also use literal ids. Renaming or removing those layout
        // entries will not surface as compile errors here.
        target.mediaController = c_2.b(source, 2131297384, "field 'mediaController'", MediaController.class);
        target.flToBuyContainer = c_2.b(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
        target.flDanmu = c_2.b(source, 2131296624, "field 'flDanmu'", FrameLayout.class);
        target.progressBar = c_2.b(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imageLogo = c_2.b(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
        target.ivReplay = c_2.b(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
        target.ivShare = c_2.b(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // The same id is bound in the list holder under a different declared class. Keep the two
        // layouts consistent with their own bindings.
        target.tvVideoShare = c_2.b(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
        target.tvDoVideoExercise = c_2.b(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
        target.tvNowPrice = c_2.b(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = c_2.b(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llYpriceContainer = c_2.b(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
        target.tvOldPriceLine = c_2.b(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
        target.llPriceContainer = c_2.b(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
        target.ivToInvite = c_2.b(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
        // ivVideoDetailContract is an AttachButton, not an ImageView, despite the iv prefix. The
        // layout view must be of that class.
        target.ivVideoDetailContract = c_2.b(source, R.id.iv_video_detail_contract, "field 'ivVideoDetailContract'", AttachButton.class);
        target.tvJoinStudy = c_2.b(source, R.id.tv_join_study, "field 'tvJoinStudy'", TextView.class);
    }
}
