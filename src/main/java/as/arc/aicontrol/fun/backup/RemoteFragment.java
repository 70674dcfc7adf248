/*
 * Lists remote backup tasks in a pull-to-refresh list and starts or stops them on request from
 * broadcasts. Loads go through cgi.getRemote with the get_task_list action. User-driven loads show
 * a loading dialog, while the three-second poll loads silently. Polling runs only while doPolling
 * is true: it is switched on when the fragment becomes visible, or resumes while CURRENT_TAB is 0,
 * and off when hidden or paused. Two receivers are registered: one for "action_remote" that sends
 * execute or stop requests, and the inherited receiver that reloads the list for position 0.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.MainActivity;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.Define;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class RemoteFragment extends BaseBackupRestoreFragment {
    private static final String TAG = "RemoteFragment";
    private PullToRefreshListView lvItemList;
    private BroadcastReceiver mReceiver;
    private ProgressDialog loading;
    private Handler mPollingHandler;
    /**
     * Gate for the polling loop. doDataPolling posts nothing while it is false, so the chain ends
     * after the current run.
     */
    private boolean doPolling;
    private Runnable mPollingRun;
    /**
     * Set once the view exists. setUserVisibleHint can be called before onCreateView, when
     * lvItemList is still null, so it only acts when this flag is true.
     */
    private boolean isViewShown;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        findViews(view);
        mPollingHandler = new Handler();
        // Each run loads silently and then schedules the next run, giving a three-second loop for
        // as long as doPolling stays true.
        mPollingRun = new Runnable() {
            @Override
            public void run() {
                setData(true);
                doDataPolling();
            }
        };
        isViewShown = true;
        setListener();
        setReceiver();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, reloads with a dialog, re-registers the listener and receivers, and
        // restarts polling. On becoming hidden, unregisters both receivers and stops polling.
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
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // so failures are caught and only logged.
                try {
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
        // Unregisters the earlier pair first, so repeated calls from setUserVisibleHint do not
        // leave duplicate registrations that would each handle the same broadcast.
        if (mReceiver != null) {
            try {
                getActivity().unregisterReceiver(mReceiver);
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IntentFilter mFilter = new IntentFilter("action_remote");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String showName = intent.getStringExtra("showName");
                String pid = intent.getStringExtra("pid");
                String inAction = intent.getStringExtra("backupAction");
                String inType = intent.getStringExtra("type");

                // Only broadcasts of type "remote" are handled here. The dialog shown here is
                // handed to runRemote along with the request.
                if (inType.equalsIgnoreCase("remote")) {
                    loading = ProgressDialog.show(getActivity(), "", getString(R.string.APPLYING), true);
                    // START sends execute_a_task with the task name. Any other action sends
                    // stop_a_task.
                    if (inAction.equals(BundleKey.backupAct.START.name())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("act", Define.actType.execute_a_task.name());
                        map.put("task_name", showName);
                        map.put("sid", Global.mCurrentLoginInfo.getSid());
                        cgi.runRemote(getActivity(), lvItemList, map, loading);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("act", Define.actType.stop_a_task.name());
                        // The stop request joins pid and name. Example: pid "123" and name "job"
                        // give "123-job".
                        map.put("pid", pid + "-" + showName);
                        map.put("sid", Global.mCurrentLoginInfo.getSid());
                        cgi.runRemote(getActivity(), lvItemList, map, loading);
                    }
                }
            }
        };
        ContextCompat.registerReceiver(getActivity(), mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "position" extra defaults to 0, so such broadcasts also trigger a
                // reload.
                if (intent.getIntExtra("position", 0) == 0) {
                    setData(false);
                }
            }
        };
        ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onResume() {
        // Polling resumes only when tab 0 is the current tab, so a paused and resumed fragment on
        // another tab stays idle.
        if (BaseBackupRestore.CURRENT_TAB == 0) {
            doPolling = true;
            doDataPolling();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping the flag is enough: the next run still fires once and reloads, but then posts
        // no follow-up.
        doPolling = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the pending poll so it cannot run after the fragment is destroyed.
        if (mPollingHandler != null)
            mPollingHandler.removeCallbacks(mPollingRun);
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

    private void setData(boolean isTiming) {
        // Silent poll loads (isTiming true) never show a dialog, and a new dialog is not opened
        // while one is already showing.
        if (!isTiming && (loading == null || !loading.isShowing())) {
            loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
        }

        Map<String, String> map = new HashMap<>();
        map.put("act", Define.actType.get_task_list.name());
        map.put("sid", Global.mCurrentLoginInfo.getSid());
        // isTiming is passed on so cgi.getRemote can tell a poll from a user-driven load.
        cgi.getRemote(getActivity(), lvItemList, map, loading, isTiming);
    }

    public void goHome(View view) {
        Intent m = new Intent();
        m.setClass(getActivity(), MainActivity.class);
        startActivity(m);
        getActivity().finish();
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
        // Also requires a live, non-finishing activity, since each run calls getActivity().
        if (doPolling && getActivity() != null && !getActivity().isFinishing()) {
            // Removing before posting keeps at most one pending run, even when onResume and
            // setUserVisibleHint both start polling.
            mPollingHandler.removeCallbacks(mPollingRun);
            mPollingHandler.postDelayed(mPollingRun, 3000);
        }
    }
}
