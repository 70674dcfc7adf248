/*
 * Shows live details of one remote backup task, named by the "taskName" intent extra, and repolls
 * every five seconds. setData posts a Runnable that runs getInfoAsyncTask and reposts itself. On
 * success getInfoAsyncTask fills the mode, address, user and folder views, then starts
 * getRemoteAsyncTask. That task looks up the task's pid and status and, when the pid is other than
 * "-1", starts getProgressAsyncTask to fill the timing and progress views. The loading dialog, pid
 * and doRun are shared across these steps, and onDestroy cancels the tasks and stops the repost
 * loop.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * Each nested task builds on a base task from Helper_CGI and reads the getOk flag it inherits, so
 * only onPostExecute is overridden here.
 */
public class RemoteInfoActivity extends Helper_CGI {
	private static final String TAG = "RemoteInfoActivity";
	/**
	 * Read once in onCreate and never changed. It is the argument for the info request and the key
	 * matched against task_name in the remote list.
	 */
	private String taskName;
	private Handler handler = new Handler();
	/**
	 * Replaced on every setData call; handler.removeCallbacks with this reference is what stops
	 * the five-second loop.
	 */
	private Runnable refreshTask;
	private TextView tvTaskName, tvMode, tvAddress, tvUser, tvSource, tvDest,
			tvTimeElapsed, tvTimeRemain, tvFileName, tvTotalProgress;
	private LinearLayout mBackingUpDetailLayout;
	/**
	 * Shown by setData and dismissed by whichever callback ends a poll: an error path, the no-pid
	 * branch, or a successful progress reply.
	 */
	private ProgressDialog loading;
	private getInfoAsyncTask getInfoTask;
	private getRemoteAsyncTask getRemoteTask;
	private getProgressAsyncTask getProgressTask;
	/**
	 * Not reset between polls, so if taskName is missing from a later remote list, the pid from an
	 * earlier poll is used again.
	 */
	private String pid;
	/**
	 * Remembers that a pid was seen, so the switch to pid "-1" can show "100%" exactly once.
	 */
	private boolean doRun = false;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_refresh, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both branches still return the superclass result, so the event is never reported as
		// consumed here.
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
		setContentView(R.layout.activity_remote_backup_info);
		Bundle bundle = this.getIntent().getExtras();
		// Every request in this screen is keyed on this name, so the launching intent must supply
		// it.
		taskName = bundle.getString("taskName");
		setTitle(getString(R.string.INFORMATION));
		findViews();
		setStyle();
		setData();
	}

	@Override
	protected void onDestroy() {
		// Cancelling first keeps late onPostExecute calls from updating views or starting
		// follow-up tasks after the screen is gone.
		clearAllTask();
		// A dialog still showing at destroy time would leak its window.
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		try {
			// refreshTask is non-null after onCreate, because setData always assigns it; this also
			// stops the self-reposting loop.
			handler.removeCallbacks(refreshTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private void clearAllTask() {
		if (getRemoteTask != null) {
			// cancel(true) is only sent to tasks still pending or running; finished or
			// never-created tasks are skipped.
			if (getRemoteTask.getStatus() != AsyncTask.Status.FINISHED) {
				getRemoteTask.cancel(true);
			}
		}
		if (getInfoTask != null) {
			if (getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
				getInfoTask.cancel(true);
			}
		}
		if (getProgressTask != null) {
			if (getProgressTask.getStatus() != AsyncTask.Status.FINISHED) {
				getProgressTask.cancel(true);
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
		tvFileName = (TextView) findViewById(R.id.tvFileName);
		tvTotalProgress = (TextView) findViewById(R.id.tvTotalProgress);
		mBackingUpDetailLayout = (LinearLayout) this
				.findViewById(R.id.backing_up_detail_layout);
	}

	private void setStyle() {
		// These four views are filled only by progress replies, so they keep the placeholder until
		// a task with a valid pid reports.
		tvTimeElapsed.setText(getString(R.string.DEFAULT_VALUE));
		tvTimeRemain.setText(getString(R.string.DEFAULT_VALUE));
		tvFileName.setText(getString(R.string.DEFAULT_VALUE));
		tvTotalProgress.setText(getString(R.string.DEFAULT_VALUE));
	}

	private void setData() {
		// stop the previous polling chain so refreshing doesn't start a second one
		handler.removeCallbacks(refreshTask);
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING),
				true);
		// Cancelling an unfinished info task before starting the next keeps at most one in flight.
		// The repost happens right after execute, without waiting for the reply.
		refreshTask = new Runnable() {
			@Override
			public void run() {
				if (getInfoTask != null) {
					if (getInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
						getInfoTask.cancel(true);
					}
				}
				getInfoTask = new getInfoAsyncTask();
				getInfoTask.execute(taskName);
				handler.postDelayed(refreshTask, 5000);
			}
		};
		// The first request goes out 5000 ms after this call, not at once, so the dialog stays up
		// at least that long.
		handler.postDelayed(refreshTask, 5000);
	}

	public void goBack(View v) {
		finish();
	}

	public void goRefresh(View v) {
		setData();
	}

	private class getInfoAsyncTask extends Helper_CGI.getInfo {
		/**
		 * Index-aligned with replaceValue: the entry at i in regular pairs with the entry at i in
		 * replaceValue. Both arrays are passed to replaceAllValueUseArray for folder text only.
		 */
		String[] regular = { "|||", "///" };
		String[] replaceValue = { "\n", "\n" };

		getInfoAsyncTask() {
			super(RemoteInfoActivity.this);
		}

		@Override
		protected void onPostExecute(String result) {
			// When the request fails, the text in result is shown, or a timeout message if result
			// is null.
			if (getOk) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(result);
					String success = jsonObj.getString("success");
					if (success.equalsIgnoreCase("true")) {
						JSONArray infoData = jsonObj.getJSONArray("data");
						// Every entry writes to the same views, so with several entries the last
						// one processed is what remains shown.
						for (int i = 0; i < infoData.length(); i++) {
							try {
								JSONObject perTask = (JSONObject) infoData
										.opt(i);
								tvTaskName.setText(perTask
										.getString("task_name"));
								String mode = "--";
								String type = perTask.getString("server_type");
								String local_folder = "";
								String dest_folder = "";
								String net = perTask.getString("net_type");
								// Four modes come from server_type ("VELVEZA NAS" or anything
								// else) and net_type (local or not). For a local net the source
								// view shows local_folder and the dest view shows dest_folder.
								// Otherwise the two are swapped: for example, a non-local NAS task
								// with local_folder "a" and dest_folder "b" shows source "b" and
								// dest "a".
								if (type.equals("VELVEZA NAS")) {
									if (net.equals(Define.netType.local.name())) {
										mode = getString(R.string.LOCAL_VELVEZA);
										local_folder = perTask.getString("local_folder");
										// An empty folder string shows the placeholder instead of
										// blank text.
										if (local_folder.equals("")) {
											tvSource.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvSource.setText(Global.tools
													.replaceAllValueUseArray(local_folder, regular, replaceValue));
										}
										dest_folder = perTask.getString("dest_folder");
										if (dest_folder.equals("")) {
											tvDest.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvDest.setText(Global.tools
													.replaceAllValueUseArray(dest_folder, regular, replaceValue));
										}
									} else {
										mode = getString(R.string.ANOTHER_VELVEZA);
										dest_folder = perTask.getString("dest_folder");
										if (dest_folder.equals("")) {
											tvSource.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvSource.setText(Global.tools
													.replaceAllValueUseArray(dest_folder, regular, replaceValue));
										}
										local_folder = perTask.getString("local_folder");
										if (local_folder.equals("")) {
											tvDest.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvDest.setText(Global.tools
													.replaceAllValueUseArray(local_folder, regular, replaceValue));
										}
									}
								} else {
									if (net.equals(Define.netType.local.name())) {
										mode = getString(R.string.LOCAL_RSYNC);
										local_folder = perTask.getString("local_folder");
										if (local_folder.equals("")) {
											tvSource.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvSource.setText(Global.tools
													.replaceAllValueUseArray(local_folder, regular, replaceValue));
										}
										dest_folder = perTask.getString("dest_folder");
										if (dest_folder.equals("")) {
											tvDest.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvDest.setText(Global.tools
													.replaceAllValueUseArray(dest_folder, regular, replaceValue));
										}
									} else {
										mode = getString(R.string.ANOTHER_RSYNC);
										dest_folder = perTask.getString("dest_folder");
										if (dest_folder.equals("")) {
											tvSource.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvSource.setText(Global.tools
													.replaceAllValueUseArray(dest_folder, regular, replaceValue));
										}
										local_folder = perTask.getString("local_folder");
										if (local_folder.equals("")) {
											tvDest.setText(getString(R.string.DEFAULT_VALUE));
										} else {
											tvDest.setText(Global.tools
													.replaceAllValueUseArray(local_folder, regular, replaceValue));
										}
									}
								}
								tvMode.setText(mode);
								String ip = perTask.getString("server_ip");
								if (ip.equals("")) {
									tvAddress.setText(getString(R.string.DEFAULT_VALUE));
								} else {
									tvAddress.setText(ip);
								}
								String user = perTask.getString("rsync_user");
								if (user.equals("")) {
									tvUser.setText(getString(R.string.DEFAULT_VALUE));
								} else {
									tvUser.setText(user);
								}
							} catch (Exception e) {
								Global.tools.showInfo(e.getMessage(), false);
							}
						}
						// The remote lookup starts whenever the info reply reports success, even
						// if every entry failed to parse.
						if (getRemoteTask != null) {
							if (getRemoteTask.getStatus() != AsyncTask.Status.FINISHED) {
								getRemoteTask.cancel(true);
							}
						}
						getRemoteTask = new getRemoteAsyncTask();
						getRemoteTask.execute();
					} else {
						if (loading != null && loading.isShowing()) {
							loading.dismiss();
						}
						Global.tools.showErrorMsgInfo(Define.actErrorType.get_a_task_info, jsonObj);
					}
				} catch (JSONException e) {
					if (loading != null && loading.isShowing()) {
						loading.dismiss();
					}
					Global.tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}

			} else {
				if (loading != null && loading.isShowing()) {
					loading.dismiss();
				}
				if (result != null) {
					Global.tools.showInfo(result, false);
				} else {
					Global.tools.showInfo(
							getString(R.string.TIMEOUT_INFO),
							false);
				}
			}
		}
	}

	/**
	 * Run with no arguments; it scans the returned task list for the entry whose task_name equals
	 * taskName.
	 */
	private class getRemoteAsyncTask extends Helper_CGI.getRemote {

		getRemoteAsyncTask() {
			super(RemoteInfoActivity.this);
		}

		@Override
		protected void onPostExecute(String result) {
			if (getOk) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(result);
					String success = jsonObj.getString("success");
					if (success.equalsIgnoreCase("true")) {
						JSONArray infoData = jsonObj.getJSONArray("data");
						for (int i = 0; i < infoData.length(); i++) {
							try {
								JSONObject perTask = (JSONObject) infoData
										.opt(i);
								String name = perTask.getString("task_name");
								// Only the first match is used; break stops the scan.
								if (name.equals(taskName)) {
									pid = perTask.getString("pid");
									String status = perTask.getString("status");
									// The detail layout is visible only when status is exactly
									// "Backing up"; any other value hides it.
									if (status.equals("Backing up")) {
										mBackingUpDetailLayout
												.setVisibility(View.VISIBLE);
									} else {
										mBackingUpDetailLayout
												.setVisibility(View.GONE);
									}
									break;
								}
							} catch (Exception e) {
								Global.tools.showInfo(e.getMessage(), false);
							}
						}
						// For example, a poll with pid "1234" sets doRun and fetches progress. A
						// later poll with pid "-1" shows "100%", clears doRun and dismisses the
						// dialog.
						if (pid != null && !pid.equals("-1")) {
							if (!doRun) {
								doRun = true;
							}
							// An earlier progress request still running is cancelled, so stale
							// replies do not overwrite newer ones.
							if (getProgressTask != null) {
								if (getProgressTask.getStatus() != AsyncTask.Status.FINISHED) {
									getProgressTask.cancel(true);
								}
							}
							getProgressTask = new getProgressAsyncTask();
							getProgressTask.execute(pid);
						} else {
							// The "100%" is written only on the first poll after a run ends; later
							// polls with pid "-1" just dismiss the dialog.
							if (doRun) {
								tvTotalProgress.setText("100%");
								doRun = false;
							}
							if (loading != null && loading.isShowing()) {
								loading.dismiss();
							}
						}
					} else {
						if (loading != null && loading.isShowing()) {
							loading.dismiss();
						}
						Global.tools.showErrorMsgInfo(Define.actErrorType.get_task_list, jsonObj);
					}
				} catch (JSONException e) {
					if (loading != null && loading.isShowing()) {
						loading.dismiss();
					}
					Global.tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				if (loading != null && loading.isShowing()) {
					loading.dismiss();
				}
				if (result != null) {
					Global.tools.showInfo(result, false);
				} else {
					Global.tools.showInfo(
							getString(R.string.TIMEOUT_INFO),
							false);
				}
			}
		}
	}

	/**
	 * Executed with the pid string found by getRemoteAsyncTask.
	 */
	private class getProgressAsyncTask extends Helper_CGI.getRemoteProgress {

		getProgressAsyncTask() {
			super(RemoteInfoActivity.this);
		}

		@Override
		protected void onPostExecute(String result) {
			if (getOk) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(result);
					String success = jsonObj.getString("success");
					if (success.equalsIgnoreCase("true")) {
						// A missing key throws JSONException, which dismisses the dialog and shows
						// the message, leaving earlier view values in place.
						String elapsed_time = jsonObj.getString("elapsed_time");
						String remaining_time = jsonObj.getString("remaining_time");
						// Both times are passed through Global.tools.getTime before display
						// instead of being shown as received.
						tvTimeElapsed.setText(Global.tools
								.getTime(elapsed_time));
						tvTimeRemain.setText(Global.tools
								.getTime(remaining_time));
						String file = jsonObj.getString("file");
						tvFileName.setText(file);
						// The raw value gets a percent sign, so "42" shows as "42%".
						String total_progress = jsonObj.getString("total_progress")
								+ "%";
						tvTotalProgress.setText(total_progress);
						// On an active backup this is where the loading dialog normally closes,
						// once the first progress reply arrives.
						if (loading != null && loading.isShowing()) {
							loading.dismiss();
						}
					} else {
						if (loading != null && loading.isShowing()) {
							loading.dismiss();
						}
						Global.tools.showErrorMsgInfo(Define.actErrorType.get_a_task_progress, jsonObj);
					}
				} catch (JSONException e) {
					if (loading != null && loading.isShowing()) {
						loading.dismiss();
					}
					Global.tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				if (loading != null && loading.isShowing()) {
					loading.dismiss();
				}
				if (result != null) {
					Global.tools.showInfo(result, false);
				} else {
					Global.tools.showInfo(
							getString(R.string.TIMEOUT_INFO),
							false);
				}
			}
		}
	}
}
