/*
 * Cloud backup page (pager index 4) that lists cloud tasks through cgi.checkCloud and polls again
 * every 3 seconds while shown. The visibility hint drives its setup. Becoming visible loads the
 * list with a dialog, attaches pull-to-refresh, registers two receivers and starts polling: one
 * receiver handles start/stop requests of type "cloud", the other handles pager refresh
 * broadcasts. Becoming hidden unregisters both receivers and stops polling. Polling is a
 * self-reposting Runnable gated by doPolling; onPause clears that flag, and onResume sets it again
 * only when CURRENT_TAB is 4.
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

public class CloudFragment extends BaseBackupRestoreFragment 
{
    private final static String TAG="CloudFragment";

    private PullToRefreshListView lvItemList;

    private ProgressDialog loading;

    private BroadcastReceiver mReceiver;

    private Handler mPollingHandler;
    private Runnable mPollingRun;
    private boolean doPolling;
    private boolean isViewShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The super call runs init, so cgi and the inherited refresh filter exist before any
        // receiver or setData uses them.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_backup, container, false);

        findViews(view);

        mPollingHandler = new Handler();
        // Each tick fetches silently and then asks doDataPolling to schedule the next one; the
        // chain ends once doPolling is false or the activity is finishing.
        mPollingRun = new Runnable()
        {
            @Override
            public void run()
            {
                setData(true);
                doDataPolling();
            }
        };
        // The visibility hint can arrive before onCreateView; until this flag is set, both
        // branches of setUserVisibleHint leave the views and receivers alone.
        isViewShown = true;

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser)
        {
            if(isViewShown)
            {
                setData(false);
                setListener();
                setReceiver();
                doPolling = true;
                doDataPolling();
            }
        }
        else
        {
            if(isViewShown)
            {
                // Exceptions from unregistering, such as a receiver that was never registered, are
                // printed and swallowed, so hiding the page cannot crash it.
                try
                {
                    getActivity().unregisterReceiver(mReceiver);
                    getActivity().unregisterReceiver(receiver);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Clearing the flag stops rescheduling; a tick that is already posted still runs one
            // more silent fetch.
            doPolling = false;
        }
    }

    private void setReceiver()
    {
        IntentFilter filter = new IntentFilter("action_cloud");
        mReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

                String pid = intent.getStringExtra("pid");
                String showName = intent.getStringExtra("showName");
                String backupAction = intent.getStringExtra("backupAction");

                String type = intent.getStringExtra("type");

                // The same action may carry requests for other backup types, and only "cloud" is
                // handled here.
                if (!type.equalsIgnoreCase("cloud"))
                    return;

                // The dialog is created before the request and handed to the cgi call along with
                // the list.
                loading = ProgressDialog.show(getActivity(), "", getString(R.string.APPLYING), true);

                // Any action other than START is treated as a stop; a stop sends pid and showName
                // joined by "-", so pid "123" and name "daily" become "123-daily".
                if (backupAction.equals(BundleKey.backupAct.START.name()))
                {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("act", Define.actType.exe_amzs3.name());
                    map.put("task_name", showName);
                    map.put("sid", Global.mCurrentLoginInfo.getSid());
                    cgi.runCloud(getActivity(), lvItemList, map, loading);
                }
                else
                {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("act", Define.actType.stop_amzs3.name());
                    map.put("pid", pid + "-" + showName);
                    map.put("sid", Global.mCurrentLoginInfo.getSid());
                    cgi.stopCloud(getActivity(), lvItemList, map, loading);
                }
            }
        };

        ContextCompat.registerReceiver(getActivity(), mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Every page receives the same refresh broadcast, so this receiver reloads only for
        // position 4, the cloud tab.
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                int position = intent.getIntExtra("position", 0);

                if (position == 4)
                {
                    setData(false);
                }
            }
        };

        // this.filter is the inherited "refresh" filter, not the local "action_cloud" filter
        // declared above.
        ContextCompat.registerReceiver(getActivity(), receiver, this.filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onResume()
    {
        // Polling restarts on resume only when the cloud tab is the selected one.
        if (BaseBackupRestore.CURRENT_TAB == 4)
        {
            doPolling = true;
            doDataPolling();
        }
        super.onResume();
    }

    @Override
    public void onPause()
    {
        doPolling = false;
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Removing the pending tick stops the Runnable from firing after the fragment is
        // destroyed.
        if (mPollingHandler != null)
            mPollingHandler.removeCallbacks(mPollingRun);
        if (loading != null)
        {
            loading.dismiss();
        }

        try
        {
            getActivity().unregisterReceiver(mReceiver);
            getActivity().unregisterReceiver(receiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void findViews(View view)
    {
        lvItemList = (PullToRefreshListView) view.findViewById(R.id.lvItemList);

    }

    private void setData(boolean isSilent)
    {
        // A non-silent load shows a dialog only if none is already showing; polling passes true,
        // so no dialog appears every 3 seconds.
        if(!isSilent)
        {
            if ((loading == null) || (!loading.isShowing()))
            {
                loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("act", Define.actType.check_dir.name());
        map.put("sid", Global.mCurrentLoginInfo.getSid());
        cgi.checkCloud(getActivity(), lvItemList, map, loading, isSilent);
    }

    private void setListener()
    {
        // Set a listener to be invoked when the list should be refreshed.
        lvItemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView)
            {
                setData(false);
            }
        });
    }

    private void doDataPolling()
    {
        // removeCallbacks before postDelayed keeps at most one tick pending, even when onResume
        // and setUserVisibleHint both start polling.
        if(doPolling && getActivity()!=null && !getActivity().isFinishing())
        {
            mPollingHandler.removeCallbacks(mPollingRun);
            mPollingHandler.postDelayed(mPollingRun, 3000);
        }
    }
}
