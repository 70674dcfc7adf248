/*
 * Reloads the firewall profile list of the picker activity in two cases: when a launched activity
 * returns a result and when release is called.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;

public final class FirewallPickerResultHandler implements Stoppable2, ActivityResultCallback {
    public final FirewallProfilePickerActivity activity;

    public FirewallPickerResultHandler(FirewallProfilePickerActivity firewallProfilePickerActivity) {
        this.activity = firewallProfilePickerActivity;
    }

    @Override // unnamed.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int num = FirewallProfilePickerActivity.STABILITY;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK, so a cancelled result leaves the list as it is.
        if (activityResult.resultCode == -1) {
            this.activity.refreshProfiles(false);
        }
    }

    @Override // unnamed.Stoppable2
    public void release() {
        int num = FirewallProfilePickerActivity.STABILITY;
        this.activity.refreshProfiles(false);
    }
}
