package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

/**
 * Mode 0 toggles a toolbar menu item from the disk list. Any other mode updates the backup list or
 * shows an error.
 */
public final class VolumeUiUpdater implements FlowCollector {

    public final int mode;
    public final VolumeFragment fragment;

    public VolumeUiUpdater(VolumeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object found = null;
        Unit result = Unit.INSTANCE;
        VolumeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ApiResult apiResult = (ApiResult) value;
                boolean isDataDisk = false;

                Activity activity = fragment.r();
                Toolbar toolbar = null;
                Menu menu = null;
                // If the activity, toolbar, menu or item is missing, nothing changes.
                if (activity != null)
                {
                    toolbar = (Toolbar) activity.findViewById(2131298179);
                }

                if (toolbar != null)
                {
                    menu = toolbar.getMenu();
                }

                if (menu != null)
                {
                    MenuItem item = menu.findItem(2131297394);
                    if (item != null)
                    {
                        // Any result other than DataResult hides the item, because isDataDisk
                        // stays false.
                        if (apiResult instanceof DataResult) {
                            value = ((DataResult) apiResult).data;
                            Iterable disks = ((DiskListContent) value).getDisks();
                            Intrinsics.checkNotNullParameter(disks, "diskList");

                            Iterator iterator = disks.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Disk disk = (Disk) next;
                                // A match needs did >= 0 with vid and aid both negative, for
                                // example did 0, vid -1, aid -1. The first match ends the scan.
                                boolean nested = disk.getDid() >= 0 && disk.getVid() < 0 && disk.getAid() < 0;

                                if (nested)
                                {
                                    found = next;
                                    break;
                                }
                            }

                            isDataDisk = (found != null);
                        }

                        item.setVisible(isDataDisk);
                    }
                }

                return result;

            default:
                value = ((ApiResult) value);
                VolumeFragmentBinding binding = fragment.mBinding;
                if (binding != null)
                {
                    // Refreshing stops before the result is checked, so it stops for both data and
                    // failure.
                    binding.swipeRefresh.setRefreshing(false);
                    if (value instanceof DataResult)
                    {
                        value = ((DataResult) value).data;
                        BackupListAdapter adapter = fragment.mAdapter;
                        if (adapter != null)
                        {
                            adapter.submitList((List)value);
                        }

                    } else if (value instanceof Failure)
                    {
                        value = (Failure) value;
                        PlayServicesErrorHandler errorHanlder = PlayServicesErrorHandler.instance;
                        FragmentActivity activity2 = fragment.r();
                        PlayServicesErrorHandler.showError(activity2, ((Failure) value).code, ((Failure) value).message);
                    } else
                    {
                        // Only DataResult and Failure are expected here; anything else throws.
                        throw new NoWhenBranchMatchedException();
                    }

                    return result;
                }
                else
                {
                    // A null binding always throws, so the throw null that follows is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
