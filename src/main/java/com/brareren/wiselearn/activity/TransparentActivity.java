/*
 * Shows a transparent layout and checks its launch intent once in loadData. Only when the
 * customer-service push extra is present does it build a ConsultSource, open the Unicorn service
 * screen and finish. Without that extra the activity stays open and does nothing.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.graphics.Color;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import statusbar.StatusBarUtils;

/**
 * 透明的Activity，从推送点击进入时打开在线客服，并关闭当前Activity
 */
public class TransparentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        StatusBarUtils.setColor(this, Color.TRANSPARENT);
        return R.layout.activity_transparent;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // 如果点击推送进入
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            ConsultSource source = new ConsultSource("推送进入", "点击推送进入", "保留字段");
            source.isSendProductonRobot = true;
            source.prompt = "连接客服成功!";
            source.VIPStaffAvatarUrl = "http://static.edu.example/avatar/default.jpg";
            source.vipStaffName = "在线客服";
            source.vipStaffWelcomeMsg = "欢迎使用在线客服";
            // If the Unicorn SDK is not initialised the service screen is skipped, but the
            // activity still clears its intent and finishes.
            if (Unicorn.isInit()) {
                Unicorn.openServiceActivity(context, "在线客服", source);
            }
            // Swapping in an empty intent means a later getIntent() no longer carries the push
            // extra.
            setIntent(new Intent());
            finish();
        }
    }

}
