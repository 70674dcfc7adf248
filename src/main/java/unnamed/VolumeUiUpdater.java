/*
 * Collects ApiResult values from a flow into a volume fragment's UI, with the mode chosen at
 * construction picking the handling. Mode 0 shows a toolbar menu item only when the result's disk
 * list holds a disk with non-negative did and negative vid and aid. Any other mode stops the
 * swipe-refresh spinner, then hands a list to the adapter or shows a login error. Every path
 * returns Unit without suspending.
 */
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class VolumeUiUpdater implements FlowCollector<ApiResult> {

    /**
     * 0 drives the menu item; every other value drives the list. The two modes expect different
     * payloads: DiskListContent versus List.
     */
    public final int mode;
    public final VolumeFragment fragment;

    public VolumeUiUpdater(VolumeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(ApiResult value, Continuation<? super Unit> continuation) {
        Object found = null;
        Unit result = Unit.INSTANCE;
        VolumeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ApiResult apiResult = value;
                boolean isDataDisk = false;

                // No activity, toolbar or menu item skips the update silently and leaves the
                // item's visibility as it was.
                Activity activity = fragment.getActivity();
                Toolbar toolbar = null;
                Menu menu = null;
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
                        // A non-DataResult result leaves isDataDisk false, so the item is hidden.
                        if (apiResult instanceof DataResult) {
                            Object data = ((DataResult) apiResult).data;
                            Iterable disks = ((DiskListContent) data).getDisks();
                            Intrinsics.checkNotNullParameter(disks, "diskList");

                            Iterator iterator = disks.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Disk disk = (Disk) next;
                                // Example: did 0, vid -1, aid -1 matches and shows the item; did
                                // 0, vid 2, aid -1 doesn't.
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
                // The state flow starts empty (null) before the first poll; nothing to show yet.
                if (value == null) {
                    return result;
                }
                // A null binding means the view isn't bound, and the uninitialized-property
                // exception is thrown instead of updating.
                VolumeFragmentBinding binding = fragment.mBinding;
                if (binding != null)
                {
                    binding.swipeRefresh.setRefreshing(false);
                    // Only DataResult and Failure are handled; any other ApiResult throws
                    // NoWhenBranchMatchedException after the spinner has stopped. A null adapter
                    // drops the list.
                    if (value instanceof DataResult)
                    {
                        Object data = ((DataResult) value).data;
                        StorageAndBackupAdapter adapter = fragment.getAdapter();
                        if (adapter != null)
                        {
                            adapter.submitList((List)data);
                        }

                    } else if (value instanceof Failure)
                    {
                        Failure failure = (Failure) value;
                        FragmentActivity activity2 = fragment.getActivity();
                        // The activity may be null here; it is passed on as it stands.
                        LoginErrors.showLoginError(activity2, failure.code, failure.message);
                    } else
                    {
                        throw new NoWhenBranchMatchedException();
                    }

                    return result;
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
