package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.aimaster.security.bean.SecuritySettings;

/**
 * Used by SecurityCheckCallback: the SFTP switch (mode 0), the "don't show again"
 * check box (mode 1) and the SSH switch (mode 2) of the security check write their state into the
 * edited settings, then the screen's state is recomputed.
 */
public final class SecuritySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SecurityCheckActivity activity;
    public final int mode;

    public SecuritySwitchListener(SecurityCheckActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SecuritySettings settings = activity.mViewModel.editedSettings;
        if (settings != null) {
            switch (mode) {
                case 0:
                    settings.setSftpEnable(checked);
                    break;
                case 1:
                    // The box is shown unticked while the check repeats: ticked = don't show again.
                    settings.setRepeatDisplay(!checked);
                    break;
                default:
                    settings.setSshEnable(checked);
                    break;
            }
        }
        activity.refreshState();
    }
}
