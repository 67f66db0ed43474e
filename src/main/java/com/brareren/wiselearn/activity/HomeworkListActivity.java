/*
 * Shows the student's class home screen. On create and on each pull-down refresh it fetches the
 * class home data, keeps the VIP state (isVip, days, datetime) in fields, lists at most three
 * homeworks, and starts the bell on the message icon when there are unread messages. A homework
 * tap is routed by days: above 7 it opens the homework once its start time has passed, 1 to 7
 * shows a reminder dialog at most once per calendar day, and 0 or less always shows the dialog.
 * The VIP state from the last load is also passed on to the VIP and history screens.
 */
package com.brareren.wiselearn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.HomeworkAdapter;
import app.config.TimeUtils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ClassesHomeBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 作业
 */

public class HomeworkListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnPullHalfListener,PullToRefreshView.OnPullListener{
    //数据源
    public List<ClassesHomeBean.HomeworksBean> homeworks;

    /**
     * Holds the dialog built most recently. The confirm listeners dismiss through this field, so
     * each call to showHomeworkDialog replaces the dialog they act on.
     */
    public AlertDialog dialog;

    public HomeworkAdapter adapter;

    /**
     * VIP flag from the last successful load that carried a vip object, and false until then. It
     * picks the dialog text in showHomeworkDialog and is forwarded to the VIP and history screens.
     */
    public boolean isVip;

    public String datetime;

    /**
     * Remaining membership days from the server. It stays 0 until a load succeeds, so a tap before
     * that takes the non-member path. A value above 7 counts as full VIP and 1 to 7 counts as
     * trial.
     */
    public int days;

    public IconTextView iconBack;
    public TextView tvTitle;
    public IconTextView iconNews;
    public RelativeLayout layoutTopbar;
    public MyListView MyListViewHomework;
    public Button btnCheckmore;
    public TextView tvBlank;
    public FrameLayout layoutBlank;
    public ScrollView scrollView;
    public PullToRefreshView mPullToRefreshView;
    public FrameLayout layoutLoading;
    public ImageView ivHomeworkHistory;
    public ImageView ivVip;
    public ImageView ivWrongQuestionBook;
    public ImageView ivMyClass;

    /**
     * Bell animation that loadData starts on iconNews. It is loaded in initRefreshView, which
     * therefore has to run before the first load returns.
     */
    public Animation animation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setListeners() {
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iconNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeworkListActivity.this, ClassMessageActivity.class);
                startActivity(i);
            }
        });
        ivWrongQuestionBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeworkListActivity.this,QuestionStoreActivity.class);
                startActivity(i);
            }
        });
        ivMyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeworkListActivity.this,MyClassActivity.class);
                startActivity(i);
            }
        });
        MyListViewHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id, teacher name and avatar are read up front; only the direct type-1
                // launches pass the teacher fields on.
                final String homeworkId = homeworks.get(position).getId();
                final String teacher_name = homeworks.get(position).getTeacher_name();
                final String teacher_avatar = homeworks.get(position).getAvatar();
                // Three-way split on days: above 7 opens directly, 1 to 7 is trial with a
                // once-a-day reminder, and 0 or below goes to the non-member dialog.
                if(days > 0){//vip、体验会员有效期内
                    if(days>7){//vip
                        //作业开始时间
                        String homeworkStartTime = homeworks.get(position).getStarttime();
                        long currentTime = System.currentTimeMillis() / 1000;
                        // The start time text is parsed with this pattern and compared with the
                        // current time in whole seconds. For example, a start of 08:00 with the
                        // current time at 07:59:30 leaves currentTime below start, so a toast is
                        // shown instead.
                        long start = TimeUtils.parseSeconds(homeworkStartTime, "yyyy年MM月dd日 HH:mm");
                        if(currentTime>=start){//判断当前时间与开始时间
                            // Type 1 opens the question screen and type 2 opens the
                            // pushed-exercise screen; any other type does nothing.
                            if(homeworks.get(position).getType()==1){//做题
                                Intent i2 = new Intent(HomeworkListActivity.this, DoHomeworkActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworkId);
                                // pageType 1 reads the homework through member/homework/* (videos with their questions), as the history does
                                bundle2.putInt("pageType", 1);
                                bundle2.putString("teacher_name", teacher_name);
                                bundle2.putString("avatar", teacher_avatar);
                                i2.putExtras(bundle2);
                                startActivity(i2);
                            } else if(homeworks.get(position).getType()==2){//看完成推送的题
                                Intent i2 = new Intent(HomeworkListActivity.this, HomeworkExerciseActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworks.get(position).getId());
                                i2.putExtras(bundle2);
                                startActivity(i2);
                            }
                        } else {
                            Toast.makeText(HomeworkListActivity.this, "别急，还没到开始时间呢",Toast.LENGTH_SHORT).show();
                        }
                    }else {//体验会员
                        // Formatting today with a fixed 00:00:00 time and parsing it back gives
                        // local midnight today in epoch milliseconds. For example, a tap at 15:20
                        // yields the value for 00:00 of the same day.
                        String s_dateTime = new SimpleDateFormat("yyyy/MM/dd 00:00:00").format(new Date());
                        long time = new Date(s_dateTime).getTime();
                        String currentTime = time + "";
                        // 数据持久化的保存体验卡是否是否之前过期了
                        SharedPreferences VIPCheck = getSharedPreferences("VIPCheck", Activity.MODE_PRIVATE);
                        long lastTime = VIPCheck.getLong("last_time", 0);
                        long value = lastTime - time;
                        // last_time is the millisecond time of the last reminder, or 0 if there
                        // has been none. A negative difference means that reminder came before
                        // today's midnight, so the first trial tap of each day shows the dialog
                        // and later taps that day go straight through.
                        if (value < 0) {        //体验卡过期 (或者第一次)
                            // 交作业提示
                            String s_dateTime2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                            long time2 = new Date(s_dateTime2).getTime();
                            String currentTime2 = time2 + "";
                            //保存本次提示时间
                            SharedPreferences share = getSharedPreferences(
                                    "VIPCheck", 0);
                            SharedPreferences.Editor editor = share.edit();
                            // The exact current time is stored rather than midnight. This still
                            // keeps value at 0 or above for the rest of today, because any time
                            // today is at or after midnight.
                            editor.putLong("last_time", time2);
                            editor.commit();
                            // hasVip is true on this path. The last argument is whether the start
                            // time has passed, and it is computed now rather than when the confirm
                            // button is pressed.
                            showHomeworkDialog(position,homeworkId,true,System.currentTimeMillis() / 1000>=TimeUtils.parseSeconds(homeworks.get(position).getStarttime(), "yyyy年MM月dd日 HH:mm"));
                        } else {//今天已提示过
                            //作业开始时间
                            String homeworkStartTime = homeworks.get(position).getStarttime();
                            long currentTime2 = System.currentTimeMillis() / 1000;
                            long start = TimeUtils.parseSeconds(homeworkStartTime, "yyyy年MM月dd日 HH:mm");
                            if(currentTime2>=start){
                                if(homeworks.get(position).getType()==1){
                                    Intent i2 = new Intent(HomeworkListActivity.this, DoHomeworkActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("id", homeworkId);
                                    bundle2.putInt("pageType", 1);
                                    bundle2.putString("teacher_name", teacher_name);
                                    bundle2.putString("avatar", teacher_avatar);
                                    i2.putExtras(bundle2);
                                    startActivity(i2);
                                } else if(homeworks.get(position).getType()==2){//看完成推送的题
                                    Intent i2 = new Intent(HomeworkListActivity.this, HomeworkExerciseActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("id", homeworks.get(position).getId());
                                    i2.putExtras(bundle2);
                                    startActivity(i2);
                                }
                            } else {
                                Toast.makeText(HomeworkListActivity.this, "别急，还没到开始时间呢", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {//不是vip,也没有体验时间
                    //提示交作业
                    long currentTime2 = System.currentTimeMillis() / 1000;
                    long start = TimeUtils.parseSeconds(homeworks.get(position).getStarttime(), "yyyy年MM月dd日 HH:mm");
                    // A days value of 0 or less, including before any load has succeeded, always
                    // ends at the non-member dialog.
                    showHomeworkDialog(position,homeworkId,false,currentTime2>=start);
                }
            }
        });
        ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeworkListActivity.this, UserVipActivity.class);
                Bundle bundle = new Bundle();
                // Forwards the VIP state from the last load; before any load these values are
                // false, null and 0.
                bundle.putBoolean("is_vip",isVip);
                bundle.putString("datetime",datetime);
                bundle.putInt("days",days);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        ivHomeworkHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeworkListActivity.this, HomeworkHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_vip",isVip);
                bundle.putString("datetime",datetime);
                bundle.putInt("days",days);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        btnCheckmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and extras as the history icon.
                Intent i = new Intent(HomeworkListActivity.this, HomeworkHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_vip",isVip);
                bundle.putString("datetime",datetime);
                bundle.putInt("days",days);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    @Override
    public void initAdapter() {
        // The list is created once here. loadData later mutates this same object and then notifies
        // the adapter.
        homeworks=new ArrayList<>();
        adapter=new HomeworkAdapter(mContext,homeworks);
        MyListViewHomework.setAdapter(adapter);
    }

    @Override
    public void initRefreshView() {
        animation = AnimationUtils.loadAnimation(this, R.anim.bell);
        // Only the header refresh is used; pulling up to load more is turned off.
        mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnPullHalfListener(this);
        mPullToRefreshView.setOnPullListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list, adapter and bell animation must exist before the callback of loadData touches
        // them, so these two calls come first.
        initAdapter();
        initRefreshView();
        showLoading("努力加载中…");
        loadData(false);
    }

    @Override
    public void onPause() {
        // The Umeng page timing is paired by using the same page name in onResume and onPause.
        MobclickAgent.onPageEnd("HomeworkListScreen");
        super.onPause();
    }
    @Override
    public void onResume() {
        MobclickAgent.onPageStart("HomeworkListScreen");
        super.onResume();
    }

    //下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Passing true makes loadData complete the refresh header once the response arrives.
        loadData(true);
    }

    /**
     * pull is true only when called from a header refresh. Only then is the refresh indicator
     * completed. If the data is null, the list, the VIP values and the loading overlay are left
     * unchanged. If the call errors, the list and the VIP values are left unchanged, the loading
     * overlay and the refresh indicator close, and the error's message is shown.
     */
    public final void loadData(final boolean pull) {
        Call<BaseResponse<ClassesHomeBean>> call = apiService.getClassesHomeData();
        call.enqueue(new HttpCallback<BaseResponse<ClassesHomeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ClassesHomeBean>> call, BaseResponse<ClassesHomeBean> response) {
                ClassesHomeBean classesHomeBean = response.getData();
                if (classesHomeBean!=null){
                    ClassesHomeBean.VipBean vip = classesHomeBean.getVip();
                    // A response without a vip object keeps the VIP values from the previous load.
                    if (vip!=null){
                        isVip = vip.isIs_vip();
                        days = vip.getDays();
                        datetime = vip.getDatetime();
                    }
                    int notReadMessages = classesHomeBean.getNot_read_messages();
                    // The bell animation is started only when the unread count is positive.
                    if(notReadMessages>0){
                        iconNews.startAnimation(animation);
                    }
                    // The list is cleared and refilled in place rather than replaced, because this
                    // is the object given to the adapter in initAdapter.
                    homeworks.clear();
                    List<ClassesHomeBean.HomeworksBean> homeworksBeans = classesHomeBean.getHomeworks();
                    // A null list and an empty list are handled alike: the check-more button is
                    // hidden and the blank placeholder is shown.
                    if(homeworksBeans==null || homeworksBeans.size() < 1 ){
                        btnCheckmore.setVisibility(View.GONE);
                        layoutBlank.setVisibility(View.VISIBLE);
                    } else {
                        btnCheckmore.setVisibility(View.VISIBLE);
                        layoutBlank.setVisibility(View.GONE);
                        // Keeps only the first three items. For example, with 5 items,
                        // subList(3,5) holds items 3 and 4 and removeAll drops them, leaving items
                        // 0 to 2. The full list is reached through the check-more button.
                        if(homeworksBeans.size()>3){
                            int size=homeworksBeans.size();
                            homeworksBeans.removeAll(homeworksBeans.subList(3,size));
                        }
                        homeworks.addAll(homeworksBeans);
                    }
                    adapter.notifyDataSetChanged();
                    if(pull) {
                        // After a successful pull, the header completes with a 1000 ms delay; the
                        // error path completes it at once.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mPullToRefreshView.onRefreshComplete();
                            }
                        }, 1000);
                    }
                    layoutLoading.setVisibility(View.GONE);
                    onDataLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (pull) {
                    mPullToRefreshView.onRefreshComplete();
                }
                layoutLoading.setVisibility(View.GONE);
                hideLoading();
                Toast.makeText(HomeworkListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提示交作业 hasVip是否vip   isTimeUp是否在作业时间之内
    public final void showHomeworkDialog(final int position,final String homeworkId, boolean hasVip, final boolean isTimeUp) {
        // A new dialog is built on every call and stored in the dialog field.
        dialog = new AlertDialog.Builder(this,R.style.dialog_notitle).create();
        Window win = dialog.getWindow();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would overwrite content set earlier.
        dialog.show();
        win.setContentView(R.layout.dialog_homework);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = win.getAttributes();

        // These ids are looked up in the dialog_homework content set just above.
        TextView tvContent = (TextView) win.findViewById(R.id.tvContent);
        final Button btnConfirm3 = (Button) win.findViewById(R.id.btnConfirm);
        Button btnRecharge = (Button) win.findViewById(R.id.btnRecharge);

        // hasVip picks member or non-member wording. Within the member case, the isVip field from
        // the last load picks VIP or trial text, and days fills in the count.
        if(hasVip){//vip、体验会员有效期内
            if(isVip){//vip有效期内
                tvContent.setText("您的vip会员还有"+days+"天到期，请及时充值");
                btnConfirm3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isTimeUp was fixed when the dialog opened. Type 1 launches with the id
                        // and pageType 1 and then dismisses the dialog; type 2 launches with the
                        // id only.
                        if(isTimeUp) {
                            if (homeworks.get(position).getType()==1){
                                Intent i2= new Intent(HomeworkListActivity.this,DoHomeworkActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworkId);
                                bundle2.putInt("pageType", 1);
                                i2.putExtras(bundle2);
                                startActivity(i2);
                                dialog.dismiss();
                            } else if(homeworks.get(position).getType()==2){//看完成推送的题
                                Intent i2 = new Intent(HomeworkListActivity.this, HomeworkExerciseActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworks.get(position).getId());
                                i2.putExtras(bundle2);
                                startActivity(i2);
                            }
                        } else {
                            Toast.makeText(HomeworkListActivity.this, "别急，还没到开始时间呢",Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }else{//体验会员
                tvContent.setText("你还不是vip会员哦，体验会员为期一个月，你还有"+ days + "天体验时间");
                btnConfirm3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isTimeUp) {
                            if (homeworks.get(position).getType()==1){
                                Intent i2= new Intent(HomeworkListActivity.this,DoHomeworkActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworkId);
                                bundle2.putInt("pageType", 1);
                                i2.putExtras(bundle2);
                                startActivity(i2);
                                dialog.dismiss();
                            } else if(homeworks.get(position).getType()==2){//看完成推送的题
                                Intent i2 = new Intent(HomeworkListActivity.this, HomeworkExerciseActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("id", homeworks.get(position).getId());
                                i2.putExtras(bundle2);
                                startActivity(i2);
                            }
                        } else {
                            Toast.makeText(HomeworkListActivity.this, "别急，还没到开始时间呢",Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        } else{//不是vip,也没有体验时间
            tvContent.setText("你不是vip会员哦，快去充值vip吧");
            // The grey background marks confirm as unavailable; pressing it only shows a toast.
            btnConfirm3.setBackgroundResource(R.drawable.button_corner_gray_10dp);
            btnConfirm3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(HomeworkListActivity.this,"您不是vip，暂不能做题",Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Recharge opens the VIP recharge screen in every branch and leaves the dialog open.
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到vip充值页面
                Intent i = new Intent(HomeworkListActivity.this, VipRechargeActivity.class);
                startActivity(i);
            }
        });
    }


}
