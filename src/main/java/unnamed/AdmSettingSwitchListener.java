/*
 * Reacts to a settings switch by writing the new on/off state into the activity's shared
 * SystemSetting and sending that object through MultiRoleStub. The type given to the constructor
 * picks the flag: 0 writes the infrared flag and any other value writes the reset flag. Both paths
 * show a progress message first, then hand over a callback object built around the activity, so
 * the reply is routed back to it. Nothing is sent while the activity's view model or its
 * SystemSetting is still null.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.bean.SystemSetting;

public final class AdmSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0 means infrared, anything else means reset.
     */
    public final int type;
    public final ADMSettingActivity activity;

    public AdmSettingSwitchListener(ADMSettingActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                ADMSettingActivity activity = this.activity;
                SettingsStore settingsStore = activity.adminViewModel;
                // If either the store or its setting is still null, the toggle is dropped silently
                // and nothing is sent, even though the switch itself stays flipped.
                if (settingsStore != null) {
                    SystemSetting systemSetting = settingsStore.systemSetting;
                    if (systemSetting != null) {
                        activity.showProgress(activity.getString(2131887798));
                        MultiRoleStub multiRoleStub = MultiRoleStub.getInstance();
                        ValueHolder4 callback = new ValueHolder4(3, activity);
                        multiRoleStub.getClass();
                        // Checked maps to 1 and unchecked to 0. The value is written into the
                        // store's own SystemSetting object before the send, so the store already
                        // holds the new value when the request goes out.
                        systemSetting.setEnableInfrared(isChecked ? 1 : 0);
                        MultiRoleStub.sendSystemSetting(systemSetting, callback);
                        break;
                    }
                }
                break;
            default:
                ADMSettingActivity activity2 = this.activity;
                SettingsStore settingsStore2 = activity2.adminViewModel;
                if (settingsStore2 != null) {
                    SystemSetting systemSetting2 = settingsStore2.systemSetting;
                    if (systemSetting2 != null) {
                        activity2.showProgress(activity2.getString(2131887798));
                        MultiRoleStub multiRoleStub2 = MultiRoleStub.getInstance();
                        ActionDispatcher2 resetCallback = new ActionDispatcher2(2, activity2);
                        multiRoleStub2.getClass();
                        // Same order as the infrared branch: show progress, mutate the shared
                        // setting, then send it with a callback bound to the activity.
                        systemSetting2.setEnableReset(isChecked ? 1 : 0);
                        MultiRoleStub.sendSystemSetting(systemSetting2, resetCallback);
                        break;
                    }
                }
                break;
        }
    }
}
