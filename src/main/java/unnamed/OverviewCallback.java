package unnamed;

import android.os.Handler;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent;

import java.util.ArrayList;
import java.util.List;

/**
 * kind selects what is refreshed: 0 the overview list, 1 online users, 2 the status list, 3 CPU, 4
 * memory, and any other value the info list. Nothing is touched while fragment.r() is null.
 */
public final class OverviewCallback implements Callback3 {
    public final int kind;
    public final StorageOverviewFragment fragment;

    public OverviewCallback(StorageOverviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultFactory result = (ResultFactory) obj;
                StorageOverviewFragment fragment = this.fragment;
                // A failed result leaves the list as it was.
                if (fragment.r() != null && result.isSuccess()) {
                    fragment.overviewListAdapter.submitList((List) result.data);
                }
                return;
            }
            case 1: {
                ApiResult result = (ApiResult) obj;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.r() != null) {
                    if (result instanceof ApiSuccess) {
                        OnlineUserListContent content = (OnlineUserListContent) ((ApiSuccess) result).value;
                        SimpleListAdapter adapter = fragment.onlineUserAdapter;
                        // The content list is copied into a fresh ArrayList before refresh.
                        adapter.items = new ArrayList<>(content.getList());
                        adapter.refresh();
                    }
                    // Polling is rescheduled whether or not the result was an ApiSuccess. Handler
                    // and runnable are created when either is missing. new Handler() binds to the
                    // calling thread's Looper. Removing before posting keeps at most one refresh
                    // queued.
                    Handler handler = fragment.onlineUserHandler;
                    if ((handler == null || fragment.onlineUserRunnable == null) && (handler == null || fragment.onlineUserRunnable == null)) {
                        fragment.onlineUserHandler = new Handler();
                        fragment.onlineUserRunnable = new OverviewRefreshTask(fragment, 1);
                    }
                    // Poll again after five seconds.
                    fragment.onlineUserHandler.removeCallbacks(fragment.onlineUserRunnable);
                    fragment.onlineUserHandler.postDelayed(fragment.onlineUserRunnable, 5000L);
                }
                return;
            }
            case 2: {
                ResultFactory result = (ResultFactory) obj;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.r() != null) {
                    if (result.isSuccess()) {
                        ArrayList items = (ArrayList) result.data;
                        SimpleListAdapter adapter = fragment.statusListAdapter;
                        adapter.items = items;
                        adapter.refresh();
                        if (items != null && !items.isEmpty()) {
                            // A non-empty list and an empty or null list show different labels.
                            fragment.statusListLabel.setText(fragment.y(2131887944));
                        } else {
                            fragment.statusListLabel.setText(fragment.y(2131887943));
                        }
                    }
                    // Rescheduled even when the result failed.
                    Handler handler = fragment.statusListHandler;
                    if ((handler == null || fragment.statusListRunnable == null) && (handler == null || fragment.statusListRunnable == null)) {
                        fragment.statusListHandler = new Handler();
                        fragment.statusListRunnable = new OverviewRefreshTask(fragment, 2);
                    }
                    fragment.statusListHandler.removeCallbacks(fragment.statusListRunnable);
                    fragment.statusListHandler.postDelayed(fragment.statusListRunnable, 5000L);
                }
                return;
            }
            case 3: {
                ResultFactory result = (ResultFactory) obj;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.r() != null) {
                    if (result.isSuccess()) {
                        CPUData cpuData = (CPUData) result.data;
                        // r() is checked again and null data is ignored, but the poll below still
                        // runs.
                        if (fragment.r() != null && cpuData != null) {
                            int averageUsagePercent = cpuData.getAverageUsagePercent();
                            fragment.cpuProgress.setProgress(averageUsagePercent);
                            String percentText = averageUsagePercent + "%";
                            fragment.cpuPercentText.setText(percentText);
                        }
                    }
                    // The handler is created once and reused, and the CPU poll restarts after
                    // every result.
                    Handler handler = fragment.cpuHandler;
                    if ((handler == null || fragment.cpuRunnable == null) && (handler == null || fragment.cpuRunnable == null)) {
                        fragment.cpuHandler = new Handler();
                        fragment.cpuRunnable = new OverviewRefreshTask(fragment, 0);
                    }
                    // Poll again after two seconds.
                    fragment.cpuHandler.removeCallbacks(fragment.cpuRunnable);
                    fragment.cpuHandler.postDelayed(fragment.cpuRunnable, 2000L);
                }
                return;
            }
            case 4: {
                ResultFactory result = (ResultFactory) obj;
                StorageOverviewFragment fragment = this.fragment;
                // Memory makes a single update here and schedules no further poll.
                if (fragment.r() != null && result.isSuccess()) {
                    MemoryData memoryData = (MemoryData) result.data;
                    if (fragment.r() != null && memoryData != null) {
                        int usagePercent = memoryData.getUsagePercent();
                        fragment.memoryProgress.setProgress(usagePercent);
                        String percentText = usagePercent + "%";
                        fragment.memoryPercentText.setText(percentText);
                    }
                }
                return;
            }
            // Also reached for any unknown kind, and it does not reschedule.
            default: {
                ResultFactory result = (ResultFactory) obj;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.r() != null && result.isSuccess()) {
                    InfoListAdapter adapter = fragment.infoListAdapter;
                    adapter.items = (ArrayList) result.data;
                    adapter.refresh();
                }
                return;
            }
        }
    }
}
