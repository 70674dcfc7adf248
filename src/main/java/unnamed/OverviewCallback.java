/*
 * LiveData-style observer for StorageOverviewFragment that switches on the kind set at
 * construction. The kinds cover storage lists, online-user events, settings items, CPU usage,
 * memory usage and a default online-user list. Each branch acts only while the fragment has an
 * activity. It pushes successful data into the fragment's adapters or progress views. Three of the
 * branches then reschedule their own refresh through a Handler and RefreshTask pair stored on the
 * fragment, so each reply triggers the next poll.
 */
package unnamed;

import android.os.Handler;

import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent;

import java.util.ArrayList;
import java.util.List;

public final class OverviewCallback implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final StorageOverviewFragment fragment;

    /**
     * kind picks the branch in onChanged; value 4 and any value not listed fall outside the
     * polling loop.
     */
    public OverviewCallback(StorageOverviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // A kind-0 value must be a ResultFactory; its data is handed to the storage
                // adapter as a List only on success.
                ResultFactory result = (ResultFactory) value;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.getActivity() != null && result.isSuccess()) {
                    fragment.storageAdapter.submitList((List) result.data);
                }
                return;
            }
            case 1: {
                ApiResult result = (ApiResult) value;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    // Only a DataResult carries the user list; any other ApiResult skips the
                    // adapter update but still reschedules.
                    if (result instanceof DataResult) {
                        OnlineUserListContent content = (OnlineUserListContent) ((DataResult) result).data;
                        MultiTypeAdapter3 adapter = fragment.eventAdapter;
                        // The list is copied into a new ArrayList, so the adapter does not share
                        // the content object's list.
                        adapter.items = new ArrayList<>(content.getList());
                        adapter.notifyDataSetChanged();
                    }
                    Handler handler = fragment.onlineUserHandler;
                    // The Handler and runnable are created together whenever either is missing, so
                    // after this block both are non-null for the calls below. new Handler() binds
                    // to the Looper of the thread running onChanged.
                    if ((handler == null || fragment.onlineUserRunnable == null) && (handler == null || fragment.onlineUserRunnable == null)) {
                        fragment.onlineUserHandler = new Handler();
                        fragment.onlineUserRunnable = new RefreshTask(fragment, 1);
                    }
                    // Poll again after five seconds.
                    fragment.onlineUserHandler.removeCallbacks(fragment.onlineUserRunnable);
                    fragment.onlineUserHandler.postDelayed(fragment.onlineUserRunnable, 5000L);
                }
                return;
            }
            case 2: {
                ResultFactory result = (ResultFactory) value;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    if (result.isSuccess()) {
                        ArrayList items = (ArrayList) result.data;
                        MultiTypeAdapter3 adapter = fragment.settingsAdapter;
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                        if (items != null && !items.isEmpty()) {
                            // The label takes one of two string resources: one for a non-empty
                            // list and the other for a null or empty one.
                            fragment.tabSettingsLabel.setText(fragment.getString(2131887944));
                        } else {
                            fragment.tabSettingsLabel.setText(fragment.getString(2131887943));
                        }
                    }
                    // The refresh is scheduled whether or not the load succeeded, so a failed
                    // result still polls again after 5000 ms.
                    Handler handler = fragment.eventHandler;
                    if ((handler == null || fragment.eventRunnable == null) && (handler == null || fragment.eventRunnable == null)) {
                        fragment.eventHandler = new Handler();
                        fragment.eventRunnable = new RefreshTask(fragment, 2);
                    }
                    // Removing the pending callback before posting leaves at most one queued
                    // refresh, even when onChanged fires several times in a row.
                    fragment.eventHandler.removeCallbacks(fragment.eventRunnable);
                    fragment.eventHandler.postDelayed(fragment.eventRunnable, 5000L);
                }
                return;
            }
            case 3: {
                ResultFactory result = (ResultFactory) value;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    if (result.isSuccess()) {
                        CPUData cpuData = (CPUData) result.data;
                        // A successful result with null CPU data leaves the progress bar and text
                        // untouched. A usage of 37, for example, sets the progress to 37 and the
                        // text to "37%".
                        if (fragment.getActivity() != null && cpuData != null) {
                            int averageUsagePercent = cpuData.getAverageUsagePercent();
                            fragment.secondaryProgress.setProgress(averageUsagePercent);
                            String percentText = averageUsagePercent + "%";
                            fragment.statusTextView.setText(percentText);
                        }
                    }
                    Handler handler = fragment.storageHandler;
                    if ((handler == null || fragment.storageRunnable == null) && (handler == null || fragment.storageRunnable == null)) {
                        fragment.storageHandler = new Handler();
                        // The CPU branch stores its task in the storage handler fields and builds
                        // it with RefreshTask kind 0, then repeats every 2000 ms.
                        fragment.storageRunnable = new RefreshTask(fragment, 0);
                    }
                    // Poll again after two seconds.
                    fragment.storageHandler.removeCallbacks(fragment.storageRunnable);
                    fragment.storageHandler.postDelayed(fragment.storageRunnable, 2000L);
                }
                return;
            }
            case 4: {
                ResultFactory result = (ResultFactory) value;
                StorageOverviewFragment fragment = this.fragment;
                // The memory branch updates loadingProgress and usageTextView in the same way as
                // the CPU branch, but it schedules no further refresh.
                if (fragment.getActivity() != null && result.isSuccess()) {
                    MemoryData memoryData = (MemoryData) result.data;
                    if (fragment.getActivity() != null && memoryData != null) {
                        int usagePercent = memoryData.getUsagePercent();
                        fragment.loadingProgress.setProgress(usagePercent);
                        String percentText = usagePercent + "%";
                        fragment.usageTextView.setText(percentText);
                    }
                }
                return;
            }
            default: {
                ResultFactory result = (ResultFactory) value;
                StorageOverviewFragment fragment = this.fragment;
                if (fragment.getActivity() != null && result.isSuccess()) {
                    MultiTypeAdapter2 adapter = fragment.onlineUserAdapter;
                    // The adapter is handed result.data itself rather than a copy, unlike kind 1.
                    adapter.items = (ArrayList) result.data;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
