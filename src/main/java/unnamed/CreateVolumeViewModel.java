/*
 * View model for volume creation that keeps the chosen CreateVolumeSettings and derives the RAID
 * level from the storage type and the selected disks.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateVolumeBaseViewModel;
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings;

import java.util.ArrayList;

public final class CreateVolumeViewModel extends CreateVolumeBaseViewModel {

    public CreateVolumeSettings settings;

    @Override 
    public final CreateVolumeSettings getSettings() {
        // Behaves like an unset Kotlin lateinit property: reading before settings is assigned
        // throws, and the throw null after it is never reached.
        CreateVolumeSettings current = this.settings;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        } else {
            return current;
        }
    }

    /**
     * settings must already be assigned; this writes the storage type first and then the derived
     * RAID level into the same object.
     */
    public final void applyStorageLayout(int storageType, @NonNull ArrayList selectedDisks) {
        CreateVolumeSettings settings1 = this.settings;

        settings1.setStorageType(storageType);
        CreateVolumeSettings settings2 = this.settings;

        // RAID level follows from the storage type and the number of selected disks
        int diskCount = selectedDisks.size();
        // Worked cases: zero or one disk always gives single. Type 1 with 3 disks gives raid5 and
        // with 4 or more gives raid6. Type 2 with 5 disks gives raid5. A type outside 0 to 2 stays
        // single whatever the count.
        String raidLevel = "single";
        if (diskCount > 1) {
            if (storageType == 0) {
                raidLevel = "raid0";
            } else if (storageType == 1) {
                if (diskCount == 2) {
                    raidLevel = "raid1";
                } else if (diskCount == 3) {
                    raidLevel = "raid5";
                } else {
                    raidLevel = "raid6";
                }
            } else if (storageType == 2) {
                if (diskCount == 2) {
                    raidLevel = "raid1";
                } else {
                    raidLevel = "raid5";
                }
            }
        }

        settings2.setRaidLevel(raidLevel);
    }
}
