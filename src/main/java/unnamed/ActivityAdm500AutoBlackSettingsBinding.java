/*
 * Holds the auto-block settings screen's views as final fields set once in the constructor;
 * nothing here inflates a layout or looks views up, so the builder must pass every view already
 * found. The constructor's parameter order differs from the field order: root, adm, afp,
 * block-time row and spinner, apply bar, ftp, attempts row and spinner, samba, sftp, ssh, period
 * row and spinner, toolbar, vpn server, webdav.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The auto-block settings screen's views (black/AutoBlackSettingsActivity passes them in its
 * constructor order, AutoBlackSettingsObserver reads them by meaning): the service check boxes,
 * the three rows with their spinners (block time, attempts,
 * period), the apply bar and the toolbar.
 */
public final class ActivityAdm500AutoBlackSettingsBinding {
    public final ConstraintLayout root;
    /**
     * The eight service check boxes are spread among the other constructor arguments, so a caller
     * must match them by position, not by this listing.
     */
    public final AppCompatCheckBox admCheckBox, afpCheckBox, ftpCheckBox, sambaCheckBox, sftpCheckBox, sshCheckBox,
            vpnServerCheckBox, webdavCheckBox;
    public final LinearLayout blockTimeRow, attemptsRow, periodRow;
    public final Spinner blockTimeSpinner, attemptsSpinner, periodSpinner;
    public final ApplyBarBinding includedLayout;
    public final Toolbar toolbar;

    /**
     * Each argument is stored as given with no null check, so a view a caller could not find stays
     * null in its field.
     */
    public ActivityAdm500AutoBlackSettingsBinding(ConstraintLayout root, AppCompatCheckBox admCheckBox,
            AppCompatCheckBox afpCheckBox, LinearLayout blockTimeRow, Spinner blockTimeSpinner, ApplyBarBinding includedLayout,
            AppCompatCheckBox ftpCheckBox, LinearLayout attemptsRow, Spinner attemptsSpinner, AppCompatCheckBox sambaCheckBox,
            AppCompatCheckBox sftpCheckBox, AppCompatCheckBox sshCheckBox, LinearLayout periodRow, Spinner periodSpinner,
            Toolbar toolbar, AppCompatCheckBox vpnServerCheckBox, AppCompatCheckBox webdavCheckBox) {
        this.root = root;
        this.admCheckBox = admCheckBox;
        this.afpCheckBox = afpCheckBox;
        this.blockTimeRow = blockTimeRow;
        this.blockTimeSpinner = blockTimeSpinner;
        this.includedLayout = includedLayout;
        this.ftpCheckBox = ftpCheckBox;
        this.attemptsRow = attemptsRow;
        this.attemptsSpinner = attemptsSpinner;
        this.sambaCheckBox = sambaCheckBox;
        this.sftpCheckBox = sftpCheckBox;
        this.sshCheckBox = sshCheckBox;
        this.periodRow = periodRow;
        this.periodSpinner = periodSpinner;
        this.toolbar = toolbar;
        this.vpnServerCheckBox = vpnServerCheckBox;
        this.webdavCheckBox = webdavCheckBox;
    }
}
