package unnamed;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;

import kotlin.NoWhenBranchMatchedException;

/**
 * kind picks the behavior: 0 handles back press, 1 applies loaded settings, 2 finishes with
 * RESULT_OK on success, and any other value toggles the progress overlay.
 */
public final class RiskSettingsCallback implements Mapper2 {
    public final int kind;
    public final RiskDetectionSettingsActivity activity;

    public RiskSettingsCallback(RiskDetectionSettingsActivity riskDetectionSettingsActivity, int i) {
        this.kind = i;
        this.activity = riskDetectionSettingsActivity;
    }

    @Override
    public final Object apply3(Object obj) {
        int kind = this.kind;
        // 8 is View.GONE, and 0 is used below as View.VISIBLE.
        int gone = 8;
        UnitValue unit = UnitValue.INSTANCE;
        RiskDetectionSettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    BackHandlerCallback callback = (BackHandlerCallback) obj;
                    int settingsState = RiskDetectionSettingsActivity.SETTINGS_STATE;
                    // Ask before leaving when there are unsaved changes
                    if (Boolean.TRUE.equals(activity.getViewModel().isModified.current())) {
                        String title = activity.getString(2131888807);
                        String message = activity.getString(2131887805);
                        DialogAction action = new DialogAction(29, activity);
                        DialogUtils.showConfirmDialog(activity, title, message, activity.getString(StringIds.ok), action);
                    } else {
                        // Also reached when the modified flag is null, since only Boolean.TRUE
                        // counts as modified.
                        activity.finish();
                    }
                    return unit;
                }
            case 1:
                {
                    LoadResult result = (LoadResult) obj;
                    int settingsState = RiskDetectionSettingsActivity.SETTINGS_STATE;
                    // Progress is hidden before branching, so it also goes away on failure.
                    activity.hideProgress();
                    if (result instanceof LoadSuccess) {
                        // The stored block time is applied below directly as the spinner position.
                        AbuseIpDbSettings settings = (AbuseIpDbSettings) ((LoadSuccess) result).data;
                        ((Spinner) activity.mBinding.blockTimeSpinner).setSelection(settings.getBlockTime());
                        ((AppCompatCheckBox) activity.mBinding.admCheckBox).setChecked(activity.getViewModel().isServiceChecked("ADM"));
                        ((AppCompatCheckBox) activity.mBinding.afpCheckBox).setChecked(activity.getViewModel().isServiceChecked("afp"));
                        ((AppCompatCheckBox) activity.mBinding.ftpCheckBox).setChecked(activity.getViewModel().isServiceChecked("ftp"));
                        ((AppCompatCheckBox) activity.mBinding.sambaCheckBox).setChecked(activity.getViewModel().isServiceChecked("samba"));
                        ((AppCompatCheckBox) activity.mBinding.sftpCheckBox).setChecked(activity.getViewModel().isServiceChecked("sftp"));
                        ((AppCompatCheckBox) activity.mBinding.sshCheckBox).setChecked(activity.getViewModel().isServiceChecked("ssh"));
                        ((AppCompatCheckBox) activity.mBinding.webdavCheckBox).setChecked(activity.getViewModel().isServiceChecked("webdav"));
                        ((AppCompatCheckBox) activity.mBinding.vpnServerCheckBox).setChecked(activity.getViewModel().isServiceChecked("vpnserver"));
                        ((AppCompatCheckBox) activity.mBinding.vpnServerCheckBox).setVisibility(settings.isVpnServerEnable() ? 0 : gone);
                    } else {
                        // The result must be a LoadSuccess or a LoadFailure; any other subtype
                        // throws.
                        if (!(result instanceof LoadFailure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                        LoadFailure failure = (LoadFailure) result;
                        // This error dialog carries an action bound to the activity, unlike the
                        // plain error shown after the case 2 failure.
                        errorHandler.showErrorWithAction(activity, failure.code, failure.detail, new ErrorDialogAction(4, activity));
                    }
                    return unit;
                }
            case 2:
                {
                    LoadResult result = (LoadResult) obj;
                    int settingsState = RiskDetectionSettingsActivity.SETTINGS_STATE;
                    activity.hideProgress();
                    if (result instanceof LoadSuccess) {
                        // -1 is Activity.RESULT_OK, reported to the caller only on success, just
                        // before closing.
                        activity.setResult(-1);
                        activity.finish();
                    } else {
                        if (!(result instanceof LoadFailure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                        LoadFailure failure = (LoadFailure) result;
                        // On failure the screen stays open and only the error is shown.
                        ErrorHandler.showError(activity, failure.code, failure.detail);
                    }
                    return unit;
                }
            default:
                {
                    Boolean visible = (Boolean) obj;
                    RiskSettingsBinding binding = activity.mBinding;
                    View root = (ConstraintLayout) ((LoadingViewBinding) binding.progressLayout).root;
                    // A null Boolean here would throw on unboxing.
                    root.setVisibility(visible.booleanValue() ? 0 : gone);
                    return unit;
                }
        }
    }
}
