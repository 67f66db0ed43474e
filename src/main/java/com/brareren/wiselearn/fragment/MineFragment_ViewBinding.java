/*
 * Fills 23 view fields of MineFragment from the root view passed to the constructor. Each lookup
 * goes through findRequiredViewAsType with the class the field expects, so a missing id or a view
 * of another class throws and names the field. Ids follow mixed styles, some camel case such as
 * ivTopBg and some snake case such as iv_avatar, so each line pairs a field with its id
 * explicitly. unbind clears nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment_ViewBinding(MineFragment target, View source) {
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tvUserNick, "field 'tvUserNick'", TextView.class);
    target.llPersonalData = Utils.findRequiredViewAsType(source, R.id.ll_personal_data, "field 'llPersonalData'", LinearLayout.class);
    target.llWrongTopicBook = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_book, "field 'llWrongTopicBook'", LinearLayout.class);
    target.llStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_study_report, "field 'llStudyReport'", LinearLayout.class);
    // The wallet, order and setting entries each bind an ImageView and a RelativeLayout row.
    target.ivMyWallet = Utils.findRequiredViewAsType(source, R.id.ivMyWallet, "field 'ivMyWallet'", ImageView.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.ivMyOrder, "field 'ivMyOrder'", ImageView.class);
    target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    // ninhww, ninhww2 and ninhww3 are bound as TextView, LinearLayout and TextView, in that order.
    target.ninhww = Utils.findRequiredViewAsType(source, R.id.ninhww, "field 'ninhww'", TextView.class);
    target.ninhww2 = Utils.findRequiredViewAsType(source, R.id.ninhww2, "field 'ninhww2'", LinearLayout.class);
    target.ninhww3 = Utils.findRequiredViewAsType(source, R.id.ninhww3, "field 'ninhww3'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", ImageView.class);
    // wkthy_background and rl_kefu use their snake-case ids as field names, unlike the camel-case
    // fields around them.
    target.wkthy_background = Utils.findRequiredViewAsType(source, R.id.wkthy_background, "field 'wkthy_background'", RelativeLayout.class);
    target.rl_kefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rl_kefu'", RelativeLayout.class);
    // The fields from rlMyDownLoad through rlMyClass are all bound as RelativeLayout.
    target.rlMyDownLoad = Utils.findRequiredViewAsType(source, R.id.rl_my_down_load, "field 'rlMyDownLoad'", RelativeLayout.class);
    target.rlVideoHistory = Utils.findRequiredViewAsType(source, R.id.rl_video_history, "field 'rlVideoHistory'", RelativeLayout.class);
    target.rlStudyPlan = Utils.findRequiredViewAsType(source, R.id.rl_study_plan, "field 'rlStudyPlan'", RelativeLayout.class);
    target.rlChineseEnglish = Utils.findRequiredViewAsType(source, R.id.rl_chinese_english, "field 'rlChineseEnglish'", RelativeLayout.class);
    target.rlMyClass = Utils.findRequiredViewAsType(source, R.id.rl_my_class, "field 'rlMyClass'", RelativeLayout.class);
  }

  /**
   * Leaves every field set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
