/*
 * Shows the details of one external backup task, named by the intent's "taskName" extra, and
 * refreshes them every 5 seconds. Each refresh runs a chain of three async requests. The info
 * request fills in mode, source and destination and then starts the task-list request, which finds
 * this task's pid and status. For a live pid, that request then starts the progress request. Each
 * request cancels an unfinished one of its own kind before starting, and each failure path
 * dismisses the shared loading dialog and shows a message.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;

import helpers.Helper_CGI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalInfoActivity extends Helper_CGI {
    private final static String TAG = ExternalInfoActivity.class.getSimpleName();

    // Async Task
    private getInfoAsyncTask getInfoTask;
    /**
     * One reference per request kind, so clearAllTask and the chain can cancel an unfinished
     * request before starting a replacement.
     */
    private getExternalAsyncTask getExternalTask;
    private getProgressAsyncTask getProgressTask;
    /**
     * Self-reposting runnable created by setData; onDestroy removes it to end the refresh loop.
     */
    private Runnable refreshTask;
    private Handler handler = new Handler();

    /**
     * pid is written only when a list entry matches taskName and is not reset otherwise; null or
     * "-1" means no running process, which skips the progress request.
     */
    private String taskName, pid;

    private ProgressDialog loading;
    /**
     * Records that a running pid was seen, so that when the pid later goes away the progress reads
     * "100%" once and the flag resets.
     */
    private boolean doRun = false;

    // option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh case has no break and falls into default, which only breaks, so both items
        // end at the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack(null);
                break;
            case R.id.menu_refresh:
                goRefresh(null);
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_backup_info);
        setTitle(getString(R.string.INFORMATION));
        findViews();
        setStyle();
        // Order matters: setStyle writes to views that findViews must bind first, and it reads
        // taskName before setData schedules the runnable that sends it.
        setData();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) on an AsyncTask makes it call onCancelled instead of onPostExecute, so no
        // result touches views after the activity is torn down.
        clearAllTask();
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        try {
            // Without removing it, the runnable would keep reposting itself and starting requests
            // after finish.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goBack, which finishes the activity; every key, back included, returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(null);
        }
        return false;
    }

    // ***************************** other method ***************************

    /**
     * clear all task
     */
    private void clearAllTask() {
        if (getInfoTask != null
                && getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
            getInfoTask.cancel(true);
        }
        if (getExternalTask != null
                && getExternalTask.getStatus() != AsyncTask.Status.FINISHED) {
            getExternalTask.cancel(true);
        }
        if (getProgressTask != null
                && getProgressTask.getStatus() != AsyncTask.Status.FINISHED) {
            getProgressTask.cancel(true);
        }
    }

    // View initiate
    private TextView tvTaskName;
    private TextView tvMode;
    private TextView tvSource;
    private TextView tvDest;
    private TextView tvTimeElapsed;
    private TextView tvTimeRemain;
    private TextView tvFileName;
    private TextView tvTotalProgress;
    private LinearLayout mBackingUpDetailLayout;

    /**
     * find Views
     */
    private void findViews() {
        tvTaskName = (TextView) findViewById(R.id.tvTaskName);
        tvMode = (TextView) findViewById(R.id.tvMode);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvDest = (TextView) findViewById(R.id.tvDest);
        tvTimeElapsed = (TextView) findViewById(R.id.tvTimeElapsed);
        tvTimeRemain = (TextView) findViewById(R.id.tvTimeRemain);
        tvFileName = (TextView) findViewById(R.id.tvFileName);
        tvTotalProgress = (TextView) findViewById(R.id.tvTotalProgress);
        mBackingUpDetailLayout = (LinearLayout) findViewById(R.id.backing_up_detail_layout);
    }

    /**
     * set default values and read the task name from the intent
     */
    private void setStyle() {
        tvTimeElapsed.setText(getString(R.string.DEFAULT_VALUE));
        tvTimeRemain.setText(getString(R.string.DEFAULT_VALUE));
        tvFileName.setText(getString(R.string.DEFAULT_VALUE));
        tvTotalProgress.setText(getString(R.string.DEFAULT_VALUE));

        Bundle bundle = getIntent().getExtras();
        // taskName is this screen's only identity: it labels the view, goes to the info request
        // and is matched against each list entry's name.
        taskName = bundle.getString("taskName");
    }

    /**
     * show loading and schedule the periodic info refresh
     */
    private void setData() {
        // Removing the previous runnable first means goRefresh restarts the 5-second cycle instead
        // of adding a second parallel loop.
        loading = ProgressDialog.show(ExternalInfoActivity.this, "",
                getString(R.string.LOADING), true);
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        refreshTask = new Runnable() {

            @Override
            public void run() {
                // Drops a stale info request still running from the previous tick before starting
                // a new one.
                if (getInfoTask != null
                        && getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                    getInfoTask.cancel(true);
                }
                getInfoTask = new getInfoAsyncTask();
                getInfoTask.execute(taskName);
                // Reposting from inside run keeps the refresh going every 5 seconds until
                // onDestroy removes it.
                handler.postDelayed(refreshTask,
                        5000L);
            }
        };
        // The first request runs only after 5 seconds, and the dialog shown above stays up until a
        // response in the chain dismisses it.
        handler.postDelayed(refreshTask, 5000L);
    }

    // onClick Method
    public void goBack(View view) {
        finish();
    }

    public void goRefresh(View view) {
        setData();
    }

    // asynchronous Task
    private class getInfoAsyncTask extends getExternalInfo {
        /**
         * Paired by index with replaceValue and passed together to replaceAllValueUseArray when
         * the folder strings are shown.
         */
        String[] regular = new String[]{"|||", "///"};
        String[] replaceValue = new String[]{"\n", "\n"};

        public getInfoAsyncTask() {
            super(ExternalInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            // getOk comes from the base request class: when set, result is parsed as JSON;
            // otherwise a non-null result is shown as the message and null is reported as a
            // timeout.
            if (getOk) {
                try {
                    JSONObject jsRoot = new JSONObject(result);
                    String success = jsRoot.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONArray array = jsRoot
                                .getJSONArray("data");
                        // Every entry writes the same views, so when data holds several entries
                        // the last one parsed is what stays on screen.
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject jsList = (JSONObject) array.opt(i);
                                tvTaskName.setText(taskName);
                                // "local2dest" puts the local folders in the source field and the
                                // external folders in the destination; any other mode swaps the
                                // two.
                                if (jsList.getString("backup mode").equalsIgnoreCase("local2dest")) {
                                    tvMode.setText(getString(R.string.NAS_TO_EXT));
                                    String local = jsList.getString("local folders");
                                    tvSource.setText(Global.tools.replaceAllValueUseArray(local, regular, replaceValue));
                                    String ext = jsList.getString("external folders");
                                    tvDest.setText(Global.tools.replaceAllValueUseArray(ext, regular, replaceValue));
                                } else {
                                    tvMode.setText(getString(R.string.EXT_TO_NAS));
                                    String ext = jsList.getString("external folders");
                                    tvSource.setText(Global.tools.replaceAllValueUseArray(ext, regular, replaceValue));
                                    String local = jsList.getString("local folders");
                                    tvDest.setText(Global.tools.replaceAllValueUseArray(local, regular, replaceValue));
                                }

                            } catch (Exception ex) {
                                // A bad entry shows its error, but the loop goes on and the list
                                // request is still started.
                                Global.tools.showInfo(ex.getMessage(), false);
                            }
                        }
                        // The list request starts only after a successful info response, and the
                        // dialog stays up for it to close.
                        if (getExternalTask != null
                                && getExternalTask.getStatus() != AsyncTask.Status.FINISHED) {
                            getExternalTask.cancel(true);
                        }
                        // fetch the task status from the task list
                        getExternalTask = new getExternalAsyncTask();
                        getExternalTask.execute();
                    } else {
                        if (loading != null && loading.isShowing()) {
                            loading.dismiss();
                        }
                        Global.tools.showErrorMsgInfo(
                                Define.actErrorType.get_extbk_task_info, jsRoot);
                    }

                } catch (JSONException e) {
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                    }
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else if (result != null) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(result, false);
            } else {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }
    }

    private class getExternalAsyncTask extends getExternalBackup {

        public getExternalAsyncTask() {
            super(ExternalInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            if (getOk) {
                try {
                    JSONObject jsRoot = new JSONObject(result);
                    String success = jsRoot.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        JSONArray array = jsRoot
                                .getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject jsList = (JSONObject) array.opt(i);
                                // The first entry whose name equals taskName exactly wins, and the
                                // break skips the rest.
                                if (jsList.getString("name")
                                        .equals(taskName)) {
                                    pid = jsList.getString("pid");
                                    if (jsList.getString(
                                            "status").equals(
                                            "Backing up")) {
                                        // The progress detail block is shown only for the exact
                                        // status "Backing up"; any other status hides it.
                                        mBackingUpDetailLayout
                                                .setVisibility(View.VISIBLE);

                                    } else {
                                        mBackingUpDetailLayout
                                                .setVisibility(View.GONE);
                                    }
                                    break;
                                }
                            } catch (Exception ex) {
                                Global.tools.showInfo(ex.getMessage(), false);
                            }
                        }
                        // With a live pid, progress is fetched on every refresh, and any
                        // unfinished progress request is cancelled first.
                        if (pid != null && !pid.equals("-1")) {
                            if (!doRun) {
                                doRun = true;
                            }
                            if (getProgressTask != null
                                    && getProgressTask.getStatus() != AsyncTask.Status.FINISHED) {
                                getProgressTask.cancel(true);
                            }
                            getProgressTask = new getProgressAsyncTask();
                            getProgressTask.execute(pid);

                        } else {
                            // Reaching here after a running pid was seen means the task ended, so
                            // the total reads "100%" once before doRun resets.
                            if (doRun) {
                                tvTotalProgress.setText("100%");
                                doRun = false;
                            }
                            if (loading != null && loading.isShowing()) {
                                loading.dismiss();
                            }
                        }

                        // dismiss dialog
                        if (loading != null && loading.isShowing()) {
                            loading.dismiss();
                        }
                    } else {
                        if (loading != null && loading.isShowing()) {
                            loading.dismiss();
                        }
                        Global.tools.showErrorMsgInfo(
                                Define.actErrorType.get_extbk_task_list, jsRoot);
                    }

                } catch (JSONException e) {
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                    }
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else if (result != null) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(result, false);
            } else {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }
    }

    private class getProgressAsyncTask extends getExternalProgress {

        public getProgressAsyncTask() {
            super(ExternalInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            // Error handling follows the same three paths as the other tasks: JSON or "success"
            // failures, a message result, or a null result reported as a timeout.
            if (getOk) {
                try {
                    JSONObject jsRoot = new JSONObject(result);
                    String success = jsRoot.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // Both time strings go through Global.tools.getTime, while the file name
                        // is shown as received and total_progress gets "%" appended, so "42" shows
                        // as "42%".
                        String ElapsedTime = jsRoot
                                .getString("elapsed_time");
                        String RemainingTime = jsRoot
                                .getString("remaining_time");
                        tvTimeElapsed.setText(Global.tools.getTime(ElapsedTime));
                        tvTimeRemain.setText(Global.tools.getTime(RemainingTime));
                        tvFileName.setText(jsRoot
                                .getString("file name"));
                        String total = jsRoot
                                .getString("total_progress") + "%";
                        tvTotalProgress.setText(total);
                        // dismiss dialog
                        if (loading != null && loading.isShowing()) {
                            loading.dismiss();
                        }
                    } else {
                        if (loading != null && loading.isShowing()) {
                            loading.dismiss();
                        }
                        Global.tools.showErrorMsgInfo(
                                Define.actErrorType.get_a_task_progress, jsRoot);
                    }

                } catch (JSONException e) {
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                    }
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else if (result != null) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(result, false);
            } else {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }
    }
}
