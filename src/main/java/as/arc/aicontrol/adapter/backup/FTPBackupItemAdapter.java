/*
 * Binds a list of FTP backup jobs to list-view rows and wires each row's actions. getView fills a
 * recycled row from an FTPBackupItem, choosing status text, icon, progress bar and text colour by
 * matching substrings of the job's status string. Tapping the icon broadcasts a start or abort
 * request. Tapping a row whose status contains "error" runs getLogAsyncTask, which posts to the
 * ftpbackup.cgi endpoint at the current login's URL and shows the returned log in a dialog;
 * tapping any other row opens FTPInfoActivity. The loading dialog and the current log task are
 * fields shared by all rows, so one log fetch is tracked at a time.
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
import as.arc.aicontrol.fun.backup.FTPInfoActivity;
import as.arc.aicontrol.item.backup.FTPBackupItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FTPBackupItemAdapter extends BaseAdapter{
	private static final String TAG = "FTPBackupItemAdapter";
	private Context context = null;
	private LayoutInflater inflater = null;
	private Tools tools = null;
	/**
	 * Shared by every row's log request: created in onPreExecute and dismissed in onPostExecute of
	 * whichever task is running.
	 */
	private ProgressDialog loading;
	
	/**
	 * Caches a row's child views in the row's tag so that a recycled row skips the findViewById
	 * lookups.
	 */
	public class ItemHolder {
		RelativeLayout content;
		ImageView img;
		TextView name;
		TextView lastDate;
		TextView nextDate;
		TextView status;
		LinearLayout lineGray;
		ProgressBar progressBackingUp;
	}
	
	private ArrayList<FTPBackupItem> items = null;
	
	/**
	 * With a null context, inflater and tools stay null and getCount reports 0, so the list shows
	 * no rows.
	 */
	public FTPBackupItemAdapter(Context context , ArrayList<FTPBackupItem> items) {
		if (context !=  null) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			tools = Global.tools;
		}
		this.items = items;
	}

	@Override
	public int getCount() {
		if (context	== null) return 0;
		return items.size();
	}
	
	/**
	 * Keeps the given list reference itself rather than a copy, then asks the list view to redraw.
	 */
	public void setItems(ArrayList<FTPBackupItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id changes whenever the list is replaced or reordered.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ItemHolder holder = null;
		
		// A null view means there is nothing to recycle; otherwise the holder stored earlier by
		// setTag is reused.
		if (view == null) {
			view = inflater.inflate(R.layout.backup_item_neo, null);
			holder = new ItemHolder();
			holder.content = (RelativeLayout) view.findViewById(R.id.item_layout);
			holder.img = (ImageView) view.findViewById(R.id.item_img);
			holder.name = (TextView) view.findViewById(R.id.item_name);
			holder.lastDate = (TextView) view.findViewById(R.id.item_last_date);
			holder.nextDate = (TextView) view.findViewById(R.id.item_next_date);
			holder.status = (TextView) view.findViewById(R.id.item_status);
			holder.lineGray = (LinearLayout) view.findViewById(R.id.line_gray);
			holder.progressBackingUp = (ProgressBar) view.findViewById(R.id.progress_backing_up);
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}

		final FTPBackupItem item = items.get(position);
		holder.name.setText(item.getJobName());
		holder.lastDate.setText(item.getLastBackupTime());
		holder.nextDate.setText(item.getNextBackupTime());
		
		// Branch order matters: a status containing several keywords takes the first match, and
		// anything unmatched shows "--". Every branch sets both the progress bar and the gray
		// line, because a recycled row may still show the other state.
		if (item.getStatus().contains("Backing up")) {
			// lastIndexOf keeps the text after the final space, including that space: for "Backing
			// up 45%" this gives " 45%", shown as the backing-up label followed by "( 45%)".
			String statusRes = item.getStatus().substring(item.getStatus().lastIndexOf(" "));
			statusRes = context.getString(R.string.STATUS_BACKINGUP)  + 
			"(" + statusRes + ")";
			holder.status.setText(statusRes);
			holder.img.setImageResource(R.drawable.item_pause);
			holder.progressBackingUp.setVisibility(View.VISIBLE);
			holder.lineGray.setVisibility(View.GONE);
		} else if (item.getStatus().contains("Error")) {
			holder.status.setText(R.string.STATUS_FAILED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		} else if (item.getStatus().contains("Aborted")) {
			holder.status.setText(R.string.STATUS_ABORTED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		} else if (item.getStatus().contains("Finished")) {
			holder.status.setText(R.string.STATUS_FINISHED);
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		} else {
			holder.status.setText("--");
			holder.img.setImageResource(R.drawable.item_start);
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}
		
		// Only a backing-up status sends ABORT; every other status sends START. The request goes
		// out with the job's pid in an "action_ftp" broadcast.
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				Intent intent = new Intent("action_ftp");
				intent.putExtra("type", "ftp");
				intent.putExtra("pid", item.getPid());
				if (item.getStatus().contains("Backing up")) {
					intent.putExtra("backupAction", BundleKey.backupAct.ABORT.name());
				} else if (item.getStatus().contains("Error")) {
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				} else if (item.getStatus().contains("Aborted")) {
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				} else {
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());
				}
				context.sendBroadcast(intent);
			}
		});
		
		String status = item.getStatus();
		// The colour follows the same case-sensitive keyword order as the status text above.
		setStatusTextColor(status,holder.status);
		
		// Unlike the branches above, this test lowercases the status, so "error" in any letter
		// case routes the tap to the log fetch rather than the info screen. A listener is set on
		// every call because recycled rows keep the previous one.
		if (status.toLowerCase().contains("error")) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A tap while an earlier fetch is still pending or running cancels that fetch
					// first, so the field tracks the newest request.
					if(getLogTask!=null&&getLogTask.getStatus()!=AsyncTask.Status.FINISHED)
						getLogTask.cancel(true) ;
					getLogTask = new getLogAsyncTask();
					getLogTask.execute(item.getPid());	
				}
			});
		} else {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(FTPBackupItemAdapter.this.context,
							FTPInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("id", item.getPid());
					intent.putExtras(bundle);
					FTPBackupItemAdapter.this.context.startActivity(intent);
				}
			});			
		}
		
		return view;
	}
	
	private void setStatusTextColor(String status, TextView tv) {
		if (status.contains("Backing up")) {
			tv.setTextColor(ContextCompat.getColor(context,R.color.status_backingup));
		} else if (status.contains("Error")) {
			tv.setTextColor(ContextCompat.getColor(context,R.color.status_error));
		} else if (status.contains("Aborted")) {
			tv.setTextColor(ContextCompat.getColor(context,R.color.status_abort));
		} else if (status.contains("Finished")) {
			tv.setTextColor(ContextCompat.getColor(context,R.color.status_finish));
		} else {
			tv.setTextColor(ContextCompat.getColor(context,R.color.status_abort));
		}
	}
	
	private getLogAsyncTask getLogTask;
	/**
	 * getOk becomes true only when the server returned something other than the "network-error"
	 * marker. onPostExecute uses it to choose between parsing the result as JSON and showing it as
	 * a plain message.
	 */
	private class getLogAsyncTask extends AsyncTask<String, Integer, String> {
		boolean getOk=false;
		@Override
		protected void onPreExecute() {
			loading = ProgressDialog.show(context, "",
					FTPBackupItemAdapter.this.context.getResources().getString(R.string.LOADING),
					true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			String id = params[0];
			// Posts act=log, the job id and the session id from the current login info.
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/ftpbackup.cgi";
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("act", Define.actType.log.name());
			map.put("id", id);
			map.put("sid", Global.mCurrentLoginInfo.getSid());
			String back;
			try {
				back = tools.sendPostDataToInternet(context, url, map);
				if(back!=null){
					if(back.equalsIgnoreCase("network-error")==true){
						back=context.getResources().getString(R.string.NETWORK_ERROR);
					}else{
						getOk=true;
					}
				}
			} catch (Exception e) {
				// An exception leaves getOk false and passes its message on. A null reply also
				// leaves getOk false and is later shown as a timeout.
				back = e.getMessage();
				e.printStackTrace();
			}

			return back;
		}

		@Override
		protected void onPostExecute(String result) {
			// Each branch dismisses the loading dialog itself. On success "true", the "content"
			// field is shown in the log dialog; otherwise the whole reply goes to the shared error
			// display for get_task_log.
			if(getOk){
				try {
					JSONObject jobj = new JSONObject(result);
					if (jobj.getString("success").equalsIgnoreCase("true")) {
						String ErrorMessageInfo=jobj.getString("content");
						showLogDialog(ErrorMessageInfo);
						loading.dismiss();
					} else {
						loading.dismiss(); 
						tools.showErrorMsgInfo(Define.actErrorType.get_task_log,jobj); 
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(),false);
					e.printStackTrace();
				}
			}else{
				loading.dismiss();
				if(result!=null)
					tools.showInfo(result,false);
				else
					tools.showInfo(context.getResources().getString(R.string.TIMEOUT_INFO), false);	
			}
		}
		
		/**
		 * An information dialog with a single OK button whose handler does nothing beyond the
		 * default dismissal.
		 */
		private void showLogDialog(String text){
			String OK = context.getResources().getString(R.string.OK) ;
	 		AlertDialog.Builder build = new AlertDialog.Builder(context);
			build.setIcon(android.R.drawable.ic_dialog_alert);
			build.setTitle(R.string.INFORMATION);
			build.setMessage(text);
			build.setNegativeButton(OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			build.show();
		}
	}
}
