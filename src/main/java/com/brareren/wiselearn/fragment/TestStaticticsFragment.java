/*
 * Shows a learner's practice statistics: overall totals, a per-subject pie chart with a matching
 * subject grid, and a weekly bar chart of question counts. loadData starts two requests at once,
 * one for subject statistics and one for time statistics. Each callback sets its own loaded flag,
 * and only the one that finishes second hides the loading indicator and ends a pull-to-refresh.
 * Subject data goes through refreshSubjectStats into subjectIndexList, subjectPositions and the
 * pie. Time data goes through refreshTimeChart into barValues, barColors and two bar charts.
 * initData clears lists that onViewCreated creates, so onViewCreated has to run first.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.OptionAdapter;
import app.adapter.SubjectAdapter;

import base.BaseFragment;

import butterknife.BindView;

import cache.CacheManager;

import callback.FragmentCallback;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.IndexSubjectStudyData;
import com.brareren.wiselearn.bean.SchoolLevel;
import com.brareren.wiselearn.bean.SubjectIndexData;
import com.brareren.wiselearn.bean.SubjectQuestionBean;
import com.brareren.wiselearn.bean.TimeQuestionBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.MyGridView;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.config.ChartHelper;
import app.config.DeviceInfo;
import app.config.TimeUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Pull-to-refresh calls come in through onHeaderRefresh, and SchoolLevel events come in through
 * the EventBus subscriber. Both lead back to loadData.
 */
public class TestStaticticsFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, FragmentCallback {

    @BindView(R.id.tv_choose_time)
    public TextView tvTimeChoose;
    @BindView(R.id.pull_to_refresh_view)
    public PullToRefreshView ptrvRefresh;
    @BindView(R.id.chart_total_test_pie)
    public PieChart chartTestCountPie;
    @BindView(R.id.rl_subject)
    public LinearLayout relativeLayoutPieChartView;
    @BindView(R.id.gv_subject)
    public MyGridView gvSubject;

    // 未开始完成题,平均正确率,平均题时时间
    @BindView(R.id.tv_show_1_count)
    public TextView tvCompleteQuestionNum;
    @BindView(R.id.tv_show_1_rate)
    public TextView tvRightRate;
    @BindView(R.id.tv_show_1_time)
    public TextView tvDoQueationTime;

    // 占比、科目
    @BindView(R.id.tv_show_2_rate)
    public TextView tvPercent;
    @BindView(R.id.tv_show_2_count)
    public TextView tvSubject;

    // 总共完成题数、平局正确率、击败学生
    @BindView(R.id.tv_show_4_count)
    public TextView tvTotalCompleteQuestionNum;
    @BindView(R.id.tv_show_4_rate)
    public TextView tvTotalTightRate;
    @BindView(R.id.tv_show_4_stu)
    public TextView tvBeatStudentPercent;

    // 时间
    @BindView(R.id.cc_bar_time_num_bg)
    public BarChart ccvBgChart;
    @BindView(R.id.cc_bar_time_num)
    public BarChart ccvTestNum;

    // 查看上次做题报告
    @BindView(R.id.ll_check_last_study_report)
    public LinearLayout llCheckLastStudyReport;

    /**
     * Sent with the subject-statistics request. It starts as "week" and changes to the value
     * picked in the time dialog.
     */
    public String timeType = "week";
    public SubjectQuestionBean subjectQuestionBean;
    public TimeQuestionBean timeQuestionBean;
    public SubjectAdapter subjectAdapter;
    public List<SubjectIndexData> subjectIndexList; // 保存各科目显示的数据
    /**
     * Index i holds the grid position of pie slice i. Example: subjects A (40), B (0) and C (60)
     * take grid positions 0, 1 and 2, but only A and C get slices, so the list is [0, 2].
     */
    public List<Integer> subjectPositions; // 保存各科目在响应位置的position
    public List<String> dateLabels;
    /**
     * Holds exactly one entry, the theme color, which is used for every background bar.
     */
    public List<Integer> bgBarColors;
    public int defaultColor;

    /**
     * Read from the "school_level" preference in initData. Any value above 0 selects the newer
     * subject-statistics endpoint.
     */
    public int schoolLevel;
    public String[] timeOptionNames;
    public String[] timeOptionValues;

    /**
     * Both flags are reset at the start of loadData. A callback treats its request as done on
     * success or error, so a failed request still lets the loading indicator close.
     */
    public boolean subjectLoaded = false;
    public boolean timeLoaded = false;
    public List<Integer> barColors;
    public List<Float> barValues;
    /**
     * Reset at the start of each refreshTimeChart, so it holds the largest total of the current
     * data, and the background bars are scaled to that.
     */
    public float maxTimeValue; // 最大值

    /**
     * 显示选择时间的弹框
     */
    public final void showTimeChooseDialog() {
        // The dialog is shown before its window content is set. AlertDialog installs its own
        // layout on first show, so content set earlier would be replaced.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.myDialog).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.dialog_choose_time);
        // 获取搞定屏幕的宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 84% of the display width. Example: on a 1080 px screen, 1080 × 0.84 =
        // 907.2, which is cast to 907 px.
        lp.width = (int) (d.getWidth() * 0.84);
        window.setAttributes(lp);
        GridView gridView = (GridView) window.findViewById(R.id.gv_choose_time);
        // The adapter receives the option names and the label text currently shown.
        gridView.setAdapter(new OptionAdapter(context, timeOptionNames, tvTimeChoose.getText().toString()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // timeOptionNames and timeOptionValues are parallel arrays read at the same index.
                // The label shows the name and timeType takes the value. The reload passes false,
                // so no pull-to-refresh completion is posted.
                tvTimeChoose.setText(timeOptionNames[position]);
                timeType = timeOptionValues[position];
                dialog.dismiss();
                loadData(false);
            }
        });
    }

    public TestStaticticsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.view_fragment_result_statics, null, false);
    }

    @Override
    public void onViewCreated(View view) {
        // Registration here is paired with unregister in onDestroy. It lets onGetMessage receive
        // SchoolLevel events.
        EventBus.getDefault().register(this);
        // Initialize data
        bgBarColors = new ArrayList<>();
        defaultColor = ContextCompat.getColor(context, R.color.theme);
        bgBarColors.add(defaultColor);
        // The pie is drawn in its empty state in the theme color until subject data arrives.
        ChartHelper.setEmptyPieChart(chartTestCountPie, defaultColor);
        // Date labels for the bar charts
        dateLabels = TimeUtils.getWeekDays(TimeUtils.toDate(TokenStore.getTokenStore().getRequestTime()));
        ChartHelper.setBgBarChart(ccvBgChart, dateLabels, bgBarColors, 0);
        ptrvRefresh.setOnHeaderRefreshListener(this);
        // Pulling up to load more is disabled, so only the header refresh reaches this fragment.
        ptrvRefresh.setEnablePullLoadMoreDataStatus(false);
        // These lists are created once here. Later code only clears and refills them.
        barColors = new ArrayList<>();
        barValues = new ArrayList<>();
        subjectIndexList = new ArrayList<>();
        subjectPositions = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The list is emptied before a new adapter is built on it and the data is reloaded.
        subjectIndexList.clear();
        timeOptionNames = getResources().getStringArray(R.array.search_time);
        timeOptionValues = getResources().getStringArray(R.array.search_time_value);

        // Settings come from the "token" preferences file, and school_level defaults to 0.
        SharedPreferences prefs = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        prefs.getInt("enter_school", 0);
        schoolLevel = prefs.getInt("school_level", 0);
        // A new adapter is built on every initData call, which runs again on each visibility
        // change and each SchoolLevel event.
        subjectAdapter = new SubjectAdapter(context, subjectIndexList);
        gvSubject.setAdapter(subjectAdapter);
        loadData(false);
    }

    /**
     * 刷新科目图表
     */
    public void refreshSubjectStats() {
        // Both the grid list and the slice mapping are rebuilt from scratch from
        // subjectQuestionBean, which the subject callback has just set.
        subjectPositions.clear();
        subjectIndexList.clear();
        List<Float> subjectValue = new ArrayList<>();
        List<Integer> subjectColor = new ArrayList<>();
        List<SubjectQuestionBean.SubjectBean> subjects = new ArrayList<>();

        // Map keys are subject ids as strings, walked in the map's own iteration order. Only the
        // ten ids in the switch produce a grid item, and any other key is skipped. Each item
        // starts with a value of 0.
        for (Map.Entry<String, SubjectQuestionBean.SubjectBean> sub : subjectQuestionBean.getSubjects().entrySet()) {
            String key = sub.getKey();
            SubjectQuestionBean.SubjectBean subject = sub.getValue();
            SubjectIndexData subjectIndex = null;
            switch (key) {
                case "1":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_yw_normal, subject.getSubject(), 0, 1);
                    break;
                case "2":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_sx_normal, subject.getSubject(), 0, 2);
                    break;
                case "3":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_wl_normal, subject.getSubject(), 0, 3);
                    break;
                case "4":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_yy_normal, subject.getSubject(), 0, 4);
                    break;
                case "5":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_hx_normal, subject.getSubject(), 0, 5);
                    break;
                case "7":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_zz_new_normal, subject.getSubject(), 0, 7);
                    break;
                case "9":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_ls_normal, subject.getSubject(), 0, 9);
                    break;
                case "27":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_dl_normal, subject.getSubject(), 0, 27);
                    break;
                case "33":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_gxsjhj_normal, subject.getSubject(), 0, 33);
                    break;
                case "34":
                    subjectIndex = new SubjectIndexData(R.drawable.ic_gxsjhg_normal, subject.getSubject(), 0, 34);
                    break;
            }
            // Every recognized subject appears in the grid, but only a subject with a non-zero
            // percent gets a pie slice, a color and an entry in subjectPositions. The percent
            // string must parse as a float.
            if (null != subjectIndex) {
                subjectIndexList.add(subjectIndex);
                float per = Float.parseFloat(subject.getPercent());
                if (per != 0) {
                    subjectIndex.setSubjectValue(per);
                    subjectValue.add(per);
                    subjectColor.add(getSubjectColor(Integer.parseInt(key)));
                    // Records the grid position just filled, so slice subjectValue.size() - 1 maps
                    // to this grid item.
                    subjectPositions.add(subjectIndexList.size() - 1);
                    subjects.add(subject);
                }
            }
        }
        subjectAdapter.notifyDataSetChanged();

        // The first slice is highlighted at data set 0. Highlight takes the entry index as x, so 0
        // is the first slice. highlightValue without a flag does not call the selection listener,
        // which is why the labels below are filled by hand from the first charted subject.
        if (subjectValue.size() != 0) {
            chartTestCountPie.setTouchEnabled(true);
            ChartHelper.setPieChartData(chartTestCountPie, subjectValue, subjectColor, false, true);
            chartTestCountPie.highlightValue(new Highlight(0, subjectValue.get(0), 0));

        } else {
            // With no non-zero subject, touch is turned off so nothing can be selected on the
            // empty pie.
            chartTestCountPie.setTouchEnabled(false);
            ChartHelper.setEmptyPieChart(chartTestCountPie, defaultColor);
        }

        if (subjects.size() != 0) {
            SubjectQuestionBean.SubjectBean subjectBean = subjects.get(0);
            tvCompleteQuestionNum.setText(subjectBean.getCount() + "");
            tvRightRate.setText(subjectBean.getRight_percent() + "");
            // Time is formatted with two decimals in the default locale. Example: 3.456 becomes
            // "3.46".
            tvDoQueationTime.setText(String.format("%.2f", subjectBean.getTimelen()));

            // The percent string is rounded to a whole number. Example: "33.6" becomes "34%".
            tvPercent.setText(Math.round(Float.parseFloat(subjectBean.getPercent())) + "%");
            tvSubject.setText(subjectBean.getSubject());

        } else {
            // When no subject has a non-zero percent, the labels show zeros and "--" in place of
            // stale values.
            tvCompleteQuestionNum.setText("0");
            tvRightRate.setText("0");
            tvDoQueationTime.setText("0");

            tvPercent.setText("--");
            tvSubject.setText("");
        }

    }

    @Override
    public void initListeners() {
        // Asks the parent views not to intercept touches that start on the pie, so the chart keeps
        // the gesture. Returning false still lets the chart handle the event itself.
        chartTestCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chartTestCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        chartTestCountPie.setOnChartValueSelectedListener(new ChartValueListener());

        // Finds the slice whose mapped grid position equals the tapped position and highlights it
        // with the callback enabled, so ChartValueListener updates the labels. Example: with [0,
        // 2], tapping position 2 selects slice 1. Tapping a subject with no slice does nothing.
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0, j = subjectPositions.size(); i < j; i++) {
                    if (subjectPositions.get(i) == position) {
                        chartTestCountPie.highlightValue(new Highlight(i, subjectIndexList.get(position).getSubjectValue(), 0), true);
                    }
                }
            }
        });
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics event is logged before the dialog opens.
                MobclickAgent.onEvent(context, "Exercise_7day_report");
                showTimeChooseDialog();
            }
        });
        /**
         * Check last studyReport
         **/
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "Exercise_study_report");
                // Cached study data is used when present. WebDisActivity is started for each entry
                // whose URL scheme is http or https, compared case-insensitively. Entries with any
                // other scheme are skipped.
                IndexSubjectStudyData indexSubjectStudyData = (IndexSubjectStudyData) CacheManager.get(context).getAsObject("INDEX_DATA_SUBJECTS_STUDYS");
                if (indexSubjectStudyData != null) {
                    for (IndexSubjectStudyData.StudyBean studyBean : indexSubjectStudyData.getStudy()) {
                        String url = studyBean.getUrl();
                        Uri uri = Uri.parse(studyBean.getUrl());
                        String scheme = uri.getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            Intent webSplashActivity = new Intent(context, WebDisActivity.class);
                            webSplashActivity.putExtra("jump_url", url);
                            startActivity(webSplashActivity);
                        }
                    }
                } else {
                    // With nothing cached, the data is fetched by device id and the same URL
                    // filter is applied to the response.
                    showLoading("正在加载中...");
                    apiService.getIndexSubjectStudyData(DeviceInfo.getDeviceId(context)).enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> response) {
                            hideLoading();
                            for (IndexSubjectStudyData.StudyBean studyBean : response.getData().getStudy()) {
                                String url = studyBean.getUrl();
                                Uri uri = Uri.parse(studyBean.getUrl());
                                String scheme = uri.getScheme();
                                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                                    Intent webSplashActivty = new Intent(context, WebDisActivity.class);
                                    webSplashActivty.putExtra("jump_url", url);
                                    startActivity(webSplashActivty);
                                }
                            }
                        }

                        @Override
                        public void onError(int status, String msg) {
                            // On error the message is shown as a toast and the loading indicator
                            // is hidden, and no activity is started.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            hideLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData(final boolean refresh) {

        // Clearing both flags first means neither callback can close the loading indicator until
        // both requests of this round have reported.
        subjectLoaded = false;
        timeLoaded = false;
        showLoading("努力加载中...");

        HttpCallback<BaseResponse<SubjectQuestionBean>> mCallback = new HttpCallback<BaseResponse<SubjectQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectQuestionBean>> call, BaseResponse<SubjectQuestionBean> response) {

                subjectQuestionBean = response.getData();
                subjectLoaded = true;

                // 完成题数
                int questionCount = subjectQuestionBean.getAmount().getCount();
                if (questionCount != 0) {
                    tvTotalCompleteQuestionNum.setText(questionCount + "");
                    // Rate = right / count × 100, formatted with no fraction digits in the default
                    // locale. Example: 7 right out of 9 gives 77.78, shown as "78%".
                    float rightRate = (float) subjectQuestionBean.getAmount().getRight() / (float) subjectQuestionBean.getAmount().getCount() * 100;
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(0);
                    String result = numberFormat.format(rightRate) + "%";

                    SpannableString spannableString1 = new SpannableString(result);
                    // Both spans cover only the last character, the "%" sign. They set its color
                    // and a 15 dp size (true means the size is in dp).
                    spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new AbsoluteSizeSpan(15, true), result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTotalTightRate.setText(spannableString1);
                }else{
                    tvTotalCompleteQuestionNum.setText("--");
                    tvTotalTightRate.setText("--");
                }
                // 击败学生百分比
                float percent = subjectQuestionBean.getAmount().getBeat();
                if (percent != 0) {
                    String beatPercent = percent + "%";
                    SpannableString spannableString = new SpannableString(beatPercent);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)), beatPercent.length() - 1, beatPercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), beatPercent.length() - 1, beatPercent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(spannableString);
                } else {
                    tvBeatStudentPercent.setText("--");
                }


                // The subject pie and grid are refreshed before the flag check decides whether
                // this callback is the last one to finish.
                refreshSubjectStats();

                // On a pull-to-refresh, ending the header refresh and hiding the loading indicator
                // wait 1000 ms. A normal load hides the indicator at once.
                if (timeLoaded) {
                    if (refresh) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        hideLoading();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error still marks the request as done, so the other callback can close the
                // loading indicator.
                subjectLoaded = true;
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                if (timeLoaded) {
                    if (refresh) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        hideLoading();
                    }
                }

            }
        };
        // The same callback handles both endpoints, and school_level decides which one is called.
        if (schoolLevel > 0) {
            RetrofitClient.getAPIService().getSubjectQuestionInfoDataNew(timeType).enqueue(mCallback);
        } else {
            RetrofitClient.getAPIService().getSubjectQuestionInfoData(timeType).enqueue(mCallback);
        }


        HttpCallback<BaseResponse<TimeQuestionBean>> timeCallback = new HttpCallback<BaseResponse<TimeQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<TimeQuestionBean>> call, BaseResponse<TimeQuestionBean> response) {
                // Labels are recomputed before refreshTimeChart uses them. The chart is redrawn
                // before timeLoaded is set.
                dateLabels = TimeUtils.getWeekDays(TimeUtils.toDate(TokenStore.getTokenStore().getRequestTime()));
                timeQuestionBean = response.getData();
                refreshTimeChart();
                timeLoaded = true;
                if (subjectLoaded) {
                    if (refresh) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        hideLoading();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                timeLoaded = true;
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                if (subjectLoaded) {
                    if (refresh) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        hideLoading();
                    }
                }
            }
        };

        // The time-statistics request always passes "week" as its argument.
        apiService.getTimeQuestionInfoDataNew("week").enqueue(timeCallback);

    }

    /**
     * Builds one bar value per chart element. Each bar gets one of three colors according to its
     * third of the largest value, and both bar charts are then redrawn.
     */
    public final void refreshTimeChart() {
        barValues.clear();
        barColors.clear();
        maxTimeValue = 0f;
        // Expects at least one chart element. Element 0 sets the starting maximum, and bars are
        // built from element 0 onward, one per date label.
        Float maxX = Float.valueOf(timeQuestionBean.getChart().get(0).getTotal());
        for (int i = 0, j = timeQuestionBean.getChart().size(); i < j; i++) {
            Float f = Float.valueOf(timeQuestionBean.getChart().get(i).getTotal());
            barValues.add(f);
            if (f > maxX)
                maxX = f;
        }
        // Colors by thirds of maxX. Example with a maximum of 90: 20 falls in (0, 30] and gets the
        // first color, 45 falls in (30, 60] and gets the second, and 80 gets the third. A value of
        // 0 also falls through to the third color.
        for (int i = 0, j = barValues.size(); i < j; i++) {
            Float value = barValues.get(i);
            if (maxTimeValue < barValues.get(i)) {
                maxTimeValue = barValues.get(i);
            }

            if (value > 0 && value <= maxX / 3) {
                barColors.add(Color.parseColor("#A492F1"));
            } else if (value > maxX / 3 && value <= maxX * 2 / 3) {
                barColors.add(Color.parseColor("#9FD4FD"));
            } else {
                barColors.add(Color.parseColor("#AAEFFF"));
            }
        }

        // The background chart is scaled to maxTimeValue. maxTimeValue starts at 0, so it stays 0
        // if no value is positive.
        ChartHelper.setBgBarChart(ccvBgChart, dateLabels, bgBarColors, maxTimeValue);
        ChartHelper.setBarChartData(ccvTestNum, dateLabels, barValues, 0, null, barColors, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SchoolLevel mSchoolLevel) {
        initData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Passing true makes the last callback end the header refresh after its 1000 ms delay.
        loadData(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Every time the fragment becomes visible, the options are re-read and all data is
        // reloaded.
        if (visible) {
            initData();
        }
    }

    // Select certain item show event
    public class ChartValueListener implements OnChartValueSelectedListener {
        public ChartValueListener() {
        }

        /**
         * Runs when the user selects a slice and when a grid tap highlights one with the callback
         * enabled. It finds the subject from the selected value and fills the labels.
         */
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // The new empty bean is the fallback that the labels show when no stored value
            // matches.
            SubjectQuestionBean.SubjectBean subject = new SubjectQuestionBean.SubjectBean();
            for (SubjectIndexData indexData : subjectIndexList) {
                // Matches by exact float equality between e.getY() and each stored subject value. If
                // two subjects hold the same value, the last one in the list wins; with no match,
                // an empty SubjectBean is shown.
                if (e.getY() == indexData.getSubjectValue()) {
                    subject = subjectQuestionBean.getSubjects().get(String.valueOf(indexData.getId()));
                }
            }
            tvCompleteQuestionNum.setText(subject.getCount() + "");
            tvRightRate.setText(subject.getRight_percent() + "");
            tvDoQueationTime.setText(String.format("%.2f", subject.getTimelen()));

            // The percent label uses e.getY() rounded, not the subject's own percent string.
            tvPercent.setText(Math.round(e.getY()) + "%");
            tvSubject.setText(subject.getSubject());// Show selected item data
        }

        /**
         * Clearing the selection leaves the labels showing the last selected subject.
         */
        @Override
        public void onNothingSelected() {

        }
    }

    /**
     * Covers the same ids as the switch in refreshSubjectStats, and any other id gets the default
     * chart color.
     */
    public final Integer getSubjectColor(int id) {
        switch (id) {
            case 1:
                return context.getResources().getColor(R.color.yw_chart_color);
            case 2:
                return context.getResources().getColor(R.color.sx_chart_color);
            case 3:
                return context.getResources().getColor(R.color.wl_chart_color);
            case 4:
                return context.getResources().getColor(R.color.yy_chart_color);
            case 5:
                return context.getResources().getColor(R.color.hx_chart_color);
            case 7:
                return context.getResources().getColor(R.color.zz_chart_color);
            case 9:
                return context.getResources().getColor(R.color.ls_chart_color);
            case 27:
                return context.getResources().getColor(R.color.dl_chart_color);
            case 33:
                return context.getResources().getColor(R.color.gxsj_chart_color_hj);
            case 34:
                return context.getResources().getColor(R.color.gxsj_chart_color_hg);
            default:
                return context.getResources().getColor(R.color.defaultall_chart_color);
        }

    }
}
