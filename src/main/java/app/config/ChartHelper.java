package app.config;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the statistics charts: the subject pies (a ring with one slice per subject) and the daily
 * bar charts, whose bars stand in front of a background chart of full-height bars.
 */
public class ChartHelper {

    // 饼图中间空心部分的半径（百分比）
    private static final float HOLE_RADIUS = 60f;
    // 柱子宽度（x 轴单位）
    private static final float BAR_WIDTH = 0.5f;

    /**
     * 空饼图: one ring in the given colour, which cannot be selected. Shown until data arrives,
     * and when no subject has a share.
     */
    public static void initPieChart(PieChart chart, int color) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1f));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColor(color);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);
        chart.setHoleRadius(HOLE_RADIUS);
        chart.setData(new PieData(dataSet));
    }

    public static void setEmptyPieChart(PieChart chart, int color) {
        initPieChart(chart, color);
    }

    /**
     * One slice per value, values.get(i) coloured colors.get(i). drawValues writes the values on
     * the slices; highlightEnabled lets a slice be selected (by a tap or highlightValue).
     */
    public static void setPieChartData(PieChart chart, List<Float> values, List<Integer> colors,
                                       boolean drawValues, boolean highlightEnabled) {
        List<PieEntry> entries = new ArrayList<>();
        for (Float value : values) {
            entries.add(new PieEntry(value));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(drawValues);
        dataSet.setHighlightEnabled(highlightEnabled);
        chart.setHoleRadius(HOLE_RADIUS);
        chart.setData(new PieData(dataSet));
    }

    /**
     * 柱状图背景: one bar of height max under each label, in colors. With max 0 only the labels
     * show.
     */
    public static void initBackgroundChart(BarChart chart, List<String> labels, List<Integer> colors, float max) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            entries.add(new BarEntry(i, max));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        setLabels(chart, labels, true);
        BarData data = new BarData(dataSet);
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);
    }

    public static void setBgBarChart(BarChart chart, List<String> labels, List<Integer> colors, float max) {
        initBackgroundChart(chart, labels, colors, max);
    }

    /**
     * 柱状图: bar i has height values.get(i) and colour colors.get(i), under labels.get(i). Values
     * are written with the given formatter, or with that many decimals when it is null.
     */
    public static void setBarChartData(BarChart chart, List<String> labels, List<Float> values, int decimals,
                                       IValueFormatter formatter, List<Integer> colors,
                                       boolean drawValues, boolean drawLabels) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(drawValues);
        dataSet.setValueFormatter(formatter != null ? formatter : new DefaultValueFormatter(decimals));
        setLabels(chart, labels, drawLabels);
        BarData data = new BarData(dataSet);
        data.setBarWidth(BAR_WIDTH);
        chart.setData(data);
    }

    /**
     * The x axis runs half a bar beyond the first and last label, so a background chart and a
     * data chart with the same labels place their bars alike.
     */
    private static void setLabels(BarChart chart, List<String> labels, boolean drawLabels) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new LabelAxisFormatter(labels));
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(labels.size() - 0.5f);
        xAxis.setDrawLabels(drawLabels);
    }
}
