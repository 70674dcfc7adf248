/*
 * Binds a list of internal backup jobs to list-view rows and wires the row actions, driven by
 * numeric status codes and by the resource ids each InternalBackupItem supplies. getView formats
 * the last and next run times, turns the item's Progress into a percentage, sets the icon and
 * colour from the item, and attaches click handlers. The icon broadcasts a start or abort request.
 * The row either opens InternalInfoActivity or, for statuses 1 and 3, runs getLogAsyncTask against
 * internalbackup.cgi and shows the returned message in a dialog. The loading dialog and the
 * current log task are fields shared across all rows.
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
import as.arc.aicontrol.fun.backup.InternalInfoActivity;
import as.arc.aicontrol.item.backup.InternalBackupItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InternalBackupItemAdapter extends BaseAdapter {
	private static final String TAG = InternalBackupItemAdapter.class.getSimpleName();
	private Context context = null;
	private LayoutInflater inflater = null;
	private Tools tools = null;
	private ProgressDialog loading;
	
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
	
	private ArrayList<InternalBackupItem> items = null;
	
	/**
	 * A null context leaves inflater and tools null and makes getCount return 0.
	 */
	public InternalBackupItemAdapter(Context context , ArrayList<InternalBackupItem> items) {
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

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * Keeps the given list reference itself rather than a copy, then asks the list view to redraw.
	 */
	public void setItems(ArrayList<InternalBackupItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ItemHolder holder = null;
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

		final InternalBackupItem item = items.get(position);
		holder.name.setText(item.getName());
		// A missing time shows "--"; otherwise the formatted date and time are joined with a
		// space.
		holder.lastDate.setText((item.getLastTime() == null) ? "--" : item.getLastTime().getFormatedDate()+" "+item.getLastTime().getFormatedTime());
		holder.nextDate.setText((item.getNextTime() == null) ? "--" : item.getNextTime().getFormatedDate()+" "+item.getNextTime().getFormatedTime());
		
		InternalBackupItem.Progress progress = item.getProgress();
		// A non-null Progress marks a running job: the row shows the status label with a
		// percentage, and the progress bar replaces the gray line.
		if (progress != null) {
			long done = (progress.getDone() != null) ? Long.parseLong(progress.getDone()) : 0;
			// done defaults to 0. total defaults to 1 when it is missing or zero, so the division
			// below never divides by zero.
			long total = 1;
			if (progress.getTotal() != null) {
				total = (Long.parseLong(progress.getTotal()) != 0) ? Long.parseLong(progress.getTotal()) : 1;
			}
			
			// Integer division truncates: done=30 and total=120 give 3000/120 = 25, shown as
			// "(25%)".
			Long per = (done * 100 / total);
			String status = context.getResources().getString(item.getStatusHint()) + "(" + per + "%)";
			holder.status.setText(status);
			holder.progressBackingUp.setVisibility(View.VISIBLE);
			holder.lineGray.setVisibility(View.GONE);
		} else {
			holder.status.setText(item.getStatusHint());
			holder.progressBackingUp.setVisibility(View.GONE);
			holder.lineGray.setVisibility(View.VISIBLE);
		}
		
		// The status string must parse as an int. Its value decides both the icon's request and
		// what a row tap does.
		final int intStatus = Integer.parseInt(item.getStatus());
		
		holder.img.setImageResource(item.getResourceIcon());
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				Intent intent = new Intent("action_internal");
				intent.putExtra("type", "internal");
				intent.putExtra("id", item.getId());
				intent.putExtra("showName", item.getName());
				// Status 4 is the only one that sends ABORT; every other status sends START. The
				// request carries the job id and display name in an "action_internal" broadcast.
				if(intStatus == 4){
					intent.putExtra("backupAction", BundleKey.backupAct.ABORT.name());	
				}else{
					intent.putExtra("backupAction", BundleKey.backupAct.START.name());					
				}
				context.sendBroadcast(intent);
			}
		});
		holder.status.setTextColor(ContextCompat.getColor(context, item.getResourceColor()));
		
		// Statuses 1 and 3 open the error log instead of the detail screen
		int isShow;
		if (intStatus == 1 || intStatus == 3) {
			isShow = 1;
		} else {
			isShow = 0;
		}
		if (isShow == 0) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(InternalBackupItemAdapter.this.context,
							InternalInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("id", item.getId());
					intent.putExtras(bundle);
					InternalBackupItemAdapter.this.context.startActivity(intent);
				}
			});			
		} else {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A tap while an earlier fetch is still pending or running cancels that fetch
					// first, so the field tracks the newest request.
					if(getLogTask!=null&&getLogTask.getStatus()!=AsyncTask.Status.FINISHED)
						getLogTask.cancel(true) ;
					getLogTask = new getLogAsyncTask();
					getLogTask.execute(item.getId());	
				}
			});
		}
		return view;
	}

	private getLogAsyncTask getLogTask;
	class getLogAsyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * Marks a reply that should be parsed as JSON rather than shown as a plain message.
		 */
		boolean getOk = false;

		@Override
		protected void onPreExecute() {
			loading = ProgressDialog.show(context, "",
					InternalBackupItemAdapter.this.context.getResources().getString(R.string.LOADING),
					true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			String backupId = params[0];
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/backupRestore/internalbackup.cgi";
			
			Map<String, String> map = new HashMap<String, String>();
			// Posts act=error with the job id under "ids", plus the session id from the current
			// login info.
			map.put("act", Define.actType.error.name());
			map.put("ids", backupId);
			map.put("sid", Global.mCurrentLoginInfo.getSid());
			String back;
			try {
				back = tools.sendPostDataToInternet(context, url, map);
				if(back!=null){
					// Every path sets getOk explicitly: only a non-null reply that is not the
					// "network-error" marker counts as success.
					if(back.equalsIgnoreCase("network-error")==true){
						getOk=false;
						back=context.getResources().getString(R.string.NETWORK_ERROR);
					}else{
						getOk=true;
					}
				}else{
					getOk=false;
				}
			} catch (Exception e) {
				getOk=false;
				back = e.getMessage();
				e.printStackTrace();
			}

			return back;
		}

		@Override
		protected void onPostExecute(String result) {
			// The loading dialog is dismissed before any branch runs, and only if it exists and is
			// still showing.
			if (loading != null && loading.isShowing()){
			  	loading.dismiss();
			}
			
			if(getOk){
				try {
					JSONObject jobj = new JSONObject(result);
					
					String message = "";
					// Both outcomes end in the same dialog: "msg" on success, "error_msg"
					// otherwise. A missing key throws JSONException, and its message is shown
					// instead.
					if (jobj.getString("success").equalsIgnoreCase("true")) {						
						message = jobj.getString("msg");
					} else {	
						message = jobj.getString("error_msg");
					}
					
					showLogDialog(message);
				} catch (JSONException e) {
					tools.showInfo(e.getMessage(),false);
					e.printStackTrace();
				}
			}else{
				// A null result comes from a null reply or from an exception without a message,
				// and is shown as a timeout.
				if(result != null){
					tools.showInfo(result,false);
				}else{
					tools.showInfo(context.getResources().getString(R.string.TIMEOUT_INFO), false);
				}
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
