package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;

/**
 * One listener per switch; index selects which service key the checked state is written to.
 */
public final class RiskSettingsListener implements CompoundButton.OnCheckedChangeListener{
    public final int index;
    public final RiskDetectionSettingsActivity activity;

    public RiskSettingsListener(RiskDetectionSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Indices 0 to 5 map to afp, ftp, samba, sftp, ssh and webdav. Any other index falls
        // through to vpnserver.
        switch (index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // b is the switch's new checked state, passed on unchanged.
                activity.getViewModel().setServiceEnabled("afp", b);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("ftp", b);
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("samba", b);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("sftp", b);
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("ssh", b);
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("webdav", b);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                activity.getViewModel().setServiceEnabled("vpnserver", b);
        }
    }
}
