/*
 * A function object whose kind selects one of four handlers in apply3, each acting on the same
 * settings activity and returning Unit. Kind 0 handles leaving the screen and asks for
 * confirmation first when the view model's check event is true. Kind 1 fills the block-time
 * spinner and service checkboxes from a loaded result. Kind 2 closes the screen with RESULT_OK
 * after a successful result. Any other kind shows or hides the progress bar.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

public final class RiskSettingsCallback implements SingleArgFunction {
    /**
     * This selects the branch in apply3, and every value outside 0 to 2 falls to the progress-bar
     * branch.
     */
    public final int kind;
    public final RiskDetectionSettingsActivity activity;

    public RiskSettingsCallback(RiskDetectionSettingsActivity riskDetectionSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = riskDetectionSettingsActivity;
    }

    @Override
    public final Object apply3(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RiskDetectionSettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Object callback = value;
                    // Ask before leaving when there are unsaved changes
                    if (Boolean.TRUE.equals(activity.getViewModel().getCheckEvent().getValue())) {
                        String title = activity.getString(2131888807);
                        String message = activity.getString(2131887805);
                        // The confirm action finishes the activity. When the check event is not
                        // true, the activity finishes at once.
                        android.content.DialogInterface.OnClickListener action = (dialog, which) -> activity.finish();
                        DialogUtils.showConfirmDialogWithCancel(activity, title, message, activity.getString(com.velveza.aimaster.R.string.ok), action);
                    } else {
                        activity.finish();
                    }
                    return unit;
                }
            case 1:
                {
                    ApiResult result = (ApiResult) value;
                    // The progress indicator is dismissed before either outcome is handled.
                    activity.dismissProgress();
                    if (result instanceof DataResult) {
                        // The block time is used directly as the spinner position, so it must be a
                        // valid index into the spinner's items.
                        AbuseIpDbSettings settings = (AbuseIpDbSettings) ((DataResult) result).data;
                        ((Spinner) activity.mBinding.blockTimeSpinner).setSelection(settings.getBlockTime());
                        ((AppCompatCheckBox) activity.mBinding.admCheckBox).setChecked(activity.getViewModel().isServiceEnabled("ADM"));
                        ((AppCompatCheckBox) activity.mBinding.afpCheckBox).setChecked(activity.getViewModel().isServiceEnabled("afp"));
                        ((AppCompatCheckBox) activity.mBinding.ftpCheckBox).setChecked(activity.getViewModel().isServiceEnabled("ftp"));
                        ((AppCompatCheckBox) activity.mBinding.sambaCheckBox).setChecked(activity.getViewModel().isServiceEnabled("samba"));
                        ((AppCompatCheckBox) activity.mBinding.sftpCheckBox).setChecked(activity.getViewModel().isServiceEnabled("sftp"));
                        ((AppCompatCheckBox) activity.mBinding.sshCheckBox).setChecked(activity.getViewModel().isServiceEnabled("ssh"));
                        ((AppCompatCheckBox) activity.mBinding.webdavCheckBox).setChecked(activity.getViewModel().isServiceEnabled("webdav"));
                        ((AppCompatCheckBox) activity.mBinding.vpnServerCheckBox).setChecked(activity.getViewModel().isServiceEnabled("vpnserver"));
                        ((AppCompatCheckBox) activity.mBinding.vpnServerCheckBox).setVisibility(settings.isVpnServerEnable() ? View.VISIBLE : View.GONE);
                    } else {
                        // The result must be a DataResult or a Failure; any other subtype
                        // throws.
                        if (!(result instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure = (Failure) result;
                        // On failure the error is shown with activity::finish passed along as its
                        // callback.
                        LoginErrors.showLoginErrorWithCallback(activity, failure.code, failure.message, activity::finish);
                    }
                    return unit;
                }
            case 2:
                {
                    ApiResult result = (ApiResult) value;
                    activity.dismissProgress();
                    if (result instanceof DataResult) {
                        // RESULT_OK is reported to the caller only on success, just
                        // before closing.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        if (!(result instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Failure failure = (Failure) result;
                        // Unlike the load failure in kind 1, this failure passes no finish
                        // callback, so the screen is left open.
                        LoginErrors.showLoginError(activity, failure.code, failure.message);
                    }
                    return unit;
                }
            default:
                {
                    // The value must be a non-null Boolean. True shows the progress bar, and false
                    // sets it to GONE so it takes no layout space.
                    Boolean visible = (Boolean) value;
                    RiskSettingsBinding binding = activity.mBinding;
                    View root = binding.progressLayout.bar;
                    root.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                    return unit;
                }
        }
    }
}
