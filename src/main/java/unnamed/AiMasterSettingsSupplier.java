/*
 * Supplies one of three values from a settings activity, picked by a mode fixed at construction.
 * Modes 0 and 1 each call their own getter, and every other mode, negative ones included, falls
 * through to the no-result message getter.
 */
package unnamed;

import com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity;

public final class AiMasterSettingsSupplier implements ValueProvider {
    public final int mode;
    public final AiMasterSettingsActivity activity;

    public AiMasterSettingsSupplier(AiMasterSettingsActivity aiMasterSettingsActivity, int n) {
        this.mode = n;
        this.activity = aiMasterSettingsActivity;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.activity.getEverythingStartedBefore();
            case 1:
                return this.activity.getMyOldDonationsTitle();
            default:
                return this.activity.getNoResultMessage();
        }
    }
}
