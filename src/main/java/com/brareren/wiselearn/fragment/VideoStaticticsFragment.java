/*
 * Shows a user's video study statistics: two pie charts with subject grids, totals text and a
 * seven-point bar chart of watch time. initView builds the lists and empty charts once. initData
 * runs when the fragment becomes visible or a SchoolLevel event arrives; it rereads preferences,
 * wraps the lists in new adapters and calls loadData. loadData starts two requests at once: a
 * per-subject summary, whose endpoint depends on schoolLevel, and a time series. The flags
 * infoLoaded and timeLoaded let whichever callback finishes second close the loading dialog. Pie
 * selection and grid taps are linked through subjectIndexes, which maps slice index to grid
 * position.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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

import butterknife.BindView;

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
import com.brareren.wiselearn.bean.VideoLearnInfoBean;
import com.brareren.wiselearn.bean.VideoLearnTimeInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.MyGridView;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import app.config.ChartHelper;
import app.config.DeviceInfo;
import app.config.TimeUtils;

import app.adapter.OptionAdapter;
import app.adapter.SubjectAdapter;

import cache.CacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.github.mikephil.charting.highlight.Highlight;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import base.BaseFragment;

/**
 * Implements the header refresh listener, so a pull-down on ptrvRefresh calls onHeaderRefresh and
 * reloads with isRefresh set to true.
 */
public class VideoStaticticsFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,FragmentCallback {
    @BindView(R.id.ptrv_refresh)
    public PullToRefreshView ptrvRefresh;
    @BindView(R.id.chart_video_count_pie)
    public PieChart chartVideoCountPie;
    @BindView(R.id.chart_sync_video_count_pie)
    public PieChart chartSyncVideoCountPie;
    @BindView(R.id.tv_watched_video_num)
    public TextView tvWatchedVideoNum;
    @BindView(R.id.tv_not_watched_video_num)
    public TextView tvNotWatchedVideoNum;
    @BindView(R.id.tv_watched_video_time)
    public TextView tvWatchedVideoTime;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.ccv_whatch_time)
    public BarChart ccvWhatchTime;
    @BindView(R.id.ccv_bg_chart)
    public BarChart ccvBgChart;
    @BindView(R.id.tv_time_choose)
    public TextView tvTimeChoose;
    @BindView(R.id.gv_subject)
    public MyGridView gvSubject;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_sync_percent)
    public TextView tvSyncPercent;
    @BindView(R.id.tv_sync_watched_video_num)
    public TextView tvSyncWatchedVideoNum;
    @BindView(R.id.tv_sync_not_watched_video_num)
    public TextView tvSyncNotWatchedVideoNum;
    @BindView(R.id.tv_sync_watched_video_time)
    public TextView tvSyncWatchedVideoTime;
    @BindView(R.id.tv_sync_subject)
    public TextView tvSyncSubject;
    @BindView(R.id.tv_all_watched_video_num)
    public TextView tvAllWatchedVideoNum;
    @BindView(R.id.tv_all_watched_video_time)
    public TextView tvAllWatchedVideoTime;
    @BindView(R.id.tv_beat_student_percent)
    public TextView tvBeatStudentPercent;
    @BindView(R.id.review_myGridView)
    public MyGridView gvSyncSubject;
    @BindView(R.id.test_last_check_report_view)
    public LinearLayout llCheckLastStudyReport;
    /**
     * Read from the "token" preferences in initData, where a missing key gives 0; any value above
     * 0 sends the summary request to getVideoLearnInfoDataNew, and 0 or less to
     * getVideoLearnInfoData.
     */
    public int schoolLevel;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The root is null, so layout parameters on the root element of fragment_video are not
        // applied from a parent here.
        View view = this.inflater.inflate(R.layout.fragment_video,null,false);
        return view;
    }

    /**
     * timeOptions and timeValues are parallel arrays: tapping item i in the chooser shows
     * timeOptions[i] and sends timeValues[i], so both resources need the same length and order.
     */
    public String[] timeOptions;
    public String[] timeValues;
    /**
     * Range sent with the summary request; stays "week" until the user picks another option, and
     * is kept across reloads.
     */
    public String timeRange = "week";

    /**
     * Latest summary response; refreshSubjectViews builds the grids from it, and both selection
     * listeners look subjects up in its maps by id string.
     */
    public VideoLearnInfoBean videoInfo;
    public VideoLearnTimeInfoBean timeInfo;
    /**
     * Entry i is the grid position of the i-th pie slice. Only subjects with a nonzero percent get
     * a slice, e.g. grid [A 0%, B 40%, C 60%] gives subjectIndexes [1, 2].
     */
    public List<Integer> subjectIndexes;
    public List<SubjectIndexData> subjectItems;
    public SubjectAdapter subjectAdapter;
    /**
     * One grey entry, passed as the color list for the background bar chart.
     */
    public List<Integer> backgroundColors;
    /**
     * Day labels for the bar charts, derived from the request time held by TokenStore.
     */
    public List<String> xLabels;

    public List<Integer> syncSubjectIndexes;
    public List<SubjectIndexData> syncSubjectItems;
    public SubjectAdapter syncSubjectAdapter;

    /**
     * Both flags are reset in loadData and each callback sets its own before checking the other,
     * so only the second callback to finish closes the loading UI.
     */
    public boolean infoLoaded = false;
    public boolean timeLoaded = false;
    /**
     * Color for the empty placeholder pie, used at start and whenever a pie has no nonzero
     * subject.
     */
    public int greyColor;


    @Override
    public void initView(View v) {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so this must run once per fragment lifetime.
        EventBus.getDefault().register(this);
        greyColor = context.getResources().getColor(R.color.grey);

        //初始化饼状图
        ChartHelper.initPieChart(chartVideoCountPie,greyColor);
        ChartHelper.initPieChart(chartSyncVideoCountPie,greyColor);

        //初始化柱状图背景
        backgroundColors = new ArrayList<>();
        backgroundColors.add(ContextCompat.getColor(context, R.color.grey));
        // Labels come from the stored request time; the time callback recomputes them so they
        // follow the latest request.
        xLabels = TimeUtils.getDayLabels(TimeUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
        // Drawn with a maximum of 0 at first; drawTimeChart redraws it with the largest bar value.
        ChartHelper.initBackgroundChart(ccvBgChart, xLabels, backgroundColors, 0f);

        //绑定刷新事件
        ptrvRefresh.setOnHeaderRefreshListener(this);
        // Only the pull-down header refresh is used; loading more at the bottom is turned off.
        ptrvRefresh.setEnablePullLoadMoreDataStatus(false);

        //初始化列表
        barColors = new ArrayList<>();
        barValues = new ArrayList<>();

        //初始化科目数据
        subjectItems = new ArrayList<>();
        syncSubjectItems = new ArrayList<>();

        //初始化科目索引值
        subjectIndexes = new ArrayList<>();
        syncSubjectIndexes = new ArrayList<>();


    }

    @Override
    public void  initData(){
        //清空基础数据
        subjectItems.clear();
        syncSubjectItems.clear();

        //获取时间描述
        timeOptions = getResources().getStringArray(R.array.text_options);
        timeValues = getResources().getStringArray(R.array.time_values);

        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // getInt returns the default 0 when the key has never been written.
        int isEnterSchool = sp.getInt("enter_school",0);
        schoolLevel = sp.getInt("school_level",0);

        //初始化科目列表
        subjectAdapter = new SubjectAdapter(context, subjectItems );
        gvSubject.setAdapter(subjectAdapter);
        syncSubjectAdapter = new SubjectAdapter(context,syncSubjectItems);
        gvSyncSubject.setAdapter(syncSubjectAdapter);

        //加载数据
        loadData(false);
    }

    @Override
    public void initListener() {
        //捕获饼图事件
        chartVideoCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept this gesture, so drags reach the pie; returning
                // false leaves normal handling to the chart.
                chartVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        chartSyncVideoCountPie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chartSyncVideoCountPie.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Each listener writes the selected subject's figures into the text views beside its own
        // pie.
        chartVideoCountPie.setOnChartValueSelectedListener(new ChartSelectListener());
        chartSyncVideoCountPie.setOnChartValueSelectedListener(new SyncChartSelectListener());

        //捕获点击item事件
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int maxSize;
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reverse lookup from grid position to slice index: the tapped position is
                // searched in subjectIndexes, and a match i highlights slice i with the listener
                // called. With subjectIndexes [1, 2], tapping position 2 highlights slice 1; a
                // zero-percent subject has no entry, so tapping it does nothing.
                maxSize = subjectIndexes.size();
                for (int i = 0; i < maxSize; i++) {
                    if (subjectIndexes.get(i) == position) {

                        chartVideoCountPie.highlightValue(new Highlight(i,
                                subjectItems.get(position).getSubjectValue(), 0), true);
                    }
                }
            }
        });

        gvSyncSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int maxSize;
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same lookup as the main grid, using the sync lists and the sync pie.
                maxSize = syncSubjectIndexes.size();
                for (int i = 0; i<maxSize;i++){
                    if (syncSubjectIndexes.get(i) == position){
                        chartSyncVideoCountPie.highlightValue(new Highlight(i,
                                syncSubjectItems.get(position).getSubjectValue(),0) , true);
                    }
                }
            }
        });

        //绑定弹窗事件
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an analytics event before opening the range chooser.
                MobclickAgent.onEvent(context,"Video_7day_report");
                showTimeChooser();
            }
        });

        //查看学习报告（WebView）
        llCheckLastStudyReport.setOnClickListener(view -> {
            MobclickAgent.onEvent(context,"Video_study_report");
            // A cached study object is used when present; otherwise it is fetched from the
            // network.
            IndexSubjectStudyData data = (IndexSubjectStudyData) CacheManager.get(context).getAsObject("INDEX_DATA_SUBJECTS_STUDYS");
            if (data != null){

                List<IndexSubjectStudyData.StudyBean> beans = data.getStudy();
                int size = beans.size();
                for (int i=0;i<size;i++){
                    String jumpUrl = beans.get(i).getUrl();
                    // getScheme returns null for relative or empty strings. Only http and https
                    // links are opened, and each qualifying entry starts its own WebDisActivity,
                    // so several entries open several pages in turn.
                    String scheme = Uri.parse(jumpUrl).getScheme();
                    //只打开http/https链接
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))){

                        Intent intent = new Intent(context, WebDisActivity.class);
                        intent.putExtra("jump_url",jumpUrl);
                        startActivity(intent);
                    }
                }
            }else {
                // Network fallback; the response is used directly and is not written to the cache
                // here.
                showLoading("正在加载中...");
                apiService.getIndexSubjectStudyData(DeviceInfo.getDeviceId(context)).enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> response) {

                        hideLoading();

                        // Same link filtering as the cached branch, applied to the fetched study
                        // list.
                        List<IndexSubjectStudyData.StudyBean> beans = response.getData().getStudy();
                        int size = beans.size();
                        for (int i=0;i<size;i++){
                            String jumpUrl = beans.get(i).getUrl();
                            String scheme = Uri.parse(jumpUrl).getScheme();
                            if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))){

                                Intent intent = new Intent(context, WebDisActivity.class);
                                intent.putExtra("jump_url",jumpUrl);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
    }



    public final void showTimeChooser() {
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace an earlier one.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TranslucentBgDialog).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.dialog_learn_option);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 84% of the display width, e.g. 0.84 × 1080 = 907.2, cast down to 907 px.
        lp.width = (int) (0.84 * display.getWidth());
        window.setAttributes(lp);
        GridView gvOption = (GridView) window.findViewById(R.id.gv_option);
        // The current label is passed so the adapter can tell which option is already chosen.
        gvOption.setAdapter(new OptionAdapter(context, timeOptions, tvTimeChoose.getText().toString()));
        gvOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped index selects both the shown label and the value sent with the next
                // summary request.
                tvTimeChoose.setText(timeOptions[i]);
                timeRange = timeValues[i];
                dialog.dismiss();
                //加载数据
                loadData(false);
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData(final boolean isRefresh) {
        // Resetting both flags first means a late callback from an earlier load sees false for the
        // other request and leaves the dialog open.
        infoLoaded = false;
        timeLoaded = false;
        // One dialog covers both requests; it closes only in the branch where the other flag is
        // already true.
        showLoading("努力加载中...");
        //按学校等级选择接口
       HttpCallback<BaseResponse<VideoLearnInfoBean>> Callback = new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
            @Override
            public void onError(int code, String msg) {
                infoLoaded = true;
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                //两个请求都结束后再关闭加载框
                if (timeLoaded) {
                    if (isRefresh){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        },1000);
                    }else {
                        hideLoading();
                    }
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, final BaseResponse<VideoLearnInfoBean> response) {
                // Stored before any view is updated, because refreshSubjectViews and the selection
                // listeners read this field.
                videoInfo = response.getData();

                infoLoaded = true;
                // A count of zero is shown as "--" rather than "0".
                if (videoInfo.getAmount().getComplete() != 0){
                    tvAllWatchedVideoNum.setText(String.valueOf(videoInfo.getAmount().getComplete()));
                }else {
                    tvAllWatchedVideoNum.setText("--");
                }

                //设置累计学习时长
                if (!TextUtils.isEmpty(videoInfo.getAmount().getTotal())){
                    // The total is parsed as a float and rounded to the nearest int for
                    // TimeUtils.toHourMinute, whose two strings are used as the hour and minute
                    // parts. If it returned {"2", "6"}, the text would be "2h6mins".
                    Float studyTime = Float.parseFloat(videoInfo.getAmount().getTotal());
                    String[] timeStrings = TimeUtils.toHourMinute(Math.round(studyTime));
                    SpannableString spannableString ;
                    if (!timeStrings[0].equals("0")){
                        String timeString = timeStrings[0]+"h"+timeStrings[1]+"mins";
                        spannableString = new SpannableString(timeString);
                        //h的字色
                        spannableString.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange)),timeStrings[0].length(),timeStrings[0].length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //h的字号
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), timeStrings[0].length(), timeStrings[0].length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //min字色
                        spannableString.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange)),timeString.length()-4, timeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //min字号
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), timeString.length()-4, timeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }else {
                        // With zero hours only minutes are shown; for "6mins" the styled suffix is
                        // [1, 5).
                        String timeString=timeStrings[1]+"mins";
                        spannableString = new SpannableString(timeString);
                        //min字色
                        spannableString.setSpan(
                                new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange)),timeStrings[1].length(), timeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //min字号
                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), timeStrings[1].length(), timeString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // toString gives the plain text without spans, so a total that rounds to zero
                    // minutes shows "--".
                    if (!spannableString.toString().equals("0mins")){
                        tvAllWatchedVideoTime.setText(spannableString);
                    }else {
                        tvAllWatchedVideoTime.setText("--");
                    }
                }else {
                    tvAllWatchedVideoTime.setText("--");
                }

                //设置击败学生百分比
                double beat = videoInfo.getAmount().getBeat();
                if (beat != 0){
                    String beatValue = beat+"%";
                    SpannableString spannableString = new SpannableString(beatValue);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange)),beatValue.length()-1,beatValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), beatValue.length()-1, beatValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBeatStudentPercent.setText(spannableString);
                }else {
                    tvBeatStudentPercent.setText("--");
                }

                //刷新下方图
                refreshSubjectViews();
                if (timeLoaded) {
                    if (isRefresh){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        },1000);
                    }else {
                        hideLoading();
                    }
                }
            }
        };


        // Both endpoints take the same range and report to the same callback.
        if (schoolLevel > 0){
            apiService.getVideoLearnInfoDataNew(timeRange).enqueue(Callback);
        }else {
            apiService.getVideoLearnInfoData(timeRange).enqueue(Callback);
        }

        //获取柱状图数据
        apiService.getVideoLearnTimeInfoDataNew("week").enqueue(new HttpCallback<BaseResponse<VideoLearnTimeInfoBean>>() {
            @Override
            public void onError(int code, String msg) {
                timeLoaded = true;
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (infoLoaded) {
                    if (isRefresh){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        },1000);
                    }else {
                        hideLoading();
                    }
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoLearnTimeInfoBean>> call, BaseResponse<VideoLearnTimeInfoBean> response) {
                // Labels are recomputed before drawing, so the x axis follows the latest stored
                // request time.
                xLabels = TimeUtils.getDayLabels(TimeUtils.parseTime(TokenStore.getTokenStore().getRequestTime()));
                timeInfo = response.getData();
                // The chart is drawn before timeLoaded is set, so the loading UI cannot close
                // before the bars are in place.
                drawTimeChart();
                timeLoaded = true;
                if (infoLoaded) {
                    if (isRefresh){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptrvRefresh.onHeaderRefreshComplete();
                                hideLoading();
                            }
                        },1000);
                    }else {
                        hideLoading();
                    }
                }
            }
        });
    }


    /**
     * Heights of the watch-time bars in response order, refilled by drawTimeChart.
     */
    public List<Float> barValues;
    /**
     * One color per bar, chosen by the bar's share of the maximum.
     */
    public List<Integer> barColors;
    /**
     * Largest bar value, passed to the background chart so the grey bars reach the same height.
     */
    public float maxBarValue;
    public final void drawTimeChart() {
        barValues.clear();
        barColors.clear();
        maxBarValue = 0f;
        // Reads the first point as the starting maximum, so the chart list needs at least one
        // entry.
        Float max = timeInfo.getChart().get(0).getTotal();
        for (int i = 0, len=timeInfo.getChart().size(); i < len; i++) {
            Float val = timeInfo.getChart().get(i).getTotal();
            barValues.add(val);
            // The Float values are unboxed for the comparison, and max ends as the largest total.
            if (val > max) {
                max = val;
            }
        }
        Float val;
        //按最大值的三分之一区间着色
        for (int i = 0, len=barValues.size(); i < len; i++) {
            val = barValues.get(i);
            // maxBarValue is reset at the start of each call, and this loop only ever
            // raises it.
            if (maxBarValue < barValues.get(i)){
                maxBarValue = barValues.get(i);
            }
            // Values are split into thirds of max. With max 90: 20 takes the first color (≤ 30),
            // 45 the second (30 < 45 ≤ 60), and 75 the third. A value of 0 fails both tests and
            // also takes the third color.
            if (val > 0 && val <= max/3f) {
                barColors.add(Color.parseColor("#A492F1"));
            } else if (val > max/3f && val <= 2f * max/3f) {
                barColors.add(Color.parseColor("#9FD4FD"));
            } else {
                barColors.add(Color.parseColor("#AAEFFF"));
            }
        }
        // The background chart is redrawn with the same labels and the real maximum.
        ChartHelper.initBackgroundChart(ccvBgChart,xLabels,backgroundColors,maxBarValue);
        ChartHelper.setBarChartData(ccvWhatchTime, xLabels, barValues, 2, null, barColors, true, true);
    }



    /**
     * Rebuilds both subject grids, both pies and both detail text blocks from videoInfo. The main
     * set uses getSubjects and the sync set uses getStep_subjects.
     */
    public void refreshSubjectViews() {
        // All four lists are cleared first, because the adapters and click handlers hold them
        // across loads.
        subjectIndexes.clear();
        syncSubjectIndexes.clear();
        subjectItems.clear();
        syncSubjectItems.clear();
        List<Float> values = new ArrayList<>();
        List<Float> syncValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Integer> syncColors = new ArrayList<>();
        List<VideoLearnInfoBean.SubjectBean> beans = new ArrayList<>();
        List<VideoLearnInfoBean.StepSubjectBean> stepBeans = new ArrayList<>();
        // Grid order, slice order and the subject shown first all follow the map's iteration
        // order.
        Iterator<Map.Entry<String, VideoLearnInfoBean.SubjectBean>> iterator =
                videoInfo.getSubjects().entrySet().iterator();
        SubjectIndexData item;
        String key ;
        VideoLearnInfoBean.SubjectBean subject;
        float val;
        while (iterator.hasNext()) {
            item = null;
            Map.Entry<String, VideoLearnInfoBean.SubjectBean> next = iterator.next();
            key = next.getKey();
            subject = next.getValue();
            // Only the keys listed here produce an item. Each item holds a fixed drawable resource
            // id, the subject name, a value of 0 and the numeric id; any other key is left out of
            // the grid and the pie.
            switch (key) {
                case "1":
                    item = new SubjectIndexData(2131231047, subject.getSubject(), 0, 1);
                    break;
                case "2":
                    item = new SubjectIndexData(2131231051, subject.getSubject(), 0, 2);
                    break;
                case "3":
                    item = new SubjectIndexData(2131231048, subject.getSubject(), 0, 3);
                    break;
                case "4":
                    item = new SubjectIndexData(2131231054, subject.getSubject(), 0, 4);
                    break;
                case "5":
                    item = new SubjectIndexData(2131231046, subject.getSubject(), 0, 5);
                    break;
                case "7":
                    item = new SubjectIndexData(2131231050, subject.getSubject(), 0, 7);
                    break;
                case "9":
                    item = new SubjectIndexData(2131231057, subject.getSubject(), 0, 9);
                    break;
                case "27":
                    item = new SubjectIndexData(2131231058, subject.getSubject(), 0, 27);
                    break;
                case "33":
                    item = new SubjectIndexData(2131231056, subject.getSubject(), 0, 33);
                    break;
                case "34":
                    item = new SubjectIndexData(2131231055, subject.getSubject(), 0, 34);
                    break;
            }
            if (item != null) {
                subjectItems.add(item);
                // The percent string is parsed with Float.parseFloat, which throws on null or
                // non-numeric text. A zero percent keeps the item in the grid with value 0 but
                // gives it no slice.
                val = Float.parseFloat(subject.getPercent());
                if (val != 0) {
                    item.setSubjectValue(val);
                    values.add(val);
                    colors.add(getSubjectColor(Integer.parseInt(key)));
                    // Records this item's grid position as the slice index that values is about to
                    // gain, keeping subjectIndexes aligned with values.
                    subjectIndexes.add(subjectItems.size()-1);
                    beans.add(subject);
                }
            }
        }
        //刷新subjectAdapter
        subjectAdapter.notifyDataSetChanged();

        //同步科目
        Iterator<Map.Entry<String, VideoLearnInfoBean.StepSubjectBean>>
                syncIterator = videoInfo.getStep_subjects().entrySet().iterator();
        SubjectIndexData syncItem;
        String syncKey;
        VideoLearnInfoBean.StepSubjectBean syncSubject;
        while (syncIterator.hasNext()){
            syncItem = null;
            Map.Entry<String , VideoLearnInfoBean.StepSubjectBean> nextSync = syncIterator.next();
            syncKey  = nextSync.getKey();

            syncSubject = nextSync.getValue();
            // Same id-to-item mapping as the main subjects, applied to the step subjects.
            switch (syncKey) {
                case "1":
                    syncItem = new SubjectIndexData(2131231047, syncSubject.getSubject(), 0, 1);
                    break;
                case "2":
                    syncItem = new SubjectIndexData(2131231051, syncSubject.getSubject(), 0, 2);
                    break;
                case "3":
                    syncItem = new SubjectIndexData(2131231048, syncSubject.getSubject(), 0, 3);
                    break;
                case "4":
                    syncItem = new SubjectIndexData(2131231054, syncSubject.getSubject(), 0, 4);
                    break;
                case "5":
                    syncItem = new SubjectIndexData(2131231046, syncSubject.getSubject(), 0, 5);
                    break;
                case "7":
                    syncItem = new SubjectIndexData(2131231050, syncSubject.getSubject(), 0, 7);
                    break;
                case "9":
                    syncItem = new SubjectIndexData(2131231057, syncSubject.getSubject(), 0, 9);
                    break;
                case "27":
                    syncItem = new SubjectIndexData(2131231058, syncSubject.getSubject(), 0, 27);
                    break;
                case "33":
                    syncItem = new SubjectIndexData(2131231056, syncSubject.getSubject(), 0, 33);
                    break;
                case "34":
                    syncItem = new SubjectIndexData(2131231055, syncSubject.getSubject(), 0, 34);
                    break;
            }
            if (syncItem != null) {
                syncSubjectItems.add(syncItem);
                // Same rule as the main grid: zero-percent items stay in the grid without a slice.
                val = Float.parseFloat(syncSubject.getPercent());
                if (val != 0) {
                    syncItem.setSubjectValue(val);
                    syncValues.add(val);
                    syncColors.add(getSubjectColor(Integer.parseInt(syncKey)));
                    // Keeps syncSubjectIndexes aligned with syncValues for the grid tap lookup.
                    syncSubjectIndexes.add(syncSubjectItems.size()-1);
                    stepBeans.add(syncSubject);
                }
            }
        }
        //刷新 adapter
        syncSubjectAdapter.notifyDataSetChanged();
        //更换原饼状图
        if (values.size() != 0) {
            chartVideoCountPie.setTouchEnabled(true);
            //联动
            ChartHelper.setPieChartData(chartVideoCountPie, values, colors,false,true);
            chartVideoCountPie.highlightValue(new Highlight(0, values.get(0), 0));
        } else {
            // With no nonzero subject, touch is turned off and the grey placeholder returns.
            chartVideoCountPie.setTouchEnabled(false);
            ChartHelper.initPieChart(chartVideoCountPie, greyColor);
        }

        //同步饼状图
        if (syncValues.size() != 0){
            chartSyncVideoCountPie.setTouchEnabled(true);
            //联动
            ChartHelper.setPieChartData(chartSyncVideoCountPie,syncValues,syncColors,false,true);
            chartSyncVideoCountPie.highlightValue(new Highlight(0,syncValues.get(0),0));
        }else {
            chartSyncVideoCountPie.setTouchEnabled(false);
            ChartHelper.initPieChart(chartSyncVideoCountPie,greyColor);
        }

        //设置TextView
        if (beans.size() != 0 ) {
            // The first nonzero subject matches the slice highlighted above. Unwatched is videos
            // minus looked, times uses two decimals in the default locale, and the percent is
            // rounded, e.g. "33.6" becomes "34%".
            VideoLearnInfoBean.SubjectBean bean = beans.get(0);
            tvWatchedVideoNum.setText(String.valueOf(bean.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(bean.getVideos()-bean.getLooked()));
            tvWatchedVideoTime.setText(String.format("%.2f",bean.getTimes()));
            tvPercent.setText(Math.round(Float.parseFloat(bean.getPercent()))+"%");
            tvSubject.setText(bean.getSubject());
        }else {
            tvWatchedVideoNum.setText("0");
            tvNotWatchedVideoNum.setText("0");
            tvWatchedVideoTime.setText("0");
            tvPercent.setText("--");
            tvSubject.setText("");
        }

        //同步科目的TextView
        if (stepBeans.size() != 0){
            // Same figures for the first nonzero step subject, matching the highlighted sync
            // slice.
            VideoLearnInfoBean.StepSubjectBean bean = stepBeans.get(0);
            tvSyncWatchedVideoNum.setText(String.valueOf(bean.getLooked()));
            tvSyncNotWatchedVideoNum.setText(String.valueOf(bean.getVideos()-bean.getLooked()));
            tvSyncWatchedVideoTime.setText(String.format("%.2f",bean.getTimes()));
            tvSyncPercent.setText(Math.round(Float.parseFloat(bean.getPercent()))+"%");
            tvSyncSubject.setText(bean.getSubject());
        }else {
            tvSyncWatchedVideoNum.setText("0");
            tvSyncNotWatchedVideoNum.setText("0");
            tvSyncWatchedVideoTime.setText("0");
            tvSyncPercent.setText("--");
            tvSyncSubject.setText("");
        }
    }


    /**
     * Maps a subject id to a color resource, using the same id set as the switch in
     * refreshSubjectViews; any other id falls to the default resource.
     */
    public final Integer getSubjectColor(int subjectId) {
        switch (subjectId) {
            case 1:
                return context.getResources().getColor(2131099736);
            case 2:
                return context.getResources().getColor(2131099744);
            case 3:
                return context.getResources().getColor(2131099741);
            case 4:
                return context.getResources().getColor(2131099745);
            case 5:
                return context.getResources().getColor(2131099735);
            case 7:
                return context.getResources().getColor(2131099743);
            case 9:
                return context.getResources().getColor(2131099748);
            case 27:
                return context.getResources().getColor(2131099749);
            case 33:
                return context.getResources().getColor(2131099747);
            case 34:
                return context.getResources().getColor(2131099746);
            default:
                return context.getResources().getColor(2131099907);

        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Passes true so the callbacks also finish the header animation after their 1000 ms delay.
        loadData(true);
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        // Each time the fragment becomes visible, initData runs again, with new adapters and a
        // full reload at the current range.
        if (visible){
            //刷新
            initData();
        }
    }

    //饼图点击事件1
    public class ChartSelectListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
        /**
         * Finds the subject for a selected main slice by comparing its value with each item's
         * subjectValue. It then reads that subject from getSubjects using the item id as a string,
         * the same string as the map key the item came from.
         */
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            SubjectIndexData subjectIndexData = null;
            // Fallback for a slice value that matches no item; the text is then filled from this
            // empty bean.
            VideoLearnInfoBean.SubjectBean subject = new VideoLearnInfoBean.SubjectBean();
            for (SubjectIndexData data:subjectItems){
                // The entry is matched to a subject by comparing e.getY() with getSubjectValue(). If
                // several subjects compare equal, the last one in subjectItems wins. If none
                // match, subject stays a freshly built SubjectBean.
                if (e.getY() == data.getSubjectValue()){
                    subjectIndexData = data;
                    subject = videoInfo.getSubjects().get(subjectIndexData.getId()+"");
                }
            }
            tvWatchedVideoNum.setText(String.valueOf(subject.getLooked()));
            tvNotWatchedVideoNum.setText(String.valueOf(subject.getVideos()-subject.getLooked()));
            tvWatchedVideoTime.setText(String.format("%.2f",subject.getTimes()));
            // Shows the slice value itself rounded to a whole percent, e.g. 42.7 gives "43%".
            tvPercent.setText(Math.round(e.getY())+"%");
            tvSubject.setText(subject.getSubject());
        }

        @Override
        public void onNothingSelected() {

        }
    }

    //饼图点击事件2
    public class SyncChartSelectListener implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
        /**
         * Same value matching as the main listener, writing the selected step subject into the
         * sync text views.
         */
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            SubjectIndexData subjectIndexData = null;
            // Fallback when no sync item's value equals the selected slice value.
            VideoLearnInfoBean.StepSubjectBean subject = new VideoLearnInfoBean.StepSubjectBean();
            // This walks syncSubjectItems and getStep_subjects(), the sources behind the sync pie.
            for (SubjectIndexData data:syncSubjectItems){
                if (e.getY() == data.getSubjectValue()){
                    subjectIndexData = data;
                    // The id string is the same key the sync item was built from in
                    // refreshSubjectViews.
                    subject = videoInfo.getStep_subjects().get(subjectIndexData.getId()+"");
                }
            }
            tvSyncWatchedVideoNum.setText(String.valueOf(subject.getLooked()));
            tvSyncNotWatchedVideoNum.setText(String.valueOf(subject.getVideos()-subject.getLooked()));
            tvSyncWatchedVideoTime.setText(String.format("%.2f",subject.getTimes()));
            tvSyncPercent.setText(Math.round(e.getY())+"%");
            tvSyncSubject.setText(subject.getSubject());
        }

        @Override
        public void onNothingSelected() {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so the destroyed fragment no longer receives
        // SchoolLevel events.
        EventBus.getDefault().unregister(this);
    }

    //EventBus监听更新学校等级
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SchoolLevel m){
        //重新获取学校等级信息
        //重新设置各科目Adapter
       initData();
    }

}
