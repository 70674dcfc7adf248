/*
 * Shows the device's CPU and memory usage as two rolling line charts, each with its current
 * percentage as a number. Each fetch starts a getCPUAsyncTask, which posts the monitor CGI request
 * off the UI thread and, in onPostExecute, parses the JSON and feeds refreshChart_CPU and
 * refreshChart_MEMORY. Those push the newest value onto a ten-slot queue and redraw their chart
 * from it. A Handler re-runs the fetch every five seconds while the page is visible, and a
 * broadcast receiver allows an immediate refresh. Becoming hidden or being destroyed cancels the
 * task, stops the loop and unregisters the receiver.
 */
package as.arc.aicontrol.fun.monitor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.chart.cpuData;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.UITool;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.YLabels;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorFragment extends BaseMonitorFragment {

    private static final String TAG = "MonitorFragment";
    /** cpu显示圖表 */
    private LineChart mChart_cpu;

    /** memory显示圖表 */
    private LineChart mChart_memory;

    /** cpu显示數據 */
    private ArrayBlockingQueue queue;
    /**
     * Memory counterpart of queue, holding integer percentage strings with the oldest at the head.
     */
    private ArrayBlockingQueue queue_memory;

    /** cpu 使用率 */
    private TextView cpu_usage_text;

    /** memory 使用率 */
    private TextView mem_usage_text;

    /**
     * Latest fetch task, replaced on every fetch and kept so a running one can be cancelled before
     * a new one starts or when the page goes away.
     */
    private getCPUAsyncTask getCPUTask;

    private Helper_CGI helper_cgi;

    /**
     * Created with the fragment, so it posts to the looper of the constructing thread, which is
     * where AsyncTask work is started from.
     */
    private Handler handler = new Handler();

    /**
     * Self-reposting five-second refresh loop; it is null until runRefresh runs.
     */
    private Runnable runRefreshChartTask;

    private LinearLayout layout_cpu;

    private LinearLayout layout_memory;

    private ProgressDialog loading;
    private TextView text_cpu;
    private TextView text_memory;

    /**
     * Set only at the end of setData, so visibility changes that arrive before the view exists do
     * nothing.
     */
    private boolean isViewShown = false;



    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////onCreateView///////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_monitor, container, false);

        // Order matters: the views and helper_cgi must exist before setData starts the first
        // fetch, whose result writes to those views.
        findViews(view);
        init();
        setData();
        setRegister();
        return view;
    }

    private void setRegister() {
        // Receiver and filter come from the base class; each call builds a new receiver and
        // registers it at once.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra also reads as 0, so such a broadcast triggers a refresh too.
                if(intent.getIntExtra("position",0) == 0){
                    goRefresh(null);
                }
            }
        };
        getActivity().registerReceiver(receiver,filter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //如果标识为true说明UI已经显示
            if (isViewShown) {
                // Any receiver still registered is dropped first, so a fresh one replaces it and
                // only one stays registered.
                try {
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setRegister();
                // Removing before posting leaves a single refresh chain instead of stacking a
                // second one; the post runs a fetch right away.
                handler.removeCallbacks(runRefreshChartTask);
                handler.post(runRefreshChartTask);
            }

        }
        else {
            if (isViewShown){ //清除掉所有网络处理
                // Hidden page: stop network work, the loop and the receiver; unregisterReceiver
                // throws if nothing is registered, hence the catch.
                clearAllTask();
                //取消刷新任务，避免资源浪费
                try {
                    handler.removeCallbacks(runRefreshChartTask);
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void clearAllTask() {

        // Only an unfinished task is cancelled; a finished one is left as it is.
        if (getCPUTask != null && getCPUTask.getStatus() != AsyncTask.Status.FINISHED){
            getCPUTask.cancel(true);
        }
    }

    private void init(){
        helper_cgi = new Helper_CGI();
        helper_cgi.initialConstructor(getActivity());
    }

    private void findViews(View view) {
        mChart_cpu =  (LineChart) view.findViewById(R.id.chart);
        mChart_memory =  (LineChart) view.findViewById(R.id.chart_memory);
        cpu_usage_text = (TextView) view.findViewById(R.id.text_num);
        mem_usage_text = (TextView) view.findViewById(R.id.text_num_memory);
        layout_cpu = (LinearLayout) view.findViewById(R.id.layout_cpu);
        layout_memory = (LinearLayout) view.findViewById(R.id.layout_memory);
        text_cpu = (TextView) view.findViewById(R.id.text_cpu);
        text_memory = (TextView) view.findViewById(R.id.text_memory);


    }

    private void initQueue(){

        // Ten zeros are preloaded so that each chart draws ten points from the start and the size
        // check in the refresh methods holds from the first result.
        queue = new ArrayBlockingQueue<String>(10);
        queue_memory = new ArrayBlockingQueue<String>(10);

        for(int i=0;i<10;i++){
            queue.add("0");
            queue_memory.add("0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same teardown as on hiding; each step may already have happened, and the catch absorbs a
        // repeat unregister.
        clearAllTask();

        //取消刷新任务，避免资源浪费
        try {
            handler.removeCallbacks(runRefreshChartTask);
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the teardown in case onDestroyView did not run it; a second unregister throws
        // and is swallowed.
        clearAllTask();

        //取消刷新任务，避免资源浪费
        try {
            handler.removeCallbacks(runRefreshChartTask);
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        initQueue();

        // Reuses an existing dialog instead of stacking a second one.
        if (loading == null || !loading.isShowing()) {
            loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING));
        }

        // First fetch happens immediately; the loop's first run follows five seconds later.
        getCPUTask = new getCPUAsyncTask();
        getCPUTask.execute();

        // runRefresh must come before postDelayed so that the Runnable exists when it is posted.
        runRefresh();//刷新执行

        // 開始執行
        handler.postDelayed(runRefreshChartTask, 5000);
        isViewShown = true;

    }


    /**
     * 刷新
     */
    private void runRefresh() {

        //五秒刷新执行
        runRefreshChartTask = new Runnable() {
            public void run() {

                getCPUTask = new getCPUAsyncTask();
                getCPUTask.execute();

                // Each run schedules the next one, so the loop continues until removeCallbacks is
                // called.
                handler.postDelayed(runRefreshChartTask, 5000);
            }
        };
    }

    public void goRefresh(View v){
        // Broadcasts can arrive while the fragment is detached, when getActivity and getString are
        // unusable.
        if (!isAdded()){
            return;
        }
        // Cancelling with interrupt means the older task's onPostExecute will not run, so only the
        // newest result reaches the charts.
        if (getCPUTask != null && getCPUTask.getStatus() != AsyncTask.Status.FINISHED){
            getCPUTask.cancel(true);
        }
        if (loading == null || !loading.isShowing()) {
            loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING));
        }

        getCPUTask = new getCPUAsyncTask();
        getCPUTask.execute();

    }


    private void refreshChart_CPU(ArrayList<cpuData> arrayList) {
        layout_cpu.setVisibility(View.VISIBLE);

        // Average of all core usages, truncated: 12.5 and 30.9 give a total of 43.4, which becomes
        // 43, and 43 / 2 gives 21. An empty list shows 0.
        float total_usage = 0;

        for (int i = 0; i < arrayList.size(); i++) {
            cpuData item = arrayList.get(i);
            total_usage += (float) item.getUsage();
        }

        long usage = arrayList.size() != 0 ? ((long) total_usage) / arrayList.size() : 0;

        String usage_info = String.valueOf(usage);

        cpu_usage_text.setText(usage_info);

        // Thin font for the large number and Light font for its label, loaded from assets on each
        // refresh.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto/Roboto-Thin.ttf");

        cpu_usage_text.setTypeface(tf);

        Typeface tf_text = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto/Roboto-Light.ttf");

        text_cpu.setTypeface(tf_text);

        // Keeps a rolling window of ten: the oldest value is dropped before the newest is
        // appended.
        if (queue.size()==10){
            queue.poll();
        }

        queue.add(usage_info);

        // Chart settings are re-applied on every refresh, before the new data is set.
        initialChartView(mChart_cpu);

        // set data
        setChartData(mChart_cpu, 10, true);

        mChart_cpu.invalidate();

    }

    /**
     * Always reads the CPU queue whatever chart is passed; count sizes only the empty x labels,
     * and the point loop is fixed at ten.
     */
    private void setChartData(LineChart mChart,int count,boolean top) {

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xVals.add("");
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        // Polling each element and re-adding it walks the queue once and leaves its order
        // unchanged, oldest at x=0 and newest at x=9; values come back as float strings, so "0"
        // becomes "0.0".
        for (int i = 0; i < 10; i++) {
            float val ;
            val = Float.parseFloat(String.valueOf(queue.poll()));
            queue.add(String.valueOf(val));
            yVals.add(new Entry(val, i));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setCircleSize(5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));

        // top selects the CPU colour and false selects the memory colour.
        if (top) {
            set1.setColor(getActivity().getResources().getColor(R.color.chart_cpu));

        } else {

            set1.setColor(getActivity().getResources().getColor(R.color.chart_memory));
        }

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        mChart.setData(data);

    }

    /**
     * Same as setChartData, except that it reads and rotates queue_memory.
     */
    private void setChartData_Memory(LineChart mChart,int count,boolean top) {

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xVals.add("");
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < 10; i++) {
            float val ;
            val = Float.parseFloat(String.valueOf(queue_memory.poll()));
            queue_memory.add(String.valueOf(val));
            yVals.add(new Entry(val, i));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setCircleSize(5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));

        if (top) {
            set1.setColor(getActivity().getResources().getColor(R.color.chart_cpu));

        } else {

            set1.setColor(getActivity().getResources().getColor(R.color.chart_memory));
        }

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        mChart.setData(data);

    }

    private void refreshChart_MEMORY(double memtotal, double memused) {
        layout_memory.setVisibility(View.VISIBLE);

        // Integer percentage, truncated: 512 used of 2048 gives 25. A zero memtotal makes the
        // double division NaN or Infinity, and the cast turns these into 0 or Integer.MAX_VALUE.
        int usage = (int)(memused/memtotal*100);

        String usage_info = String.valueOf(usage);

        mem_usage_text.setText(usage_info);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto/Roboto-Thin.ttf");

        mem_usage_text.setTypeface(tf);

        Typeface tf_text = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto/Roboto-Light.ttf");

        text_memory.setTypeface(tf_text);

        // Same rolling ten-value window as the CPU queue.
        if (queue_memory.size()==10){
            queue_memory.poll();
        }

        queue_memory.add(usage_info);

        initialChartView(mChart_memory);

        // set data
        setChartData_Memory(mChart_memory, 10, false);

        mChart_memory.invalidate();
    }


    /**
     * Static look for both charts: no touch, zoom, legend, border or x labels, and a fixed 0–100 %
     * y axis with three labels.
     */
    private void initialChartView(LineChart mChart) {

        mChart.setStartAtZero(true);
        mChart.setDrawYValues(false);
        mChart.setDrawBorder(false);
        mChart.setDrawLegend(false);
        mChart.setDescription("");
        mChart.setUnit(" %");
        mChart.setHighlightEnabled(false);

        // disable touch gestures
        mChart.setTouchEnabled(false);

        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setDrawVerticalGrid(false);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto/Roboto-Light.ttf");
        mChart.setValueTypeface(tf);

        mChart.setDrawXLabels(false);

        // chart height is a quarter of the screen
        mChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UITool.getScreenHeight()/4));

        YLabels yl = mChart.getYLabels();
        yl.setTypeface(tf);
        yl.setLabelCount(3);

        // A fixed range keeps the scale the same from refresh to refresh instead of fitting it to
        // the current ten values.
        mChart.setYRange(0f, 100f, true);


    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////getCPUAsyncTask////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    class getCPUAsyncTask extends AsyncTask<Void, Integer, String> {
        /**
         * Set in doInBackground once the request call has returned, and read by onPostExecute to
         * choose between parsing the result and showing it as a message.
         */
        protected boolean getOk = false;

        @Override
        protected String doInBackground(Void... arg0) {

            // Endpoint is built on the logged-in device's base URL, and the session id from the
            // same login info is sent as sid.
            String url = Global.mCurrentLoginInfo.getIpUrl()+"/portal/apis/activityMonitor/act.cgi";
            Map<String, String> params = new HashMap<String, String>();

            params.put("act", Define.actType.list.name());
            params.put("sid", Global.mCurrentLoginInfo.getSid());

            // The response map's "result" entry is turned into a string; a missing entry becomes
            // the text "null".
            String b = String.valueOf((Object) helper_cgi.cgi_return_result(getActivity(), url, params, getOk).get("result"));

            getOk = true;

            return b;

        }

        @Override
        protected void onPostExecute(String result) {
            // The loading dialog is closed first, on every outcome.
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (getOk){
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // success is read as a string and compared without case, so "TRUE" also
                    // counts.
                    boolean isSucess = jsonObject.getString("success").equalsIgnoreCase("true")?true:false;

                    if (isSucess){

                        // Memory figures come as numeric strings and are parsed to long.
                        long memtotal = Long.parseLong(jsonObject.getString("memtotal"));
                        long memused = Long.parseLong(jsonObject.getString("memused"));

                        ArrayList<cpuData> cpuList = new ArrayList<cpuData>();

                        JSONArray cpuArray = jsonObject.getJSONArray("cpus");

                        for(int i=0; i<cpuArray.length();i++){
                            // Each cpus entry must be an object with string fields "cpu" and
                            // "usage".
                            JSONObject temp = (JSONObject) cpuArray.opt(i);

                            cpuData data = new cpuData();
                            data.setCpu(temp.getString("cpu"));
                            data.setUsage(Double.parseDouble(temp.getString("usage")));

                            cpuList.add(data);
                        }

                        Activity activity = getActivity();

                        // The fragment may have been detached while the request ran; with no
                        // activity the charts are left alone because they load fonts and resources
                        // from it.
                        if (activity!=null){
                            refreshChart_CPU(cpuList);
                            refreshChart_MEMORY((double) memtotal, (double) memused);
                        }

                    }else{

                        // A response with success other than "true" is passed to the shared error
                        // display together with the get_cpu_list error type.
                        tools.showErrorMsgInfo(Define.actErrorType.get_cpu_list,jsonObject);
                    }

                } catch (JSONException e) {
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }

            }else{
                // When parsing was skipped, the raw result is shown, or the timeout text if it is
                // null.
                if (result != null){

                    tools.showInfo(result, false);

                }else{
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);

                }
            }
        }
    }


}
