/*
 * Reacts to a result delivered to FirewallProfileCreateActivity, with type choosing the reaction.
 * Type 0 looks at the result and may close the screen; any other type ignores the result's
 * contents, shows the default progress view and asks the view model to reload, with a
 * FirewallCreateCallback of type 2 receiving the outcome.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;

public final class FirewallProfileCreateResultHandler implements i6 {
    public final int type;
    public final FirewallProfileCreateActivity activity;

    public FirewallProfileCreateResultHandler(FirewallProfileCreateActivity firewallProfileCreateActivity, int i) {
        this.type = i;
        this.activity = firewallProfileCreateActivity;
    }

    @Override
    public final void b(Object obj) {
        int i = this.type;
        FirewallProfileCreateActivity firewallProfileCreateActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int defaultType = FirewallProfileCreateActivity.DEFAULT_VALUE;
                qe2.e(activityResult, "it");
                // Only when the result's c field is -1 (Activity.RESULT_OK) is -1 passed on as
                // this screen's own result before finishing; any other value returns and leaves
                // the screen open.
                if (activityResult.c == -1) {
                    firewallProfileCreateActivity.setResult(-1);
                    firewallProfileCreateActivity.finish();
                    return;
                }
                return;
            default:
                int defaultType2 = FirewallProfileCreateActivity.DEFAULT_VALUE;
                qe2.e(activityResult, "it");
                firewallProfileCreateActivity.showDefaultProgress();
                firewallProfileCreateActivity.getViewModel().reload(new FirewallCreateCallback(firewallProfileCreateActivity, 2));
                return;
        }
    }
}
