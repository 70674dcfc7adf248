/*
 * Gets whether system notifications are enabled and takes the next step toward turning push on. If
 * push is off in the view model, it asks the view model to turn it on, and the answer comes back
 * through the push-toggle observer. If push is on and at least one notification level is set, it
 * checks the switch; if no level is set, it opens the notification level dialog.
 */
package com.velveza.aimaster.settings;

import com.velveza.aimaster.adm.settings.notification.data.NotificationSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AiMasterSettingsBinding;

public final class PushToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AiMasterSettingsActivity activity;

    public PushToggleCallback(AiMasterSettingsActivity aiMasterSettingsActivity) {
        super(1);
        this.activity = aiMasterSettingsActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        onPushToggleResult(bool);
        return Unit.INSTANCE;
    }

    public final void onPushToggleResult(boolean z) {
        // The status text is refreshed first, even when notifications are still disabled, so the
        // screen shows the current system state.
        AiMasterSettingsActivity.updateStatusTextFor(this.activity, AiMasterSettingsActivity.viewModelOf(this.activity).getSetting());
        if (!z) {
            return;
        }
        // The loading indicator shown here is closed by the push-toggle result observer, which
        // then starts the enable chain again.
        if (!AiMasterSettingsActivity.viewModelOf(this.activity).isPushEnabled()) {
            AiMasterSettingsActivity.showLoadingFor(this.activity);
            AiMasterSettingsActivity.viewModelOf(this.activity).setPushEnabled(true);
            return;
        }
        NotificationSetting setting = AiMasterSettingsActivity.viewModelOf(this.activity).getSetting();
        // Example: push enabled with only the warning level on checks the switch; with all four
        // levels off it falls through to the dialog.
        if (setting.isPushEnable() && (setting.isInformationEnable() || setting.isWarningEnable() || setting.isErrorEnable() || setting.isCriticalEnable())) {
            AiMasterSettingsBinding aiMasterSettingsBinding = AiMasterSettingsActivity.bindingOf(this.activity);
            if (aiMasterSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                aiMasterSettingsBinding = null;
            }
            aiMasterSettingsBinding.pushSwitch.setChecked(true);
            return;
        }
        AiMasterSettingsActivity.showNotificationSettingDialogFor(this.activity, setting);
    }
}
