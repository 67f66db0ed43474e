/*
 * Binds each settings row to its action. The mobile-data switch writes its state straight to
 * preferences, the account-safety and subject rows need the personal detail fetched by loadDetail,
 * and logout wipes the stored session. detail is the state those two rows share; it is loaded in
 * initData and again in onRestart. It stays null until a reply with data arrives, and while it is
 * null a tap on either row only starts another load. userData comes from the launching intent and
 * is read only to find the uid during logout.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.PersonalDetailBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import prefs.PrefsUtil;

import retrofit2.Call;

/**
 * Settings: account safety, followed subjects, whether videos may play and download over mobile
 * data (pref CARD_NET_SWITCH, which the players read again when this screen returns), feedback,
 * about, and logging out. MineFragment passes the cached PersonalBean as "UserData".
 */
public class SettingActivity extends BaseActivity {
    public View rlAccountSafe;
    public View rlSubjectSetting;
    public Switch switchCardNet;
    public View rlFeedback;
    public View rlAbout;
    public View btnLogout;

    public PersonalBean userData;
    public PersonalDetailBean detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        rlAccountSafe = findViewById(R.id.rl_account_safe);
        rlSubjectSetting = findViewById(R.id.rl_subject_setting);
        switchCardNet = findViewById(R.id.switch_card_net);
        rlFeedback = findViewById(R.id.rl_feedback);
        rlAbout = findViewById(R.id.rl_about);
        btnLogout = findViewById(R.id.btn_logout);

        userData = (PersonalBean) getIntent().getSerializableExtra("UserData");
        // The switch starts from the stored preference, so the screen reopens in the state last
        // chosen.
        switchCardNet.setChecked(PrefsUtil.getBoolean(context, "CARD_NET_SWITCH"));
    }

    @Override
    public void setListeners() {
        switchCardNet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is stored at once; there is no separate save step.
                PrefsUtil.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });
        rlAccountSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no detail yet, the tap starts a fresh load instead of opening the page, so
                // the user must tap again after the reply has set detail.
                if (detail == null) {
                    loadDetail();
                    return;
                }
                Intent intent = new Intent(context, AccountSafeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phoneNum", detail.getPhone());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlSubjectSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    loadDetail();
                    return;
                }
                // The followed subjects go as their names separated by spaces.
                Intent intent = new Intent(context, SubjectSettingActivity.class);
                Bundle bundle = new Bundle();
                // A null subjects value is replaced by an empty string, so the next page receives
                // "" rather than a missing value.
                bundle.putString("subject", detail.getSubjects() == null ? "" : detail.getSubjects());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FeedbackActivity.class));
            }
        });
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AboutCJKTActivity.class));
            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only from the positive button; the negative button has no listener
                // and just dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * The phone number and followed subjects the account rows pass on.
     */
    public void loadDetail() {
        apiService.getPersonalDetail().enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                // detail is replaced only on success. A reply with no data sets it to null, and an
                // error keeps the earlier value.
                detail = response.getData();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears the stored session the way a forced logout does (token, push alias, cached profile)
     * and starts again at the login screen.
     */
    public void logout() {
        // Falls back to the stored USER_ID when no profile was passed in. The push alias is
        // removed only when some uid is found.
        String uid = userData != null ? userData.getUid() : PrefsUtil.getString(context, "USER_ID");
        if (uid != null) {
            PushAgent.getInstance(context).deleteAlias(uid, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
        }
        // The refresh token and both cached entries are cleared before the login screen starts, so
        // it opens with no stored session on this device.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        PrefsUtil.remove(context, "USER_DATA");
        PrefsUtil.remove(context, "USER_ID");
        Intent intent = new Intent(context, OneClickLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login screen
        // cannot return to settings or any other page of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from account safety or the subjects: the rows pass on what was changed there.
        loadDetail();
    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause so the analytics SDK records each visit to this screen.
        MobclickAgent.onPageStart("SettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SettingScreen");
        super.onPause();
    }
}
