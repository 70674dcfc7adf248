/*
 * Binds a list of cloud backup jobs to list rows and turns taps on a row into actions. getView
 * maps each job's status text to a label, icon, progress bar and text color by substring checks in
 * a fixed order: Backing up, Error, Aborted, Finished, then a fallback. Tapping the icon
 * broadcasts an action_cloud intent that asks for ABORT on a running job and START otherwise.
 * Tapping a row opens CloudInfoActivity, but when the status contains error it runs
 * getLogAsyncTask to fetch the job's error log and shows it in a dialog. The adapter-level loading
 * field links that task's start and finish steps.
 */
package as.arc.aicontrol.adapter.backup;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.backup.CloudInfoActivity;
import as.arc.aicontrol.item.backup.CloudBackupItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudBackupItemAdapter extends BaseAdapter {
    private final static String TAG = "CloudBackupItemAdapter";
    /**
     * Null when the adapter was built with a null context; getCount then reports zero rows, so no
     * row is ever requested from getView, which needs context and inflater.
     */
    private Context context;
    /**
     * Set by getLogAsyncTask.onPreExecute and dismissed on every branch of onPostExecute; it lives
     * on the adapter so both steps reach the same dialog.
     */
    private ProgressDialog loading;
    private LayoutInflater inflater;
    private ArrayList<CloudBackupItem> items;
    /**
     * Latest error-log request, kept so a new row tap can cancel one still pending or running
     * before starting another.
     */
    private getLogAsyncTask getLogTask;
    /**
     * Taken from Global.tools at construction; used for the POST request and for showing messages.
     */
    private Tools tools;

    /**
     * With a null context only items is stored, and inflater and tools stay unset.
     */
    public CloudBackupItemAdapter(Context context, ArrayList<CloudBackupItem> items) {
        if(context != null) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.tools = Global.tools;
        }

        this.items = items;
    }

    @Override
    public int getCount() {
        // For example, a null context with three items still gives 0.
        return context == null ? 0:items.size();
    }

    /**
     * Stores the caller's list itself, not a copy, and asks every visible row to redraw.
     */
    public void setItems(ArrayList<CloudBackupItem> items) {
        this.items = items;

        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if(convertView == null){
            // Inflated without a parent, so layout params on the XML root are not applied.
            convertView = this.inflater.inflate(R.layout.backup_item_neo, null);

            holder = new ItemHolder();

            holder.content = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            holder.img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.lastDate = (TextView) convertView.findViewById(R.id.item_last_date);
            holder.nextDate = (TextView) convertView.findViewById(R.id.item_next_date);
            holder.status = (TextView) convertView.findViewById(R.id.item_status);
            holder.lineGray = (LinearLayout) convertView.findViewById(R.id.line_gray);
            holder.progressBackingUp = (ProgressBar)convertView.findViewById(R.id.progress_backing_up);
            convertView.setTag(holder);
        }
        else{
            holder = (ItemHolder) convertView.getTag();
        }

        final CloudBackupItem item = items.get(position);
        holder.name.setText(item.getJobName());
        holder.lastDate.setText(item.getLastBackupTime());
        holder.nextDate.setText(item.getNextBackupTime());
        // The checks are case-sensitive substring tests and their order matters: a status
        // containing both Backing up and Error shows as backing up. Only a running job gets the
        // pause icon and a visible progress bar, with the gray line hidden.
        String status = "";
        if (item.getStatus().contains("Backing up")) {
            status = this.context.getString(R.string.STATUS_BACKINGUP);
            holder.img.setImageResource(R.drawable.item_pause);
            holder.progressBackingUp.setVisibility(View.VISIBLE);
            holder.lineGray.setVisibility(View.GONE);
        } else if (item.getStatus().contains("Error")) {
            status = this.context.getString(R.string.STATUS_FAILED);
            holder.img.setImageResource(R.drawable.item_start);
            holder.progressBackingUp.setVisibility(View.GONE);
            holder.lineGray.setVisibility(View.VISIBLE);
        } else if (item.getStatus().contains("Aborted")) {
            status = this.context.getString(R.string.STATUS_ABORTED);
            holder.img.setImageResource(R.drawable.item_start);
            holder.progressBackingUp.setVisibility(View.GONE);
            holder.lineGray.setVisibility(View.VISIBLE);
        } else if (item.getStatus().contains("Finished")) {
            status = this.context.getString(R.string.STATUS_FINISHED);
            holder.img.setImageResource(R.drawable.item_start);
            holder.progressBackingUp.setVisibility(View.GONE);
            holder.lineGray.setVisibility(View.VISIBLE);
        } else {
            // Any other status, empty included, shows "--" with the start icon.
            holder.img.setImageResource(R.drawable.item_start);
            holder.progressBackingUp.setVisibility(View.GONE);
            holder.lineGray.setVisibility(View.VISIBLE);
            status = "--";
        }
        // A non-null percent is appended in parentheses, so a percent of "45%" after the
        // backing-up label gives that label followed by "(45%)".
        status += item.getPercent() != null ? "(" + item.getPercent() + ")" : "";

        holder.status.setText(status);

        // The listener is set again on every bind and captures this row's item, so a recycled view
        // acts on the job it now shows.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only broadcasts the request with the job's pid and display name; it
                // does not start or abort the job itself.
                Intent i = new Intent("action_cloud");
                i.putExtra("type", "cloud");
                i.putExtra("pid", item.getPid());
                i.putExtra("showName", item.getJobName());
                // Only a status containing Backing up asks for ABORT; Error, Aborted and every
                // other status ask for START.
                if (item.getStatus().contains("Backing up")) {
                    i.putExtra("backupAction", BundleKey.backupAct.ABORT.name());
                } else if (item.getStatus().contains("Error")) {
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                } else if (item.getStatus().contains("Aborted")) {
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                } else {
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                }
                context.sendBroadcast(i);
            }
        });

        String statusNow = item.getStatus();
        setStatusTextColor(statusNow, holder.status);

        // The status is lower-cased first, so an error in any letter case sends the row to the log
        // request instead of the info screen.
        if (!statusNow.toLowerCase().contains("error")) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(context, CloudInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("taskName", item.getJobName());
                    i.putExtras(bundle);
                    context.startActivity(i);
                }
            });
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling a task that has not finished keeps its onPostExecute from
                    // running, so only the latest tap shows a result.
                    if (getLogTask != null && getLogTask.getStatus() != AsyncTask.Status.FINISHED) {
                        getLogTask.cancel(true);
                    }
                    getLogTask = new getLogAsyncTask();
                    getLogTask.execute(item.getJobName());
                }
            });
        }
        return convertView;
    }

    /**
     * Uses the same ordered, case-sensitive substring checks as getView; an unmatched status gets
     * the aborted color.
     */
    private void setStatusTextColor(String status, TextView item){
        if(status.contains("Backing up")){
            item.setTextColor(ContextCompat.getColor(context, R.color.status_backingup));
        }else if(status.contains("Error")){
            item.setTextColor(ContextCompat.getColor(context, R.color.status_error));
        }else if(status.contains("Aborted")){
            item.setTextColor(ContextCompat.getColor(context, R.color.status_abort));
        }else if(status.contains("Finished")){
            item.setTextColor(ContextCompat.getColor(context, R.color.status_finish));
        }else {
            item.setTextColor(ContextCompat.getColor(context, R.color.status_abort));
        }
    }

    //VIEW
    public class ItemHolder{
        RelativeLayout content;
        ImageView img;
        TextView name;
        TextView lastDate;
        TextView nextDate;
        TextView status;
        ProgressBar progressBackingUp;
        LinearLayout lineGray;
    }

    /**
     * onPreExecute shows the loading dialog on the UI thread, doInBackground posts the request off
     * it, and onPostExecute parses the JSON reply and shows the log or an error.
     */
    private class getLogAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * Written in doInBackground and read in onPostExecute; it is true only when a non-null
         * reply other than network-error arrived, so the result can be parsed as JSON.
         */
        boolean getOk = false;
        protected void onPreExecute() {
            // Shows an indeterminate dialog with an empty title and stores it on the adapter for
            // onPostExecute to dismiss.
            loading = ProgressDialog.show(context, "", context.getResources().getString(R.string.LOADING), true);
            super.onPreExecute();
        }

        /**
         * Takes the job name as params[0] and posts act, task_name and the current session's sid
         * to the amzs3 cgi under the login's base URL.
         */
        protected String doInBackground(String... params) {
            String response = null;
            String target = "";
            String taskName = params[0];
            target = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/amzs3.cgi";

            Map<String, String> map = new HashMap<>();
            map.put("act", Define.actType.get_amzs3_error_log.name());
            map.put("task_name", taskName);
            map.put("sid", Global.mCurrentLoginInfo.getSid());

            try {
                response = tools.sendPostDataToInternet(context, target, map);
                if (response != null) {
                    // A reply equal to network-error in any case is swapped for the localized
                    // network message and marked failed.
                    if (response.equalsIgnoreCase("network-error")) {
                        getOk = false;
                        response = context.getResources().getString(R.string.NETWORK_ERROR);
                    } else {
                        getOk = true;
                    }
                } else {
                    getOk = false;
                }
            } catch (Exception e) {
                // The exception message becomes the result that onPostExecute shows; a null
                // message falls through to the timeout text.
                response = e.getMessage();
                getOk = false;
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // Every branch below dismisses the loading dialog.
            if (getOk) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // A reply lacking success, or lacking text on success, throws JSONException,
                    // and its message is shown instead.
                    String success = jobj.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        String logInfo = jobj.getString("text");
                        // The log dialog is shown before the loading dialog is dismissed.
                        showLogDialog(logInfo);
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_amzs3_error_log, jobj);
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                loading.dismiss();
                // A null result, from a null reply or an exception without a message, shows the
                // timeout text.
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(CloudBackupItemAdapter.this.context.getResources().getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }

        /**
         * The OK button's listener is empty, so tapping it only closes the dialog.
         */
        private void showLogDialog(String msg) {
            String okStr = CloudBackupItemAdapter.this.context.getResources().getString(R.string.OK);

            AlertDialog.Builder adb = new AlertDialog.Builder(CloudBackupItemAdapter.this.context);
            adb.setIcon(android.R.drawable.ic_dialog_alert);
            adb.setTitle(R.string.INFORMATION);

            adb.setMessage(msg);
            adb.setNegativeButton(okStr, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            adb.show();
        }

    }
}
