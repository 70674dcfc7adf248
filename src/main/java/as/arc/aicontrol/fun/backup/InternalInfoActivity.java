/*
 * Shows the details of one internal backup task, picked by the "id" intent extra, and keeps them
 * updated while the screen is open. onCreate reads the id and starts TaskGetInternalInfo. In the
 * background it fetches the task list to find this task's status hint and whether its status is 4.
 * It then returns the parent's result, which onPostExecute uses to fill in the name, destination,
 * schedule and sources. When the status is 4, the progress area is shown and
 * TaskGetInternalProgress starts, refreshing percentages and times each second until an error code
 * arrives. After each successful response the info task posts itself again three seconds later,
 * and onDestroy cancels both tasks and clears the shared Handler to stop the loops.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.content.Context;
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
import as.arc.aicontrol.item.backup.InternalBackupDetailItem;
import as.arc.aicontrol.item.backup.InternalBackupItem;
import as.arc.aicontrol.utils.Define;

import helpers.Helper_CGI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternalInfoActivity extends Helper_CGI {
    private static final String TAG = "InternalInfoActivity";
    /**
     * Task id from the "id" extra. Every info and progress request is sent for it, and
     * checkListResult matches it against list entries ignoring case.
     */
    private String mId;
    private TextView tvFileName;
    private TextView tvTotalProgress;
    private TextView tvTaskName;
    private TextView tvSchedule;
    private TextView tvSource;
    private TextView tvDest;
    private TextView tvTimeElapsed;
    private TextView tvTimeRemain;
    private TextView tvStatus;
    private LinearLayout mLayoutProgress;
    private ProgressDialog loading;
    /**
     * Drives both polling loops. onDestroy empties its queue and sets it to null, and each
     * onPostExecute checks for null so no new poll is posted once the screen is gone.
     */
    private Handler handler = new Handler();
    /**
     * Latest info task. A delayed poll only runs if this still points at the task that posted it,
     * so a refresh replaces the polling chain instead of adding a second one.
     */
    private TaskGetInternalInfo mTaskGetInternalInfo;
    /**
     * Latest progress task. It is guarded the same way, so only one one-second progress chain is
     * active at a time.
     */
    private TaskGetInternalProgress mTaskGetInternalProgress;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack(null);
                break;
            case R.id.menu_refresh:
                goRefresh(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_backup_info);

        setTitle(getString(R.string.INFORMATION));

        findViews();
        setStyle();
        setData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first means AsyncTask calls onCancelled instead of onPostExecute, so a
        // finishing request does not update views or post new polls after this point.
        clearAllTask();

        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Drops any pending 3000 ms or 1000 ms poll. Setting the field to null makes a task that
        // finishes later skip its postDelayed.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity through goBack, the same path as the home menu item.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(null);
        }
        return false;
    }

    private void clearAllTask() {
        if (mTaskGetInternalInfo != null && mTaskGetInternalInfo.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskGetInternalInfo.cancel(true);
        }
        if (mTaskGetInternalProgress != null && mTaskGetInternalProgress.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskGetInternalProgress.cancel(true);
        }
    }

    private void findViews() {
        tvFileName = (TextView) findViewById(R.id.tvFileName);
        tvTotalProgress = (TextView) findViewById(R.id.tvTotalProgress);
        tvTaskName = (TextView) findViewById(R.id.tvTaskName);
        tvSchedule = (TextView) findViewById(R.id.tvSchedule);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvDest = (TextView) findViewById(R.id.tvDest);
        tvTimeElapsed = (TextView) findViewById(R.id.tvTimeElapsed);
        tvTimeRemain = (TextView) findViewById(R.id.tvTimeRemain);
        tvStatus = (TextView) findViewById(R.id.tvStatus);

        mLayoutProgress = (LinearLayout) findViewById(R.id.layout_progress);
    }

    private void setStyle() {
        tvFileName.setText(getString(R.string.DEFAULT_VALUE));
        tvTotalProgress.setText(getString(R.string.DEFAULT_VALUE));

        // mId must be set here, before setData runs, because the first info request sends it as
        // params[0].
        mId = getIntent().getExtras().getString("id");
    }

    private void setData() {
        // Indeterminate dialog that blocks input. Whichever task reaches onPostExecute first
        // dismisses it.
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

        // A refresh cancels a still-running info task. The old task's pending poll then finds
        // itself cancelled or no longer current, and stops.
        if (mTaskGetInternalInfo != null && mTaskGetInternalInfo.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskGetInternalInfo.cancel(true);
        }
        mTaskGetInternalInfo = new TaskGetInternalInfo();
        mTaskGetInternalInfo.execute(mId);
    }

    public void goBack(View view) {
        finish();
    }

    public void goRefresh(View view) {
        setData();
    }

    /**
     * 非同步工作 - 取得資訊
     * <p>
     * param：ID
     * return：任務狀態、任務狀態碼
     */
    class TaskGetInternalInfo extends Helper_CGI.TaskGetInternalInfo {
        /**
         * Resource id of the status text for this task. It stays -1 when the id is not found in
         * the list, and then the status view is left unchanged.
         */
        int mTaskStatus = -1;
        /**
         * True only when the matching list entry has status 4. It decides whether the progress
         * area is shown and the progress loop starts.
         */
        boolean isGetProgressActivate = false;

        public TaskGetInternalInfo() {
            super(InternalInfoActivity.this);
        }

        @Override
        protected String doInBackground(final String... params) {
            // First asks the list endpoint for all tasks so the status of this id can be checked
            // before the parent's doInBackground produces the result that onPostExecute parses.
            String mUrl = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/internalbackup.cgi";
            Map<String, String> mPostValues = new HashMap<>();
            mPostValues.put("act", Define.actType.list.name());
            mPostValues.put("sid", Global.mCurrentLoginInfo.getSid());
            String status = String.valueOf(InternalInfoActivity.this
                    .cgi_return_result(InternalInfoActivity.this, mUrl, mPostValues, getOk).get("result"));
            // params[0] is mId, passed in from execute(mId).
            isGetProgressActivate = checkListResult(status, params[0]);
            return super.doInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }

            // setText(int) takes a string resource id, so the status hint is shown as that
            // resource's text.
            if (mTaskStatus != -1) tvStatus.setText(mTaskStatus);

            // getOk is the parent's success flag. When it is false, the else branch shows result
            // as an error, or a timeout message if result is null.
            if (getOk) {
                try {
                    JSONObject object = new JSONObject(result);
                    String success = object.getString("success");
                    String DateFormat = object.optString("DateFormat");
                    String TimeFormat = object.optString("TimeFormat");
                    if (success.equalsIgnoreCase("true")) {
                        JSONObject obj = object.optJSONObject("task");
                        // Built with the date and time formats the server sent alongside the task
                        // object.
                        InternalBackupDetailItem mItem = new InternalBackupDetailItem().init(InternalInfoActivity.this, TimeFormat, DateFormat, obj);
                        tvTaskName.setText(mItem.getName());
                        tvDest.setText(mItem.getDestination());

                        if (mItem.getSchedule() != null) {
                            // The text is the schedule type, then the time, then the period if
                            // there is one. Example: type text "Daily", time "02:00", period null
                            // gives "Daily, Time : 02:00", using whatever the string resources
                            // say.
                            String schedule = getString(mItem.getSchedule().getType());

                            String time = getString(R.string.SCHEDULE_TIME);
                            time += " : " + mItem.getSchedule().getTime();

                            String period = getString(R.string.SCHEDULE_INTERVAL);
                            period += " : " + mItem.getSchedule().getPeriod();

                            schedule += ", " + time;
                            schedule += (mItem.getSchedule().getPeriod() != null ? ", " + period : "");

                            tvSchedule.setText(schedule);
                        }

                        // Files come first and then folders, one per line. Example: files ["a"]
                        // and folders ["b"] give "a\nb". With neither, the view shows "--".
                        String source = "";
                        if (mItem.getSourceFiles() != null) {
                            for (int i = 0; i < mItem.getSourceFiles().length; i++) {
                                if (source.equalsIgnoreCase("")) {
                                    source = mItem.getSourceFiles()[i];
                                } else {
                                    source += "\n" + mItem.getSourceFiles()[i];
                                }
                            }
                        }
                        if (mItem.getSourceFolders() != null) {
                            for (int i = 0; i < mItem.getSourceFolders().length; i++) {
                                if (source.equalsIgnoreCase("")) {
                                    source = mItem.getSourceFolders()[i];
                                } else {
                                    source += "\n" + mItem.getSourceFolders()[i];
                                }
                            }
                        }

                        source = source.equalsIgnoreCase("") ? "--" : source;
                        tvSource.setText(source);

                        // A refresh may have cancelled this task while the views were being
                        // filled. Returning here keeps it from starting progress work or
                        // scheduling another poll.
                        if (isCancelled()) {
                            return;
                        }

                        // Revealed only when the task has status 4. Nothing here hides it again on
                        // a later poll.
                        if (mLayoutProgress.getVisibility() == View.GONE && isGetProgressActivate) {
                            mLayoutProgress.setVisibility(View.VISIBLE);
                        }

                        // The info poll repeats every three seconds, so a new progress task is
                        // created only when none is running. Without this check the progress
                        // requests would stack up.
                        if (isGetProgressActivate && (mTaskGetInternalProgress == null
                                || mTaskGetInternalProgress.getStatus() != AsyncTask.Status.RUNNING)) {
                            mTaskGetInternalProgress = new TaskGetInternalProgress(InternalInfoActivity.this);
                            mTaskGetInternalProgress.execute(mId);
                        }

                        if (handler == null) {
                            return;
                        }

                        // Re-runs the info request after 3000 ms. Each run schedules the next, so
                        // the status and details keep refreshing.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the poll if this task was cancelled or has been replaced
                                // by a refresh, so only one chain survives.
                                if (isCancelled() || mTaskGetInternalInfo != TaskGetInternalInfo.this) {
                                    return;
                                }
                                mTaskGetInternalInfo = new TaskGetInternalInfo();
                                mTaskGetInternalInfo.execute(mId);
                            }
                        }, 3000);
                    }
                } catch (JSONException e) {
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                if (result != null) Global.tools.showInfo(result, false);
                else Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }

        /**
         * 確認該 ID 是否為執行中任務，並記錄其狀態提示
         * param：任務列表結果、任務 ID
         * return：是否為執行中任務
         */
        private boolean checkListResult(String Result, String Param) {
            try {
                // Parses the list response. Any JSONException is caught below and yields false.
                JSONObject object = new JSONObject(Result);
                String success = object.getString("success");

                String DateFormat = object.optString("DateFormat");
                String TimeFormat = object.optString("TimeFormat");

                if (success.equalsIgnoreCase("true")) {
                    JSONArray list = object.getJSONArray("tasks");
                    // Walks every entry. mTaskStatus is set for a matching id even when the status
                    // is not 4, so the hint is shown for idle tasks too.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject obj = (JSONObject) list.opt(i);
                        InternalBackupItem mItem = new InternalBackupItem().init(TimeFormat, DateFormat, obj);
                        if (Param.equalsIgnoreCase(mItem.getId())) {
                            mTaskStatus = mItem.getStatusHint();
                            if (Integer.parseInt(mItem.getStatus()) == 4) {
                                return true;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A false success flag, no matching id, no status 4 or a JSON error all give false.
            return false;
        }
    }

    class TaskGetInternalProgress extends Helper_CGI.TaskGetInternalProgress {

        public TaskGetInternalProgress(Context mContext) {
            super(mContext);
        }

        @Override
        protected void onPostExecute(String result) {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }

            if (getOk) {
                try {
                    JSONObject object = new JSONObject(result);
                    String success = object.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // The progress response is parsed with the same detail item class, passing
                        // "0" for both format arguments.
                        InternalBackupDetailItem mItem = new InternalBackupDetailItem().init(InternalInfoActivity.this, "0", "0", object);
                        InternalBackupDetailItem.Progresses mProgresses = mItem.getProgress();
                        // With no progress block nothing is updated, and no further poll is
                        // posted, so the loop ends.
                        if (mProgresses == null) {
                            return;
                        }

                        // An empty error code means the job is still running.
                        if (mProgresses.getErrorCode().equalsIgnoreCase("")) {

                            // Multiplying by 100L forces long arithmetic before dividing. Example:
                            // done 250, total 1000 gives 25 %. A total of 0 shows 0 % instead of
                            // dividing by zero.
                            String total_progress = (mProgresses.getTotal() != 0 ? (int) (mProgresses.getDone() * 100L / mProgresses.getTotal()) : 0) + " %";
                            tvTotalProgress.setText(total_progress);

                            // Progress of the current file, with its path on the next line.
                            String file_progress = (mProgresses.getFile().getTotal() != 0 ? (int) (mProgresses.getFile().getDone() * 100L / mProgresses.getFile().getTotal()) : 0) + " %\n" + mProgresses.getFile().getPath();
                            tvFileName.setText(file_progress);

                            // Running seconds are truncated to an int both for the estimate and
                            // for the elapsed-time display.
                            int remaining = calculateRemainTime(mProgresses, (int) mProgresses.getRunningSecond());


                            tvTimeElapsed.setText(Global.tools.getTime(String.valueOf((int) mProgresses.getRunningSecond())));
                            // An estimate of 0 means it could not be computed, and "--" is shown
                            // instead of a zero time.
                            tvTimeRemain.setText(remaining != 0 ? Global.tools.getTime(String.valueOf(remaining)) : "--");

                        } else {
                            // Error code 5005 is shown as a finished job with full progress. Any
                            // other error code leaves the views as they were.
                            if (mProgresses.getErrorCode().equalsIgnoreCase("5005")) {

                                tvTotalProgress.setText("100 %");
                                tvFileName.setText("--");
                                tvTimeElapsed.setText("--");
                                tvTimeRemain.setText("0 " + getString(R.string.SECONDS));
                                tvStatus.setText(getString(R.string.STATUS_FINISHED));
                            }

                            // Any error code ends the one-second progress loop, because nothing is
                            // posted after this return.
                            return;
                        }

                        if (handler == null) {
                            return;
                        }

                        // Polls progress again after 1000 ms. The guard in run() stops the chain
                        // once this task has been cancelled or replaced.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCancelled() || mTaskGetInternalProgress != TaskGetInternalProgress.this) {
                                    return;
                                }
                                mTaskGetInternalProgress = new TaskGetInternalProgress(InternalInfoActivity.this);
                                mTaskGetInternalProgress.execute(mId);
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                if (result != null) Global.tools.showInfo(result, false);
                else Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }

        /**
         * 以該任務平均值計算剩餘時間
         *
         * @param mProgress
         * @param mRunTime
         * @return 剩餘秒數，無法計算時為 0
         */
        private int calculateRemainTime(InternalBackupDetailItem.Progresses mProgress, int mRunTime) {
            // Uses the average rate so far. Example: done 600, run time 60 s gives 10 per second,
            // and total 1000 leaves 400 / 10 = 40 seconds.
            if (mRunTime == 0) {
                return 0;
            }
            long mSpeedsPerSec = mProgress.getDone() / mRunTime;
            // Integer division can give 0, for example done 30 over 60 s. Returning 0 avoids
            // dividing by zero.
            if (mSpeedsPerSec == 0) {
                return 0;
            }
            return (int) ((mProgress.getTotal() - mProgress.getDone()) / mSpeedsPerSec);
        }
    }
}
