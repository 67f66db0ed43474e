/*
 * Shows an animated start button that leads into AI practice or subject choice, with both paths
 * gated on a VIP flag. loadData reads the cached VIP flag and registers with EventBus. It then
 * starts three independent requests: one fills grade, one fills status plus the subject and module
 * ids, and one fills level and a server VIP flag. The click handlers only read these fields, so a
 * tap made before the responses arrive sees the defaults: status 3, the cached VIP flag and null
 * ids. A non-VIP tap opens a purchase prompt, which first detours through a grade prompt when no
 * usable grade is known; onResume closes that grade prompt once a grade has arrived.
 */
package com.brareren.wiselearn.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.AIPracticeMatchActivity;
import com.brareren.wiselearn.activity.AISubjectChooseActivity;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.IsChooseSubjectGradeBean;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.Event;
import event.EventCallback;

import event.EventParam;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import base.BaseFragment;

/**
 * FragmentCallback supplies onRefresh and EventCallback supplies onEvent, and both of them rerun
 * loadData.
 */
public class FirstInAIFragment extends BaseFragment implements FragmentCallback, EventCallback<EventParam> {
    public TextView tvOpenAiStudy;
    public ImageView ivForeGif;
    public TextView tvSubjectGrade;
    public LinearLayout llSubjectGrade;

    /**
     * Server-reported selection state. Only the value 4 is ever tested, so the default 3 keeps the
     * start button on the subject-choice path until a response says otherwise.
     */
    public int status = 3;
    public boolean isVip;
    /**
     * Grade from the personal profile. showVipDialog and onResume both treat null, the empty
     * string and "1000" as no usable grade.
     */
    public String grade;
    public String level;
    /**
     * Each dialog is built on first use and then reused by calling show again.
     */
    public AlertDialog vipDialog;
    public AlertDialog gradeDialog;
    /**
     * Both ids are set only when status is 4 and the response carries a module; otherwise they
     * stay null and are passed on as null extras.
     */
    public String moduleId;
    public String subjectId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_first_in_ai, container, false);
    }

    @Override
    public void initView(View view) {
        ivForeGif.setImageResource(R.drawable.first_in_ai);
        tvOpenAiStudy.setVisibility(View.VISIBLE);

        // Thirteen keyframes swing the button to ±5, then ±3, then ±1 degrees around 0. Over 1000
        // ms this gives a wobble that shrinks, and the decelerate interpolator slows the later
        // swings further.
        float[] values = {0f, 5f, 0f, -5f, 0f, 3f, 0f, -3f, 0f, 1f, 0f, -1f, 0f};//旋转的范围
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvOpenAiStudy,"rotation", values).setDuration(1000);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    @Override
    public void initListener() {
        tvOpenAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip){
                    // With a module already chosen, the tap goes straight to matching with the
                    // module id; otherwise it opens subject choice with no extras.
                    if (status == 4){
                        Intent intent1 = new Intent(mContext, AIPracticeMatchActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("mid",moduleId);
                        intent1.putExtras(bundle1);
                        startActivityForResult(intent1,5019);
                    }else {
                        startActivityForResult(new Intent(mContext, AISubjectChooseActivity.class), 5020 );
                    }
                }else {
                    showVipDialog();
                }
            }
        });

        // Opens subject choice preloaded with the current ids, which are still null until the
        // selection response has set them.
        tvSubjectGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AISubjectChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sid",subjectId);
                bundle.putString("mid",moduleId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5020 );
            }
        });
    }

    @Override
    public void loadData() {
        //1,判断是否是Vip
        isVip = mContext.getSharedPreferences("userInfo",Context.MODE_PRIVATE).getBoolean("is_vip", false);
        //2,订阅一个事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // loadData runs again from onRefresh and onEvent, and EventBus throws if the same
            // subscriber registers twice, so the isRegistered check must stay.
            EventBus.getDefault().register(this);
        }
        //3,查询是否选择年级
        loadPersonalGrade();
        //4,查询是否选择科目
        apiService.isChooseSubjectGrade().enqueue(new HttpCallback<BaseResponse<IsChooseSubjectGradeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IsChooseSubjectGradeBean>> call, BaseResponse<IsChooseSubjectGradeBean> response) {
                // A null data object leaves status and the ids at their previous values.
                IsChooseSubjectGradeBean isChooseSubjectGradeBean = response.getData();
                if (isChooseSubjectGradeBean != null){
                    status = isChooseSubjectGradeBean.getStatus();
                    IsChooseSubjectGradeBean.ModuleBeanX moduleBeanX = isChooseSubjectGradeBean.getModule();
                    if (status == 4){
                        if (moduleBeanX != null){
                            String subjectName = moduleBeanX.getSubject().getName();
                            String moduleName = moduleBeanX.getModule().getName();
                            // setFlags replaces all existing paint flags with underline plus
                            // anti-aliasing. For example, subject "Math" and module "Algebra"
                            // display as "【Math Algebra】".
                            tvSubjectGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                            tvSubjectGrade.setText("【"+subjectName+" "+moduleName+"】");

                            subjectId = moduleBeanX.getSubject().getId();
                            moduleId = moduleBeanX.getModule().getId();

                            // The subject row is revealed only while the start button is visible,
                            // and initView is what makes that button visible.
                            if (tvOpenAiStudy.getVisibility() == View.VISIBLE){
                                llSubjectGrade.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            // On failure status, the ids and the label keep whatever they held before.
            @Override
            public void onError(int code, String toast) {

            }
        });

        //5,查询vip信息
        String token = getActivity().getSharedPreferences("SP",Context.MODE_PRIVATE).getString("token","");
        loadVipInfo();
    }

    /**
     * Updates grade asynchronously. A check made right after this call still reads the old value;
     * only code that runs after the response sees the new one.
     */
    public final void loadPersonalGrade(){
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean body = response.getData();
                grade = body.getGrade();
            }

            @Override
            public void onError(int code, String toast) {

            }
        });
    }

    /**
     * Both listeners reference the vipDialog field, which builder.show() assigns before the dialog
     * can be clicked.
     */
    public final void showVipDialog(){
        if (vipDialog == null){
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_before_open_vip, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                    // Confirm closes this prompt and then routes by grade: null, the empty string
                    // or "1000" leads to the grade prompt, and any other value leads to membership
                    // purchase.
                    if (grade == null || grade.equals("") || grade.equals("1000")){
                        //去设置年级
                        showGradeDialog();
                    }else {
                        //去开通会员
                        Intent intent = new Intent(mContext,OpenVipActivity.class);
                        startActivity(intent);
                    }
                }
            });
            //重新构建Dialog
            MyDailogBuilder builder = new MyDailogBuilder(mContext);
            //加载不带标题的布局
            builder.setView(view, true);
            //设置背景颜色的透明度
            builder.setDimAmount(0.86f);
            //设置能否点击空白处关闭
            builder.setCanceledOnTouchOutside(false);
            //设置可以点击返回
            builder.setBackCancelable();
            vipDialog = builder.show();
        }else {
            vipDialog.show();
        }
    }

    /**
     * Confirm here does not close the prompt, so it is still showing when the user returns;
     * onResume relies on that to move on to purchase.
     */
    public final void showGradeDialog(){
        if (gradeDialog == null){
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_before_regist, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.cancel();
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去设置年级页
                    startActivity(new Intent(mContext, GradeSettingActivity.class));
                }
            });
            //重新构建Dialog
            MyDailogBuilder builder = new MyDailogBuilder(mContext);
            //加载不带标题的布局
            builder.setView(view, true);
            //设置背景颜色的透明度
            builder.setDimAmount(0.86f);
            //设置能否点击空白处关闭
            builder.setCanceledOnTouchOutside(false);
            //设置可以点击返回
            builder.setBackCancelable();
            gradeDialog = builder.show();
        }else {
            gradeDialog.show();
        }
    }

    /**
     * The data object is re-parsed from its toString form. getString and getBoolean throw
     * JSONException on a missing key, so a response without is_vip may still update level but
     * leaves isVip unchanged.
     */
    public final void loadVipInfo(){
        apiService.getUsetVip().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                Object body1 = response.getData();
                JSONObject jsonObject = new JSONObject(body1.toString());
                level = jsonObject.getString("level");
                boolean vip = jsonObject.getBoolean("is_vip");
                isVip = vip;
            }

            @Override
            public void onError(int code, String toast) {

            }
        });
    }

    /**
     * Reloads everything only for refreshes triggered on resume.
     */
    @Override
    public void onRefresh(boolean isResume) {
        if (isResume){
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the EventBus.getDefault().register(this) call made in loadData.
        EventBus.getDefault().unregister( this);
    }

    /**
     * Any event whose data is non-null triggers a full reload, whatever that data contains.
     */
    @Override
    public void onEvent(Event<EventParam> event) {
        EventParam param = event.data;
        if (param != null){
            loadData();
        }
    }

    /**
     * Runs on the main thread. "grade" re-fetches the grade and re-reads the cached VIP flag,
     * "openVip" sets VIP locally without asking the server, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("grade")){
            loadPersonalGrade();
            isVip = mContext.getSharedPreferences("userInfo",Context.MODE_PRIVATE).getBoolean("is_vip", false);
        }else if (message.equals("openVip")){
            isVip = true;
        }

    }

    /**
     * Handles the return from grade settings. If the grade prompt is still open and grade now
     * holds a usable value, the flow goes on to purchase and the prompt closes. Because grade only
     * changes through loadPersonalGrade, this works only if a grade refresh completed before
     * onResume runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gradeDialog != null){
            if (gradeDialog.isShowing()){
                if (grade != null){
                    if (!grade.equals("") && !grade.equals("1000")){
                        startActivity(new Intent(mContext, OpenVipActivity.class));
                        gradeDialog.cancel();
                    }
                }
            }
        }
    }
}
