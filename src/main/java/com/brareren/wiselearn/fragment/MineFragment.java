/*
 * Drives the user's personal-centre tab: it shows the profile, membership status and entry rows,
 * and routes each row to another screen or to a dialog. initData registers for EventBus messages
 * and starts three requests: membership info, the support WeChat id and the personal profile. The
 * profile request also re-requests membership info. The replies fill the fields grade, joinState,
 * isVip and wechat, which the click handlers and dialogs read later at tap time. Joining a class
 * is a chain: code dialog, then searchClass, then class-list dialog, then joinClassById, which
 * sets joinState to 1. The "grade" and "openVip" events, onRefresh(true) and onActivityResult all
 * trigger partial reloads or view updates.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ChineseEnglishActivity;
import com.brareren.wiselearn.activity.DownloadListActivity;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.HomeworkListActivity;
import com.brareren.wiselearn.activity.LearningPathActivity;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.MessageActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.OrderActivity;
import com.brareren.wiselearn.activity.QuestionStoreActivity;
import com.brareren.wiselearn.activity.SettingActivity;
import com.brareren.wiselearn.activity.StudyPlanActivity;
import com.brareren.wiselearn.activity.UserSettingActivity;
import com.brareren.wiselearn.activity.VideoHistoryActivity;
import com.brareren.wiselearn.activity.WalletActivity;
import com.brareren.wiselearn.adapter.MyRecyclerViewChoiceClassAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ClassInfoBean;
import com.brareren.wiselearn.bean.ClassInfoNewBean;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.DensityUtil;
import app.config.DividerItemDecoration;
import app.config.InputValidator2;
import app.config.ToastHelper;

import prefs.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import statusbar.StatusBarUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseFragment;

public class MineFragment extends BaseFragment implements FragmentCallback {

    /**
     * Filled in three places: from the cached profile in onViewCreated, from the server profile in
     * loadPersonalInfo, and from UserSettingActivity's returned extras in onActivityResult.
     */
    public TextView tvUserNick;
    /**
     * loadVipInfo writes the membership title here, and it differs for VIP and non-VIP users.
     */
    public TextView ninhww;
    public RelativeLayout rlSetting;
    public LinearLayout llPersonalData;
    /**
     * Set from the membership reply, forced true by the "openVip" event, or read from the
     * "userInfo" prefs on the "grade" event. It stays false until one of these happens, so early
     * taps on the gated rows show the open-VIP dialog.
     */
    private boolean isVip;
    private RecyclerView classRecyclerView;
    private EditText classCodeInput;
    /**
     * Read once in initData from the "SP" prefs, with "" as the default.
     */
    private String token;
    /**
     * These three dialogs are built on first use and kept, so later calls only call show() again.
     */
    private AlertDialog openVipDialog;
    private AlertDialog gradeDialog;
    private AlertDialog serviceDialog;
    private String level;
    private String expireDate; //过期时间
    /**
     * loadVipInfo puts the expiry text or the promotion line here.
     */
    public TextView ninhww3;
    public LinearLayout ninhww2;
    private int joinState;// 是否已加入班级 0 未加入 1 已加入
    /**
     * Its background drawable is swapped between the VIP and non-VIP versions by loadVipInfo.
     */
    public RelativeLayout wkthy_background;
    /**
     * Replaced by a fresh list on each successful class search, then handed to the adapter of the
     * class-list dialog.
     */
    private ArrayList<ClassInfoNewBean.ClassesBean> classList;
    /**
     * A new dialog is created on every tap of the class row. searchClass dismisses the one
     * referenced here when results arrive.
     */
    private AlertDialog enterCodeDialog;
    /**
     * Created anew for each search result. joinClassById dismisses it after a successful join.
     */
    private AlertDialog classDialog;
    /**
     * Stays null until loadWechatContact succeeds. The service dialog shows whatever this holds
     * when it is opened.
     */
    private String wechat;
    private MyRecyclerViewChoiceClassAdapter classAdapter;
    public RelativeLayout rlMyClass;
    public RelativeLayout rl_kefu;
    public RelativeLayout rlMyDownLoad;
    public RelativeLayout rlVideoHistory;
    public RelativeLayout rlStudyPlan;
    public RelativeLayout rlChineseEnglish;
    public LinearLayout llWrongTopicBook;
    public RelativeLayout rlMyOrder;
    public ImageView ivMyOrder;
    public RelativeLayout rlMyWallet;
    public LinearLayout llStudyReport;
    public ImageView ivSetting;
    public ImageView ivMyWallet;
    public ImageView ivAvatar;
    public ImageView ivTopBg;
    /**
     * Set from the profile reply. onResume and the open-VIP dialog read it: an empty or missing
     * value, or "1000", sends the user to the grade prompt instead of OpenVipActivity.
     */
    private String grade;
    /**
     * Shows the VIP or non-VIP badge icon chosen by loadVipInfo.
     */
    public ImageView bz;

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("我的");
        super.onResume();
        // When the user comes back while the grade prompt is still open, grade is checked as last
        // loaded. If it now holds a value other than "" or "1000", the user goes straight on to
        // OpenVipActivity and the prompt is cancelled. For example, after choosing a grade in
        // GradeSettingActivity and the "grade" event reloading the profile, returning here skips
        // the prompt.
        if (gradeDialog!=null && gradeDialog.isShowing()){
            if (grade!=null&&!grade.equals("")){
                if (!grade.equals("1000")){
                    startActivity(new Intent(context, OpenVipActivity.class));
                    gradeDialog.cancel();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Closes the analytics page that onResume opened under the same page name.
        MobclickAgent.onPageEnd("我的");
        super.onPause();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, it reapplies the same status-bar placeholder
        // and colour that onCreateView set. The cast needs the host to be MainActivity.
        if (!hidden) {
            ((MainActivity) context).setStatusBarPlaceVisible(false);
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.color_f8f8f8));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).setStatusBarPlaceVisible(false);
        StatusBarUtils.setColor(getActivity(),  ContextCompat.getColor(context, R.color.color_f8f8f8));
        // attachToRoot is false, so the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy. Without it, the "grade" and "openVip"
        // messages would not reach onGetMessage.
        EventBus.getDefault().register(this);
        token = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE).getString("token", "");
        if (token != null) {
            loadVipInfo();
        }

        loadWechatContact();//加载微信客服
        // loadPersonalInfo also calls loadVipInfo, so membership info is requested again alongside
        // the profile.
        loadPersonalInfo();//加载个人信息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg){
        // Delivered on the main thread because both branches lead to view updates. "grade" reloads
        // the profile and membership info, and meanwhile takes isVip from the cached prefs.
        // "openVip" sets isVip at once, so the gated rows open before the reload finishes.
        if (msg.equals("grade")){
            loadPersonalInfo();//加载个人信息
            isVip = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip",false);
        }else if (msg.equals("openVip")){
            isVip = true;
            loadPersonalInfo();//加载个人信息
        }
    }

    @Override
    public void onViewCreated(View view) {
        // Shows the cached profile right away, before the network reply arrives. A null nick or
        // the literal text "null" falls back to a name built from the uid.
        PersonalBean userData = (PersonalBean) PrefsUtil.readObject(context, "USER_DATA");
        if (userData != null) {
            //昵称
            if (userData.getNick() == null || userData.getNick().equals("null")) {
                tvUserNick.setText("超级学员"+userData.getUid());
            } else {
                tvUserNick.setText(userData.getNick());
            }
            //头像
            imageLoader.loadUrl(userData.getAvatar(), ivAvatar, -1);
        }
        PrefsUtil.remove(context, "account");
    }

    @Override
    public void setClickListeners() {
        // 我的班级
        rlMyClass.setOnClickListener(v -> {
            // joinState stays 0 until the profile reports a class_id other than "0" or a join
            // succeeds. Any other value would make the tap do nothing.
            if (joinState == 0) {//未加入班级
                showEnterClassCodeDialog();
            } else if (1  == joinState) {//已加入班级
                Intent intent = new Intent(context, HomeworkListActivity.class);
                startActivity(intent);
            }
        });
        // 我的下载
        rlMyDownLoad.setOnClickListener(v -> {
            Intent intent = new Intent(context, DownloadListActivity.class);
            startActivity(intent);

        });
        // 观看记录
        rlVideoHistory.setOnClickListener(v -> startActivity(new Intent(context, VideoHistoryActivity.class)));
        // 学习规划
        rlStudyPlan.setOnClickListener(v -> startActivity(new Intent(context, StudyPlanActivity.class)));
        // 语文英语
        rlChineseEnglish.setOnClickListener(v -> startActivity(new Intent(context, ChineseEnglishActivity.class)));
        // 客服
        rl_kefu.setOnClickListener(v -> {
            // The dialog is inflated and wired only on the first tap. Later taps just rewrite the
            // label and show the kept instance.
            if (serviceDialog == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_service, null, false);
                TextView wechat_text = view.findViewById(R.id.wechat_text);
                TextView copy_open = view.findViewById(R.id.copy_open);
                ImageView dch_close = (ImageView) view.findViewById(R.id.dch_close);
                ImageView er_img = (ImageView) view.findViewById(R.id.er_img);
                imageLoader.loadResource(R.mipmap.advisory_wechat_dark, er_img);
                // The WeChat id is put into this label when the dialog is built and again each
                // time it is shown. The copy button reads the wechat field at tap time.
                wechat_text.setText("微信号:" + wechat + " 已复制");
                copy_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before the contact request succeeds, or when it returned an empty
                        // id, does nothing.
                        if (wechat != null && !wechat.equals("")) {
                            copyWechatAndOpen(wechat);
                        }
                    }
                });
                dch_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss keeps serviceDialog, so the next tap goes to the else branch and
                        // reuses it.
                        serviceDialog.dismiss();
                    }
                });
                MyDailogBuilder builder = new MyDailogBuilder(context);
                builder.setView(view, true);
                builder.setWidthRatio(0.86f);
                builder.setCancelable(false);
                builder.applyStyle();
                serviceDialog = builder.show();
            } else {
                ((TextView) serviceDialog.findViewById(R.id.wechat_text)).setText("微信号:" + wechat + " 已复制");
                serviceDialog.show();
            }
        });
        llPersonalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_avatar");
                Intent intent = new Intent(context, UserSettingActivity.class);
                // onActivityResult tells the kinds of change apart by resultCode (5032 to 5034),
                // not by this request code.
                startActivityForResult(intent, 5011);
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置
                Intent intent = new Intent(context, SettingActivity.class);
                // Reads the cached profile at tap time, so SettingActivity gets whatever the last
                // profile reply saved.
                PersonalBean userData = (PersonalBean) PrefsUtil.readObject(context, "USER_DATA");
                intent.putExtra("UserData", userData);
                startActivity(intent);
            }
        });
        //错题本中
        llWrongTopicBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses isVip as last set, with no request made here. Non-VIP users get the
                // open-VIP dialog instead.
                if (isVip) {
                    //错题本
                    Intent intent = new Intent(context, QuestionStoreActivity.class);
                    startActivity(intent);
                } else {
                    showOpenVipDialog();
                }
            }
        });
        //学习战报
        llStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    //战报
                    Intent intent = new Intent(context, LearningPathActivity.class);
                    startActivity(intent);
                } else {
                    showOpenVipDialog();
                }
            }
        });
        //my order
        rlMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_waitpay");

                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                // OrderActivity receives "type" as the string "0".
                bundle.putString("type","0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //消息中心: on back it returns 1 when every message is read, which clears the tab's dot
        rootView.findViewById(R.id.rl_message).setOnClickListener(v -> startActivityForResult(new Intent(context, MessageActivity.class), 5017));
        //my wallet
        rlMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });
    }


    //加载微信客服
    private void loadWechatContact() {
        // The id is kept in the "wx_id" pref for the other screens' contact dialogs. A failed
        // request or a reply without "wx" leaves both as they were.
        api.wechat_getContact().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A reply with no body or no data leaves wechat and the pref unchanged.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                Object data = response.body().getData();
                // The data object is turned into text and parsed with org.json. A parse failure is
                // only printed.
                String jsonstr = data.toString();
                try {
                    JSONObject jsonObject = new JSONObject(jsonstr);
                    wechat = jsonObject.getString("wx");
                    PrefsUtil.putString(context, "wx_id", wechat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }


    //加载用户会员信息
    private void loadVipInfo() {
        api.getUsetVip().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                // Any missing key ("level", "is_vip", "days") throws out of onSuccess before any
                // label changes.
                Object object = response.getData();
                String jsonstr = object.toString();
                JSONObject jsonObject = new JSONObject(jsonstr);
                level = jsonObject.getString("level");
                isVip = jsonObject.getBoolean("is_vip");
                int days = jsonObject.getInt("days");
                // 过期日期
                Calendar currentDate = Calendar.getInstance();
                // The expiry date is today plus days, in yyyy-MM-dd. For example, days = 30 gives
                // the date 30 days from now.
                currentDate.add(Calendar.DAY_OF_YEAR, days);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date endTime = currentDate.getTime();
                expireDate = format.format(endTime);
                if (isVip) {
                    ninhww.setText("VIP会员");
                    // days 1 to 3 show a countdown (days = 2 reads "2天后到期"), 0 shows expired, and
                    // more than 3 shows expireDate. A negative value matches no branch and leaves
                    // the previous text.
                    if (days<= 3 && days>0) {
                        ninhww3.setText("有效期至：" + days + "天后到期");
                    } else if (days == 0) {
                        ninhww3.setText("有效期至：已过期");
                    } else if (days>3){
                        ninhww3.setText("有效期至：" + expireDate);
                    }

                    bz.setImageResource(R.drawable.ic_vip_icon);
                    wkthy_background.setBackgroundResource(R.drawable.about_background_vip);
                } else {
                    ninhww.setText("您还未开通会员");
                    ninhww3.setText("开通会员立享8大特权");
                    bz.setImageResource(R.drawable.ic_unvip_icon);
                    wkthy_background.setBackgroundResource(R.drawable.about_background);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    //加载个人信息
    private void loadPersonalInfo() {
        // Membership info is refreshed with every profile load. The two requests run independently
        // and may finish in either order.
        loadVipInfo();
        api.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean result = response.getData();
                // Stored even when null. A null grade later counts as "no grade" in the VIP dialog
                // and in onResume.
                grade = result.getGrade();
                // Overwrites the cache that onViewCreated and the settings row read.
                PrefsUtil.saveObject(context, "USER_DATA", result);
                // A missing class_id leaves joinState as it was. Only the exact text "0" counts as
                // not joined.
                if (result.getClass_id() != null) {
                    String class_id = result.getClass_id();
                    joinState = class_id.equals("0") ? 0 : 1;//是否加入班级0 未加入 1 已加入
                }
                // 昵称
                if (result.getNick() == null || result.getNick().equals("null")) {
                    tvUserNick.setText("超级学员"+result.getUid());
                } else {
                    tvUserNick.setText(result.getNick());
                }
                // 头像
                imageLoader.loadUrl(result.getAvatar(), ivAvatar, -1);
                // A non-zero unread count shows the host's dot. Zero calls onTabSwitched, the same
                // call made when MessageActivity reports that all messages are read.
                if (result.getUnread() != 0) {
                    ((MainActivity) context).showUnreadDot();
                } else {
                    ((MainActivity) context).onTabSwitched();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }



    /**
     * 未加入班级--搜索班级
     */
    private void searchClass() {
        // Uses the input text as it is at call time; the next-step button only calls this after
        // InputValidator2 accepts it.
        api.getClassInfoDataNew(classCodeInput.getText().toString()).enqueue(new HttpCallback<BaseResponse<ClassInfoNewBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ClassInfoNewBean>> call, BaseResponse<ClassInfoNewBean> response) {
                ClassInfoNewBean result = response.getData();
                // A null data object or class list leaves the code dialog open with nothing shown.
                // An empty list still opens the list dialog.
                if (result != null) {
                    List<ClassInfoNewBean.ClassesBean> classes = result.getClasses();
                    if (classes != null) {
                        classList = new ArrayList<>();
                        classList.addAll(classes);
                        // Dismissing fires the code dialog's dismiss listener, which hides the
                        // soft keyboard.
                        enterCodeDialog.dismiss();
                        showClassListDialog(result.getName());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the data test, so it works even when MessageActivity returns no Intent.
        if (requestCode == 5017 && resultCode == 1) {//消除个人中心小圆点
            ((MainActivity) context).onTabSwitched();
        }
        if (data != null) {
            Bundle result = data.getExtras(); //obtain data from intent
            if (result != null) {
                // These resultCode branches run only when the returned Intent carries extras.
                if (resultCode == 5032) {//修改头像
                    imageLoader.loadUrl(result.getString("avatar"), ivAvatar, -1);
                } else if (resultCode == 5033) {//修改昵称
                    tvUserNick.setText(result.getString("nick"));
                } else if (resultCode == 5034) {//修改数据
                    imageLoader.loadUrl(result.getString("avatar"), ivAvatar, -1);
                    tvUserNick.setText(result.getString("nick"));
                } else if (requestCode == 5015 || requestCode == 5016) {
                    api.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                            //获取个人信息并保存
                            PersonalBean result = response.getData();
                            PrefsUtil.saveObject(context, "USER_DATA", result);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
                }
            }
        }
    }

    // 未加入班级--显示输入班级code框
    private void showEnterClassCodeDialog() {
        enterCodeDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyleBottom).create();
        Window enterCodeDialogWindow = enterCodeDialog.getWindow();
        // show() comes before the window changes. AlertDialog installs its own layout when first
        // shown, which would replace content set earlier. Clearing the not-focusable and
        // alt-focusable flags lets the EditText bring up the soft keyboard.
        enterCodeDialog.show();
        enterCodeDialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        enterCodeDialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        enterCodeDialogWindow.setContentView(R.layout.dialog_enter_class_code);
        TextView enterClassCodeDialogNextStepTv = enterCodeDialogWindow.findViewById(R.id.enterClassCodeDialogNextStepTv);
        // classCodeInput is overwritten on every open. searchClass and the dismiss listener read
        // this latest instance.
        classCodeInput = enterCodeDialogWindow.findViewById(R.id.enterClassCodeDialogClassCodeInput);
        classCodeInput.requestFocus();
        enterClassCodeDialogNextStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchClass runs only when the validator returns true for the current text.
                if (InputValidator2.getInstance().validate(classCodeInput.getText().toString(), context)) {
                    searchClass();
                }
            }
        });
        enterCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard using the input's window token, on every dismiss path,
                // including the one from searchClass.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(classCodeInput.getWindowToken(), 0);
                }
            }
        });
    }




    private void showGradeSettingDialog() {
        // Built once. The cancel button only cancels, so the same instance can be shown again.
        if (gradeDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_grade_alert, null, false);
            TextView cancel = view.findViewById(R.id.cancel);
            TextView ok = view.findViewById(R.id.ok);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.cancel();

                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GradeSettingActivity without closing the prompt. onResume cancels it
                    // later if grade has since been set.
                    startActivity(new Intent(context, GradeSettingActivity.class));

                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.applyStyle();
            gradeDialog = builder.show();
        } else {
            gradeDialog.show();
        }

    }

    // 会员专属弹窗
    private void showOpenVipDialog() {
        if (openVipDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_open_alert, null, false);
            TextView cancel = view.findViewById(R.id.cancel);
            TextView ok = view.findViewById(R.id.ok);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVipDialog.cancel();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VIP dialog is always closed first. Then a usable grade (not null, not
                    // "", not "1000") leads to OpenVipActivity. Otherwise, for example with grade
                    // "1000", the grade prompt opens.
                    openVipDialog.cancel();
                    if (grade!=null && !grade.equals("") && !grade.equals("1000")) {
                        startActivity(new Intent(context, OpenVipActivity.class));
                    } else {
                        showGradeSettingDialog();
                    }

                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.applyStyle();
            openVipDialog = builder.show();
        } else {
            openVipDialog.show();
        }

    }

    private void copyWechatAndOpen(String wechat) {
        // Copies the id before any WeChat checks, so the clipboard holds it even when WeChat is
        // missing or too old.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", wechat);
        cmb.setPrimaryClip(clip);
        Toast.makeText(context, "微信号已复制！", Toast.LENGTH_SHORT).show();
        // Checks installation first, then support, and stops with a toast at the first check that
        // fails.
        if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
            return;
        } else if (!UMShareAPI.get(context).isSupport(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
            return;
        } else {
            Intent intent = new Intent();
            // Launches WeChat's launcher activity by explicit component. NEW_TASK starts it in its
            // own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");// 资源名
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }
    }

    /**
     * 通过班级code加入班级
     *
     * @param id
     */
    private void joinClassById(String id) {
        // Only a reply with non-null data closes the list dialog and sets joinState to 1, so the
        // next tap on the class row opens the homework list. Errors are silent, and the dialog
        // stays open.
        api.postJoinClassById(id).enqueue(new HttpCallback<BaseResponse<ClassInfoBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<ClassInfoBean>> call, BaseResponse<ClassInfoBean> response) {
                ClassInfoBean result = response.getData();
                if (result != null) {
                    classDialog.dismiss();
                    joinState = 1;
                    Toast.makeText(context, "成功加入班级", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    // 显示班级列表
    private void showClassListDialog(String schoolName) {
        classDialog = new AlertDialog.Builder(context, R.style.MyDialogStyleBottom).create();
        Window choiceClassDialogWindow = classDialog.getWindow();
        // Uses the same show-then-configure order as the code dialog, so that the custom content
        // is not replaced.
        classDialog.show();
        classDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        classDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        choiceClassDialogWindow.setContentView(R.layout.dialog_choice_class);

        TextView choiceClassDialogTitle = (TextView) choiceClassDialogWindow.findViewById(R.id.choiceClassDialogTitle);
        choiceClassDialogTitle.setText(schoolName + "的班级");
        TextView choiceClassDialogCloseTv = (TextView) choiceClassDialogWindow.findViewById(R.id.choiceClassDialogCloseTv);

        classRecyclerView = (RecyclerView) choiceClassDialogWindow.findViewById(R.id.choiceClassDialogRecyclerView);

        classRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        classRecyclerView.setLayoutManager(layoutManager);
        classRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a divider decoration to the list. Its arguments are 1, a 20 dp value converted to
        // pixels, and 0.
        classRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1, DensityUtil.dp2px(context, 20.0f), 0));

        // The adapter receives classList from the latest successful search.
        classAdapter = new MyRecyclerViewChoiceClassAdapter(context, classList);
        classRecyclerView.setAdapter(classAdapter);

        classAdapter.setJoinListener(new MyRecyclerViewChoiceClassAdapter.ClassJoinListener() {
            @Override
            public void onJoin(String classId) {
                // The adapter reports the chosen class id, which is sent straight to the join
                // request.
                joinClassById(classId);
            }
        });

        choiceClassDialogCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classDialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(boolean refresh) {
        // Reloads the profile, and through it the membership info, only when refresh is true.
        // false does nothing.
        if (refresh) {
            loadPersonalInfo();
        }
    }
}
