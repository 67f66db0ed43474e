/*
 * Shows a membership status screen. initData reads an is_vip flag and a day count from the
 * launching intent's extras, picks one of four status lines and one of two button labels, and
 * fills the avatar and nickname from a user object stored under "USER_DATA". The view fields are
 * filled by UserVipActivity_ViewBinding, which assigns each one by id. The top-bar back icon
 * closes the screen, the right-hand text opens VipRechargeHistoryActivity, and the button opens
 * VipRechargeActivity. onResume and onPause bracket the screen with analytics page start and end
 * events.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import app.config.ImageTransformation;

import prefs.PrefsUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UserVipActivity extends BaseActivity {
    public IconTextView iconBack;
    public TextView tvTitle;
    public TextView tvRight;
    public LinearLayout layoutTopbar;
    public ImageView imageAvatar;
    public RelativeLayout layoutAvatar;
    public TextView tvNick;
    public TextView tvVipDays;
    public ImageView imageCloud;
    public TextView tvOnlineExercise;
    public RelativeLayout layoutFunction1;
    public ImageView imageCrown;
    public TextView tvTestBank;
    public RelativeLayout layoutFunction2;
    public Button btnRecharge;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip;
    }

    @Override
    public void initListener() {
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserVipActivity.this, VipRechargeHistoryActivity.class);
                startActivity(intent);
            }
        });
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserVipActivity.this, VipRechargeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle. A missing "is_vip" key reads as false and a
        // missing "days" key reads as 0, which falls into the expired branches below.
        Bundle extras = getIntent().getExtras();
        boolean is_vip = extras.getBoolean("is_vip");
        int days = extras.getInt("days");

        // A days value below 1, including 0 and negatives, counts as expired. Example: is_vip true
        // with days 5 shows the remaining-days text containing 5 and labels the button for
        // renewal; is_vip false with days 0 shows the trial-expired text.
        if (is_vip){
            if (days < 1){
                tvVipDays.setText("你的会员已经过期了");
            }else{
                tvVipDays.setText("你的会员还有" + days + "天过期");
            }
            btnRecharge.setText("立即续费");
        }else{
            if (days < 1){
                tvVipDays.setText("你的会员体验已经过期了");
            }else{
                tvVipDays.setText("你的会员体验还有" + days + "天过期");
            }
            btnRecharge.setText("开通会员");
        }
        // This runs after the button label is set, so hiding the button overrides whichever branch
        // ran. Any value other than 1, including an absent key, leaves the button's visibility
        // untouched.
        SharedPreferences preferences = getSharedPreferences("token", MODE_PRIVATE);
        // 入校用户不显示充值按钮
        if(preferences.getInt("enter_school",0)==1){
            btnRecharge.setVisibility(View.GONE);
        }

        // When nothing is stored, the avatar and nickname keep their layout defaults. A stored
        // object of another type fails the cast.
        PersonalBean bean = (PersonalBean) PrefsUtil.readObject(context,"USER_DATA");
        if (bean != null) {
            // The transform is attached to the request before into(), which starts the load into
            // imageAvatar.
            RequestCreator imageRequest = Picasso.with(this).load(bean.getAvatar());
            imageRequest.transform(new ImageTransformation());
            imageRequest.into(imageAvatar);
            tvNick.setText(bean.getNick());
        }

    }

    @Override
    public void initView() {
        tvRight.setText("会员记录");
        tvTitle.setText("vip会员");

    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("用户VIP页面");
        super.onPause();

    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("用户VIP页面");
        super.onResume();

    }
}
