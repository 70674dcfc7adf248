/*
 * Result handler for the one-touch backup screen that turns an API result into UI updates on the
 * activity. The kind given at construction selects which request the result belongs to. Every
 * branch treats its input as an ApiResult that must be either a data result or a failure; any
 * other subtype throws NoWhenBranchMatchedException. The branches refresh the last backup time and
 * status, toggle the start and reject controls, start progress polling, show errors or a retry
 * dialog, and then return Unit.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.ProgressData;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OneTouchBackupStateHandler {
    public final OneTouchBackupActivity activity;
    public final int kind;

    public OneTouchBackupStateHandler(OneTouchBackupActivity oneTouchBackupActivity, int kind) {
        this.kind = kind;
        this.activity = oneTouchBackupActivity;
    }

    /**
     * Every branch that does not throw returns Unit, so the return value carries no data.
     */
    public final Object apply(Object result) {
        int i = this.kind;
        OneTouchBackupActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        // Default used by the reject-button branch; it is turned off only when the returned text
        // is empty.
        boolean enabled = true;
        switch (i) {
            case 0: {
                ApiResult result2 = (ApiResult) result;
                OneTouchBackupBinding oneTouchBackupBinding = activity.binding;
                // The activity's binding is a late-initialized property. Reaching it before it is
                // set throws an uninitialized-property exception naming mBinding, and the throw
                // null after that call is never reached.
                if (oneTouchBackupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((PostponeSwipeRefreshLayout) oneTouchBackupBinding.refreshLayout).setRefreshing(false);
                // The refresh spinner was stopped above for both outcomes; only a data result
                // updates the time and status texts.
                if (result2 instanceof DataResult) {
                    OneTouchBackupBinding oneTouchBackupBinding2 = activity.binding;
                    if (oneTouchBackupBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = oneTouchBackupBinding2.lastBackupTimeText;
                    BackupSettings backupSettings = (BackupSettings) ((DataResult) result2).data;
                    String lastBackupTime = backupSettings.getLastBackupTime();
                    // A null last backup time and an empty one both show as two dashes.
                    if (lastBackupTime == null) {
                        lastBackupTime = "--";
                    } else if (lastBackupTime.length() == 0) {
                        lastBackupTime = "--";
                    }
                    textView.setText(lastBackupTime);
                    String status = backupSettings.getStatus();
                    // A null status becomes empty so the contains checks below run without a null
                    // receiver; an empty status then falls through and is shown as empty text.
                    if (status == null) {
                        status = "";
                    }
                    // Matching is a case-insensitive substring search, checked in this order. A
                    // status such as 'backup finished with error' matches Finished first and shows
                    // that text, not the error text.
                    if (StringsKt.contains(status, "Finished", true)) {
                        OneTouchBackupBinding oneTouchBackupBinding3 = activity.binding;
                        if (oneTouchBackupBinding3 != null) {
                            oneTouchBackupBinding3.statusText.setText(activity.getString(2131886570));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (StringsKt.contains(status, "Aborted", true)) {
                        OneTouchBackupBinding oneTouchBackupBinding4 = activity.binding;
                        if (oneTouchBackupBinding4 != null) {
                            oneTouchBackupBinding4.statusText.setText(activity.getString(2131886566));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (StringsKt.contains(status, "Error", true)) {
                        OneTouchBackupBinding oneTouchBackupBinding5 = activity.binding;
                        if (oneTouchBackupBinding5 != null) {
                            oneTouchBackupBinding5.statusText.setText(activity.getString(2131886569));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (StringsKt.contains(status, "Backing up", true)) {
                        OneTouchBackupBinding oneTouchBackupBinding6 = activity.binding;
                        if (oneTouchBackupBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // A running backup also switches the screen to its running state and asks
                        // the view model to poll progress.
                        oneTouchBackupBinding6.statusText.setText(activity.getString(2131886567));
                        activity.showRunningState();
                        activity.getViewModel().pollingProgress();
                    } else {
                        // Any status that matches none of the four keywords is shown exactly as
                        // received.
                        OneTouchBackupBinding oneTouchBackupBinding7 = activity.binding;
                        if (oneTouchBackupBinding7 != null) {
                            oneTouchBackupBinding7.statusText.setText(status);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    // A transfer mode of exactly 'off' forces the start button off; any other mode
                    // leaves the button as it was.
                    if (Intrinsics.areEqual(backupSettings.getTransferMode(), "off")) {
                        activity.updateStartButton(false);
                    }
                } else if (result2 instanceof Failure) {
                    // Failures show their code and message through the activity.
                    Failure failure = (Failure) result2;
                    activity.showError(failure.code, failure.message);
                } else {
                    // Reached only by an ApiResult subtype other than the two handled, which this
                    // branch treats as an error.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Kind 1: a data result carries a Boolean that sets the start button directly; a
            // failure disables the button.
            case 1: {
                ApiResult result3 = (ApiResult) result;
                if (result3 instanceof DataResult) {
                    activity.updateStartButton(((Boolean) ((DataResult) result3).data).booleanValue());
                } else if (result3 instanceof Failure) {
                    activity.updateStartButton(false);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Kind 2: the reject button is enabled only when the returned text has at least one
            // character; an empty string or a failure disables it.
            case 2: {
                ApiResult result4 = (ApiResult) result;
                if (result4 instanceof DataResult) {
                    OneTouchBackupBinding oneTouchBackupBinding8 = activity.binding;
                    if (oneTouchBackupBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ImageView imageView = (ImageView) oneTouchBackupBinding8.rejectButton;
                    if (((CharSequence) ((DataResult) result4).data).length() <= 0) {
                        enabled = false;
                    }
                    imageView.setEnabled(enabled);
                } else if (result4 instanceof Failure) {
                    OneTouchBackupBinding oneTouchBackupBinding9 = activity.binding;
                    if (oneTouchBackupBinding9 != null) {
                        ((ImageView) oneTouchBackupBinding9.rejectButton).setEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Kind 3: success enters the running state and starts progress polling without
            // dismissing the progress indicator here, while a failure dismisses it first.
            case 3: {
                ApiResult result5 = (ApiResult) result;
                if (result5 instanceof DataResult) {
                    activity.showRunningState();
                    activity.getViewModel().pollingProgress();
                } else if (result5 instanceof Failure) {
                    // The indicator is dismissed before the code is checked, so the dialog or
                    // error appears with no progress indicator showing.
                    activity.dismissProgress();
                    Failure failure2 = (Failure) result5;
                    int code = failure2.code;
                    // Failure code 5043 gets a confirmation dialog instead of the generic error;
                    // every other code goes to showError.
                    if (code == 5043) {
                        String string = activity.getString(2131888807);
                        String string2 = activity.getString(2131887940);
                        String string3 = activity.getString(2131886253);
                        String string4 = activity.getString(2131886260);
                        // The first listener does nothing; the second shows the default progress
                        // and calls start(false) on the view model again.
                        DialogUtils.showDialog(activity, string, true, string2, string3, string4, new NoOpListener(0), (dialog, which) -> { activity.showDefaultProgress(); activity.getViewModel().start(false); });
                    } else {
                        activity.showError(code, failure2.message);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Kind 4: the progress indicator is dismissed for both outcomes; success returns the
            // screen to idle and reloads it with refresh(false).
            case 4: {
                ApiResult result6 = (ApiResult) result;
                activity.dismissProgress();
                if (result6 instanceof DataResult) {
                    activity.resetToIdle();
                    activity.refresh(false);
                } else if (result6 instanceof Failure) {
                    Failure failure3 = (Failure) result6;
                    activity.showError(failure3.code, failure3.message);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Kind 5: on success the direction icon, the start button background and both buttons'
            // enabled states are set; a failure only shows the error.
            case 5: {
                ApiResult result7 = (ApiResult) result;
                activity.dismissProgress();
                if (result7 instanceof DataResult) {
                    String transferMode = activity.getViewModel().getTransferMode();
                    // The icon is chosen by transfer mode. Only 'localtoexternal' switches to the
                    // second icon; 'externaltolocal' and every other mode keep the first.
                    int iconRes = 2131231212;
                    if (!transferMode.equals("externaltolocal")) {
                        if (transferMode.equals("localtoexternal")) {
                            iconRes = 2131231205;
                        }
                    }
                    OneTouchBackupBinding oneTouchBackupBinding10 = activity.binding;
                    if (oneTouchBackupBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageView) oneTouchBackupBinding10.directionImage).setImageResource(iconRes);
                    OneTouchBackupBinding oneTouchBackupBinding11 = activity.binding;
                    if (oneTouchBackupBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Button) oneTouchBackupBinding11.startButton).setBackgroundResource(2131230971);
                    // After the new background is set, the start button and the reject button are
                    // both disabled.
                    OneTouchBackupBinding oneTouchBackupBinding12 = activity.binding;
                    if (oneTouchBackupBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Button) oneTouchBackupBinding12.startButton).setEnabled(false);
                    OneTouchBackupBinding oneTouchBackupBinding13 = activity.binding;
                    if (oneTouchBackupBinding13 != null) {
                        ((ImageView) oneTouchBackupBinding13.rejectButton).setEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else if (result7 instanceof Failure) {
                    Failure failure4 = (Failure) result7;
                    activity.showError(failure4.code, failure4.message);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            // Any kind above 5, and any negative kind, lands here and handles a progress result.
            default: {
                ApiResult result8 = (ApiResult) result;
                activity.dismissProgress();
                if (result8 instanceof DataResult) {
                    OneTouchBackupBinding oneTouchBackupBinding14 = activity.binding;
                    if (oneTouchBackupBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Total progress is shown through String.valueOf, with no extra formatting
                    // added.
                    TextView textView2 = (TextView) oneTouchBackupBinding14.progressText;
                    ProgressData progressData = (ProgressData) ((DataResult) result8).data;
                    textView2.setText(String.valueOf(progressData.getTotal_progress()));
                    // A state of exactly 'ended' finishes the run: the screen resets to idle and
                    // refreshes. Any other state leaves the progress on screen.
                    if (Intrinsics.areEqual(progressData.getState(), "ended")) {
                        activity.resetToIdle();
                        activity.refresh(false);
                    }
                } else if (result8 instanceof Failure) {
                    // Failures here go through the login error helper with a retry listener bound
                    // to the activity, not through showError.
                    Failure failure5 = (Failure) result8;
                    LoginErrors.showLoginErrorWithCallback(activity, failure5.code, failure5.message, new ErrorRetryListener(activity));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
        }
    }
}
