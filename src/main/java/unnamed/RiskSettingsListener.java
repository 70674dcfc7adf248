/*
 * Switch listener that turns one named service on or off through the activity's view model. The
 * index, fixed at construction, picks the service: 0 afp, 1 ftp, 2 samba, 3 sftp, 4 ssh, 5 webdav,
 * and any other value vpnserver. The view model is fetched from the activity on every change
 * instead of being stored.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;

public final class RiskSettingsListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * Any value outside 0 to 5, including a negative one, maps to vpnserver, so a mistyped index
     * toggles that service instead of failing.
     */
    public final int index;
    public final RiskDetectionSettingsActivity activity;

    public RiskSettingsListener(RiskDetectionSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (index) {
            case 0:
                // Throws if the switch passed in is null, before the view model is touched; each
                // branch repeats this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // isChecked is the switch's new checked state, passed on unchanged.
                activity.getViewModel().setServiceEnabled("afp", isChecked);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("ftp", isChecked);
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("samba", isChecked);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("sftp", isChecked);
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("ssh", isChecked);
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("webdav", isChecked);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("vpnserver", isChecked);
        }
    }
}
