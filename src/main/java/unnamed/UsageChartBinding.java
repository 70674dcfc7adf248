package unnamed;

import android.view.View;

/**
 * Views of fragment_usage_chart: the swipe-refresh root, the CPU and memory line charts and their
 * percent labels.
 */
public final class UsageChartBinding {

    public final View root;
    public final View cpuChart;
    public final View cpuValueText;
    public final View memoryChart;
    public final View memoryValueText;
    public final View refreshLayout;

    public UsageChartBinding(View root, View cpuChart, View cpuValueText, View memoryChart, View memoryValueText, View refreshLayout) {
        this.root = root;
        this.cpuChart = cpuChart;
        this.cpuValueText = cpuValueText;
        this.memoryChart = memoryChart;
        this.memoryValueText = memoryValueText;
        this.refreshLayout = refreshLayout;
    }
}
