/*
 * Reacts to values emitted for the automatic packet capture screen; the type given at construction
 * picks the reaction. 0 recolors and enables the state text, 1 fills the settings form from a load
 * result, 2 fades the dialog content in or out, 3 dismisses progress and refreshes after a request
 * result, 4 shows or hides the capture status row, and any other type shows the packet count
 * validation error. Every branch works directly on the activity's binding views and returns
 * VoidResult.INSTANCE. Result branches accept only DataResult or LoadFailure and throw
 * NoWhenBranchMatchedException for anything else, as the last branch does for an unknown edit
 * status.
 */
package unnamed;

import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings;
import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus;
import com.velveza.aimaster.adm.defender.adm500.packet.data.EmptyError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.MaximumError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.MinimumError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.NumberOfPacketsEditStatus;
import com.velveza.aimaster.adm.defender.adm500.packet.data.Pass;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;

public final class PacketCaptureUiObserver implements UnaryFunction {
    /**
     * Branch selector fixed at construction; 0 to 4 pick their own case, and every other value,
     * negative ones included, falls to the packet count validation branch.
     */
    public final int type;
    public final AutomaticPacketCaptureActivity activity;

    public PacketCaptureUiObserver(AutomaticPacketCaptureActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The argument's runtime type must match the branch: Boolean for 0 and 2, ApiResult for 1, 3
     * and 4, and NumberOfPacketsEditStatus otherwise; a mismatch fails the cast with
     * ClassCastException.
     */
    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int type = this.type;
        AutomaticPacketCaptureActivity automaticPacketCaptureActivity = this.activity;
        VoidResult unit = VoidResult.INSTANCE;
        switch (type) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int defaultValue = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                boolean enabled = bool;
                int color;
                // One of two color resources is picked by the flag, and the same flag sets
                // enabled, so the text color matches its enabled state.
                if (enabled) {
                    color = automaticPacketCaptureActivity.getColor(2131099974);
                } else {
                    color = automaticPacketCaptureActivity.getColor(2131099973);
                }
                ((TextView) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).state).setTextColor(color);
                ((TextView) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).state).setEnabled(enabled);
                return unit;
            }
            case 1: {
                ApiResult apiResult = (ApiResult) obj;
                ((PostponeSwipeRefreshLayout) automaticPacketCaptureActivity.mBinding.refreshLayout).setRefreshing(false);
                if (apiResult instanceof DataResult) {
                    AutomaticPacketCaptureSettings automaticPacketCaptureSettings = (AutomaticPacketCaptureSettings) ((DataResult) apiResult).data;
                    // The packet count is shown as plain decimal text, for example 500 becomes
                    // "500".
                    String numberText = String.valueOf(automaticPacketCaptureSettings.getNumberOfPackets());
                    // Example: a duration of 3600 maps to spinner position 3, while 600 or any
                    // other unlisted value falls back to position 0.
                    int duration = automaticPacketCaptureSettings.getDuration();
                    // spinner position for the capture duration in seconds, 0 for any other value
                    int durationIndex = duration != 900
                            ? duration != 1800 ? duration != 3600 ? duration != 7200 ? 0 : 4 : 3 : 2 : 1;
                    // The form is filled in a fixed order: maxSeconds is lifted to
                    // Integer.MAX_VALUE when an adapter exists, then the switch, number field and
                    // spinner selection are set. Next a DeferredTask is posted to the spinner, so
                    // it runs later on the UI thread, after this branch finishes. The panel is
                    // visible only when the setting is enabled, and the switch is disabled only
                    // when the setting is off and the view model reports busy.
                    IntervalAdapter intervalAdapter = automaticPacketCaptureActivity.intervalAdapter;
                    if (intervalAdapter != null) {
                        intervalAdapter.maxSeconds = Integer.MAX_VALUE;
                    }
                    ((SwitchCompat) automaticPacketCaptureActivity.mBinding.enableSwitch).setChecked(automaticPacketCaptureSettings.getEnable());
                    ((TextInputEditText) automaticPacketCaptureActivity.mBinding.numberInput).setText(numberText);
                    ((Spinner) automaticPacketCaptureActivity.mBinding.intervalSpinner).setSelection(durationIndex);
                    ((Spinner) automaticPacketCaptureActivity.mBinding.intervalSpinner).post(new DeferredTask(7, automaticPacketCaptureActivity, automaticPacketCaptureSettings));
                    ((ConstraintLayout) automaticPacketCaptureActivity.mBinding.panel).setVisibility(automaticPacketCaptureSettings.getEnable() ? 0 : 8);
                    ((SwitchCompat) automaticPacketCaptureActivity.mBinding.enableSwitch).setEnabled(!automaticPacketCaptureSettings.getEnable() && automaticPacketCaptureActivity.getViewModel().busy ? false : true);
                    // The interval text is set last, from the settings' interval value rather than
                    // from the duration.
                    automaticPacketCaptureActivity.updateIntervalText(automaticPacketCaptureSettings.getInterval());
                } else {
                    // Any ApiResult other than DataResult or LoadFailure is treated as impossible
                    // and throws.
                    if (!(apiResult instanceof LoadFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
                    LoadFailure loadFailure = (LoadFailure) apiResult;
                    // Failures here show a dialog that also receives a PacketCaptureCallback of
                    // type 0, unlike cases 3 and 4, whose error dialogs get no callback.
                    errorDialogs.showRetryDialog(automaticPacketCaptureActivity, loadFailure.errorCode, loadFailure.message, new PacketCaptureCallback(automaticPacketCaptureActivity, 0));
                }
                return unit;
            }
            case 2: {
                Boolean visible = (Boolean) obj;
                int defaultValue = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                // Each direction animates only when the visibility actually changes, so repeated
                // true or false values do not replay the fade; visibility 0 is VISIBLE and 8 is
                // GONE.
                if (visible) {
                    if (((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).getVisibility() != 0) {
                        ((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).setAnimation(AnimationUtils.loadAnimation(automaticPacketCaptureActivity, R.anim.fade_in));
                        ((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).setVisibility(0);
                    }
                } else if (((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).getVisibility() == 0) {
                    ((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).setAnimation(AnimationUtils.loadAnimation(automaticPacketCaptureActivity, R.anim.fade_out));
                    ((ConstraintLayout) ((CameraZoomHolder) automaticPacketCaptureActivity.mBinding.dialogContent).root).setVisibility(8);
                }
                return unit;
            }
            case 3: {
                ApiResult apiResult = (ApiResult) obj;
                int defaultValue = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                // Progress is dismissed before the outcome is checked, so it closes on success and
                // on failure alike.
                automaticPacketCaptureActivity.dismissProgress();
                if (apiResult instanceof DataResult) {
                    // On success the screen data is refreshed through refreshData with false as
                    // its argument.
                    automaticPacketCaptureActivity.refreshData(false);
                } else {
                    if (!(apiResult instanceof LoadFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
                    LoadFailure loadFailure = (LoadFailure) apiResult;
                    ErrorDialogs.showErrorDialog(automaticPacketCaptureActivity, loadFailure.errorCode, loadFailure.message);
                }
                return unit;
            }
            case 4: {
                ApiResult apiResult = (ApiResult) obj;
                int defaultValue = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                if (apiResult instanceof DataResult) {
                    // The status row is shown only while getAutoCaptureRunning is true and is
                    // removed from layout (GONE) otherwise.
                    CaptureStatus captureStatus = (CaptureStatus) ((DataResult) apiResult).data;
                    ((LinearLayout) automaticPacketCaptureActivity.mBinding.captureStatusLayout).setVisibility(captureStatus.getAutoCaptureRunning() ? 0 : 8);
                } else {
                    if (!(apiResult instanceof LoadFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorDialogs errorDialogs = ErrorDialogs.INSTANCE;
                    LoadFailure loadFailure = (LoadFailure) apiResult;
                    ErrorDialogs.showErrorDialog(automaticPacketCaptureActivity, loadFailure.errorCode, loadFailure.message);
                }
                return unit;
            }
            default: {
                NumberOfPacketsEditStatus numberOfPacketsEditStatus = (NumberOfPacketsEditStatus) obj;
                // These bounds, 10 and 10000, are only used as format arguments of the error
                // message; this branch compares no count against them.
                Integer maxPackets = 10000;
                Integer minPackets = 10;
                // Pass clears the error and EmptyError has its own message, while MinimumError and
                // MaximumError share one message naming both bounds, so the user sees the full
                // allowed range either way.
                if (numberOfPacketsEditStatus instanceof Pass) {
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setErrorEnabled(false);
                } else if (numberOfPacketsEditStatus instanceof EmptyError) {
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setErrorEnabled(true);
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setError(automaticPacketCaptureActivity.getString(2131886959));
                } else if (numberOfPacketsEditStatus instanceof MinimumError) {
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setErrorEnabled(true);
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setError(automaticPacketCaptureActivity.getString(2131886952, new Object[]{minPackets, maxPackets}));
                } else {
                    if (!(numberOfPacketsEditStatus instanceof MaximumError)) {
                        int defaultValue = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                        throw new NoWhenBranchMatchedException();
                    }
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setErrorEnabled(true);
                    ((TextInputLayout) automaticPacketCaptureActivity.mBinding.numberInputLayout).setError(automaticPacketCaptureActivity.getString(2131886952, new Object[]{minPackets, maxPackets}));
                }
                return unit;
            }
        }
    }
}
