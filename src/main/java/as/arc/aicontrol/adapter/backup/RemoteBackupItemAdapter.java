/*
 * Binds remote backup tasks to list rows, turning each task's status text into a label, icon, text
 * colour and progress visibility. Tapping a row's icon broadcasts an "action_remote" intent that
 * asks for ABORT while the task is backing up and for START otherwise. Tapping a row with no error
 * opens RemoteInfoActivity. Tapping a row whose status contains "error" runs getLogAsyncTask,
 * which posts a log request and shows the returned text in a dialog. Only one log request is kept
 * in getLogTask, and the shared loading dialog is shown in onPreExecute and dismissed on every
 * onPostExecute path.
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
import as.arc.aicontrol.fun.backup.RemoteInfoActivity;
import as.arc.aicontrol.item.backup.RemoteBackupItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteBackupItemAdapter extends BaseAdapter {
	private final static String TAG = "RemoteBackupItemAdapter";
	private ArrayList<RemoteBackupItem> items = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Most recent log request, kept so that a new tap can cancel one that has not finished.
	 */
	private getLogAsyncTask getLogTask;
	private Tools tools;
	/**
	 * Set by each log request's onPreExecute and dismissed in its onPostExecute; a newer request
	 * replaces the reference.
	 */
	private ProgressDialog loading;
	
	/**
	 * Holds the row's child views, stored on the row with setTag, so recycled rows skip
	 * findViewById.
	 */
	public class ItemHolder{
		RelativeLayout content;
		ImageView img;
		TextView name;
		TextView lastDate;
		TextView nextDate;
		TextView status;
		LinearLayout lineGray;
		ProgressBar progressBackingUp;
	}
	
	/**
	 * With a null context no inflater or tools are set, and getCount then reports 0, so the list
	 * asks for no rows.
	 */
	public RemoteBackupItemAdapter(Context context, ArrayList<RemoteBackupItem> items){
		
		if (context != null) {
			this.context = context;
			this.tools = Global.tools;
			inflater = LayoutInflater.from(context);
		}
		
		this.items = items;
	}
	
	public int getCount() {
		if (context == null) {
			return 0;
		}
		
		return this.items.size();
	}

	public Object getItem(int index) {
		return this.items.get(index);
	}

	/**
	 * Replaces the list reference and redraws; the list is not copied, so later edits to the
	 * caller's list appear on the next refresh.
	 */
	public void setItems(ArrayList<RemoteBackupItem> items){
		this.items = items;
		notifyDataSetChanged();
	}
	
	public long getItemId(int index) {
		return index;
	}

	/**
	 * convertView may be a recycled row, so each branch below sets the icon, the progress bar and
	 * the gray line to avoid keeping state from the previous row.
	 */
	public View getView(int index, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.backup_item_neo, null);
			holder = new ItemHolder();
			holder.content = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			holder.img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.lastDate = (TextView) convertView.findViewById(R.id.item_last_date);
			holder.nextDate = (TextView) convertView.findViewById(R.id.item_next_date);
			holder.status = (TextView) convertView.findViewById(R.id.item_status);
			holder.lineGray = (LinearLayout) convertView.findViewById(R.id.line_gray);
			holder.progressBackingUp = (ProgressBar) convertView.findViewById(R.id.progress_backing_up);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder)convertView.getTag();
		}
		
		final RemoteBackupItem item = this.items.get(index);
		
		// Stays "--" when the status matches none of the known phrases.
		String statusStr = "--";
		
		holder.name.setText(item.getTaskName());
		holder.lastDate.setText(item.getLastActDate());
		holder.nextDate.setText(item.getNextActDate());
		
		final String status = item.getStatus();
		
		// Matching is by case-sensitive substring in this order, so a status containing both
		// "Backing up" and "Error" counts as backing up.
		if(status.contains("Backing up")){
			statusStr = this.context.getString(R.string.STATUS_BACKINGUP);
			// Backing up shows the pause icon and the progress bar in place of the gray line;
			// every other state shows the start icon.
			holder.img.setImageResource(R.drawable.item_pause);
			holder.progressBackingUp.setVisibility(View.VISIBLE);
			holder.lineGray.setVisibility(View.GONE);
		}else if(status.contains("Error")){
			statusStr = this.context.getString(R.string.STATUS_FAILED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}else if(status.contains("Aborted")){
			statusStr = this.context.getString(R.string.STATUS_ABORTED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}else if(status.contains("Finished")){
			statusStr = this.context.getString(R.string.STATUS_FINISHED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}else{
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}
		
		// Percent is appended when present; for example a finished task with percent "100%" shows
		// the finished label followed by "(100%)".
		if(item.getPercent() != null){
			statusStr += "(" + item.getPercent() + ")";
		}
		holder.status.setText(statusStr);
		
		// The status is read again at tap time; only a backing-up status asks for ABORT, and every
		// other status, Finished included, asks for START, with pid and task name attached.
		holder.img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("action_remote");
				intent.putExtra("type", "remote");
				intent.putExtra("pid", item.getPid());
				intent.putExtra("showName", item.getTaskName());
				if(item.getStatus().contains("Backing up")){
					intent.putExtra("backupAction", BundleKey.backupAct.ABORT.name());
				}else if(item.getStatus().contains("Error")){
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				}else if(item.getStatus().contains("Aborted")){
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				}else{
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				}
				
				context.sendBroadcast(intent);
			}
		});
		
		// This check ignores case, unlike the label checks above, and it decides whether a tap
		// opens task info or fetches the log.
		boolean isError = item.getStatus().toLowerCase().contains("error");
		
		this.setStatusTextColor(item.getStatus(), holder.status);
		
		if(!isError){
			convertView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(context, RemoteInfoActivity.class);
					Bundle bundle = new Bundle();
				    bundle.putString("taskName", item.getTaskName());
				    intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}else{
			convertView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Cancels an unfinished earlier request before starting a new one, so rapid
					// taps leave only the latest fetch running.
					if(getLogTask != null) {
						if(getLogTask.getStatus() != AsyncTask.Status.FINISHED) {
							getLogTask.cancel(true);
						}
					}
					
					getLogTask = new getLogAsyncTask();
					getLogTask.execute(item.getTaskName());
				}
			});
		}
		
		return convertView;
	}

	/**
	 * Uses the same substring order as getView; unknown statuses share the aborted colour.
	 */
	private void setStatusTextColor(String status, TextView textView){
		if(status.contains("Backing up")){
			textView.setTextColor(ContextCompat.getColor(this.context, R.color.status_backingup));
		}else if(status.contains("Error")){
			textView.setTextColor(ContextCompat.getColor(this.context, R.color.status_error));
		}else if(status.contains("Aborted")){
			textView.setTextColor(ContextCompat.getColor(this.context, R.color.status_abort));
		}else if(status.contains("Finished")){
			textView.setTextColor(ContextCompat.getColor(this.context, R.color.status_finish));
		}else{
			textView.setTextColor(ContextCompat.getColor(this.context, R.color.status_abort));
		}
	}
	
	/**
	 * Fetches one task's log text; params[0] is the task name.
	 */
	private class getLogAsyncTask extends AsyncTask<String, Integer, String>{

		/**
		 * Written in doInBackground and read in onPostExecute, which runs after it on the main
		 * thread.
		 */
		boolean getOk = false;
		
		@Override
		protected void onPreExecute() {
			loading = ProgressDialog.show(context, 
					"",
					context.getResources().getString(R.string.LOADING), 
					true);
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			String respond = null;
			String taskName = params[0];
			// Posts act, task_name and the session id to the rsync client endpoint under the
			// current login's base URL.
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/rsyncclient.cgi";
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("act", Define.actType.get_task_log.name());
			map.put("task_name", taskName);
			map.put("sid", Global.mCurrentLoginInfo.getSid());
			
			try {
				respond = tools.sendPostDataToInternet(context, url, map);
				if (respond != null) {
					// The "network-error" reply is swapped for a localized message so that
					// onPostExecute can show it as it is.
					if (respond.equalsIgnoreCase("network-error")) {
						getOk = false;
						respond = context.getResources().getString(R.string.NETWORK_ERROR);
					} else {
						getOk = true;
					}
				} else {
					getOk = false;
				}
			} catch (Exception e) {
				getOk = false;
				// The exception message becomes the shown text; if it is null, the timeout text is
				// shown instead.
				respond = e.getMessage();
				e.printStackTrace();
			}
			
			return respond;
		}
		
		@Override
		protected void onPostExecute(String respond) {
			// Expects JSON with a "success" field; "true" in any case shows the "text" field in a
			// dialog, and any other value passes the whole object to the error handler.
			if(this.getOk) {
				try {
					JSONObject jObj = new JSONObject(respond); 
					if (jObj.getString("success").equalsIgnoreCase("true")){
						String logStr = jObj.getString("text");
						this.showLogDialog(logStr);
						loading.dismiss();
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.get_task_log, jObj);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if(respond != null) {
					tools.showInfo(respond, false);
				} else {
					tools.showInfo(context.getResources().getString(R.string.TIMEOUT_INFO), false);
				}
			}
		}
		
		/**
		 * Informational dialog whose only button just closes it.
		 */
		private void showLogDialog(String logStr) {
			
			String btnOkStr = context.getResources().getString(R.string.OK);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(R.string.INFORMATION);
			builder.setMessage(logStr);
			builder.setNegativeButton(btnOkStr, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					//nothing...
				}
			});
			builder.show();
		}
		
	}
}
