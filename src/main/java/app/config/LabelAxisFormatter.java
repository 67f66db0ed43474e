/*
 * Maps chart axis values to text labels. The value is cast to int, so 2.7 reads labels[2], and
 * every value must fall within the list's indices.
 */
package app.config;

import java.util.List;

public class LabelAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

    // 用来标志x 轴坐标的数据
    public List<String> labels;

    public LabelAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // 取value的整数作为下标
        return labels.get((int) value);
    }

}
