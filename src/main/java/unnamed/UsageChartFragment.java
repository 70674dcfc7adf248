/*
 * Shows CPU and memory usage as shaded line charts, each with a large percent label. onCreateView
 * binds and checks the views, styles both charts and creates the handler and refresh task, then
 * calls initViewModel, which observes the shared view model's cpuData and memoryData. Each
 * finished result passes through onUsageResult, which stops the swipe spinner and redraws a chart.
 * A CPU result also schedules the next loadMonitorData in 2 s, so sampling repeats while the
 * fragment is resumed. onPause removes the pending task, onResume redraws cached results and
 * starts a load, and a swipe posts the task at once.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class UsageChartFragment extends BaseFragment {

    /**
     * Set in onCreateView; onUsageResult ignores results while it is null.
     */
    public UsageChartBinding binding;
    public MonitorViewModel viewModel;
    /**
     * handler and refreshRunnable together form the polling loop; onUsageResult and onPause skip
     * their work when either is null.
     */
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup,
                  Bundle bundle) {
        // Inflated without attaching; the root must be a PostponeSwipeRefreshLayout, since it is
        // cast to one below.
        View layout = layoutInflater.inflate(R.layout.fragment_usage_chart, viewGroup, false);

        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131296653;
        LineChart cpuChart = (LineChart) ViewBindings.findChildViewById(layout, 2131296653);
        if (cpuChart != null) {
            missingId = 2131296654;
            // This ConstraintLayout, and the TextView checked after the value text, only have to
            // exist; neither is kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(layout, 2131296654) != null) {
                missingId = 2131296655;
                TextView cpuValueText = (TextView) ViewBindings.findChildViewById(layout, 2131296655);
                if (cpuValueText != null) {
                    missingId = 2131296656;
                    if ((TextView) ViewBindings.findChildViewById(layout, 2131296656) != null) {
                        missingId = 2131297387;
                        LineChart memoryChart = (LineChart) ViewBindings.findChildViewById(layout, 2131297387);
                        if (memoryChart != null) {
                            missingId = 2131297388;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(layout, 2131297388) != null) {
                                missingId = 2131297389;
                                TextView memoryValueText = (TextView) ViewBindings.findChildViewById(layout, 2131297389);
                                if (memoryValueText != null) {
                                    missingId = 2131297390;
                                    if ((TextView) ViewBindings.findChildViewById(layout, 2131297390) != null) {
                                        // The root serves as both the binding's root and its
                                        // refresh layout.
                                        SwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) layout;
                                        binding = new UsageChartBinding(refreshLayout, cpuChart, cpuValueText,
                                                memoryChart, memoryValueText, refreshLayout);
                                        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
                                        ((PostponeSwipeRefreshLayout) binding.refreshLayout)
                                                .setColorSchemeResources(R.color.colorRefreshFirst, R.color.colorRefreshSecond);
                                        ((PostponeSwipeRefreshLayout) binding.refreshLayout)
                                                .setOnRefreshListener(() -> {
                                                    // The listener reads handler and refreshRunnable
                                                    // when a swipe happens, so assigning them a few
                                                    // lines later is still in time.
                                                    this.handler.post(this.refreshRunnable);
                                                });

                                        this.setupChart((LineChart) binding.cpuChart);
                                        this.setupChart((LineChart) binding.memoryChart);

                                        // onCreateView runs on the main thread, so this Handler
                                        // posts back to the main looper.
                                        this.handler = new Handler();
                                        // Reads the viewModel field at run time, so the task uses
                                        // the instance that initViewModel assigns next.
                                        refreshRunnable = () -> viewModel.loadMonitorData();

                                        // Called after the handler and task exist, so the first
                                        // CPU result can start polling.
                                        this.initViewModel();

                                        return ((PostponeSwipeRefreshLayout) binding.root);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above fails; the message names the resource of the first missing
        // view.
        String resourceName = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Removes the pending sample so polling stops while paused; onUsageResult also checks
        // isResumed before rescheduling.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Relies on viewModel having been set by initViewModel during onCreateView. Cached
        // successful results are drawn first, so the charts show the last known values until the
        // new load returns.
        if (this.viewModel.cpuData == null) {
            this.viewModel.cpuData = new AnyThreadLiveData();
        }
        ResultFactory cpuResult = (ResultFactory) this.viewModel.cpuData.getValue();
        if (cpuResult != null && cpuResult.isSuccess()) {
            this.updateCpuChart((CPUData) cpuResult.data);
        }
        if (this.viewModel.memoryData == null) {
            this.viewModel.memoryData = new AnyThreadLiveData();
        }
        ResultFactory memoryResult = (ResultFactory) this.viewModel.memoryData.getValue();
        if (memoryResult != null && memoryResult.isSuccess()) {
            this.updateMemoryChart((MemoryData) memoryResult.data);
        }

        ((PostponeSwipeRefreshLayout) binding.refreshLayout).postponeRefreshing();

        if (this.getActivity() != null) {
            if (this.isAdded()) {
                if (this.viewModel == null) {
                    this.initViewModel();
                }
                // The CPU result of this load restarts the 2 s polling loop through onUsageResult.
                this.viewModel.loadMonitorData();
            }
        }
    }

    /**
     * Builds a dashed 1 dp guide line at the given y value, with dashes 2 px on and 15 px off.
     * Without an activity, the line keeps LimitLine's default color.
     */
    public final LimitLine createLimitLine(float value) {
        LimitLine limitLineModel = new LimitLine(value);
        limitLineModel.setLineWidth(1.0F);
        limitLineModel.enableDashedLine(2.0F, 15.0F, 0.0F);
        if (getActivity() != null) {
            limitLineModel.setLineColor(this.getActivity().getColor(R.color.colorChartGridLine));
        }

        return limitLineModel;
    }

    public final void setupChart(LineChart chart) {
        // Without an activity, the chart keeps its default look.
        if (this.getActivity() == null) {
            return;
        }

        // All touch, zoom and scale handling is off, and only the left axis is used, with its
        // lines and labels hidden, so the chart is display-only.
        chart.setDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setTouchEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setEnabled(false);

        chart.setAutoScaleMinMaxEnabled(true);
        // The redraw is posted so it runs after the current setup, on a later pass of the view's
        // queue.
        chart.post(chart::invalidate);

        // Dashed guide lines at 25, 50, 75 and 100, drawn behind the data.
        LimitLine limitLine25 = this.createLimitLine(25);
        LimitLine limitLine50 = this.createLimitLine(50);
        LimitLine limitLine75 = this.createLimitLine(75);
        LimitLine limitLine100 = this.createLimitLine(100);

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawLabels(false);
        // The fixed 0–120 range leaves room above the 100 line.
        yAxisLeft.setAxisMaximum(120.0F);
        yAxisLeft.setAxisMinimum(0.0F);

        yAxisLeft.addLimitLine(limitLine25);
        yAxisLeft.addLimitLine(limitLine50);
        yAxisLeft.addLimitLine(limitLine75);
        yAxisLeft.addLimitLine(limitLine100);
        yAxisLeft.setDrawLimitLinesBehindData(true);
    }

    public final void updateCpuChart(CPUData data) {
        if (this.getActivity() != null) {
            if (this.isAdded()) {
                SpannableString valueText = UsageChartFragment.formatPercent(data.getAverageUsagePercent());
                ((TextView) this.binding.cpuValueText).setText(valueText);

                ArrayBlockingQueue<String> queue = data.getQueue();
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                ArrayList entries = new ArrayList();
                // Takes 10 values from the head and puts each back at the tail, so a queue of
                // exactly 10 ends in its original order. A shorter queue wraps around: with 7
                // values, the points are those 7 and then the first 3 again. Only an empty queue
                // yields "0"; then all 10 points are 0 and a single "0" is left in the queue.
                for (int i = 0; i < 10; ++i) {
                    String value = queue.poll();
                    if (value == null) {
                        value = "0";
                    }
                    queue.add(value);

                    // Each queued value must be a decimal number string; Float.parseFloat throws
                    // NumberFormatException otherwise.
                    float val = Float.parseFloat(value);
                    Entry entry = new Entry(i, val);
                    entries.add(entry);
                }

                LineDataSet dataSet = new LineDataSet(entries, this.getString(R.string.monitor_usage_chart_cpu));
                // A smooth curve with zero line width and a gradient fill, so only a shaded area
                // shows; circles, values and highlighting are off.
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setLineWidth(0.0F);
                dataSet.setColor(getActivity().getColor(R.color.colorChartCpu));
                dataSet.setCircleRadius(5.0F);
                dataSet.setDrawCircles(false);
                dataSet.setDrawValues(false);
                dataSet.setDrawFilled(true);
                dataSet.setHighlightEnabled(false);
                dataSet.setFillDrawable(getActivity().getDrawable(R.drawable.linear_gradient_cpu));
                LineData lineData = new LineData(dataSet);

                ((LineChart) this.binding.cpuChart).setData(lineData);
                ((LineChart) this.binding.cpuChart).notifyDataSetChanged();
                ((LineChart) this.binding.cpuChart).invalidate();
            }
        }
    }

    public final void updateMemoryChart(MemoryData data) {
        if (this.getActivity() != null) {
            if (this.isAdded()) {
                // Mirrors updateCpuChart with the memory percent, label, color and gradient; the
                // same 10-point queue rotation applies.
                SpannableString valueText = UsageChartFragment.formatPercent(data.getUsagePercent());
                ((TextView) this.binding.memoryValueText).setText(valueText);

                ArrayBlockingQueue<String> queue = data.getQueue();
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                ArrayList entries = new ArrayList();
                for (int i = 0; i < 10; ++i) {
                    String value = queue.poll();
                    if (value == null) {
                        value = "0";
                    }
                    queue.add(value);

                    float val = Float.parseFloat(value);
                    Entry entry = new Entry(i, val);
                    entries.add(entry);
                }

                LineDataSet dataSet = new LineDataSet(entries, this.getString(R.string.monitor_usage_chart_memory));
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setLineWidth(0.0F);
                dataSet.setColor(getActivity().getColor(R.color.colorChartMemory));
                dataSet.setCircleRadius(5.0F);
                dataSet.setDrawCircles(false);
                dataSet.setDrawValues(false);
                dataSet.setDrawFilled(true);
                dataSet.setHighlightEnabled(false);
                dataSet.setFillDrawable(getActivity().getDrawable(R.drawable.linear_gradient_memory));
                LineData lineData = new LineData(dataSet);

                ((LineChart) this.binding.memoryChart).setData(lineData);
                ((LineChart) this.binding.memoryChart).notifyDataSetChanged();
                ((LineChart) this.binding.memoryChart).invalidate();
            }
        }
    }

    public final void initViewModel() {
        // Without an activity, viewModel stays as it was and no observers are added.
        if (this.getActivity() == null) {
            return;
        }

        FragmentActivity activity = this.getActivity();

        // ViewModelProvider.get(Class) builds its default key from the qualified class name, so the
        // activity and its fragments share this instance.
        this.viewModel = new ViewModelProvider(activity).get(MonitorViewModel.class);
        // The LiveData fields are created here if the view model does not have them yet.
        if (this.viewModel.cpuData == null) {
            this.viewModel.cpuData = new AnyThreadLiveData();
        }
        // Observers are bound to the view's lifecycle, so they stop with the view, and a recreated
        // view adds fresh ones rather than stacking them on the fragment.
        this.viewModel.cpuData.observe(this.getViewLifecycleOwner(), result -> onUsageResult((ResultFactory) result, true));
        if (this.viewModel.memoryData == null) {
            this.viewModel.memoryData = new AnyThreadLiveData();
        }
        this.viewModel.memoryData.observe(this.getViewLifecycleOwner(), result -> onUsageResult((ResultFactory) result, false));
    }

    /**
     * A finished load ends the swipe spinner; a success redraws its chart, and the CPU result
     * (both arrive from the same request) schedules the next sample in 2 s while resumed.
     */
    public final void onUsageResult(ResultFactory result, boolean cpu) {
        // Loading states, and results that arrive before a binding exists, are skipped.
        if (result == null || result.isLoading() || binding == null) {
            return;
        }
        ((PostponeSwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        if (result.isSuccess()) {
            if (cpu) {
                this.updateCpuChart((CPUData) result.data);
                if (isResumed() && handler != null && refreshRunnable != null) {
                    // Removing before posting keeps at most one sample pending, so a
                    // swipe-triggered load and the timer do not double the sampling rate.
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, 2000L);
                }
            } else {
                this.updateMemoryChart((MemoryData) result.data);
            }
        }
    }

    /**
     * Formats, for example, 42 as "42%", with the digits at 52 dp and the percent sign at 24 dp.
     */
    public static SpannableString formatPercent(int value) {
        String valueText = value + "%";
        SpannableString s = new SpannableString(valueText);
        // For "100%" (length 4), the 52 dp span covers indices 0–2 and the 24 dp span covers index
        // 3, so every digit gets the large size and only the last character gets the small one.
        s.setSpan(new AbsoluteSizeSpan(52, true), 0, valueText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(24, true), valueText.length() - 1, valueText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }
}
