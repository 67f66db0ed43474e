/*
 * Binds the sixteen views of TestStaticticsFragment from its root view by resource id. They are
 * three charts (two BarCharts and a PieChart), nine TextViews, two LinearLayouts, a MyGridView and
 * a PullToRefreshView. Each lookup checks the view's type and throws if the view is missing or of
 * another type, so the layout must have all sixteen at these ids. unbind does nothing, so the
 * fragment keeps its view references afterwards.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brareren.wiselearn.view.MyGridView;
import com.brareren.wiselearn.view.PullToRefreshView;

import butterknife.internal.Utils;

public class TestStaticticsFragment_ViewBinding implements Unbinder {
  @UiThread
  public TestStaticticsFragment_ViewBinding(TestStaticticsFragment target, View source) {
    target.ccvBgChart = Utils.findRequiredViewAsType(source, 2131296496, "field 'ccvBgChart'", BarChart.class);
    target.ccvTestNum = Utils.findRequiredViewAsType(source, 2131296497, "field 'ccvTestNum'", BarChart.class);
    target.tvTimeChoose = Utils.findRequiredViewAsType(source, 2131298211, "field 'tvTimeChoose'", TextView.class);
    target.chartTestCountPie = Utils.findRequiredViewAsType(source, 2131296506, "field 'chartTestCountPie'", PieChart.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, 2131298072, "field 'tvPercent'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, 2131298172, "field 'tvSubject'", TextView.class);
    target.tvCompleteQuestionNum = Utils.findRequiredViewAsType(source, 2131297830, "field 'tvCompleteQuestionNum'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, 2131298118, "field 'tvRightRate'", TextView.class);
    target.tvDoQueationTime = Utils.findRequiredViewAsType(source, 2131297891, "field 'tvDoQueationTime'", TextView.class);
    target.gvSubject = Utils.findRequiredViewAsType(source, 2131296669, "field 'gvSubject'", MyGridView.class);
    target.tvTotalCompleteQuestionNum = Utils.findRequiredViewAsType(source, 2131298222, "field 'tvTotalCompleteQuestionNum'", TextView.class);
    target.tvTotalTightRate = Utils.findRequiredViewAsType(source, 2131298224, "field 'tvTotalTightRate'", TextView.class);
    target.tvBeatStudentPercent = Utils.findRequiredViewAsType(source, 2131297789, "field 'tvBeatStudentPercent'", TextView.class);
    target.llCheckLastStudyReport = Utils.findRequiredViewAsType(source, 2131297111, "field 'llCheckLastStudyReport'", LinearLayout.class);
    // Checked as a LinearLayout, so the view at this id must be a LinearLayout or a subclass of
    // it, or binding throws.
    target.relativeLayoutPieChartView = Utils.findRequiredViewAsType(source, 2131297427, "field 'relativeLayoutPieChartView'", LinearLayout.class);
    target.ptrvRefresh = Utils.findRequiredViewAsType(source, 2131297394, "field 'ptrvRefresh'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
