/*
 * Polls the device's activity monitor every five seconds while the page is visible, and shows each
 * enabled network interface's rx/tx with a rolling history. A Handler runnable starts a
 * getLanAsyncTask and re-posts itself. The task fetches act.cgi in the background, then rebuilds
 * the rows on the main thread, reusing the previous round's LanData objects by position so their
 * ten-sample queues carry over. setUserVisibleHint starts and stops both the polling and the
 * refresh receiver, and the destroy callbacks tear both down.
 */
package as.arc.aicontrol.fun.monitor;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.monitor.NetworkAdapter;
import as.arc.aicontrol.item.chart.LanData;
import as.arc.aicontrol.utils.Define;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanFragment extends BaseMonitorFragment{

    private static final String TAG = LanFragment.class.getSimpleName();

    private ListView mListView;
    private NetworkAdapter mNetworkAdapter;
    private Helper_CGI helper_cgi;
    private ProgressDialog loading;

    /**
     * Created when the fragment is instantiated and bound to that thread's Looper, so the polling
     * runnable and its re-posts run there. Only the network call moves off that thread, inside the
     * AsyncTask.
     */
    private Handler handler = new Handler();
    private Runnable runRefreshTask;
    private getLanAsyncTask getLanTask;
    /**
     * Guards setUserVisibleHint, which can run before onCreateView has found mListView and built
     * runRefreshTask.
     */
    private boolean isShownView = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The running task is cancelled and the dialog closed first. Callbacks are removed before
        // unregistering, so if unregisterReceiver throws for an unregistered receiver, polling has
        // already stopped.
        clearAllTask();
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        try {
            handler.removeCallbacks(runRefreshTask);
            getActivity().unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearAllTask();
        // Repeats the teardown done in onDestroyView. If getActivity is already null here, the
        // resulting exception is caught just like an unregister failure.
        try {
            handler.removeCallbacks(runRefreshTask);
            getActivity().unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lan_list, container, false);

        init();
        findViews(view);
        // Only builds the runnable; polling starts when setUserVisibleHint posts it.
        runRefresh();
        isShownView = true;
        return view;
    }

    private void findViews(View view){
        mListView = view.findViewById(R.id.list_view);
    }

    private void init(){
        helper_cgi = new Helper_CGI();
        helper_cgi.initialConstructor(getActivity());
    }

    private void setRegister() {
        //註冊廣播接收器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int pos = intent.getIntExtra("position", 0);
                // Position 1 is this page's refresh signal; other positions are ignored.
                if (pos == 1) {
                    goRefresh(null);
                }
            }
        };
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isShownView) {
                setRegister();
                // mListView is made VISIBLE only in onPostExecute, so the dialog is shown only
                // until the first result has been displayed.
                if (mListView.getVisibility() == View.GONE)
                    loading = ProgressDialog.show(getActivity(),
                            "",
                            getString(R.string.LOADING));

                // A single post starts an endless cycle because the runnable re-posts itself;
                // removeCallbacks in the hidden branch breaks the cycle.
                handler.post(runRefreshTask);
            }
        }else{
            if (isShownView) {
                clearAllTask();
                try {
                    handler.removeCallbacks(runRefreshTask);
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void clearAllTask(){
        // cancel(true) also interrupts the background thread, and a cancelled AsyncTask skips
        // onPostExecute, so a stale task never rewrites the list.
        if (getLanTask != null && (getLanTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getLanTask.cancel(true);
        }
    }

    private void runRefresh(){
        runRefreshTask = new Runnable() {
            @Override
            public void run() {
                getLanTask = new getLanAsyncTask();
                getLanTask.execute();
                // Re-schedules itself 5000 ms later whether or not the task just started has
                // finished, so a slow reply can overlap the next task.
                handler.postDelayed(runRefreshTask, 5000);
            }
        };
    }

    /**
     * A manual refresh cancels any running task. A new task starts only when a dialog already
     * exists and is not showing, and the new dialog stays up until that task's onPostExecute.
     */
    public void goRefresh(View v) {
        if (!isAdded()) {
            return;
        }

        if (getLanTask != null && (getLanTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getLanTask.cancel(true);
        }

        if (loading != null) {
            if (!loading.isShowing()) {
                loading = ProgressDialog.show(getActivity(),
                        "",
                        getString(R.string.LOADING));

                getLanTask = new getLanAsyncTask();
                getLanTask.execute();
            }
        }
    }

    class getLanAsyncTask extends AsyncTask<Void, Integer, String> {
        boolean getOk = false;

        @Override
        protected String doInBackground(Void... params) {
            // Builds the request from the global login's base URL and session id. The "result"
            // value is passed through String.valueOf, so a null becomes the text "null".
            String webURL = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/activityMonitor/act.cgi";
            Map<String, String> parameters = new HashMap<>();
            parameters.put("act", Define.actType.list.name());
            parameters.put("sid", Global.mCurrentLoginInfo.getSid());
            String result = String.valueOf((Object) helper_cgi.cgi_return_result(getActivity(), webURL, parameters, getOk).get("result"));
            getOk = true;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (loading != null) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
            // Made visible here so that later calls to setUserVisibleHint stop showing the loading
            // dialog.
            mListView.setVisibility(View.VISIBLE);

            ArrayList<LanData> preList = new ArrayList<>();
            ArrayList<LanData> nowList = new ArrayList<>();

            // Snapshot of the rows shown in the last round. It is null on the first round, so
            // every entry then starts with fresh queues.
            if (mNetworkAdapter != null) {
                preList.addAll(mNetworkAdapter.getList());
            }else{
                preList = null;
            }

            if (getOk) {
                boolean enable;
                LanData lanData;
                try {
                    JSONObject avgObj = new JSONObject(result);
                    // "success" is compared as text, so both the string "true" and a JSON boolean
                    // true pass.
                    if (avgObj.getString("success").equalsIgnoreCase("true")) {
                        JSONArray array = avgObj.getJSONArray("net");
                        int count = 0;
                        for (int x = 0 ; x < array.length() ; x++){
                            // Each interface is parsed in its own try. A malformed entry reports
                            // its message and is skipped, count is not advanced for it, and the
                            // other interfaces are still shown.
                            try {
                                JSONObject tempObj = (JSONObject) array.opt(x);
                                enable = Boolean.parseBoolean(tempObj.getString("enable"));
                                if (enable) {
                                    lanData = new LanData();
                                    // Enabled interfaces are matched to the previous round by
                                    // position, not by name. Example: with eth0 and eth2 enabled
                                    // and eth1 disabled, eth0 reuses preList[0] and eth2 reuses
                                    // preList[1], keeping their history queues.
                                    if (preList != null && count < preList.size() && preList.get(count) != null) {
                                        lanData = preList.get(count);
                                    } else {
                                        initQueue(lanData);
                                    }
                                    lanData.setName(tempObj.getString("name"));
                                    lanData.setEnable(enable);
                                    lanData.setRx(tempObj.getString("rx"));
                                    lanData.setTx(tempObj.getString("tx"));
                                    // If the fragment is detached, the entry is left out of
                                    // nowList, but count still advances so later entries keep
                                    // their positions.
                                    if (getActivity() != null) {
                                        refreshChart(lanData);
                                        nowList.add(lanData);
                                    }
                                    count ++;
                                }
                            }catch (Exception e){
                                tools.showInfo(e.getMessage(), false);
                            }
                        }

                        // Only the first wifi entry is considered, and only when it is enabled.
                        JSONArray tempArray = avgObj.optJSONArray("wifi");
                        if (tempArray != null && tempArray.length() > 0) {
                            JSONObject item = tempArray.optJSONObject(0);
                            if (item != null) {
                                enable = Boolean.parseBoolean(item.getString("enable"));
                                if (enable) {
                                    lanData = new LanData();

                                    // The wifi row reuses the last previous row unless a wired
                                    // interface has already claimed that object. Example: with
                                    // previous rows [eth0, wifi] and one wired interface now, eth0
                                    // takes preList[0] and wifi takes preList[1]. If the previous
                                    // rows were just [eth0], that object is already in nowList, so
                                    // wifi gets fresh queues.
                                    if (preList != null && !preList.isEmpty() && preList.get(preList.size() - 1) != null
                                            && !nowList.contains(preList.get(preList.size() - 1))) {
                                        lanData = preList.get(preList.size() - 1);
                                    } else {
                                        initQueue(lanData);
                                    }
                                    lanData.setName(item.getString("name"));
                                    lanData.setEnable(enable);

                                    lanData.setRx(item.getString("rx"));
                                    lanData.setTx(item.getString("tx"));
                                    if (getActivity() != null) {
                                        refreshChart(lanData);
                                        nowList.add(lanData);
                                    }
                                }
                            }
                        }

                        // The adapter is created once and afterwards only receives the new list;
                        // because nowList holds reused LanData objects, their queues keep their
                        // history across rounds.
                        if (mNetworkAdapter == null) {
                            mNetworkAdapter = new NetworkAdapter(getActivity(), nowList);
                            mListView.setAdapter(mNetworkAdapter);
                        } else {
                            mNetworkAdapter.setList(nowList);
                        }
                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.get_cpu_list, avgObj);
                    }
                } catch (JSONException e) {
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }

        /**
         * Fills both queues with ten "0" samples so a new interface's chart starts with a full
         * window. A LanData that already has both queues keeps them unchanged.
         */
        private void initQueue(LanData lanData){
            if (lanData.getDownloadQueue() == null || lanData.getUploadQueue() == null) {
                lanData.setDownloadQueue(new ArrayBlockingQueue<String>(10));
                lanData.setUploadQueue(new ArrayBlockingQueue<String>(10));
                for (int i = 0; i < 10; i++) {
                    lanData.getDownloadQueue().add(String.valueOf(0));
                    lanData.getUploadQueue().add(String.valueOf(0));
                }
            }
        }
    }

    private void refreshChart(LanData lanData) {
        String downloadText = String.valueOf(lanData.getRx());

        // An ArrayBlockingQueue of capacity 10 throws on add when full, so the oldest sample is
        // polled first. The queue stays at ten entries, dropping the oldest each round.
        if (lanData.getDownloadQueue().size() == 10) {
            //移除 queue中的第一個元素
            lanData.getDownloadQueue().poll();
        }
        lanData.getDownloadQueue().add(downloadText);

        String uploadText = String.valueOf(lanData.getTx());
        if (lanData.getUploadQueue().size() == 10) {
            lanData.getUploadQueue().poll();
        }
        lanData.getUploadQueue().add(uploadText);
    }
}
