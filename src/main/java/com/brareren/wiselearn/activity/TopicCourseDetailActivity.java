/*
 * Shows a course package: its cover, title, description and a two-column grid of its courses,
 * loaded by an id taken from the launching intent or from a packageId query on its data Uri.
 * Opening a course requires isVip; otherwise a VIP dialog leads to OpenVipActivity, or, when no
 * grade is set, to a grade dialog that sends the user to GradeSettingActivity. isVip and grade
 * come from the userInfo preferences and the personal-info request, and the EventBus strings
 * "grade" and "openVip" refresh them. onResume completes the grade path by opening OpenVipActivity
 * once a grade is known.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import listener.ItemTouchListener;

import app.config.CoverImageLoader;
import app.config.DensityUtil;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvTopicCourseAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PackageDetailBean;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.TopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TopicCourseDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;


    private List<PackageDetailBean.CoursesBean> courses = new ArrayList<>();
    private RvTopicCourseAdapter adapter;
    private boolean isVip;
    private AlertDialog vipDialog;
    private String grade;
    private AlertDialog gradeDialog;

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect before returning the layout id.
        StatusBarUtils.setColor(this, Color.WHITE);
        return R.layout.activity_topic_course_detail;
    }

    @Override
    public void initData() {
        showLoading("加载中...");
        SharedPreferences preferences = mContext.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        isVip = preferences.getBoolean("is_vip", false);
        // Registered here and unregistered in onDestroy, so onGetMessage receives events for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        loadPersonalInfo();
        //接收传递的数据
        String id = getIntent().getStringExtra("id");
        // Without an id extra, the activity must have been started with a data Uri, because
        // getData is used without a null check. A Uri that lacks packageId leaves id null.
        if (id==null){
            Uri uri = getIntent().getData();
            String query = uri.getQueryParameter("packageId");
            id=query;
        }
        mApiService.getPackageDetailInfo(id).enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> response) {
                PackageDetailBean data = response.getData();
                // The courses field is switched to the loaded list, and the same list goes to the
                // adapter, so a tapped adapter position indexes the item shown.
                courses = data.getCourses();
                topbar.setTitle(data.getTitle());
                CoverImageLoader.load(mContext,data.getImg(),imgCover);
                tvName.setText(data.getTitle());
                tvDesc.setText(data.getDesc());
                adapter.setData(data.getCourses());
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the loading view is hidden, and the grid stays empty.
                hideLoading();
            }
        });
    }

    @Override
    public void initView() {
        adapter= new RvTopicCourseAdapter(mContext,courses);
        // 15 dp, converted to pixels, is used for both spacing arguments.
        rvCourse.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(mContext,15),DensityUtil.dp2px(mContext,15)));
        rvCourse.setLayoutManager(new GridLayoutManager(mContext,2, GridLayoutManager.VERTICAL,false));
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        rvCourse.addOnItemTouchListener(new ItemTouchListener(rvCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A non-VIP user never opens a course; every tap shows the VIP dialog instead.
                if (isVip){
                    int position = vh.getAdapterPosition();
                    // NO_POSITION is returned while a row is being removed or before layout binds
                    // it, and indexing courses with it would fail.
                    if (position == RecyclerView.NO_POSITION) return;
                    PackageDetailBean.CoursesBean coursesBean = courses.get(position);
                    Intent intent = new Intent(mContext,VideoDetailActivity.class);
                    intent.putExtra("cid",coursesBean.getId());
                    intent.putExtra("cname",coursesBean.getTitle());
                    intent.putExtra("subject_id",coursesBean.getSid());
                    startActivity(intent);
                }else {
                    showVipDialog();
                }
            }
        });
    }

    private void loadPersonalInfo() {
        mApiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                // Errors are ignored, leaving grade as it was. A null grade counts as unset in the
                // VIP dialog.
                grade = data.getGrade();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void showGradeDialog() {
        // Built once and reused after that; setCancelable(false) means only the two buttons close
        // it.
        if (gradeDialog==null){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dailog_grade, null, false);
            TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView tvSure = inflate.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.cancel();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open while grade setting runs. onResume closes it and opens
                    // OpenVipActivity once a grade is present.
                    startActivity(new Intent(mContext, GradeSettingActivity.class));
                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(mContext);
            builder.setView(inflate, true);
            builder.setWidthScale(0.86f);
            builder.setCancelable(false);
            builder.create();
            gradeDialog = builder.show();
        }else {
            gradeDialog.show();
        }
    }

    private void showVipDialog() {
        if (vipDialog==null){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dailog_open_vip, null, false);
            TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView tvSure = inflate.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                    // null, empty and "1000" all count as no grade, so the user is asked to set
                    // one before opening VIP.
                    if (grade==null||grade.equals("")||grade.equals("1000")){
                        showGradeDialog();
                    }else {
                        startActivity(new Intent(mContext, OpenVipActivity.class));
                    }
                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(mContext);
            builder.setView(inflate, true);
            builder.setWidthScale(0.86f);
            builder.setCancelable(false);
            builder.create();
            vipDialog = builder.show();
        }else {
            vipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg){
        // Only "grade" and "openVip" are acted on, and any other string is ignored. "grade"
        // refetches personal info and rereads is_vip; "openVip" marks the user as VIP without
        // reading the stored flag.
        if (msg.equals("grade")){
            loadPersonalInfo();
            SharedPreferences preferences = mContext.getSharedPreferences("userInfo",
                    Context.MODE_PRIVATE);
            isVip = preferences.getBoolean("is_vip", false);
        }else if (msg.equals("openVip")){
            isVip = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from GradeSettingActivity. If the grade dialog is still up and a
        // grade is now set, it moves on to OpenVipActivity and closes the dialog; with no grade,
        // the dialog stays.
        if (gradeDialog!=null&&gradeDialog.isShowing()){
            if (grade!=null&&!grade.equals("")&&!grade.equals("1000")){
                startActivity(new Intent(mContext,OpenVipActivity.class));
                gradeDialog.cancel();
            }
        }
    }
}
