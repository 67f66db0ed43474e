/*
 * Shows a course list where opening a course depends on VIP status, and prompts non-VIP users to
 * open VIP or first set a grade. loadData reads a cached VIP flag, registers for EventBus string
 * messages, fetches the grade and then the VIP status. Only the VIP status callback attaches an
 * adapter to rvModuleCourse, using the courseList and hasMore that addCoursesByModule has filled
 * by then. grade, isVip and the two lazily built dialogs are shared by the click handlers,
 * onResume and onGetMessage. onDestroy unregisters what loadData registered, so the two calls come
 * in pairs.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.adapter.RvCourseDetailAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.SubjectDetailBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import base.BaseFragment;

public class CourseListItemFragment extends BaseFragment {

    /**
     * Null until loadGrade succeeds; null, empty or "1000" all count as no grade in
     * showOpenVipDialog and onResume.
     */
    public String grade;
    public AlertDialog gradeDialog;

    /**
     * Built on the first showOpenVipDialog call and reused afterwards.
     */
    public AlertDialog openVipDialog;

    /**
     * Asynchronous: grade changes only on success, and errors are ignored, so grade keeps its
     * previous value.
     */
    public final void loadGrade() {
        api.getPersonal()
                .enqueue(new HttpCallback<BaseResponse<PersonalBean>>(){

                    @Override
                    public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {

                        PersonalBean bean = response.getData();
                        grade = bean.getGrade();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * The first call inflates and builds the dialog; later calls show the same instance again,
     * with its listeners unchanged.
     */
    public final void showGradeDialog(){
        if (gradeDialog == null) {
            View view = LayoutInflater.from(context).inflate(2131493155, null, false);
            TextView tv_ok = view.findViewById(R.id.tv_dialog_ok);
            TextView tv_no = view.findViewById(R.id.tv_dialog_no);


            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradeDialog.cancel();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog stays open while grade settings is shown, which is what lets
                    // onResume see it still showing on return.
                    startActivity(new Intent(context, GradeSettingActivity.class));
                }
            });

            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.build();
            gradeDialog = builder.show();
        }else {
            gradeDialog.show();
        }
    }


    /**
     * Starts from the cached "is_vip" preference, is overwritten by the server value in
     * loadVipStatus, and is set to true by the "openVip" event.
     */
    public boolean isVip;

    /**
     * Built lazily and reused in the same way as the grade dialog.
     */
    public final void showOpenVipDialog() {
        if (openVipDialog == null) {
            View view = LayoutInflater.from(context).inflate(2131493357, null, false);
            TextView tv_ok = view.findViewById(R.id.tv_dialog_ok);
            TextView tv_no = view.findViewById(R.id.tv_dialog_no);


            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVipDialog.cancel();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVipDialog.cancel();
                    // The null check runs first so equals is never called on null; for example,
                    // grade "1000" opens the grade dialog instead of OpenVipActivity.
                    if (grade != null && !grade.equals("") && !grade.equals("1000")) {
                        startActivity(new Intent(context, OpenVipActivity.class));
                    } else {
                        //提示先设置年级
                        showGradeDialog();
                    }
                }
            });

            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.build();
            openVipDialog = builder.show();
        }else {
            openVipDialog.show();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * "grade" reloads the grade and re-reads the cached VIP flag, "openVip" marks the user as VIP
     * without a server call, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("grade")) {
            loadGrade();
            isVip = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip", false);
        }else if (message.equals("openVip")) {
            isVip = true;
        }
    }

    /**
     * 从年级设置页面返回后继续打开下一个页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // This acts only while the grade dialog is still showing. grade is refreshed
        // asynchronously through the "grade" event, so this check sees whichever value has arrived
        // by resume time.
        if (gradeDialog != null && gradeDialog.isShowing()) {
            if (grade != null && !grade.equals("") && !grade.equals("1000")) {
                startActivity(new Intent(context, OpenVipActivity.class));
                gradeDialog.cancel();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131493118, container, false);
    }

    public String token;

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadData() {
        // The cached flag is used until the server response in loadVipStatus replaces it.
        isVip = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip", false);

        // Registering here must be matched by the unregister in onDestroy; EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
        loadGrade();

        SharedPreferences userdata = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
        // An absent token reads as an empty string.
        token = userdata.getString("token", "");
        if (token != null) {
            loadVipStatus();
        }
    }

    /**
     * The RecyclerView gets its adapter and layout manager only in this success callback; a failed
     * request leaves the list empty and shows its message.
     * courseList and hasMore are passed to the adapter as they are at that moment.
     */
    public final void loadVipStatus() {
        api.getUsetVip().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                // The data is turned back into text and parsed as JSON. getBoolean throws
                // JSONException if "is_vip" is absent or not a boolean, and in that case no
                // adapter is attached.
                Object object = response.getData();
                JSONObject cthObject = new JSONObject(object.toString());
                isVip = cthObject.getBoolean("is_vip");
                //适配器
                adapter = new RvCourseDetailAdapter(context, courseList, hasMore);
                adapter.setListener(new RvCourseDetailAdapter.OnCourseClickListener() {
                    @Override
                    public void onCourseClick(SubjectDetailBean.CourseEntity entity) {
                        // isVip is read when a course is tapped, not when the adapter is built, so
                        // later events take effect.
                        if (isVip) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.setClass(context, VideoDetailActivity.class);
                            // The course id reaches VideoDetailActivity under the "cid" key.
                            bundle.putString("cid", entity.getId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            showOpenVipDialog();
                        }
                    }
                });
                LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                rvModuleCourse.setLayoutManager(llm);
                rvModuleCourse.setAdapter(adapter);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Assigned by CourseListItemFragment_ViewBinding from the inflated layout.
     */
    public RecyclerView rvModuleCourse;
    public boolean hasMore;
    public RvCourseDetailAdapter adapter;
    /**
     * Filled by addCoursesByModule and handed to the adapter in loadVipStatus.
     */
    public List<SubjectDetailBean.CourseEntity> courseList = new ArrayList<>();

    /**
     * This appends and never clears. A module of -1 adds every entry; any other value keeps only
     * entries whose getMid equals it. For example, module 3 with mids [3, 5, 3] adds two entries.
     * hasMore is overwritten on each call.
     */
    public void addCoursesByModule(List<SubjectDetailBean.CourseEntity> courseList, int module, boolean hasMore,int page){
        this.hasMore = hasMore;
        if (module == -1) {
            this.courseList.addAll(courseList);
            return;
        }
        for (int i = 0; i < courseList.size(); i++) {
            SubjectDetailBean.CourseEntity courseEntity = courseList.get(i);
            if (courseEntity.getMid() == module) {
                this.courseList.add(courseEntity);
            }
        }
    }


}
