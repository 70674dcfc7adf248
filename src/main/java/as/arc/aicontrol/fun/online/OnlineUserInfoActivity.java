/*
 * Shows one online session taken from OnlineFragment.online_user_list at the index passed in the
 * intent extra "position", and lets the user step through that list with arrows or swipes. Each
 * time an entry is shown, its host name is fetched in the background. The screen also offers three
 * actions: disconnect the session, disable the account, or block the IP. Each action runs as an
 * AsyncTask whose onPostExecute parses a JSON "success" flag and dismisses the shared loading
 * dialog. Blocking first checks whether IP blocking is enabled and offers to enable it; after that
 * it stores the IP in global.blockIp and opens BlockAddActivity.
 */
package as.arc.aicontrol.fun.online;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.online.OnlineUser;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.OnSwipeTouchListener;
import as.arc.aicontrol.utils.Tools;

import helpers.Helper_CGI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineUserInfoActivity extends Helper_CGI {

	private static final String TAG = "OnlineUserInfoActivity";

	private TextView tvIp, tvUser, tvType, tvDate, tvName;
	private LinearLayout llAccess, llBlock, llDisconnect;

	/**
	 * Shared by every task: each new action reassigns it, and task callbacks dismiss whichever
	 * dialog it holds at that moment.
	 */
	private ProgressDialog loading;
	/**
	 * One slot per task kind; before a new task of a kind starts, an unfinished previous one in
	 * the same slot is cancelled.
	 */
	private getHostNameAsyncTask getHostTask;
	private setDisconnectAsyncTask setDisconnectTask;
	private setDisabledAsyncTask setDisabledTask;
	private setBlockEnableAsyncTask setBlockEnableTask;
	private getBlockEnableAsyncTask getBlockEnableTask;

	/**
	 * Copied from the current OnlineUser in setData. pid, sid, protocol (the raw numeric code) and
	 * access feed the disconnect request, user feeds the disable request, and ip is the address
	 * handed to the block screen.
	 */
	private String ip, user, pid, sid, protocol, access;

	private Tools tools;

	private Global global;

	/**
	 * Index into OnlineFragment.online_user_list; goNext and goPrevious move it, and checkPosition
	 * undoes a move that leaves the list.
	 */
	private int position;
	private RelativeLayout rluser;
	private ImageView left,right;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button finishes the activity, and the call still falls through to the
		// superclass result.
		switch (item.getItemId()) {
			case android.R.id.home:
				goBack(null);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run before setData, because setData and the tasks use tools.
		init();
		setContentView(R.layout.activity_online_user_info);

		setTitle(getString(R.string.ONLINE_USER));

		findViews();

		Bundle extras = getIntent().getExtras();

		// getInt returns 0 when the key is absent, so a missing extra shows the first entry.
		position = extras.getInt("position");

		setData();

		setListener();
	}



	@Override
	protected void onDestroy() {

		// Cancelling unfinished tasks keeps their onPostExecute from running against a finished
		// activity, and dismissing the dialog avoids leaking its window.
		clearAllTask();

		if (loading != null)
			loading.dismiss();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; the method returns false for every key, including back.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				goBack(null);
				break;
		}
		return false;
	}

	private void findViews() {
		tvIp = (TextView) findViewById(R.id.tvIp);
		tvUser = (TextView) findViewById(R.id.tvUser);
		tvType = (TextView) findViewById(R.id.tvType);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvName = (TextView) findViewById(R.id.tvName);

		llAccess = (LinearLayout) findViewById(R.id.llAccess);
		llBlock = (LinearLayout) findViewById(R.id.llBlock);
		llDisconnect = (LinearLayout) findViewById(R.id.llDisconnect);

		rluser=(RelativeLayout) findViewById(R.id.rluser);

		left=(ImageView) findViewById(R.id.left);
		right=(ImageView) findViewById(R.id.right);
	}

	/**
	 * Turns the numeric protocol code into a label, e.g. "2" gives "HTTP/HTTPS". A code outside
	 * 0–7 yields an empty string, as does non-numeric text, since the parse exception is
	 * swallowed.
	 */
	private String protolFormat(String code) {
		String result = "";
		try {
			switch (Integer.parseInt(code)) {
				case 0:
					result = "AFP";
					break;

				case 1:
					result = "FTP";
					break;

				case 2:
					result = "HTTP/HTTPS";
					break;

				case 3:
					result = "ISCSI";
					break;

				case 4:
					result = "RSYNC";
					break;

				case 5:
					result = "SAMBA";
					break;

				case 6:
					result = "SSH";
					break;

				case 7:
					result = "WebDAV";
					break;
			}
		} catch (Exception e) {
		}

		return result;
	}

	private void setData() {
		OnlineUser onlineUser = OnlineFragment.online_user_list.get(position);


		// The arrows are hidden and disabled at the list ends. With three entries, index 0 hides
		// left and index 2 hides right; a single entry hides both.
		if (this.position == 0) {
			left.setVisibility(View.INVISIBLE);
			left.setEnabled(false);
		} else {
			left.setVisibility(View.VISIBLE);
			left.setEnabled(true);
		}

		if (this.position == OnlineFragment.online_user_list.size() - 1) {
			right.setVisibility(View.INVISIBLE);
			right.setEnabled(false);
		} else {
			right.setVisibility(View.VISIBLE);
			right.setEnabled(true);
		}

		ip = onlineUser.getFrom();
		user = onlineUser.getUser();
		// This local label shadows the field, which keeps the raw code (set further down) for the
		// disconnect request.
		String protocol = protolFormat(onlineUser.getProtocol());
		String date = tools.millisecondsStrToDate(onlineUser.getTime(), "s");
		tvIp.setText(ip);
		tvUser.setText(user);
		tvType.setText(protocol);
		tvDate.setText(date);

		pid = onlineUser.getPid();
		sid = onlineUser.getSid();
		this.protocol = onlineUser.getProtocol();
		access = onlineUser.getAccess_resource();

		// A new loading dialog opens on every call, including each navigation step; the host-name
		// task is what dismisses it.
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

		// Cancelling the previous lookup keeps a late answer for an earlier user from overwriting
		// tvName.
		if (getHostTask != null) {
			if (getHostTask.getStatus() != AsyncTask.Status.FINISHED) {
				getHostTask.cancel(true);
			}
		}

		getHostTask = new getHostNameAsyncTask(this);
		getHostTask.execute();


		// When the session's IsSameIp value is 1, the block and disconnect rows are hidden.
		llBlock.setVisibility(onlineUser.getIsSameIp() == 1 ? View.GONE : View.VISIBLE);

		llDisconnect.setVisibility(onlineUser.getIsSameIp() == 1 ? View.GONE : View.VISIBLE);


		// The access row is hidden for the logged-in account itself and for admin and anonymous,
		// compared case-insensitively.
		if (this.user.equalsIgnoreCase(Global.mCurrentLoginInfo.getAccount())){
			llAccess.setVisibility(View.GONE);
		}else if (this.user.equalsIgnoreCase("admin")){
			llAccess.setVisibility(View.GONE);
		}else if (this.user.equalsIgnoreCase("anonymous")){
			llAccess.setVisibility(View.GONE);
		}else
			llAccess.setVisibility(View.VISIBLE);


	}

	private void clearAllTask() {
		if (getHostTask != null) {
			if (getHostTask.getStatus() != AsyncTask.Status.FINISHED) {
				getHostTask.cancel(true);
			}
		}

		if (setDisconnectTask != null) {
			if (setDisconnectTask.getStatus() != AsyncTask.Status.FINISHED) {
				setDisconnectTask.cancel(true);
			}
		}

		if (setDisabledTask != null) {
			if (setDisabledTask.getStatus() != AsyncTask.Status.FINISHED) {
				setDisabledTask.cancel(true);
			}
		}

		if (setBlockEnableTask != null) {
			if (setBlockEnableTask.getStatus() != AsyncTask.Status.FINISHED) {
				setBlockEnableTask.cancel(true);
			}
		}

		if (getBlockEnableTask != null) {
			if (getBlockEnableTask.getStatus() != AsyncTask.Status.FINISHED) {
				getBlockEnableTask.cancel(true);
			}
		}
	}

	/**
	 * Takes the application object as Global for blockIp and the shared Tools instance.
	 */
	private void init() {

		global = (Global) getApplicationContext();
		tools = Global.tools;

	}

	/**
	 * The View parameter lets layout onClick attributes call this; code passes null.
	 */
	public void goBack(View view) {
		finish();
	}

	public void goDisconnect(View view) {
		showConfirmDisconnectDialog();
	}

	public void goDisabled(View view) {
		showConfirmDisabledDialog();
	}

	/**
	 * Shows no loading dialog of its own; this task's callbacks dismiss whatever dialog loading
	 * currently refers to.
	 */
	public void goBlockAdd(View view) {
		if (getBlockEnableTask != null) {
			if (getBlockEnableTask.getStatus() != AsyncTask.Status.FINISHED) {
				getBlockEnableTask.cancel(true);
			}
		}

		getBlockEnableTask = new getBlockEnableAsyncTask();
		getBlockEnableTask.execute();
	}

	/**
	 * YES shows an applying dialog and runs the enable request; NO only closes the prompt.
	 */
	private void showConfirmEnableDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.NETWORK_DEFENDER)
				.setMessage(R.string.NOTE_NETWORK_DEFENDER).setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				loading = ProgressDialog.show(OnlineUserInfoActivity.this, "", getString(R.string.APPLYING), true);

				if (setBlockEnableTask != null) {
					if (setBlockEnableTask.getStatus() != AsyncTask.Status.FINISHED) {
						setBlockEnableTask.cancel(true);
					}
				}

				setBlockEnableTask = new setBlockEnableAsyncTask(OnlineUserInfoActivity.this);
				setBlockEnableTask.execute();
			}
		}).setNegativeButton(R.string.NO, null).show();
	}

	private void showConfirmDisconnectDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.CONFIRMATION).setMessage(R.string.DISCONNECT_MSG)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						loading = ProgressDialog.show(OnlineUserInfoActivity.this, "", getString(R.string.LOADING), true);

						if (setDisconnectTask != null) {
							if (setDisconnectTask.getStatus() != AsyncTask.Status.FINISHED) {
								setDisconnectTask.cancel(true);
							}
						}

						setDisconnectTask = new setDisconnectAsyncTask(OnlineUserInfoActivity.this);
						// The arguments are passed in this order: pid, sid, raw protocol code,
						// access resource.
						setDisconnectTask.execute(pid, sid, protocol, access);
					}
				}).setNegativeButton(R.string.NO, null).show();
	}

	private void showConfirmDisabledDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.CONFIRMATION).setMessage(R.string.DISABLED_MSG)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						loading = ProgressDialog.show(OnlineUserInfoActivity.this, "", getString(R.string.LOADING), true);

						if (setDisabledTask != null) {
							if (setDisabledTask.getStatus() != AsyncTask.Status.FINISHED) {
								setDisabledTask.cancel(true);
							}
						}

						setDisabledTask = new setDisabledAsyncTask(OnlineUserInfoActivity.this);
						setDisabledTask.execute(user);
					}
				}).setNegativeButton(R.string.NO, null).show();

	}

	/**
	 * The field is incremented before the check. With three entries at index 2, it becomes 3,
	 * which equals the size, so checkPosition steps it back to 2 without reloading.
	 */
	public void goNext(View v){
		checkPosition(++position,true);
	}

	public void goPrevious(View v){
		checkPosition(--position,false);
	}

	/**
	 * The parameter shadows the field. Only the field is corrected when the new index falls
	 * outside the list, at size going forward or at -1 going back.
	 */
	private void checkPosition(int position,boolean next){
		if (next){
			if (position!=OnlineFragment.online_user_list.size())
				setData();
			else
				this.position--;
		}else {
			if (position!=-1)
				setData();
			else
				this.position++;
		}
	}

	private void setListener(){
		// A right swipe goes to the previous entry and a left swipe to the next; onTouch returns
		// the gesture detector's verdict.
		rluser.setOnTouchListener(new OnSwipeTouchListener(OnlineUserInfoActivity.this) {
			@Override
			public void onSwipeRight(){
				goPrevious(null);
			}
			@Override
			public void onSwipeLeft() {
				goNext(null);
			}
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
	}
	/**
	 * Posts act=get_enable with the login sid to the ipblock CGI. getOk becomes true only for a
	 * non-null reply other than "network-error". That reply is replaced with the localized
	 * network-error text, and an exception returns its message instead.
	 */
	class getBlockEnableAsyncTask extends AsyncTask<Void, Integer, String> {
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params) {

			String cgiUrl = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/ipblock.cgi";

			Map<String, String> post = new HashMap<String, String>();
			post.put("act", Define.actType.get_enable.name());
			post.put("sid", Global.mCurrentLoginInfo.getSid());

			String jsonString = "";

			try {

				jsonString = tools.sendPostDataToInternet(OnlineUserInfoActivity.this, cgiUrl, post);

				if (jsonString != null) {
					if (jsonString.equalsIgnoreCase("network-error")) {
						getOk = false;
						jsonString = getResources().getString(R.string.NETWORK_ERROR);
					} else {
						getOk = true;
					}
				} else {
					getOk = false;
				}

			} catch (Exception e) {
				getOk = false;
				jsonString = e.getMessage();
				e.printStackTrace();
			}

			return jsonString;
		}

		@Override
		protected void onPostExecute(String jsonString) {
			// If blocking is enabled, the block screen opens and this activity finishes without
			// dismissing loading; onDestroy dismisses it. If blocking is disabled, the user is
			// asked to enable it.
			if (getOk) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					String success = jsonObject.getString("success");

					if (success.equalsIgnoreCase("true")) {
						if (jsonObject.getString("enable").equalsIgnoreCase("true")) {

							global.blockIp = ip;

							Intent intent = new Intent();
							intent.setClass(OnlineUserInfoActivity.this, BlockAddActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("fromActivity", BundleKey.onlineFromAct.ONLINE_USER.name());
							intent.putExtras(bundle);
							OnlineUserInfoActivity.this.startActivity(intent);
							OnlineUserInfoActivity.this.finish();

						} else {

							loading.dismiss();
							showConfirmEnableDialog();

						}
					} else {
						loading.dismiss();
						// A false success flag is handed to tools.showErrorMsgInfo together with
						// the parsed object and the get_block_enable error type.
						tools.showErrorMsgInfo(Define.actErrorType.get_block_enable, jsonObject);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				// A null reply here comes from a null network result and is shown as a timeout.
				if (jsonString != null)
					tools.showInfo(jsonString, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	/**
	 * Reached after the user agrees to enable blocking. On success it behaves like the enabled
	 * branch of the check: it stores ip, opens BlockAddActivity marked as coming from ONLINE_USER,
	 * and finishes.
	 */
	class setBlockEnableAsyncTask extends setBlockEnable {
		public setBlockEnableAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (getOk) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					String success = jsonObject.getString("success");

					if (success.equalsIgnoreCase("true")) {

						global.blockIp = ip;

						Intent intent = new Intent();
						intent.setClass(OnlineUserInfoActivity.this, BlockAddActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("fromActivity", BundleKey.onlineFromAct.ONLINE_USER.name());
						intent.putExtras(bundle);
						OnlineUserInfoActivity.this.startActivity(intent);
						OnlineUserInfoActivity.this.finish();

					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.set_block_enable, jsonObject);
					}

				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (jsonString != null)
					tools.showInfo(jsonString, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	/**
	 * On success it returns Define.BLOCK_IP to the caller and finishes; on failure it stays on
	 * screen with an error.
	 */
	class setDisabledAsyncTask extends setDisabled {
		public setDisabledAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (getOk) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					String success = jsonObject.getString("success");

					if (success.equalsIgnoreCase("true")) {
						loading.dismiss();
						Intent intent = new Intent();
						setResult(Define.BLOCK_IP, intent);
						OnlineUserInfoActivity.this.finish();
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.disable_online, jsonObject);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (jsonString != null)
					tools.showInfo(jsonString, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	/**
	 * Uses the same Define.BLOCK_IP result as the disable task, so the caller receives one code
	 * for both actions.
	 */
	class setDisconnectAsyncTask extends setDisconnect {
		public setDisconnectAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (getOk) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					String success = jsonObject.getString("success");

					if (success.equalsIgnoreCase("true")) {
						loading.dismiss();
						Intent intent = new Intent();
						setResult(Define.BLOCK_IP, intent);
						OnlineUserInfoActivity.this.finish();
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.disconnect_online, jsonObject);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (jsonString != null)
					tools.showInfo(jsonString, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	/**
	 * On success it shows the "Hostname" value in tvName and closes the loading dialog opened by
	 * setData.
	 */
	class getHostNameAsyncTask extends getHostName {
		public getHostNameAsyncTask(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(String jsonString) {
			if (getOk) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					String success = jsonObject.getString("success");

					if (success.equalsIgnoreCase("true")) {
						String hostName = jsonObject.getString("Hostname");
						tvName.setText(hostName);
						loading.dismiss();
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.get_host_name, jsonObject);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (jsonString != null)
					tools.showInfo(jsonString, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}
}
