/*
 * View model for the disk step of volume creation. It holds one lazily built settings object and
 * narrows a disk list to the disks that can still be added to that selection.
 */
package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateVolumeBaseViewModel;
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreateVolumeDiskViewModel extends CreateVolumeBaseViewModel {
    /**
     * Built on first access through requireSettings, so every caller of this view model shares the
     * same settings object.
     */
    public final kotlin.Lazy<CreateVolumeSettings> settings$delegate;

    public CreateVolumeDiskViewModel() {
        this.settings$delegate = kotlin.LazyKt.lazy(CreateVolumeSettings::new);
    }

    @Override
    public final CreateVolumeSettings getSettings() {
        return requireSettings();
    }

    // Keeps the disks not yet selected; once disks are selected, only those with at least
    // the capacity of the first selected disk in sort order.
    public final ArrayList filterCandidateDisks(ArrayList disks) {
        ArrayList unselectedDisks = new ArrayList();
        Iterator iterator = disks.iterator();
        while (iterator.hasNext()) {
            Object disk = iterator.next();
            // Membership is tested with contains on the selected list, so it depends on how Disk
            // defines equality.
            if (!requireSettings().getDisks().contains((Disk) disk)) {
                unselectedDisks.add(disk);
            }
        }
        // Ascending capacity order puts the smallest selected disk at index 0, and that disk sets
        // the floor. Example: with selected disks of 500 and 1000 and candidates of 400, 500 and
        // 2000, the floor is 500 and the result is 500 and 2000.
        java.util.Comparator<Disk> order = java.util.Comparator.comparingLong(Disk::getCapacity);
        List sortedSelected = kotlin.collections.CollectionsKt.sortedWith(requireSettings().getDisks(), order);
        // With no disk selected there is no floor, so every unselected disk is returned.
        if (sortedSelected.isEmpty()) {
            return unselectedDisks;
        }
        ArrayList largeEnoughDisks = new ArrayList();
        Iterator candidateIterator = unselectedDisks.iterator();
        while (candidateIterator.hasNext()) {
            Object candidate = candidateIterator.next();
            // Uses >=, so a candidate exactly as large as the smallest selected disk is kept.
            if (((Disk) candidate).getCapacity() >= ((Disk) sortedSelected.get(0)).getCapacity()) {
                largeEnoughDisks.add(candidate);
            }
        }
        return largeEnoughDisks;
    }

    /**
     * Backs getSettings. On the first call the lazy delegate builds CreateVolumeSettings with its
     * no-argument constructor.
     */
    public final CreateVolumeSettings requireSettings() {
        return this.settings$delegate.getValue();
    }
}
