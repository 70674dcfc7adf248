/*
 * Applies results to the system services fragment, choosing by the mode fixed at construction;
 * apply3 simply forwards to invoke. Mode 0 renders a loaded settings result into the SSH, SFTP,
 * TFTP and auto block rows, updates the issue count and shows any errors. Mode 1 reflects a
 * loading flag in the activity busy state, the refresh control and a loading overlay. Any other
 * mode handles the result of an action, reloading on success or showing an error dialog with a
 * follow-up callback. Each mode that completes returns UnitValue.INSTANCE.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaSystemServicesFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SystemServicesUiCallback implements SingleArgFunction {

    public final DrVelvezaSystemServicesFragment fragment;
    /**
     * 0 and 1 select their own cases; any other value uses the generic action-result branch.
     */
    public final int mode;

    public SystemServicesUiCallback(DrVelvezaSystemServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object apply3(Object result) {
        return invoke(result);
    }

    // Apply result to UI based on the mode
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                // Handle system service result and update UI
                SystemServicesResult serviceResult = (SystemServicesResult) result;
                SystemServicesBinding versionInfo = this.fragment.binding;
                // The fragment's binding is re-read and checked before each use; if it is null, an
                // uninitialized-property exception is thrown and nothing further is updated.
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                // The refresh indicator and progress are cleared first, so both clear even if a
                // later binding check throws.
                versionInfo.refreshLayout.setRefreshing(false);
                this.fragment.hideProgress();

                List errors = serviceResult.errors;
                SystemServicesSettings settings = (SystemServicesSettings) serviceResult.data;

                // Update SSH UI
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ImageView)versionInfo.sshIcon).setImageResource(settings.isSshEnable() ? 2131231123 : 2131231122);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.sshSwitch).setChecked(settings.isSshEnable());
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.sshSwitch).setVisibility(settings.isSshEnable() ? 0 : 8);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ConstraintLayout)versionInfo.sshItem).setEnabled(settings.isSshEnable());

                // Update SFTP UI
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ImageView)versionInfo.sftpIcon).setImageResource(settings.isSftpEnable() ? 2131231123 : 2131231122);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.sftpSwitch).setChecked(settings.isSftpEnable());
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.sftpSwitch).setVisibility(settings.isSftpEnable() ? 0 : 8);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                versionInfo.sftpItem.setEnabled(settings.isSftpEnable());

                // Update TFTP UI
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ImageView)versionInfo.tftpIcon).setImageResource(settings.isTftpEnable() ? 2131231123 : 2131231122);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.tftpSwitch).setChecked(settings.isTftpEnable());
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.tftpSwitch).setVisibility(settings.isTftpEnable() ? 0 : 8);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ConstraintLayout)versionInfo.tftpItem).setEnabled(settings.isTftpEnable());

                // Update Auto Block UI
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ImageView)versionInfo.autoBlockIcon).setImageResource(settings.isAutoBlockEnable() ? 2131231122 : 2131231123);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.autoBlockSwitch).setChecked(settings.isAutoBlockEnable());
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((SwitchCompat)versionInfo.autoBlockSwitch).setVisibility(settings.isAutoBlockEnable() ? 8 : 0);
                versionInfo = this.fragment.binding;
                if (versionInfo == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                versionInfo.autoBlockItem.setEnabled(!settings.isAutoBlockEnable());

                // Count the flagged settings
                SystemServicesSettings versionInfo2 = (SystemServicesSettings) serviceResult.data;
                // One is added for each of SSH, SFTP and TFTP that is enabled and one if auto
                // block is disabled, so the count ranges from 0 to 4. Example: SSH on, SFTP and
                // TFTP off, auto block off gives 1 + 1 = 2. Null data leaves the count at 0.
                int count = 0;
                if (versionInfo2 != null) {
                    int total = 0;
                    if (versionInfo2.isSshEnable()) total += 1;
                    if (versionInfo2.isSftpEnable()) total += 1;
                    if (versionInfo2.isTftpEnable()) total += 1;
                    count = total + (versionInfo2.isAutoBlockEnable() ? 0 : 1);
                }
                DrVelvezaSystemServicesFragment drVelvezaServicesFragment = this.fragment;
                drVelvezaServicesFragment.updateIssueCount(3, count);

                // Handle errors
                if (!errors.isEmpty()) {
                    // Reached only for a non-empty error list; the list must be non-null, since
                    // isEmpty is called on it directly.
                    DrVelvezaErrorHelper helper = DrVelvezaErrorHelper.instance;
                    DrVelvezaErrorHelper.showErrors(drVelvezaServicesFragment.r(), errors);
                }
                return UnitValue.INSTANCE;

            case 1:
                // Handle loading state
                Boolean isLoading = (Boolean) result;
                // isLoading is unboxed below, so a null value fails at checkNotNull when the
                // activity matches, or at the unboxing otherwise.
                DrVelvezaSystemServicesFragment servicesFragment = this.fragment;
                // The busy state is set only when the host activity is a DrVelvezaActivity.
                if (servicesFragment.r() instanceof DrVelvezaActivity) {
                    FragmentActivity drActivity = servicesFragment.r();
                    // The instanceof check repeats on a second r() call, and setBusy runs only
                    // when that value also matches.
                    DrVelvezaActivity drVelvezaActivity = drActivity instanceof DrVelvezaActivity ? (DrVelvezaActivity) drActivity : null;
                    if (drVelvezaActivity != null) {
                        Intrinsics.checkNotNull(isLoading);
                        drVelvezaActivity.setBusy(isLoading);
                    }
                }
                SystemServicesBinding binding = this.fragment.binding;
                if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                // While loading, refresh is disabled and the overlay root is VISIBLE (0); once
                // loading ends, refresh is re-enabled and the overlay is GONE (8).
                binding.refreshLayout.setEnabled(!isLoading);
                binding = this.fragment.binding;
                if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("mBinding"); throw null; }
                ((ConstraintLayout)((LoadingLayoutBinding) binding.included).root).setVisibility(isLoading ? 0 : 8);
                return UnitValue.INSTANCE;

            default:
                // Handle generic result
                ApiResult apiResult = (ApiResult) result;
                // Progress is hidden first, for every result type.
                this.fragment.hideProgress();
                if (apiResult instanceof DataResult) {
                    // A data result triggers a reload, passing false.
                    this.fragment.reload(false);
                } else if (apiResult instanceof ProgressResult) {
                    // A progress result carries an error code, which is shown with a follow-up
                    // callback of mode 1 on the same fragment.
                    DrVelvezaErrorHelper.instance.showErrorCode(this.fragment.r(), ((ProgressResult)apiResult).errorCode, new SystemServicesCallback(this.fragment, 1));
                } else {
                    if (!(apiResult instanceof Failure)) {
                        // Any other type, including a null result, matches no instanceof test and
                        // throws here, after progress was already hidden.
                        throw new NoWhenBranchMatchedException();
                    }
                    DrVelvezaErrorHelper helper = DrVelvezaErrorHelper.instance;
                    FragmentActivity activity = this.fragment.r();
                    Failure failure = (Failure) apiResult;
                    // A failure shows both its code and its message, with a follow-up callback of
                    // mode 2.
                    helper.showFailure(activity, failure.errorCode, failure.errorMessage, new SystemServicesCallback(this.fragment, 2));
                }
                return UnitValue.INSTANCE;
        }
    }
}
