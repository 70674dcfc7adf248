package unnamed;

import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;

/** A row of MultiTypeAdapter2 mode 1: a network interface with its speed chart (R.layout.chart_card). */
public final class ChartHolder extends RecyclerView.ViewHolder {
    public final NetworkChartBinding binding;

    public ChartHolder(View view) {
        super(view);
        binding = new NetworkChartBinding(view);
        LineChart chart = (LineChart) binding.chart;
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }

    /** A thin dashed guide line across the chart at value. */
    public LimitLine createLimitLine(float value) {
        LimitLine line = new LimitLine(value);
        line.setLineWidth(0.5f);
        line.setLineColor(Color.LTGRAY);
        line.enableDashedLine(10f, 10f, 0f);
        return line;
    }
}
