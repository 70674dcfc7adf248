/*
 * Returns one of three view model lookups from a RiskDetectionSettingsActivity, chosen by the id
 * fixed at construction: 0 gives the factory, 1 the store, and any other id the creation extras.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;

public final class RiskSettingsSupplier implements hu1 {
    public final int id;
    public final RiskDetectionSettingsActivity activity;

    public RiskSettingsSupplier(RiskDetectionSettingsActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                return this.activity.getViewModelFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getCreationExtras();
        }
    }
}
