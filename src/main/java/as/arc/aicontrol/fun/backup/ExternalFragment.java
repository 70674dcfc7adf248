/*
 * Shows the external backup tasks in a pull-to-refresh list and keeps that list current while this
 * fragment is the visible tab. When it becomes visible, it loads the list under a loading dialog,
 * hooks the pull gesture, registers two receivers and starts polling. When hidden, it unregisters
 * the receivers and clears the polling flag. Polling is a runnable on the main-thread handler that
 * reloads the list without a dialog and then reposts itself after 3 seconds while doPolling is
 * true and the activity is alive. One receiver turns start and stop broadcasts into requests
 * through cgi, and the other reloads the list when position 3 is announced.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class ExternalFragment extends BaseBackupRestoreFragment {

	private final static String TAG = ExternalFragment.class.getSimpleName();

	/**
	 * Shared by setData and the start/stop receiver; each show replaces the reference, and
	 * onDestroy dismisses whichever dialog it last held.
	 */
	private ProgressDialog loading;

	// view initiate
	private PullToRefreshListView lvItemList;

	private BroadcastReceiver mReceiver;
	/**
	 * Set only in onCreateView; setUserVisibleHint can arrive before the view exists, and this
	 * guard keeps it from touching lvItemList before findViews has run.
	 */
	private boolean isViewShown;
	/**
	 * Gate read by doDataPolling: set true on becoming visible or on resume while tab 3 is
	 * current, and set false on hide and pause.
	 */
	private boolean doPolling;
	private android.os.Handler mPollingHandler;
	private Runnable mPollingRun;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(R.layout.fragment_backup, container, false);
		findViews(root);
		isViewShown = true;
		mPollingHandler = new android.os.Handler();
		// Each run reloads quietly and then asks doDataPolling to schedule the next one, so the
		// chain continues only while the gate stays open.
		mPollingRun = new Runnable() {
			@Override
			public void run() {
				setData(true);
				doDataPolling();
			}
		};
		return root;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isViewShown) {
				setData(false);
				setListener();
				setReceiver();
				doPolling = true;
				doDataPolling();
			}
		} else {
			if (isViewShown) {
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered, for example when the tab is hidden before it was ever shown; the
				// catch absorbs that.
				try {
					getActivity().unregisterReceiver(mReceiver);
					getActivity().unregisterReceiver(receiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clearing the flag does not remove an already posted run, so one more quiet reload
			// can still happen before the chain stops.
			doPolling = false;
		}
	}

	private void setReceiver() {
		IntentFilter mFilter = new IntentFilter("action_external");

		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String pid = intent.getStringExtra("pid");
				String taskName = intent.getStringExtra("showName");
				String backupAction = intent.getStringExtra("backupAction");
				String type = intent.getStringExtra("type");
				// Only broadcasts whose type is "external", in any letter case, are acted on;
				// other types leave the receiver idle.
				if (type.equalsIgnoreCase("external")) {
					loading = ProgressDialog.show(getActivity(), "",
							getString(R.string.APPLYING), true);
					// A START action runs the task by its name; any other action stops it, with
					// pid and name joined by a dash, so pid "12" and task "daily" send "12-daily".
					if (backupAction.equals(BundleKey.backupAct.START.name())) {
						Map<String, String> data = new HashMap<String, String>();
						data.put("act",
								Define.actType.executing_extbk_task.name());
						data.put("task_name", taskName);
						data.put("sid", Global.mCurrentLoginInfo.getSid());
						cgi.runExternal(getActivity(), lvItemList, data, loading);
					} else {
						Map<String, String> data = new HashMap<String, String>();
						data.put("act", Define.actType.stop_extbk_task.name());
						data.put("pid", pid + "-" + taskName);
						data.put("sid", Global.mCurrentLoginInfo.getSid());
						cgi.stopExternal(getActivity(), lvItemList, data, loading);
					}
				}
			}
		};
		// Not exported, so only broadcasts sent from inside this app reach the receiver.
		ContextCompat.registerReceiver(getActivity(), mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				int position = intent.getIntExtra("position", 0);
				// A missing "position" extra reads as 0 and is ignored; only 3, the same index
				// onResume checks, triggers a reload with the dialog.
				if (position == 3) {
					setData(false);
				}
			}
		};
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

	}

	@Override
	public void onResume() {
		// Polling restarts on resume only when tab 3 is the current tab, so a resumed but hidden
		// fragment stays idle.
		if (BaseBackupRestore.CURRENT_TAB == 3) {
			doPolling = true;
			doDataPolling();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		doPolling = false;
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Teardown removes the pending poll first, so no reload runs against a destroyed fragment,
		// then releases both receivers.
		if (loading != null)
			loading.dismiss();
		if (mPollingHandler != null)
			mPollingHandler.removeCallbacks(mPollingRun);
		try {
			getActivity().unregisterReceiver(mReceiver);
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	// ************************* other method ***************************
	/** findViews */
	private void findViews(View view) {
		lvItemList = (PullToRefreshListView) view.findViewById(R.id.lvItemList);
	}

	/** request the external backup task list; no loading dialog while polling */
	private void setData(boolean isPolling) {
		if (!isPolling) {
			// Reuses a dialog that is still showing, so a pull-to-refresh during a load does not
			// stack a second dialog.
			if (loading == null || !loading.isShowing()) {
				loading = ProgressDialog.show(getActivity(), "",
						getString(R.string.LOADING), true);
			}
		}
		Map<String, String> data = new HashMap<String, String>();
		data.put("act", Define.actType.get_extbk_task_list.name());
		data.put("sid", Global.mCurrentLoginInfo.getSid());
		cgi.getExternal(getActivity(), lvItemList, data, loading, isPolling);
	}

	/** swipe list listener*/
	private void setListener() {
		lvItemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				setData(false);
			}
		});
	}

	private void doDataPolling() {
		if (doPolling && getActivity() != null && !getActivity().isFinishing()) {
			// Removing before posting keeps at most one run pending, so repeated calls from
			// visibility changes and onResume do not multiply the chain.
			mPollingHandler.removeCallbacks(mPollingRun);
			mPollingHandler.postDelayed(mPollingRun,
					3000L);
		}
	}
}
