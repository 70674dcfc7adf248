/*
 * Supplier bound to a firmware update activity that returns one of three values from it, picked by
 * the kind given at construction.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;

public final class FirmwareUpdateSupplier implements Supplier {
    public final FirmwareUpdateActivity activity;
    public final int kind;

    public FirmwareUpdateSupplier(FirmwareUpdateActivity firmwareUpdateActivity, int i) {
        this.kind = i;
        this.activity = firmwareUpdateActivity;
    }

    @Override
    public final Object get() {
        // Kind 0 gives the setting, 1 the firmware info, and any other value the loading state.
        switch (this.kind) {
            case 0:
                return this.activity.getSetting();
            case 1:
                return this.activity.getFirmwareInfo();
            default:
                return this.activity.getLoadingState();
        }
    }
}
