/*
 * Binds a list of external backup jobs to list rows and turns taps on a row into actions. getView
 * turns each job's status string into a label, icon, progress bar and text color by case-sensitive
 * substring checks tried in order: Backing up, Error, Aborted, Finished, then a fallback. Tapping
 * the icon broadcasts an action_external intent that asks for ABORT while a job is running and
 * START otherwise. Tapping a row opens ExternalInfoActivity, or, when the status contains error in
 * any case, starts getLogAsyncTask, which fetches the job's error log and shows it in a dialog.
 * The shared loading field carries that task's dialog from start to finish.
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
import as.arc.aicontrol.fun.backup.ExternalInfoActivity;
import as.arc.aicontrol.item.backup.ExternalBackupItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalBackupItemAdapter extends BaseAdapter {
    private final static String TAG = "ExternalBackupItemAdapter";
    /**
     * Stays null when the adapter is built with a null context; getCount then returns zero, so no
     * row ever reaches getView, which needs context and inflater.
     */
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ExternalBackupItem> items;
    /**
     * Created in getLogAsyncTask.onPreExecute and dismissed in each branch of onPostExecute; it is
     * kept on the adapter so both methods see the same dialog.
     */
    private ProgressDialog loading;
    /**
     * Holds the newest error-log request so the next row tap can cancel it if it has not finished.
     */
    private getLogAsyncTask getLogTask;
    /**
     * Copied from Global.tools at construction; it sends the POST request and shows messages.
     */
    private Tools tools;

    /**
     * A null context leaves inflater and tools unset; only items is stored.
     */
    public ExternalBackupItemAdapter(Context context, ArrayList<ExternalBackupItem> items) {
        if(context != null) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.tools = Global.tools;
        }

        this.items = items;
    }

    @Override
    public int getCount() {
        // For instance, a null context with five items still yields 0 rows.
        return context == null ? 0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then asks the visible rows to redraw.
     */
    public void setItems(ArrayList<ExternalBackupItem> items) {
        this.items = items;

        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if(convertView == null){
            // Inflated without a parent, so layout params on the XML root are ignored.
            convertView = this.inflater.inflate(R.layout.backup_item_neo, null);
            holder = new ItemHolder();

            holder.content = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            holder.img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.lastDate = (TextView) convertView.findViewById(R.id.item_last_date);
            holder.nextDate = (TextView) convertView.findViewById(R.id.item_next_date);
            holder.status = (TextView) convertView.findViewById(R.id.item_status);
            holder.progressBackingUp = (ProgressBar)convertView.findViewById(R.id.progress_backing_up);
            holder.lineGray = (LinearLayout) convertView.findViewById(R.id.line_gray);

            convertView.setTag(holder);
        }
        else{
            holder = (ItemHolder) convertView.getTag();
        }

        final ExternalBackupItem item = items.get(position);
        holder.name.setText(item.getJobName());
        holder.lastDate.setText(item.getLastBackupTime());
        holder.nextDate.setText(item.getNextBackupTime());
        String status = "";

        // The checks run in order and are case-sensitive, so a status holding both Backing up and
        // Error shows as backing up. Only the running case gets the pause icon and visible
        // progress bar, with the gray line hidden.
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
        // A non-null percent is added in parentheses, so a percent of "80%" after the finished
        // label gives that label followed by "(80%)".
        status += item.getPercent() != null ? "(" + item.getPercent() + ")" : "";

        holder.status.setText(status);

        // The listener is replaced on each bind and captures this row's item, so a recycled view
        // acts on the job it currently shows.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only broadcasts the job's pid, display name and requested action; it
                // does not start or abort the job itself.
                Intent i = new Intent("action_external");
                i.putExtra("type", "external");
                i.putExtra("pid", item.getPid());
                i.putExtra("showName", item.getJobName());
                // Only a status containing Backing up requests ABORT; Error, Aborted and any other
                // status request START.
                if(item.getStatus().contains("Backing up")){
                    i.putExtra("backupAction", BundleKey.backupAct.ABORT.name());
                }
                else if(item.getStatus().contains("Error")){
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                }
                else if(item.getStatus().contains("Aborted")){
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                }
                else {
                    i.putExtra("backupAction", BundleKey.backupAct.START.name());
                }
                context.sendBroadcast(i);
            }
        });

        String statusStr = item.getStatus();
        setStatusTextColor(statusStr, holder.status);

        // Lower-casing first means an error in any letter case sends the tap to the log request
        // instead of ExternalInfoActivity.
        if(!statusStr.toLowerCase().contains("error")) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(context, ExternalInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("taskName", item.getJobName());
                    i.putExtras(bundle);
                    context.startActivity(i);
                }
            });
        }else{
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling an unfinished task keeps its onPostExecute from running, so only
                    // the latest tap's reply is shown.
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
     * Uses the same ordered substring checks as getView; an unmatched status is colored like an
     * aborted one.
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
     * onPreExecute shows the loading dialog on the UI thread, doInBackground sends the request off
     * it, and onPostExecute parses the JSON reply into a log dialog or an error message.
     */
    private class getLogAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * Set in doInBackground and read in onPostExecute; it is true only for a non-null reply
         * that is not network-error, the only case in which the result is parsed as JSON.
         */
        boolean getOk = false;

        protected void onPreExecute() {
            // Shows an indeterminate dialog with an empty title and stores it on the adapter for
            // onPostExecute to dismiss.
            ExternalBackupItemAdapter.this.loading = ProgressDialog.show(
                    ExternalBackupItemAdapter.this.context, "", ExternalBackupItemAdapter.this.context.getResources().getString(R.string.LOADING), true);
            super.onPreExecute();
        }

        /**
         * Takes the job name from params[0] and posts act, task_name and the session sid to the
         * extbackup cgi under the login's base URL.
         */
        protected String doInBackground(String... params) {
            String response = null;
            String target = "";
            String taskName = params[0];
            target = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/extbackup.cgi";

            Map<String, String> map = new HashMap<>();
            map.put("act", Define.actType.get_extbk_error_log.name());
            map.put("task_name", taskName);
            map.put("sid", Global.mCurrentLoginInfo.getSid());
            try {
                response = tools.sendPostDataToInternet(ExternalBackupItemAdapter.this.context, target, map);
                if (response != null) {
                    // A network-error reply in any case is replaced by the localized network
                    // message and marked failed.
                    if (response.equalsIgnoreCase("network-error")) {
                        getOk = false;
                        response = ExternalBackupItemAdapter.this.context.getResources().getString(R.string.NETWORK_ERROR);
                    } else {
                        getOk = true;
                    }
                } else {
                    getOk = false;
                }
            } catch (Exception e) {
                // The exception message becomes the result that onPostExecute shows; a null
                // message leads to the timeout text instead.
                response = e.getMessage();
                getOk = false;
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // Each branch below dismisses the loading dialog.
            if (getOk) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // A reply without success, or without text on success, throws JSONException,
                    // whose message is then shown.
                    String success = jobj.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        String logInfo = jobj.getString("text");
                        // The log dialog is shown first and the loading dialog is dismissed
                        // afterwards.
                        showLogDialog(logInfo);
                        ExternalBackupItemAdapter.this.loading.dismiss();
                    } else {
                        ExternalBackupItemAdapter.this.loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_extbk_error_log, jobj);
                    }
                } catch (JSONException e) {
                    ExternalBackupItemAdapter.this.loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                ExternalBackupItemAdapter.this.loading.dismiss();
                // A null result, from a null reply or an exception with no message, shows the
                // timeout text.
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(ExternalBackupItemAdapter.this.context.getResources().getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }

        /**
         * The OK button has an empty listener, so tapping it just closes the dialog.
         */
        private void showLogDialog(String msg) {
            String okStr = ExternalBackupItemAdapter.this.context.getResources().getString(R.string.OK);

            AlertDialog.Builder adb = new AlertDialog.Builder(ExternalBackupItemAdapter.this.context);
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
