package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kind 0 proceeds whenever a free disk exists; every other kind also requires the basic fragment
 * to be showing.
 */
public final class StorageDiskListCallback implements Callback {
    public final int kind;
    public final StorageManagerCreateActivity activity;

    public StorageDiskListCallback(StorageManagerCreateActivity storageManagerCreateActivity, int kind) {
        this.kind = kind;
        this.activity = storageManagerCreateActivity;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StorageManagerCreateActivity activity = this.activity;
        LoadResult loadResult = (LoadResult) p;
        switch (kind) {
            case 0:
                int i = StorageManagerCreateActivity.NO_VALUE;
                activity.dismissProgress();
                // Progress is dismissed before the result is examined, on both success and
                // failure; a result that is neither throws.
                if (!(loadResult instanceof LoadSuccess)) {
                    if (loadResult instanceof LoadFailure) {
                        PlayServicesErrorHandler.instance.showErrorDialog(activity, ((LoadFailure) loadResult).code, ((LoadFailure) loadResult).message, new DiskClickListener(activity, 0));
                        return unit;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                List<Disk> diskList = ((DiskListContent) ((LoadSuccess) loadResult).data).getDisks();
                ParamChecks.checkNotNull(diskList, "diskList");
                ArrayList<Disk> arrayList = new ArrayList();
                for (Disk disk2 : diskList) {
                    // A disk counts as free only with a non-negative did and negative vid and aid.
                    if (disk2.getDid() >= 0 && disk2.getVid() < 0 && disk2.getAid() < 0) {
                        arrayList.add(disk2);
                    }
                }
                // An empty list, or one with no free disk, shows the message dialog with retry
                // listener 1 instead of proceeding.
                if (((ArrayList) arrayList).size() > 0) {
                    activity.getViewModel().proceed();
                    return unit;
                }
                DialogBuilder.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131886989), new RetryClickListener(activity, 1));
                return unit;
            default:
                int i2 = StorageManagerCreateActivity.NO_VALUE;
                // The pending job is touched only when the view model holds one, and before the
                // result is read.
                kotlinx.coroutines.c job = activity.getViewModel().pendingJob;
                if (job != null) {
                    job.i(null);
                }
                if (!(loadResult instanceof LoadSuccess)) {
                    if (loadResult instanceof LoadFailure) {
                        PlayServicesErrorHandler.instance.showErrorDialog(activity, ((LoadFailure) loadResult).code, ((LoadFailure) loadResult).message, new DiskClickListener(activity, 1));
                        return unit;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                List<Disk> diskList2 = ((DiskListContent) ((LoadSuccess) loadResult).data).getDisks();
                ParamChecks.checkNotNull(diskList2, "diskList");
                ArrayList<Disk> arrayList2 = new ArrayList();
                for (Disk disk3 : diskList2) {
                    if (disk3.getDid() >= 0 && disk3.getVid() < 0 && disk3.getAid() < 0) {
                        arrayList2.add(disk3);
                    }
                }
                if (((ArrayList) arrayList2).size() > 0) {
                    // With free disks but another fragment showing, a different message with retry
                    // listener 0 is shown.
                    if (activity.currentFragment instanceof StorageManagerCreateBasicFragment) {
                        activity.getViewModel().proceed();
                        return unit;
                    }
                    DialogBuilder.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131888221), new RetryClickListener(activity, 0));
                    return unit;
                } else {
                    DialogBuilder.showMessageDialog(activity, activity.getString(2131888807), activity.getString(2131886989), new RetryClickListener(activity, 1));
                    return unit;
                }
        }
    }
}
