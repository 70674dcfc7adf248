/*
 * Drives the notification switch on a settings screen. Kind 0 handles a request to turn
 * notifications on, and kind 1 applies a loaded notification setting to the switch and re-attaches
 * the content click listener. Kind 2 reports a failed result, and kind 3 turns a boolean into a
 * permission request or an unchecked switch. Any other kind checks notification state and either
 * runs kind 0 at once or shows a confirmation dialog that carries kind 0. Each branch that touches
 * the switch needs the activity's binding set, or it throws an uninitialized-property exception.
 */
package unnamed;

import android.app.Application;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;
import com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity;
import com.velveza.aimaster.settings.adm300.viewmodel.NotificationSettingsViewModel;

import kotlin.NoWhenBranchMatchedException;

/**
 * One SingleArgFunction whose behaviour is chosen by kind. Every branch works on the settings activity given
 * at construction and returns Unit.INSTANCE.
 */
public final class SettingsCallback implements SingleArgFunction {
    /**
     * Kinds 0 to 3 have their own branches; every other value takes the default branch.
     */
    public final int kind;
    public final AiMasterSettingsActivity activity;

    public SettingsCallback(AiMasterSettingsActivity aiMasterSettingsActivity, int i) {
        this.kind = i;
        this.activity = aiMasterSettingsActivity;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        Unit unit = Unit.INSTANCE;
        AiMasterSettingsActivity aiMasterSettingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Only true acts; false returns Unit and changes nothing.
                if (((Boolean) obj).booleanValue()) {
                    NotificationSettingsViewModel viewModel = aiMasterSettingsActivity.getViewModel();
                    NotificationPermissionChecker permissionChecker = (NotificationPermissionChecker) viewModel.permissionChecker.getValue();
                    Application application = viewModel.getApplication();
                    permissionChecker.getClass();
                    // When the permission check passes, the stored setting decides what happens
                    // next; when it fails, a progress indicator is shown and the view model is
                    // asked to turn notification reception on.
                    if (NotificationPermissionChecker.isNotificationAllowed(application)) {
                        ApiResult apiResult = (ApiResult) aiMasterSettingsActivity.getViewModel().getSettings().getValue();
                        // If the settings value is not a DataResult, for example a failure, a
                        // default setting with every flag false is used, so the dialog branch
                        // below is taken.
                        NotificationSetting notificationSetting = apiResult instanceof DataResult ? (NotificationSetting) ((DataResult) apiResult).data : new NotificationSetting(false, false, false, false, false, 31, null);
                        // The switch is checked only when push is on and at least one of the four
                        // categories is on: push on with only warning on qualifies, but push on
                        // with all four off does not.
                        if (notificationSetting.isPushEnable() && (notificationSetting.isInformationEnable() || notificationSetting.isWarningEnable() || notificationSetting.isErrorEnable() || notificationSetting.isCriticalEnable())) {
                            ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = aiMasterSettingsActivity.binding;
                            if (activityAiMasterSettingsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((SwitchCompat) activityAiMasterSettingsBinding.toggle).setChecked(true);
                        } else {
                            TaggedWrapper taggedWrapper = new TaggedWrapper(aiMasterSettingsActivity, notificationSetting);
                            // Otherwise a custom dialog shows the scroll view from the wrapper's
                            // dialog binding, and its click listener receives the wrapper that
                            // holds the activity and the setting.
                            DialogUtils.showCustomDialog(aiMasterSettingsActivity, aiMasterSettingsActivity.getString(2131888808), (ScrollView) ((DialogViewBinding) taggedWrapper.value).scrollView, aiMasterSettingsActivity.getString(2131886260), new DialogClickListener4(1, aiMasterSettingsActivity, taggedWrapper)).setCancelable(true);
                        }
                    } else {
                        aiMasterSettingsActivity.showDefaultProgress();
                        aiMasterSettingsActivity.getViewModel().setReceiveNotification(true);
                    }
                }
                return unit;
            case 1:
                ApiResult result = (ApiResult) obj;
                // Progress is dismissed before either outcome is handled, so it closes on success
                // and on failure alike.
                aiMasterSettingsActivity.dismissProgress();
                if (result instanceof DataResult) {
                    NotificationSetting notificationSetting2 = (NotificationSetting) ((DataResult) result).data;
                    boolean z = false;
                    boolean areNotificationsDisabled = NotificationUtils.areNotificationsDisabled(aiMasterSettingsActivity);
                    NotificationSettingsViewModel viewModel2 = aiMasterSettingsActivity.getViewModel();
                    NotificationPermissionChecker permissionChecker2 = (NotificationPermissionChecker) viewModel2.permissionChecker.getValue();
                    Application application2 = viewModel2.getApplication();
                    permissionChecker2.getClass();
                    boolean isNotificationAllowed = NotificationPermissionChecker.isNotificationAllowed(application2);
                    // True when push is on and any of the information, warning, error or critical
                    // categories is on.
                    boolean z2 = notificationSetting2.isPushEnable() && (notificationSetting2.isInformationEnable() || notificationSetting2.isWarningEnable() || notificationSetting2.isErrorEnable() || notificationSetting2.isCriticalEnable());
                    // The switch ends up checked only if all three hold: areNotificationsDisabled
                    // returns true, the permission check passes, and the setting enables push plus
                    // a category; if any one is false, it is unchecked.
                    if (areNotificationsDisabled && isNotificationAllowed && z2) {
                        z = true;
                    }
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding3 = aiMasterSettingsActivity.binding;
                    if (activityAiMasterSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) activityAiMasterSettingsBinding3.toggle).setChecked(z);
                    // The content area's click listener is set again each time a setting arrives.
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding4 = aiMasterSettingsActivity.binding;
                    if (activityAiMasterSettingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) activityAiMasterSettingsBinding4.content).setOnClickListener(new ActivityClickListener(aiMasterSettingsActivity, 2));
                } else {
                    // Only DataResult and Failure are expected; any other ApiResult throws
                    // NoWhenBranchMatchedException.
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) result;
                    aiMasterSettingsActivity.showError(failure.code, failure.message);
                }
                return unit;
            case 2:
                ApiResult result2 = (ApiResult) obj;
                aiMasterSettingsActivity.dismissProgress();
                // A DataResult needs nothing beyond dismissing progress; only a Failure is
                // reported, with its code and message.
                if (!(result2 instanceof DataResult)) {
                    if (!(result2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure2 = (Failure) result2;
                    aiMasterSettingsActivity.showError(failure2.code, failure2.message);
                }
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                aiMasterSettingsActivity.dismissProgress();
                // True leads to a permission request; false unchecks the switch so it does not
                // stay on.
                if (bool.booleanValue()) {
                    aiMasterSettingsActivity.requestNotificationPermission();
                } else {
                    ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding5 = aiMasterSettingsActivity.binding;
                    if (activityAiMasterSettingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) activityAiMasterSettingsBinding5.toggle).setChecked(false);
                }
                return unit;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // A kind-0 callback serves both as the direct path and as the dialog's confirm
                    // action.
                    SettingsCallback settingsCallback2 = new SettingsCallback(aiMasterSettingsActivity, 0);
                    // When areNotificationsDisabled returns true, kind 0 runs at once with true.
                    // Otherwise a dialog is shown, and its second listener forwards to the kind-0
                    // callback while DialogClickHandler(1) handles the other button.
                    if (NotificationUtils.areNotificationsDisabled(aiMasterSettingsActivity)) {
                        settingsCallback2.apply3(Boolean.TRUE);
                    } else {
                        String string3 = aiMasterSettingsActivity.getString(2131888085);
                        String string4 = aiMasterSettingsActivity.getString(2131888081);
                        StringBuilder sb1 = new StringBuilder();
                        sb1.append(string3);
                        sb1.append(string4);
                        // The message is two string resources joined with no separator.
                        String message = sb1.toString();
                        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
                        String string5 = aiMasterSettingsActivity.getString(2131886259);
                        String string6 = aiMasterSettingsActivity.getString(2131887965);
                        DialogUtils.showDialog(aiMasterSettingsActivity, aiMasterSettingsActivity.getString(2131888808), true, message, string5, string6, new DialogClickHandler(1), new DialogClickListener4(2, aiMasterSettingsActivity, settingsCallback2));
                    }
                }
                return unit;
        }
    }
}
