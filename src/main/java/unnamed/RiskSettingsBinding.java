package unnamed;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the risk-detection settings screen (activity_risk_detection_settings), used by
 * risk/RiskDetectionSettingsActivity and RiskSettingsCallback: the block-time row and spinner, the
 * service check boxes, the toolbar and progressLayout, the apply bar shown while the settings differ from the
 * loaded ones.
 */
public final class RiskSettingsBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final LinearLayout blockTimeRow;
    public final Spinner blockTimeSpinner;
    public final AppCompatCheckBox admCheckBox, afpCheckBox, ftpCheckBox, sambaCheckBox, sftpCheckBox, sshCheckBox,
            vpnServerCheckBox, webdavCheckBox;
    public final ApplyBarBinding progressLayout;

    public RiskSettingsBinding(ConstraintLayout root, Toolbar toolbar, LinearLayout blockTimeRow, Spinner blockTimeSpinner,
            AppCompatCheckBox admCheckBox, AppCompatCheckBox afpCheckBox, AppCompatCheckBox ftpCheckBox,
            AppCompatCheckBox sambaCheckBox, AppCompatCheckBox sftpCheckBox, AppCompatCheckBox sshCheckBox,
            AppCompatCheckBox vpnServerCheckBox, AppCompatCheckBox webdavCheckBox, ApplyBarBinding progressLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.blockTimeRow = blockTimeRow;
        this.blockTimeSpinner = blockTimeSpinner;
        this.admCheckBox = admCheckBox;
        this.afpCheckBox = afpCheckBox;
        this.ftpCheckBox = ftpCheckBox;
        this.sambaCheckBox = sambaCheckBox;
        this.sftpCheckBox = sftpCheckBox;
        this.sshCheckBox = sshCheckBox;
        this.vpnServerCheckBox = vpnServerCheckBox;
        this.webdavCheckBox = webdavCheckBox;
        this.progressLayout = progressLayout;
    }
}
