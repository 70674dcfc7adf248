/*
 * Shows file access log entries in a pull-to-refresh list, fetched 100 rows at a time from the
 * log.cgi endpoint at the address in Global.mCurrentLoginInfo and appended to itemList. setData
 * restarts from offset 0 on creation, on pull-down and on a "refresh" broadcast for position 1.
 * Scrolling to the bottom while fewer rows are shown than the server's total calls loadData for
 * the next page. Unlike ConnectLogFragment, loadData advances start before sending and each
 * failure path steps it back by 100. Each entry's numeric access code becomes a localized action
 * label.
 */
package as.arc.aicontrol.fun.log;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.log.FileLogItemAdapter;
import as.arc.aicontrol.item.log.FileLogItem;
import as.arc.aicontrol.utils.Define;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileLogFragment extends BaseLogFragment {

    private static final String TAG = "FileLogFragment";
    private PullToRefreshListView lvItemList;
    private ArrayList<FileLogItem> itemList;
    private ProgressDialog loading;
    /**
     * Offset of the page most recently requested; loadData adds 100 before sending and failure
     * branches subtract it again.
     */
    private int start = 0;
    private boolean shouldLoadData = true;
    private boolean isLoadingData = false;
    /**
     * Server-reported total from the last successful reply; scrolling asks for more only while
     * fewer rows than this are shown.
     */
    private int listCount=0;
    private View foot;

    /**
     * Replaced on every resume and unregistered again in onPause.
     */
    private BroadcastReceiver receiver;
    /**
     * Only one request is tracked: each new one cancels the previous task if it has not finished.
     */
    private getFileLogAsyncTask getFileLogTask;

    public FileLogFragment() {
        itemList = new ArrayList<FileLogItem>();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs the base init so tools is set before setData starts a request.
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_log, container, false);
        findViews(v);
        setListeners();
        setData();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter iff = new IntentFilter("refresh");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra defaults to 0 when absent; only position 1, this fragment's page in
                // BaseLog's adapter, triggers a reload.
                int position = intent.getIntExtra("position", 0);
                switch (position) {
                    case 1:
                        setData();
                        break;
                }
            }
        };
        // A new receiver is registered on every resume and unregistered on pause.
        getActivity().registerReceiver(receiver, iff);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so each resume leaves exactly one receiver
        // registered.
        getActivity().unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops the task's onPostExecute from touching views after destroy; the
        // dialog is dismissed so it does not outlive the fragment.
        clearAllTask();
        if (loading != null)
            loading.dismiss();

        // onPause has already unregistered the receiver, so this call throws; the exception is
        // caught and destroy still completes.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void clearAllTask() {

        if (getFileLogTask != null && getFileLogTask.getStatus() != AsyncTask.Status.FINISHED)
            getFileLogTask.cancel(true);

    }

    private void findViews(View v) {
        lvItemList = (PullToRefreshListView) v.findViewById(R.id.lvItemList);
        // foot is inflated without a parent; the scroll listener only toggles its visibility.
        foot = LayoutInflater.from(getActivity()).inflate(R.layout.foot, null);
    }

    private void setListeners() {

        lvItemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                setData();
            }
        });

        lvItemList.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                // Loading waits until scrolling stops and uses the flag left by the latest
                // onScroll.
                if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (shouldLoadData && !isLoadingData) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reset on every scroll callback so the flag reflects only the current position.
                shouldLoadData =false;
                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    // Example: total 250, 100 rows shown and the last row visible gives 100 < 250
                    // and sets the flag; once 250 rows are shown the foot is hidden instead.
                    if(lvItemList.getRefreshableView().getCount() < listCount){
                        shouldLoadData = true;
                    }else{
                        if(foot !=null)
                            foot.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setData() {
        // Skipped while the progress dialog is showing, so a refresh cannot start over a request
        // still shown as loading.
        if(loading == null || !loading.isShowing()) {
            start = 0;
            itemList.clear();
            // A new adapter over the cleared list empties the visible list before the reply
            // arrives.
            FileLogItemAdapter logadapter = new FileLogItemAdapter(getActivity(), itemList);
            lvItemList.setAdapter(logadapter);
            loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);

            if (getFileLogTask != null && getFileLogTask.getStatus() != AsyncTask.Status.FINISHED)
                getFileLogTask.cancel(true);

            getFileLogTask = new getFileLogAsyncTask();
            getFileLogTask.execute(String.valueOf(start));
        }
    }

    private void loadData() {
        // Advancing first makes the request carry the new offset; every failure branch in
        // onPostExecute undoes it. Example: start 200 sends 300, and a failed reply restores 200.
        start +=100;
        loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
        if (getFileLogTask != null && getFileLogTask.getStatus() != AsyncTask.Status.FINISHED)
            getFileLogTask.cancel(true);

        getFileLogTask = new getFileLogAsyncTask();
        getFileLogTask.execute(String.valueOf(start));
    }

    class getFileLogAsyncTask extends AsyncTask<String, Integer, String> {

        /**
         * Set after the request returns, independent of the getOk inside cgi_return_result's map.
         */
        protected boolean getOk = false;
        @Override
        protected String doInBackground(String... params) {
            String strStart = params[0];
            String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/information/log.cgi";

            Map<String, String> submitMap = new HashMap<String, String>();
            submitMap.put("act", "log-list");
            // type is 4 here and 2 in ConnectLogFragment; the rest of the request is built the
            // same way.
            submitMap.put("type", "4");
            submitMap.put("start", strStart);
            submitMap.put("limit", "100");
            submitMap.put("sid", Global.mCurrentLoginInfo.getSid());

            // String.valueOf turns a null result into the text "null"; getOk then becomes true
            // whatever the map held.
            String result = String.valueOf(cgi_return_result(getActivity(), url, submitMap,getOk).get("result"));
            getOk = true;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            // Because getOk is true after any completed request, parsing is always tried; non-JSON
            // text such as a network-error message ends in the JSONException branch.
            if (getOk) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // success arrives as a string and is compared with "true" ignoring case.
                    boolean success = jobj.getString("success").equalsIgnoreCase("true");

                    if (success) {

                        JSONArray jsonArray = jobj.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each entry is parsed in its own try, so a malformed one shows its
                            // message and is skipped while the rest still load.
                            try {

                                JSONObject jobjs = (JSONObject) jsonArray.opt(i);
                                FileLogItem log_item = new FileLogItem();
                                log_item.setUid(jobjs.getString("uid"));

                                // level comes as a string and is parsed into the item's int type;
                                // non-numeric text throws and drops that entry.
                                log_item.setType(Integer.parseInt(jobjs.getString("level")));
                                log_item.setDate(jobjs.getString("time"));
                                log_item.setAccount(jobjs.getString("user"));

                                // access is parsed from a string; codes 0 to 10 map to their
                                // labels, any other number to UNKNOWN, and non-numeric text throws
                                // and skips the entry.
                                int access = Integer.parseInt(jobjs.getString("access"));
                                String strType;
                                switch (access) {
                                    case 0:
                                        strType = getString(R.string.READ);
                                        break;
                                    case 1:
                                        strType = getString(R.string.WRITE);
                                        break;
                                    case 2:
                                        strType = getString(R.string.DELETE);
                                        break;
                                    case 3:
                                        strType = getString(R.string.CREATE);
                                        break;
                                    case 4:
                                        strType = getString(R.string.CREATE_FOLDER);
                                        break;
                                    case 5:
                                        strType = getString(R.string.DELETE_FOLDER);
                                        break;
                                    case 6:
                                        strType = getString(R.string.RENAME_A_FILE);
                                        break;
                                    case 7:
                                        strType = getString(R.string.RENAME_FOLDER);
                                        break;
                                    case 8:
                                        strType = getString(R.string.MOVE_FILE);
                                        break;
                                    case 9:
                                        strType = getString(R.string.MOVE_FOLDER);
                                        break;
                                    case 10:
                                        strType = getString(R.string.COPY_FILES);
                                        break;
                                    default:
                                        strType = getString(R.string.UNKNOWN);
                                        break;
                                }

                                // Example: access 3 with source "a.txt" gives the CREATE label
                                // followed by ":a.txt".
                                log_item.setInfo(strType + ":" + jobjs.getString("source"));
                                log_item.setIp(jobjs.getString("from"));
                                itemList.add(log_item);

                            } catch (Exception e) {
                                tools.showInfo(e.getMessage(), false);
                            }
                        }
                        String strTotal = jobj.getString("total");
                        // A non-numeric total throws JSONException-free NumberFormatException out
                        // of this handler, so it is not caught by the JSON branch below.
                        listCount = Integer.parseInt(strTotal);

                        // start is not reassigned here, unlike ConnectLogFragment, because
                        // loadData already advanced it before sending.
                        lvItemList.onRefreshComplete();

                        FileLogItemAdapter logadapter = new FileLogItemAdapter(getActivity(), itemList);
                        lvItemList.getRefreshableView().setAdapter(logadapter);
                        // Rebinds the whole accumulated list and scrolls to position start + 1
                        // rather than the top, so the view stays near where the new page begins.
                        lvItemList.getRefreshableView().setSelection(start + 1);
                        loading.dismiss();

                    } else {
                        loading.dismiss();
                        lvItemList.onRefreshComplete();
                        // Rolls back the advance made by loadData; the 100 floor keeps a failed
                        // first page at 0 instead of going negative.
                        if (start >= 100) start -= 100;
                        // Server-reported failure: the reply object goes to showErrorMsgInfo with
                        // this screen's error type.
                        tools.showErrorMsgInfo(Define.actErrorType.get_file_log, jobj);
                    }
                }catch (JSONException e) {
                    loading.dismiss();
                    lvItemList.onRefreshComplete();
                    // Same rollback when the reply is not valid JSON or lacks a required field.
                    if (start >= 100) start -= 100;
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                loading.dismiss();
                lvItemList.onRefreshComplete();
                // Same rollback when the request status is not ok, keeping start on the last
                // loaded page.
                if (start >= 100) start -= 100;
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
}
