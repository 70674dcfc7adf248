/*
 * Handles the disk-list results that the storage create screen observes: kind 0 handles the first
 * load, and every other kind handles a later polled load. Both paths keep only free disks: getDid
 * is 0 or more, and getVid and getAid are both below zero. A Failure shows the login error dialog,
 * and its callback finishes the activity. With free disks the view model's polling starts, though
 * for a polled load only while the basic step is shown; otherwise a message dialog with a
 * StorageCreateClickListener is shown.
 */
package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class StorageDiskListCallback {
    /**
     * 0 selects the first-load path; any other value selects the polled path.
     */
    public final int kind;
    public final StorageManagerCreateActivity activity;

    public StorageDiskListCallback(StorageManagerCreateActivity storageManagerCreateActivity, int kind) {
        this.kind = kind;
        this.activity = storageManagerCreateActivity;
    }

    /** Observes CreateViewModel.repository (kind 0, the first load) or .dependency (other kinds, the polled disk list). */
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StorageManagerCreateActivity activity = this.activity;
        ApiResult loadResult = (ApiResult) p;
        switch (kind) {
            case 0:
                // The progress shown for the first load is dismissed before any outcome, failure
                // included.
                activity.dismissProgress();
                if (!(loadResult instanceof DataResult)) {
                    if (loadResult instanceof Failure) {
                        LoginErrors.showLoginErrorWithCallback(activity, ((Failure) loadResult).code, ((Failure) loadResult).message, () -> activity.finish());
                        return unit;
                    }
                    // A result that is neither a DataResult nor a Failure throws here.
                    throw new NoWhenBranchMatchedException();
                }
                List<Disk> diskList = ((DiskListContent) ((DataResult) loadResult).data).getDisks();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diskList, "diskList");
                ArrayList<Disk> freeDisks = new ArrayList();
                for (Disk disk : diskList) {
                    // For example, did 2 with vid -1 and aid -1 is kept, while did 2 with vid 0 is
                    // dropped.
                    if (disk.getDid() >= 0 && disk.getVid() < 0 && disk.getAid() < 0) {
                        freeDisks.add(disk);
                    }
                }
                if (freeDisks.size() > 0) {
                    // At least one free disk lets the create flow go on, with polling keeping the
                    // list current.
                    activity.getViewModel().startPolling();
                    return unit;
                }
                // No free disk: a message dialog is shown with listener kind 1, and polling never
                // starts.
                DialogUtils.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131886989), new StorageCreateClickListener(activity, 1));
                return unit;
            default:
                // The running polling job is cancelled first, so polling goes on only if
                // startPolling runs again below.
                Job job = activity.getViewModel().pollingJob;
                if (job != null) {
                    job.cancel(null);
                }
                if (!(loadResult instanceof DataResult)) {
                    if (loadResult instanceof Failure) {
                        LoginErrors.showLoginErrorWithCallback(activity, ((Failure) loadResult).code, ((Failure) loadResult).message, () -> activity.finish());
                        return unit;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                List<Disk> diskList2 = ((DiskListContent) ((DataResult) loadResult).data).getDisks();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diskList2, "diskList");
                ArrayList<Disk> polledFreeDisks = new ArrayList();
                for (Disk polledDisk : diskList2) {
                    if (polledDisk.getDid() >= 0 && polledDisk.getVid() < 0 && polledDisk.getAid() < 0) {
                        polledFreeDisks.add(polledDisk);
                    }
                }
                if (polledFreeDisks.size() > 0) {
                    // Polling restarts only while the basic step is current; on any later step,
                    // listener kind 0's dialog is shown and polling stays stopped.
                    if (activity.currentFragment instanceof StorageManagerCreateBasicFragment) {
                        activity.getViewModel().startPolling();
                        return unit;
                    }
                    DialogUtils.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131888221), new StorageCreateClickListener(activity, 0));
                    return unit;
                } else {
                    // No free disk is left on this poll, so the same dialog as the first load is
                    // shown, with listener kind 1.
                    DialogUtils.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131886989), new StorageCreateClickListener(activity, 1));
                    return unit;
                }
        }
    }
}
