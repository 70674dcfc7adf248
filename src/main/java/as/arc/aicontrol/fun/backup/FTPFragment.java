/*
 * Shows the list of FTP backup jobs in a pull-to-refresh list and keeps it current by polling.
 * When the tab becomes visible, setData fetches the list through the inherited cgi helper,
 * setReceiver registers two broadcast receivers, and doDataPolling schedules mPollingRun.
 * mPollingRun re-fetches without a dialog every 3000 ms and reschedules itself while doPolling
 * stays true. One receiver turns 'action_ftp' broadcasts into backup_now requests that start or
 * stop a job, and the other reloads the list when the broadcast position is 1. Hiding the tab,
 * pausing or destroying the fragment clears doPolling and unregisters receivers or drops the
 * pending run.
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

public class FTPFragment extends BaseBackupRestoreFragment {
	private final static String TAG = FTPFragment.class.getSimpleName();

	private ProgressDialog loading;
	private PullToRefreshListView lvItemList;

	/**
	 * Created in onCreateView, so mPollingRun runs on the thread that inflated the view.
	 */
	private Handler mPollingHandler;
	private Runnable mPollingRun;
	/**
	 * Set once the view exists; setUserVisibleHint can be called before onCreateView, and the
	 * checks on this flag keep it from touching lvItemList or mPollingHandler while they are still
	 * null.
	 */
	private boolean isViewShown;
	/**
	 * Gate read by doDataPolling; clearing it ends the chain, because a run that fires afterwards
	 * no longer reschedules itself.
	 */
	private boolean doPolling;

	private BroadcastReceiver mReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_backup, container, false);

		mPollingHandler = new Handler();

		mPollingRun = new Runnable() {

			@Override
			public void run() {
				// Passing true skips showing the loading dialog, so periodic refreshes do not
				// interrupt the user.
				setData(true);
				doDataPolling();
			}
		};

		findViews(view);

		isViewShown = true;

		return view;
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
				try {
					// unregisterReceiver throws when a receiver was never registered, for example
					// when the tab is hidden before it was ever shown; the catch absorbs that
					// failure.
					getActivity().unregisterReceiver(mReceiver);
					getActivity().unregisterReceiver(receiver);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			doPolling = false;
		}
	}

	private void setReceiver() {
		IntentFilter filter = new IntentFilter("action_ftp");
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The job id arrives in the 'pid' extra.
				String id = intent.getStringExtra("pid");
				String backupAction = intent.getStringExtra("backupAction");
				String type = intent.getStringExtra("type");

				if (type.equalsIgnoreCase("ftp")) {
					// A new APPLYING dialog replaces the loading reference and is handed to the
					// cgi call.
					loading = ProgressDialog.show(getActivity(), "", getString(R.string.APPLYING), true);
					// Both branches send act=backup_now with the job id and session id. They
					// differ only in run, which is 1 to start and 0 to stop, and in which cgi call
					// is used.
					if (backupAction.equals(BundleKey.backupAct.START.name())) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("act", Define.actType.backup_now.name());
						params.put("id", id);
						params.put("run", "1");
						params.put("sid", Global.mCurrentLoginInfo.getSid());
						cgi.runFtp(getActivity(), lvItemList, params, loading);
					} else {
						Map<String, String> params = new HashMap<String, String>();
						params.put("act", Define.actType.backup_now.name());
						params.put("id", id);
						params.put("run", "0");
						params.put("sid", Global.mCurrentLoginInfo.getSid());
						cgi.stopFtp(getActivity(), lvItemList, params, loading);
					}
				}
			}
		};
		ContextCompat.registerReceiver(getActivity(), mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		// receiver and this.filter are inherited fields; this receiver reloads the list only for
		// position 1, the same tab value onResume checks.
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// A missing extra defaults to 0, which never matches this tab.
				int position = intent.getIntExtra("position", 0);

				if (position == 1) {
					setData(false);
				}
			}
		};

		ContextCompat.registerReceiver(getActivity(), receiver, this.filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onResume() {
		// Polling restarts on resume only when tab 1 is current, so this fragment does not poll
		// while another tab is shown.
		if (BaseBackupRestore.CURRENT_TAB == 1) {
			doPolling = true;
			doDataPolling();
		}
		super.onResume();
	}
	
	@Override
	public void onPause() {
		doPolling = false;
		if (mPollingHandler != null) {
			// Drops the pending run so no request fires while paused.
			mPollingHandler.removeCallbacks(mPollingRun);
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		doPolling = false;
		if (mPollingHandler != null) {
			mPollingHandler.removeCallbacks(mPollingRun);
		}
		// Dismissing here keeps a dialog from outliving the fragment's activity window.
		if (loading != null) {
			loading.dismiss();
		}
		try {
			getActivity().unregisterReceiver(mReceiver);
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private void findViews(View view) {
		lvItemList = (PullToRefreshListView) view.findViewById(R.id.lvItemList);
	}

	private void setData(boolean doPolling) {
		if(!doPolling) {
			// A dialog that is already showing is reused rather than stacked.
			if (loading == null || !loading.isShowing()) {
				loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
			}
		}

		Map<String, String> params = new HashMap<String, String>();
		// act=list with the session id asks for the job list; the doPolling flag tells getFtp
		// whether this is a background refresh.
		params.put("act", Define.actType.list.name());
		params.put("sid", Global.mCurrentLoginInfo.getSid());

		cgi.getFtp(getActivity(), lvItemList, params, loading, doPolling);
	}

	private void setListener() {
		lvItemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				setData(false);
			}
		});
	}

	private void doDataPolling() {
		if(doPolling && getActivity() != null && !getActivity().isFinishing()) {
			// Removing first keeps at most one run pending, even when both the visibility hint and
			// onResume start polling.
			mPollingHandler.removeCallbacks(mPollingRun);
			mPollingHandler.postDelayed(mPollingRun, 3000);
		}
	}
}
