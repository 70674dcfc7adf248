/*
 * Builds its view in code: a refresh layout wrapping a RecyclerView that NetworkAdapter fills.
 * Refreshes run in a loop driven by shared state. refresh asks viewModel for a sample.
 * onListResult, fed by viewModel.listData, replaces adapter.items and posts refreshRunnable on
 * handler to run the next refresh. onPause removes that pending runnable, and onResume starts the
 * loop again. Every path removes refreshRunnable before posting it, so at most one delayed refresh
 * is ever queued.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.monitor.bean.NetworkData;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Network tab of the monitor screen: one row per enabled interface (LAN first, then Wi-Fi) with
 * its upload and download speed and the last ten samples of each as a line chart. The rows come
 * from the activity's MonitorViewModel list; while resumed a successful load re-arms the next
 * one after 2 s, a failure shows the NAS error and stops until the next swipe or resume.
 */
public class NetworkMonitorFragment extends BaseFragment {

    public PostponeSwipeRefreshLayout swipeRefresh;
    public NetworkAdapter adapter;
    public MonitorViewModel viewModel;
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread that owns the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance because removeCallbacks only cancels this exact Runnable object; a
     * new method reference each time would never match the posted one.
     */
    public final Runnable refreshRunnable = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Context context = inflater.getContext();
        swipeRefresh = new PostponeSwipeRefreshLayout(context, null);
        swipeRefresh.setColorSchemeResources(R.color.colorRefreshFirst, R.color.colorRefreshSecond);
        swipeRefresh.setOnRefreshListener(this::refresh);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NetworkAdapter();
        list.setAdapter(adapter);
        swipeRefresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Scoped to the activity, so every fragment that asks the activity's provider gets this
        // same instance and its listData.
        viewModel = new ViewModelProvider(requireActivity()).get(MonitorViewModel.class);
        // Created here if no caller has set it yet, since the observe call below needs a non-null
        // stream.
        if (viewModel.listData == null) {
            viewModel.listData = new AnyThreadLiveData();
        }
        // Tied to the view lifecycle, so no results arrive after the view is destroyed. The cast
        // assumes every posted value is a ResultFactory.
        viewModel.listData.observe(getViewLifecycleOwner(), value -> onListResult((ResultFactory) value));
        return swipeRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeRefresh.postponeRefreshing();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a queued refresh would keep loading while paused. onResume restarts the
        // loop.
        handler.removeCallbacks(refreshRunnable);
    }

    /** Asks the view model for a new sample while the fragment is attached. */
    public final void refresh() {
        // Guards against the runnable firing after detach, or before onCreateView has set
        // viewModel.
        if (getActivity() != null && isAdded() && viewModel != null) {
            // Clears a queued refresh, so a swipe followed by the timer does not load twice.
            handler.removeCallbacks(refreshRunnable);
            viewModel.loadMonitorData();
        }
    }

    public final void onListResult(ResultFactory result) {
        // Results that arrive after detach are dropped without touching views.
        if (result == null || getActivity() == null || !isAdded()) {
            return;
        }
        if (result.isSuccess()) {
            swipeRefresh.setRefreshing(false);
            // A copy, so later changes to result.data do not change what the adapter holds. The
            // cast assumes data is an ArrayList of NetworkData.
            adapter.items = result.data != null ? new ArrayList<>((ArrayList<NetworkData>) result.data) : new ArrayList<>();
            adapter.notifyDataSetChanged();
            handler.removeCallbacks(refreshRunnable);
            // A result that lands after onPause schedules nothing, so the loop stays stopped until
            // onResume.
            if (isResumed()) {
                handler.postDelayed(refreshRunnable, 2000L);
            }
        } else if (result.isError()) {
            swipeRefresh.setRefreshing(false);
            // Nothing is posted on this path, which is what halts the periodic loading.
            LoginErrors.showLoginError(getActivity(), result.code, result.message);
        }
    }

    /** Rows of item_network: name, speeds with their units, and one chart per direction. */
    public static final class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.Holder> {

        public ArrayList<NetworkData> items = new ArrayList<>();

        public static final class Holder extends RecyclerView.ViewHolder {
            /**
             * chart1 shows upload and chart2 shows download, matching the colors passed in
             * onBindViewHolder.
             */
            final LineChart uploadChart;
            final LineChart downloadChart;
            final TextView download;
            final TextView upload;
            final TextView description;
            final TextView uploadUnit;
            final TextView downloadUnit;

            Holder(View view) {
                super(view);
                uploadChart = view.findViewById(R.id.chart1);
                downloadChart = view.findViewById(R.id.chart2);
                download = view.findViewById(R.id.text_num_download);
                upload = view.findViewById(R.id.text_num_upload);
                description = view.findViewById(R.id.text_description);
                uploadUnit = view.findViewById(R.id.text_unit_upload);
                downloadUnit = view.findViewById(R.id.text_unit_download);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            NetworkData data = items.get(position);
            Context context = holder.itemView.getContext();
            holder.description.setText(data.getName() + " (" + data.getNetworkType() + ")");
            showSpeed(context, data.getUploadSpeed(), holder.upload, holder.uploadUnit);
            showSpeed(context, data.getDownloadSpeed(), holder.download, holder.downloadUnit);
            showHistory(holder.uploadChart, data.getUploadQueue(), context.getColor(R.color.colorChartCpu));
            showHistory(holder.downloadChart, data.getDownloadQueue(), context.getColor(R.color.colorChartMemory));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** A speed in bytes per second, e.g. 1536 as "1.5" and "kB/s". */
        static void showSpeed(Context context, int bytesPerSecond, TextView number, TextView unit) {
            // Negative speeds are clamped to 0 before formatting.
            String text = Formatter.formatShortFileSize(context, Math.max(0, bytesPerSecond));
            // The formatter's text is split at its last space into number and unit. If there is no
            // space, the whole text becomes the number and the unit reads just "/s".
            int space = text.lastIndexOf(' ');
            number.setText(space > 0 ? text.substring(0, space) : text);
            unit.setText((space > 0 ? text.substring(space + 1) : "") + "/s");
        }

        /** The ten samples in order; a "-1" sample (no reading yet) is drawn as 0. */
        static void showHistory(LineChart chart, java.util.Collection<String> samples, int color) {
            ArrayList<Entry> entries = new ArrayList<>();
            int x = 0;
            if (samples != null) {
                // The samples are copied before iterating. x counts up from 0, so samples are
                // evenly spaced in arrival order. Any negative value is drawn as 0, and a
                // non-numeric sample makes parseFloat throw.
                for (String sample : new ArrayList<>(samples)) {
                    entries.add(new Entry(x++, Math.max(0f, Float.parseFloat(sample))));
                }
            }
            // Empty label, since the legend is turned off below.
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setColor(color);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            // With touch off, the chart takes no gestures of its own.
            chart.setTouchEnabled(false);
            chart.setData(new LineData(dataSet));
            // Forces a redraw with the data just set.
            chart.invalidate();
        }
    }
}
