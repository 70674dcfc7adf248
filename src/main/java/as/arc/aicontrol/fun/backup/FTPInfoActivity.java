/*
 * Shows the settings and live progress of one FTP backup job, identified by the 'id' extra of the
 * launching Intent. setData shows a loading dialog and schedules refreshTask. Every 5000 ms,
 * refreshTask cancels any unfinished getInfoAsyncTask, starts a new one and reschedules itself.
 * The task's onPostExecute parses the JSON reply, fills the text views, toggles the progress
 * section and dismisses the dialog, and it reports errors through Global.tools. The refresh menu
 * item reruns setData, and onDestroy cancels the task, the dialog and the pending refresh.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Helper_CGI, whose inner getFTPInfo task performs the request; getInfoAsyncTask reads
 * that task's getOk flag to tell a reply from a failure.
 */
public class FTPInfoActivity extends Helper_CGI {
    private final static String TAG = FTPInfoActivity.class.getSimpleName();

    /**
     * Holds the timing, size, speed and file rows; it is visible only while the job's Status
     * contains 'Backing up'.
     */
    private LinearLayout mBackingUpDetailLayout;

    private TextView tvTaskName;
    private TextView tvMode;
    private TextView tvAddress;
    private TextView tvUser;
    private TextView tvSource;
    private TextView tvDest;

    private TextView tvTimeElapsed;
    private TextView tvTimeRemain;
    private TextView tvTotalSize;
    private TextView tvSpeed;
    private TextView tvFileInfo;

    /**
     * A single dialog shared by setData and the task; every branch of onPostExecute dismisses it
     * if it is showing.
     */
    private ProgressDialog loading;

    /**
     * The latest request; refreshTask and clearAllTask cancel it if unfinished, so replies from
     * older requests do not overlap newer ones.
     */
    private getInfoAsyncTask getInfoTask;

    /**
     * Built during construction of the activity, so it posts to the main thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask;

    /**
     * Passed to every getInfoAsyncTask as its only argument.
     */
    private String id;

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
                // Home finishes the activity; both cases still fall through to the super call.
                goBack(null);
                break;
            case R.id.menu_refresh:
                goRefresh(null);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftp_backup_info);

        Bundle extras = getIntent().getExtras();
        // getExtras() is read with no fallback, so the activity must be started with an Intent
        // carrying the 'id' extra.
        id = extras.getString("id");

        findViews();
        // Placeholders are set before setData, so the progress fields show DEFAULT_VALUE until the
        // first reply.
        setStyle();
        setData();
        setTitle(getString(R.string.INFORMATION));

    }

    @Override
    protected void onDestroy() {
        // The in-flight request is cancelled before the dialog goes, so its onPostExecute is not
        // run on the closing screen.
        clearAllTask();
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }

        try {
            // Stops the self-rescheduling refresh, so no request starts after the activity is
            // gone.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    private void clearAllTask() {
        if (getInfoTask != null) {
            // cancel(true) may interrupt the background work; a FINISHED task is left alone.
            if (getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                getInfoTask.cancel(true);
            }
        }
    }

    private void findViews() {
        tvTaskName = (TextView) findViewById(R.id.tvTaskName);
        tvMode = (TextView) findViewById(R.id.tvMode);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvUser = (TextView) findViewById(R.id.tvUser);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvDest = (TextView) findViewById(R.id.tvDest);

        tvTimeElapsed = (TextView) findViewById(R.id.tvTimeElapsed);
        tvTimeRemain = (TextView) findViewById(R.id.tvTimeRemain);
        tvTotalSize = (TextView) findViewById(R.id.tvTotalSize);
        tvSpeed = (TextView) findViewById(R.id.tvSpeed);
        tvFileInfo = (TextView) findViewById(R.id.tvFileInfo);

        mBackingUpDetailLayout = (LinearLayout) findViewById(R.id.backing_up_detail_layout);
    }

    private void setStyle() {
        tvTimeElapsed.setText(getString(R.string.DEFAULT_VALUE));
        tvTimeRemain.setText(getString(R.string.DEFAULT_VALUE));
        tvTotalSize.setText(getString(R.string.DEFAULT_VALUE));
        tvSpeed.setText(getString(R.string.DEFAULT_VALUE));
        tvFileInfo.setText(getString(R.string.DEFAULT_VALUE));
    }

    private void setData() {
        // Removing the old runnable first means a manual refresh replaces the schedule instead of
        // adding a second chain.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        // The dialog stays up until the first reply arrives, which is at least 5000 ms later.
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

        refreshTask = new Runnable() {
            @Override
            public void run() {
                if (getInfoTask != null) {
                    if (getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                        getInfoTask.cancel(true);
                    }
                }

                // A new task is built on each tick because an AsyncTask instance can be executed
                // only once.
                getInfoTask = new getInfoAsyncTask();
                getInfoTask.execute(id);

                // Rescheduling through the field keeps the loop going until onDestroy or the next
                // setData removes it.
                handler.postDelayed(refreshTask, 5000);
            }
        };

        // The first fetch happens only after this delay, not immediately.
        handler.postDelayed(refreshTask, 5000);

    }

    private class getInfoAsyncTask extends Helper_CGI.getFTPInfo {
        getInfoAsyncTask() {
            super(FTPInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            // getOk false means the request itself failed; that path shows the raw result or a
            // timeout message instead of parsing.
            if (getOk) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equalsIgnoreCase("true")) {
                        JSONObject content = json.getJSONObject("content");

                        // The check uses contains rather than equals, so any status text that
                        // includes 'Backing up' shows the progress section.
                        if (content.getString("Status").contains("Backing up")) {
                            mBackingUpDetailLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBackingUpDetailLayout.setVisibility(View.GONE);
                        }

                        tvTaskName.setText(content.getString("JobName"));

                        String backupMode = content.getString("BackupMode");
                        // BackupMode '0' is labelled FTP_NAS and takes its destination from
                        // NASTargetPath; any other value is labelled NAS_FTP and uses
                        // FtpTargetPath.
                        String mode = backupMode.equals("0") ? getString(R.string.FTP_NAS) : getString(R.string.NAS_FTP);
                        tvMode.setText(mode);

                        String serverAddress = content.getString("ServerAddress");

                        // An empty address shows the DEFAULT_VALUE placeholder; the user field
                        // below follows the same rule.
                        if (serverAddress.equals("")) {
                            tvAddress.setText(getString(R.string.DEFAULT_VALUE));
                        } else {
                            tvAddress.setText(serverAddress);
                        }

                        String username = content.getString("Username");
                        if (username.equals("")) {
                            tvUser.setText(getString(R.string.DEFAULT_VALUE));
                        } else {
                            tvUser.setText(username);
                        }

                        // optJSONArray returns null when the key is absent or not an array, so
                        // either list may be missing.
                        JSONArray DirList = content.optJSONArray("DirList");

                        JSONArray fileList = content.optJSONArray("FileList");

                        List<String> list = new ArrayList<>();

                        if (DirList != null) {
                            for (int i = 0; i < DirList.length(); i++) {
                                // Directory names come first, then file names, one per line; for
                                // example DirList [{DirName:"a"}] and FileList
                                // [{FileName:"b.txt"}] give "a" and "b.txt" on two lines.
                                list.add(((JSONObject) DirList.opt(i)).getString("DirName"));
                            }
                        }

                        if (fileList != null) {
                            for (int i = 0; i < fileList.length(); i++) {
                                list.add(((JSONObject) fileList.opt(i)).getString("FileName"));
                            }
                        }

                        // Shows '--' when both arrays are missing or empty.
                        tvSource.setText(list.size() == 0 ? "--" : TextUtils.join("\n", list));

                        String dest = backupMode.equals("0") ? content.getString("NASTargetPath") : content.getString("FtpTargetPath");
                        tvDest.setText(dest);

                        String elapsedTime = content.getString("ElapsedTime");
                        String remainingTime = content.getString("RemainingTime");

                        // The value -1 means not yet known and shows CACULATING; any other value
                        // is formatted by Global.tools.getTime. Remaining time follows the same
                        // rule.
                        String elapsedTimeFormatted = elapsedTime.equals("-1") ? getString(R.string.CACULATING) : Global.tools.getTime(elapsedTime);
                        tvTimeElapsed.setText(elapsedTimeFormatted);

                        String remainingTimeFormatted = remainingTime.equals("-1") ? getString(R.string.CACULATING) : Global.tools.getTime(remainingTime);
                        tvTimeRemain.setText(remainingTimeFormatted);

                        String totalSize = content.getString("TotalSize");
                        // An empty TotalSize also shows CACULATING.
                        if (totalSize.equals("")) {
                            tvTotalSize.setText(getString(R.string.CACULATING));
                        } else {
                            tvTotalSize.setText(totalSize);
                        }

                        String speed = content.getString("Speed");
                        // Speed and FileInfo are shown exactly as sent.
                        tvSpeed.setText(speed);
                        String fileInfo = content.getString("FileInfo");
                        tvFileInfo.setText(fileInfo);

                        // Reached only after every field parsed; a missing key in any getString
                        // above throws JSONException and jumps to the catch, leaving earlier
                        // fields updated.
                        if (loading != null) {
                            if (loading.isShowing()) {
                                loading.dismiss();
                            }
                        }
                    } else {
                        if (loading != null) {
                            if (loading.isShowing()) {
                                loading.dismiss();
                            }
                        }
                        // success other than "true" is reported with the get_ftp_info error type
                        // and the whole reply.
                        Global.tools.showErrorMsgInfo(Define.actErrorType.get_ftp_info, json);
                    }
                } catch (JSONException e) {
                    if (loading != null) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                    }
                    // The parse error's message is shown to the user.
                    Global.tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                if (loading != null) {
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                }
                // A non-null result is shown as is; a null result is reported as a timeout.
                if (result != null) {
                    Global.tools.showInfo(result, false);
                } else {
                    Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    /**
     * The View parameter is unused; the menu handler passes null.
     */
    public void goBack(View view) {
        finish();
    }

    /**
     * Restarts the schedule with a fresh loading dialog; the new fetch still waits 5000 ms.
     */
    public void goRefresh(View view) {
        setData();
    }
}
