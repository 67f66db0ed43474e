/*
 * Looks up every view of the video statistics layout by id and stores it in the matching
 * VideoStaticticsFragment field, all in one pass during construction. ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has another class, and the
 * quoted text names the field in that error. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.MyGridView;
import com.brareren.wiselearn.view.PullToRefreshView;

public class VideoStaticticsFragment_ViewBinding implements Unbinder {
	public VideoStaticticsFragment_ViewBinding(VideoStaticticsFragment target, View source) {
		// Bar charts and pie charts are bound as MPAndroidChart types, so the fragment can call
		// their chart methods directly.
		target.ccvBgChart = Utils.findRequiredViewAsType(source, R.id.cbv_bg_chart, "field 'ccvBgChart'", BarChart.class);
		target.ccvWhatchTime = Utils.findRequiredViewAsType(source, R.id.cbv_whatch_time, "field 'ccvWhatchTime'", BarChart.class);
		target.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tv_time_choose, "field 'tvTimeChoose'", TextView.class);
		target.chartVideoCountPie = Utils.findRequiredViewAsType(source, R.id.chart_video_count_pie, "field 'chartVideoCountPie'", PieChart.class);
		target.chartSyncVideoCountPie = Utils.findRequiredViewAsType(source, R.id.chart_sync_video_count_pie, "field 'chartSyncVideoCountPie'", PieChart.class);
		// Count and time labels come in pairs: each plain field has a Sync twin that is bound to
		// an id with a sync_ prefix.
		target.tvWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_watched_video_num, "field 'tvWatchedVideoNum'", TextView.class);
		target.tvSyncWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_sync_watched_video_num, "field 'tvSyncWatchedVideoNum'", TextView.class);
		target.tvNotWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_not_watched_video_num, "field 'tvNotWatchedVideoNum'", TextView.class);
		target.tvSyncNotWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_sync_not_watched_video_num, "field 'tvSyncNotWatchedVideoNum'", TextView.class);
		target.tvWatchedVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_watched_video_time, "field 'tvWatchedVideoTime'", TextView.class);
		target.tvSyncWatchedVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_sync_watched_video_time, "field 'tvSyncWatchedVideoTime'", TextView.class);
		// MyGridView and PullToRefreshView are app classes; the type check fails if the layout
		// declares these ids with another class.
		target.gvSubject = Utils.findRequiredViewAsType(source, R.id.gv_subject, "field 'gvSubject'", MyGridView.class);
		target.gvSyncSubject = Utils.findRequiredViewAsType(source, R.id.gv_sync_subject, "field 'gvSyncSubject'", MyGridView.class);
		// Totals across both groups, followed by the percent-beaten label and the row for the last
		// study report.
		target.tvAllWatchedVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_all_watched_video_num, "field 'tvAllWatchedVideoNum'", TextView.class);
		target.tvAllWatchedVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_all_watched_video_time, "field 'tvAllWatchedVideoTime'", TextView.class);
		target.tvBeatStudentPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_student_percent, "field 'tvBeatStudentPercent'", TextView.class);
		target.llCheckLastStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_check_last_study_report, "field 'llCheckLastStudyReport'", LinearLayout.class);
		target.ptrvRefresh = Utils.findRequiredViewAsType(source, R.id.ptrv_refresh, "field 'ptrvRefresh'", PullToRefreshView.class);
		// Percent and subject labels again come as a plain and a sync pair.
		target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
		target.tvSyncPercent = Utils.findRequiredViewAsType(source, R.id.tv_sync_percent, "field 'tvSyncPercent'", TextView.class);
		target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
		target.tvSyncSubject = Utils.findRequiredViewAsType(source, R.id.tv_sync_subject, "field 'tvSyncSubject'", TextView.class);
	}

	/**
	 * Empty; the fields stay set after unbind.
	 */
	@Override
	public void unbind() {
	}

}
