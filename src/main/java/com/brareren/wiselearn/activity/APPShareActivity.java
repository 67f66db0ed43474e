/*
 * Shows the invite-and-share screen. loadData sets a preference flag, shows a loading dialog and
 * requests the share data. Its success callback fills in the invited-user list, the invite count,
 * the background image and colour, the invite code and the share texts, and the buttons read these
 * later. The share and SMS buttons do nothing but show a toast until that callback has set
 * inviteCode. Each share target shows a loading dialog before calling ShareHelper, and onEvent or
 * onPause hides it again. initView registers for Boolean events, and onDestroy unregisters them
 * and removes the preference flag.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AppShareBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.adapter.UserListAdapter;
import app.config.PreferenceUtils;
import app.config.ScreenUtil;
import app.config.ShareHelper;

import event.Event;
import event.EventBus;
import event.EventCallback;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements EventCallback of Boolean only so that share results posted on the EventBus can close
 * the loading dialog.
 */
public class APPShareActivity extends BaseActivity implements EventCallback<Boolean> {
    public TopBar topbar;
    public ImageView imageBg;
    public TextView tvCodetext;
    public TextView tvCode;
    public TextView tvDesc;
    public Button btnSms;
    public Button btnShare;
    public TextView tvInviteNum;
    public RelativeLayout layoutInviteTitle;
    public MyListView mlvUser;
    public RelativeLayout layoutContent;
    public ScrollView scrollView;
    public String shareTitle = "星辰课堂100元现金欢乐送";//分享显示标题，默认
    public String shareDesc = "我在星辰课堂成绩进步神速，高效的学习方式，你值得拥有";//分享显示描述内容，默认
    public String inviteLink;//分享链接
    /**
     * Invite code from the server. It stays null until loadShareData succeeds, and every share
     * URL, share title and SMS body embeds it.
     */
    public String inviteCode;

    public AlertDialog ruleDialog;
    public AlertDialog shareDialog;
    public RelativeLayout.LayoutParams imageLayoutParams;
    /**
     * userAdapter is given the same userList object, so adding to userList and then calling
     * notifyDataSetChanged is how new rows reach mlvUser.
     */
    public UserListAdapter userAdapter;
    public List<AppShareBean.UserInfoBean> userList;




    @Override
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. While registered, any Boolean event
        // reaches onEvent.
        EventBus.getInstance().register(this, Boolean.class);
        //设置图片大小
        int width = ScreenUtil.getScreenWidth(context);
        // The image height is 56% of the screen width, cast down to whole pixels. For example, a
        // 1080 px wide screen gives 1080 * 0.56 = 604.8, so the height is 604 px.
        imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.56));
        imageBg.setLayoutParams(imageLayoutParams);

        //邀请名单
        userList = new ArrayList();
        userAdapter = new UserListAdapter(this, userList);
        mlvUser.setAdapter(userAdapter);

        // Builds a clickable "details" tail that is appended to the existing tvDesc text and opens
        // the rule dialog.
        SpannableString spannableString = new SpannableString("详情");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showRuleDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, 2131099896));//设置颜色
                ds.setUnderlineText(false);//超链接不显示下划线
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.append(spannableString);
    }

    @Override
    public void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null inviteCode means the share request has not succeeded yet, so a toast is
                // shown in place of the dialog.
                if (inviteCode == null) {
                    Toast.makeText(APPShareActivity.this, "邀请码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showShareDialog();
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteCode == null) {
                    Toast.makeText(APPShareActivity.this, "邀请码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Devices whose screen layout size is large or bigger get a toast instead of the
                // SMS composer.
                if (!isTabletDevice()) {
                    // inviteCode stays null until loadShareData succeeds, so a tap before that
                    // is stopped above and sends nothing.
                    String smsBody = "使用邀请码“" + inviteCode + "”首次购买课程可直接获得100星辰币。" +
                            "兴趣产生时，教育自然开始，立即下载应用程序http://mobile.edu-app.example/index/app_share/" + inviteCode;
                    // No recipient is passed; only the message body is prefilled.
                    sendSms(null, smsBody);
                } else {
                    Toast.makeText(APPShareActivity.this, "检测到您的设备为平板设备，暂不支持短信分享，请使用其他类型分享", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The flag set here is removed in onDestroy, so it exists only while this screen is alive.
        PreferenceUtils.put(this, "APP_SHARE_KEY", 1);
        // Either callback of loadShareData hides this dialog.
        showLoadingDialog("努力加载中…");
        loadShareData();
    }

    /**
     * 加载分享数据
     */
    public final void loadShareData() {
        // The request runs asynchronously. onError shows the server's message and leaves
        // inviteCode null, so both buttons keep refusing.
        apiService.getAppShareCode().enqueue(new HttpCallback<BaseResponse<AppShareBean>>() {
            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AppShareBean>> call, BaseResponse<AppShareBean> response) {
                AppShareBean appShareBean = response.getData();
                List<AppShareBean.UserInfoBean> infoBeanList = appShareBean.getList();
                // A null or empty list leaves the list view and tvInviteNum unchanged. Otherwise
                // the rows are added and the count is appended in orange, followed by a unit
                // character. For example, three invitees append an orange "3" after the existing
                // label text.
                if (infoBeanList != null && infoBeanList.size() != 0) {
                    userList.addAll(infoBeanList);
                    userAdapter.notifyDataSetChanged();
                    SpannableString spannableString = new SpannableString(String.valueOf(infoBeanList.size()));
                    // 0xfffe6728 is an opaque ARGB colour. SPAN_INCLUSIVE_EXCLUSIVE means the unit
                    // character appended next does not take on the colour.
                    spannableString.setSpan(new ForegroundColorSpan(0xfffe6728), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvInviteNum.append(spannableString);
                    tvInviteNum.append("人");
                }

                inviteLink = appShareBean.getLink();//获得分享网页链接
                String picUrl = appShareBean.getImg();//获得图片链接
                imageLoader.loadImage(picUrl, imageBg);
                // code and inviteCode come from the same getter. code is displayed in tvCode,
                // while inviteCode gates and fills the share and SMS actions.
                String code = appShareBean.getInviteid();//获得邀请码
                shareTitle = appShareBean.getShare_title();
                shareDesc = appShareBean.getShare_desc();
                inviteCode = appShareBean.getInviteid();

                // The background colour is built from the three channel values in the response.
                layoutContent.setBackgroundColor(Color.rgb(appShareBean.getR(), appShareBean.getG(), appShareBean.getB()));

                tvCode.setText(code);
                imageBg.setFocusable(true);
                hideLoadingDialog();
            }
        });
    }


    /**
     * Masks screenLayout down to its size bits. Large and xlarge sizes count as tablets; small and
     * normal do not.
     */
    public final boolean isTabletDevice() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * 显示规则弹窗
     */
    public final void showRuleDialog() {
        // A new dialog is built on each call and stored in ruleDialog so that the cancel listener
        // can dismiss it.
        ruleDialog = new AlertDialog.Builder(this, 2131821056).create();
        Window window = ruleDialog.getWindow();
        // setContentView runs after show(), so the custom layout replaces the content the
        // AlertDialog installs when it is first shown.
        ruleDialog.show();
        window.setContentView(2131493054);
        Button btnCancel = window.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialog.dismiss();
            }
        });
    }

    /**
     * 显示分享弹窗
     */
    public final void showShareDialog() {
        shareDialog = new AlertDialog.Builder(this, 2131821056).create();
        Window window = shareDialog.getWindow();
        shareDialog.show();
        window.setContentView(2131493053);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // The dialog is stretched to the full display width, and the gravity set below pins it to
        // the bottom.
        params.width = display.getWidth();
        window.setAttributes(params);

        window.setGravity(Gravity.BOTTOM);//弹框添加在底部

        // There are five targets: two WeChat-link rows that differ only in the argument 1 or 0,
        // two QQ-link rows that differ the same way, and a Weibo row. All of them pass 5 as the
        // last argument.
        LinearLayout layoutWxSession = window.findViewById(R.id.layout_wxxin);
        LinearLayout layoutWxTimeline = window.findViewById(R.id.layout_wxfen);
        LinearLayout layoutqq = window.findViewById(R.id.layout_qq);
        LinearLayout layoutqzone = window.findViewById(R.id.layout_qqkongjian);
        LinearLayout layoutweibo = window.findViewById(R.id.layout_weibo);

        layoutWxSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog shown here stays up until onEvent or onPause hides it. The
                // share dialog itself is dismissed right after ShareHelper is called.
                showLoadingDialog("正在加载...");
                // The title is shareTitle, then the invite-code phrase, then the code. For
                // example, code AB12 yields shareTitle followed by that phrase with AB12 inserted.
                String apptitle = shareTitle + ",使用邀请码：" + inviteCode + "即可获赠";
                // The invite code is sent as a query parameter in url, and the server-provided
                // inviteLink is passed as a separate argument.
                String url = "http://mobile.edu-app.example/invite?invite_code=" + inviteCode + "&user_device=4";
                ShareHelper.shareWeChatLink(APPShareActivity.this, apptitle, shareDesc, url, inviteLink
                        , 1
                        , 5);
                shareDialog.dismiss();
            }
        });

        layoutWxTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                String apptitle = shareTitle + ",使用邀请码：" + inviteCode + "即可获赠";
                String url = "http://mobile.edu-app.example/invite?invite_code=" + inviteCode + "&user_device=4";
                ShareHelper.shareWeChatLink(APPShareActivity.this, apptitle, shareDesc, url, inviteLink
                        , 0
                        , 5);
                shareDialog.dismiss();
            }
        });
        layoutqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                String apptitle = shareTitle + ",使用邀请码：" + inviteCode + "即可获赠";
                String url = "http://mobile.edu-app.example/invite?invite_code=" + inviteCode + "&user_device=4";
                ShareHelper.shareQqLink(APPShareActivity.this, apptitle, shareDesc, url, inviteLink
                        , 1
                        , 5);
                shareDialog.dismiss();
            }
        });

        layoutqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                String apptitle = shareTitle + ",使用邀请码：" + inviteCode + "即可获赠";
                String url = "http://mobile.edu-app.example/invite?invite_code=" + inviteCode + "&user_device=4";
                ShareHelper.shareQqLink(APPShareActivity.this, apptitle, shareDesc, url, inviteLink
                        , 0
                        , 5);
                shareDialog.dismiss();
            }
        });

        layoutweibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                String apptitle = shareTitle + ",使用邀请码：" + inviteCode + "即可获赠";
                String url = "http://mobile.edu-app.example/invite?invite_code=" + inviteCode + "&user_device=4";
                ShareHelper.shareWeiboLink(APPShareActivity.this, apptitle, shareDesc, url, inviteLink
                        , 5);
                shareDialog.dismiss();
            }
        });
    }


    /**
     * 发送短信
     */
    public final void sendSms(String number, String content) {
        // Any failure, such as no app able to handle the intent, is only printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("smsto:"));
            // Below API level 23, the SMS conversation MIME type is also set on the intent.
            if (Build.VERSION.SDK_INT < 23) {
                intent.setType("vnd.android-dir/mms-sms");
            }
            intent.putExtra("address", number);   //发送给谁
            intent.putExtra("sms_body", content);    //短信内容
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 收到事件时关闭加载框
     */
    @Override
    public void onEvent(Event<Boolean> event) {
        // Every Boolean event hides the loading dialog, whatever its value.
        hideLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        PreferenceUtils.remove(this, "APP_SHARE_KEY");
    }

    @Override
    public void onResume() {
        // Page tracking is started here and ended in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("APPShareScreen");//统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hides any loading dialog left open by a share target when the screen is paused.
        hideLoadingDialog();
        MobclickAgent.onPageEnd("APPShareScreen");
        super.onPause();
    }


    /**
     * 使用第三方分享软件 如 QQ，微信 需要在Activity中重写本方法
     * 此方法在第三方分享回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so it can complete the share flow started
        // from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
