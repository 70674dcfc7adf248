package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateVolumeBaseViewModel;
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings;

/**
 * The settings of a volume on one disk (create wizard, choice 0), shared by the one-disk step and
 * the confirmation through the activity's view model store.
 */
public final class CreateVolumeBasicViewModel extends CreateVolumeBaseViewModel {
    public final kotlin.Lazy<CreateVolumeSettings> settings$delegate = kotlin.LazyKt.lazy(CreateVolumeSettings::new);

    @Override
    public final CreateVolumeSettings getSettings() {
        return this.settings$delegate.getValue();
    }
}
