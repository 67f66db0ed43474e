/*
 * Shows one subject's knowledge points: a ConvenientBanner of featured videos and a RecyclerView
 * of courses. Both are filled from a single getSubjectData request keyed by the subject and course
 * ids passed in the intent. Each banner page is built by SelectionViewHolder: its play button
 * checks the network type and the CARD_NET_SWITCH preference before opening VideoFullActivity, and
 * its exercise button opens ExerciseOnlineActivity. A course row opens VideoDetailActivity. The
 * banner turns every 3000 ms while visible; onResume restarts it and onStop halts it.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvCourseDetailAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.SubjectDetailBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.TopBar;

import app.config.NetworkUtil;

import prefs.PrefsUtil;

import statusbar.StatusBarUtils;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class KnowledgePointsActivity extends BaseActivity {
    /**
     * Read from the intent's "cId" extra; stays 0 without extras.
     */
    private int courseId;
    /**
     * subjectId holds the "sId" int extra as a string for the request.
     */
    private String subjectId, title;
    private List<SubjectDetailBean.CourseEntity> courseList;
    private List<SubjectDetailBean.SelectionEntity> selectionList;
    private RvCourseDetailAdapter courseAdapter;
    /**
     * Created in initView and reused in onSuccess, so the banner is rebuilt with the same holder
     * type.
     */
    private CBViewHolderCreator bannerCreator;
    private SubjectDetailBean subjectDetail;

    @BindView(R.id.cb_knowledge_points)
    ConvenientBanner cbKnowledgePoints;
    @BindView(R.id.rv_knowledge_points)
    RecyclerView rvKnowledgePoints;
    @BindView(R.id.top_bar)
    TopBar topBar;

    @Override
    public int getLayoutResId() {
        // The status bar is colored here, before the layout id is returned.
        StatusBarUtils.setColor(this, ContextCompat.getColor(mContext, R.color.theme_color));
        return R.layout.activity_knowledge_points;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, courseId stays 0, subjectId stays null and the top bar keeps its default
        // title, but the request below is still sent.
        if (bundle != null) {
            courseId = bundle.getInt("cId");
            subjectId = String.valueOf(bundle.getInt("sId"));
            title = bundle.getString("title");
            topBar.setTitle(title);
        }
        showLoading("正在加载中...");
        // courseAdapter is created a few lines below, and onSuccess calls it, so it must be set
        // before the response is handled.
        loadSubjectData();

        courseList = new ArrayList<>();
        courseAdapter = new RvCourseDetailAdapter(mContext, courseList, false);
        // A course row opens its course page, as the course lists' rows do.
        courseAdapter.setListener(new RvCourseDetailAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(SubjectDetailBean.CourseEntity courseEntity) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("cid", courseEntity.getId());
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvKnowledgePoints.setLayoutManager(layoutManager);
        rvKnowledgePoints.setAdapter(courseAdapter);
    }

    @Override
    public void initView() {
        // 3000 is the interval between page turns, in milliseconds.
        cbKnowledgePoints.startTurning(3000);
        bannerCreator = new CBViewHolderCreator() {
            @Override
            public SelectionViewHolder createHolder() {
                return new SelectionViewHolder();
            }
        };
        // onSuccess sets the pages again once selections arrive.
        cbKnowledgePoints.setPages(bannerCreator, selectionList);
    }

    private void loadSubjectData() {
        apiService.getSubjectData(subjectId, -1, -1, courseId, 0,
                "android").enqueue(new HttpCallback<BaseResponse<SubjectDetailBean>>() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubjectDetailBean>> call, BaseResponse<SubjectDetailBean> response) {
                subjectDetail = response.getData();
                selectionList = subjectDetail.getSelection();
                // An empty or missing selection list leaves the banner as it was. The course
                // adapter still receives whatever getCourse returns.
                if (selectionList != null && selectionList.size() != 0) {
                    cbKnowledgePoints.setPages(bannerCreator, selectionList);
                }
                courseList = subjectDetail.getCourse();
                courseAdapter.setData(courseList);
                hideLoading();
            }
        });
    }

    /**
     * Banner page holder. createView inflates item_subject_detail and keeps its child views, and
     * UpdateUI binds one selection to them.
     */
    class SelectionViewHolder implements Holder<SubjectDetailBean.SelectionEntity> {
        private RelativeLayout rootView;
        private ImageView ivCover;
        private TextView tvTitle, tvPlay, btnExercise, tvIndex;

        @Override
        public View createView(Context context) {
            rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_subject_detail, null, false);
            ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            tvPlay = (TextView) rootView.findViewById(R.id.btn_play);
            btnExercise = (TextView) rootView.findViewById(R.id.btn_exercise);
            tvIndex = (TextView) rootView.findViewById(R.id.tv_index);
            return rootView;
        }

        @Override
        public void UpdateUI(Context context, int position, final SubjectDetailBean.SelectionEntity data) {
            imageHelper.displayImage(data.getPic_url(), ivCover, 4);
            tvTitle.setText(data.getTitle());
            // The index shown comes from the position argument of the page being built.
            // For example, position 0 of 3 shows "1/3".
            tvIndex.setText("精选视频 " + (position + 1) + "/" + selectionList.size());
            tvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VideoFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pl_id", data.getPl_id());
                    bundle.putString("shareId", data.getId());
                    bundle.putString("title", data.getTitle());
                    bundle.putString("picUrl", data.getPic_url());
                    intent.putExtras(bundle);

                    int status = NetworkUtil.getNetworkType(mContext);
                    // When this preference is false on mobile data, the dialog below offers to
                    // open SettingActivity instead of playing.
                    boolean cardSwitch = PrefsUtil.getBoolean(mContext, "CARD_NET_SWITCH");
                    // -1: no network, 1: wifi, anything else: mobile data
                    switch (status) {
                        case -1:
                            Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                            break;
                        // default is written before case 1, but Java still sends 1 to its own
                        // case, so only values other than -1 and 1 reach here. For example, a
                        // status of 1 plays at once with no toast.
                        default:
                            if (cardSwitch) {
                                startActivity(intent);
                                Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                            } else {
                                MyDailogBuilder myDailogBuilder = new MyDailogBuilder(mContext);
                                myDailogBuilder.setTitle("提示");
                                myDailogBuilder.setMessage("当前无wifi，是否允许用流量播放");
                                myDailogBuilder.addNegativeButton();
                                myDailogBuilder.addPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                    @Override
                                    public void onClick(AlertDialog dialog) {
                                        Intent intent = new Intent(mContext, SettingActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                myDailogBuilder.create();
                                myDailogBuilder.show();
                            }
                            break;
                        case 1:
                            startActivity(intent);
                            break;
                    }
                }
            });
            btnExercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    // getId returns a String, and parseInt turns "42" into 42. It throws
                    // NumberFormatException if the id is not a whole number.
                    bundle.putInt("vid", Integer.parseInt(data.getId()));
                    bundle.putString("from", "视频");
                    intent.putExtras(bundle);
                    // 5008 is the request code for this exercise screen.
                    startActivityForResult(intent, 5008);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTurning is called only when the banner is not already turning, so the start from
        // initView is not repeated.
        if (!cbKnowledgePoints.isTurning()) {
            cbKnowledgePoints.startTurning(3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pauses page turns while the screen is hidden; onResume starts them again.
        if (cbKnowledgePoints.isTurning()) {
            cbKnowledgePoints.stopTurning();
        }
    }
}
