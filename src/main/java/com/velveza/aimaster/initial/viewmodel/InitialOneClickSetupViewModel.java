/*
 * Backs the one-click setup screen. The constructor captures the disk list content from
 * InitialManager, and the class exposes disk-list and settings live data. It builds a RAID and
 * capacity summary from the chosen option and disk count, and launches disk polling and setup as
 * coroutines on the IO dispatcher. startInitial hands the entered name, both passwords, the LVM
 * and encryption flags and the RAID option to the coroutine along with this view model.
 */
package com.velveza.aimaster.initial.viewmodel;

import com.velveza.aimaster.R;
import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.initial.data.Disk;
import com.velveza.aimaster.initial.data.DiskListContent;
import com.velveza.aimaster.initial.model.InitialManager;

import java.util.List;

import unnamed.CloseableStack;
import unnamed.ConfirmDialogs;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.RaidLevels;
import unnamed.ViewInflater;
import unnamed.ViewModelCoroutineScopeKt;

public final class InitialOneClickSetupViewModel extends CloseableStack {
    public final Lazy diskListLazy = kotlin.a.a(new LazyInitializer(11));
    public final AnyThreadLiveData diskList = (AnyThreadLiveData) diskListLazy.getValue();

    public final Lazy settingsLazy = kotlin.a.a(new LazyInitializer(12));
    public final AnyThreadLiveData settings = (AnyThreadLiveData) settingsLazy.getValue();
    public DiskListContent diskListContent;

    /**
     * Throws an uninitialized-property exception if InitialManager has no disk list content yet,
     * so that data must be loaded before this view model is created.
     */
    public InitialOneClickSetupViewModel() {
        DiskListContent diskListContent = InitialManager.Companion.withPermission().diskListContent;
        if (diskListContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diskListContent");
            throw null;
        }
        this.diskListContent = diskListContent;
    }

    /**
     * Builds the "RAID type : capacity" summary for the chosen RAID option and disk count.
     */
    public final String describeRaid(InitialOneClickSetupActivity activity, int raidLevelNumber, boolean useMainDisks) {
        String raidLevel;
        DiskListContent content = diskListContent;
        // The flag picks the main disk list or the md2 disk list. A null list gives a count of -1,
        // which falls through to "single", and that same null list is still passed to
        // usableCapacity.
        List<Disk> disks = useMainDisks ? content.getDisks() : content.getMd2Disks();
        int raidCount = disks != null ? disks.size() : -1;
        // With fewer than two disks, or no list at all, the level is "single" whatever option was
        // chosen.
        if (raidCount > 1) {
            switch (raidLevelNumber) {
                // Option 0 always maps to raid0 once there are two or more disks.
                case 0:
                    raidLevel = "raid0";
                    break;
                case 1:
                    // Option 1 scales with the disk count: 2 disks give raid1, 3 give raid5, 4
                    // give raid10, and 5 or more give raid6. For example, 6 disks with option 1
                    // give raid6.
                    raidLevel =
                      raidCount == 2 ? "raid1" : raidCount == 3 ? "raid5" : raidCount == 4 ? "raid10" : "raid6" ;
                    break;
                case 2:
                    // Option 2 gives raid1 for exactly 2 disks and raid5 for 3 or more.
                    raidLevel = raidCount == 2 ? "raid1" : "raid5";
                    break;
                // Any option number other than 0, 1 or 2 falls back to "single".
                default:
                    raidLevel = "single";
                    break;
            }
        } else {
            raidLevel = "single";
        }

        String raidLabel = RaidLevels.label(raidLevel);
        // The capacity comes from the same level key and the same disk list chosen above, so the
        // label and the size always describe one configuration.
        String capacity = ConfirmDialogs.formatCapacity(
                activity,
                RaidLevels.usableCapacity(raidLevel, disks),
                12
        );
        // The outer join places the RAID title, " : " and the level label first, then ", ", then
        // the storage title, " : " and the formatted capacity.
        return ViewInflater.join(
                ViewInflater.join(
                        activity.getString(R.string.fragment_raid_setting_concept_title),
                        " : ",
                        raidLabel
                ),
                ", ",
                ViewInflater.join(
                        activity.getString(R.string.fragement_storage_setting_title),
                        " : ",
                        capacity
                )
        );

    }


    public final void pollingDiskList() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialOneClickSetupViewModel$pollingDiskList$1(this, null), 2);
    }


    /**
     * Both password fields are passed on unchanged; nothing in this method compares them or checks
     * any argument.
     */
    public final void startInitial(String name, String password, String password2, boolean lvmValue, boolean encryptionValue, int raidLevelValue) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialOneClickSetupViewModel$startInitial$1(name, password, password2, lvmValue, encryptionValue, raidLevelValue, this, null), 2);
    }

}
