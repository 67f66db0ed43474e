/*
 * Shows the latest AI practice report: a subject and module label, an assessment text with its
 * author, and a list of result groups that can expand. loadData requests the report, and the
 * success callback fills the label, the assessment and the list. It also stores subjectId and
 * moduleId, which the two click listeners later put into the Intents for the match and
 * subject-choose screens. buildReportTree turns each result into a parent TreeItem. Only the
 * parent and its first child go into reportItems; all of the children are attached to the parent.
 * The callback writes into reportItems and reportAdapter, which initView creates.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.AIPracticeMatchActivity;
import com.brareren.wiselearn.activity.AISubjectChooseActivity;
import com.brareren.wiselearn.adapter.RvAIReportAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AIPracticeReportBean;
import com.brareren.wiselearn.bean.ReportListData;
import com.brareren.wiselearn.bean.TreeItem;
import com.brareren.wiselearn.callback.HttpCallback;

import app.config.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;

import base.BaseFragment;

/**
 * AI报告界面
 */

public class StatisticsAIFragment extends BaseFragment {
    @BindView(R.id.rv_practice_statistic)
    RecyclerView rvPracticeStatistic;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_subject_grade)
    TextView tvSubjectGrade;
    @BindView(R.id.ll_subject_grade)
    LinearLayout llSubjectGrade;
    @BindView(R.id.tv_open_ai_study)
    TextView tvOpenAiStudy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * 报告列表的数据
     */
    private List<TreeItem<ReportListData>> reportItems;
    private RvAIReportAdapter reportAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ai_report, container, false);
    }

    @Override
    public void initView(View view) {
        // Sets the status-bar placeholder to the full screen width through its layout params.
        statusBar.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        reportItems = new ArrayList<>();
        // The adapter is built over this same list object. buildReportTree clears and refills it
        // in place, then passes it to setItems again.
        reportAdapter = new RvAIReportAdapter(context, reportItems);
        rvPracticeStatistic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPracticeStatistic.setAdapter(reportAdapter);

        //设置动画时长
        rvPracticeStatistic.getItemAnimator().setAddDuration(100);
        rvPracticeStatistic.getItemAnimator().setRemoveDuration(100);
        // Moves animate for 200 ms, and adds, removes and changes for 100 ms.
        rvPracticeStatistic.getItemAnimator().setMoveDuration(200);
        rvPracticeStatistic.getItemAnimator().setChangeDuration(100);
    }

    @Override
    public void setListener() {
        // moduleId comes from the last report that loaded successfully, so before any report has
        // loaded the extra "mid" is null. Request code 5019 marks this launch in the result
        // callback.
        tvOpenAiStudy.setOnClickListener(v -> {
            Intent intent = new Intent(context, AIPracticeMatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mid", moduleId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 5019);
        });
        // Sends both ids from the last loaded report. Request code 5020 tells this launch apart
        // from the match screen.
        tvSubjectGrade.setOnClickListener(v -> {
            //跳转选择科目年级的界面
            Intent intent = new Intent(context, AISubjectChooseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sid", subjectId);
            bundle.putString("mid", moduleId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 5020);
        });
    }

    @Override
    public void loadData() {
        //获取最新的智能报告
        api.getAIPracticeReport()
                .enqueue(new HttpCallback<BaseResponse<AIPracticeReportBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AIPracticeReportBean>> call, BaseResponse<AIPracticeReportBean> response) {
                        // When the data is null, nothing on screen changes.
                        AIPracticeReportBean pdata = response.getData();
                        if (pdata != null) {
                            AIPracticeReportBean.ModuleBeanX module = pdata.getModule();
                            if (module != null) {
                                //显示选择AI科目的文本
                                tvSubjectGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 下划线，抗锯齿
                                tvSubjectGrade.setText("" + '\u3010' + module.getSubject().getName() + " " + module.getModule().getName() + '\u3011');
                                // These ids are written only here. The click listeners read them.
                                subjectId = module.getSubject().getId();
                                moduleId = module.getModule().getId();
                            }

                            AIPracticeReportBean.AssessBean assess = pdata.getAssess();
                            if (assess != null) {
                                tvComment.setText(assess.getContent());
                                tvAuthor.setText(assess.getAuthor());
                            }

                            List<AIPracticeReportBean.ResultBean> results = pdata.getResult();
                            // A null result list leaves the previous rows in place, because
                            // buildReportTree is the only step that clears them.
                            if (results != null) {
                                buildReportTree(results);
                            }
                        }
                    }

                    // A failed request leaves every view and list as it was.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Public entry that runs the same request again.
     */
    public void reloadReport() {
        loadData();
    }

    /**
     * Both ids stay null until a report with a module has loaded.
     */
    private String subjectId, moduleId;

    /**
     * 构建报告树
     */
    private void buildReportTree(List<AIPracticeReportBean.ResultBean> results) {
        // Clears the list first so that reloading replaces the groups instead of adding them a
        // second time.
        reportItems.clear();

        //遍历构建树
        for (AIPracticeReportBean.ResultBean result : results) {
            TreeItem<ReportListData> lastParentNode = new TreeItem<>(1, false, true, 1, UUID.randomUUID().toString());
            reportItems.add(lastParentNode);
            lastParentNode.setData(new ReportListData(result.getName()));

            List<AIPracticeReportBean.ResultBean.ModuleBeanXX> module = result.getModule();//遍历子项数据

            // A group with a null or empty module list stays in reportItems as a lone parent with
            // no children set.
            if (module == null || module.size() == 0) {//确保有真实子项，不然也没必要形成树
                continue;
            }

            List<TreeItem<ReportListData>> lastChildrenList = new ArrayList<>();

            //子项只把第1项添加到list，所有子项都添加到lastChildrenList中
            for (int i = 0; i < module.size(); i++) {
                TreeItem<ReportListData> lastChildNode = new TreeItem<>(2, false, false, 2, UUID.randomUUID().toString());
                lastChildNode.setParentBean(lastParentNode);

                AIPracticeReportBean.ResultBean.ModuleBeanXX module2 = module.get(i);
                lastChildNode.setData(new ReportListData(module2.getName(), module2.getNumber(), module2.getRate()));

                if (i == 0) {
                    lastChildNode.setVisibleDefault(true);
                    reportItems.add(lastChildNode);
                }
                lastChildrenList.add(lastChildNode);
            }

            //设置树的最后一级
            lastParentNode.setChildrenList(lastChildrenList);
        }

        // Passes the same list instance the adapter was built with.
        reportAdapter.setItems(reportItems);
    }


    /**
     * Only calls super; the report is not refreshed when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


}
