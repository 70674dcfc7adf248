package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;

/**
 * kind picks the action: 0 calls p().c(), 1 applies the profile with the current applyNow flag,
 * and any other value creates a profile.
 */
public final class FirewallProfileClickListener implements View.OnClickListener {
    public final FirewallProfileCreateActivity activity;
    public final int kind;

    public FirewallProfileClickListener(FirewallProfileCreateActivity firewallProfileCreateActivity, int n) {
        this.kind = n;
        this.activity = firewallProfileCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        FirewallProfileCreateActivity firewallProfileCreateActivity2 = this.activity;
        switch (n) {

            case 0: {
                n = FirewallProfileCreateActivity.DEFAULT_VALUE;
                firewallProfileCreateActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 1: {
                n = FirewallProfileCreateActivity.DEFAULT_VALUE;
                // The progress indicator is shown before the request starts, so it is visible
                // while the request runs.
                firewallProfileCreateActivity2.showProgress(firewallProfileCreateActivity2.getString(2131887798));
                firewallProfileCreateActivity2.getViewModel().createLanProfile(firewallProfileCreateActivity2.applyNow);
                return;
            }

            default: {
                n = FirewallProfileCreateActivity.DEFAULT_VALUE;
                firewallProfileCreateActivity2.showDefaultProgress();
                firewallProfileCreateActivity2.getViewModel().loadGeoIpStatus(firewallProfileCreateActivity2::onGeoIpCheck);
            }

        }
    }
}
