/*
 * Handles clicks for the firewall profile create screen, with the action chosen by kind. 0 goes
 * back through the activity's back dispatcher. 1 shows a progress message and creates a LAN
 * profile using the activity's applyNow.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;

public final class FirewallProfileClickListener implements View.OnClickListener {
    public final FirewallProfileCreateActivity activity;
    public final int kind;

    public FirewallProfileClickListener(FirewallProfileCreateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 1: {
                activity.showProgress(activity.getString(2131887798));
                activity.getViewModel().createLanProfile(activity.applyNow);
                return;
            }

            // Any kind other than 0 or 1 ends up here: it shows the default progress, and the
            // GeoIP status result is passed to the activity's onGeoIpCheck.
            default: {
                activity.showDefaultProgress();
                activity.getViewModel().loadGeoIpStatus(activity::onGeoIpCheck);
            }

        }
    }
}
