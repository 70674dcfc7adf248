/*
 * Reacts to the two switches on the energy-control screen. Kind 0 records whether disk-hibernation
 * logging is on. Any other kind shows or hides the time-period row and records whether a time
 * period is on. Writes to the setting happen only once the activity has loaded its settings, and
 * each write refreshes which settings are shown.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.velveza.aimaster.adm.settings.EnergyControlActivity;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;

public final class EnergyControlSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the hibernation-log branch; any other value selects the time-period branch.
     */
    public final int kind;
    public final EnergyControlActivity activity;

    public EnergyControlSwitchListener(EnergyControlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Toggles that happen before the settings are loaded change nothing, so filling
                // the switches from stored values does not write them back.
                if (activity.settingsLoaded) {
                    EnergyControlViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        EnergyControlSetting setting = viewModel.energySetting;
                        if (setting != null) {
                            // The setting stores the switch as an int flag: 1 for on, 0 for off.
                            setting.setEnableDiskHibernationLog(isChecked ? 1 : 0);
                        }
                        // Visibility is refreshed even when the view model has no setting object.
                        activity.updateSettingsVisibility();
                    }
                }
                return;
            default:
                EnergyControlViewModel viewModel = activity.viewModel;
                boolean sleepModeUnsupported;
                EnergyControlSetting setting;
                // With no view model or no setting, sleepModeUnsupported stays false, so the row
                // still follows the switch.
                if (viewModel != null && (setting = viewModel.energySetting) != null) {
                    sleepModeUnsupported = !setting.isSupportSleepMode();
                } else {
                    sleepModeUnsupported = false;
                }
                // If the setting reports no sleep-mode support, neither the row nor the setting
                // changes.
                if (!sleepModeUnsupported) {
                    if (isChecked) {
                        activity.timePeriodRow.setVisibility(View.VISIBLE);
                        // Posting defers the scroll until after the row's new visibility is laid
                        // out, so scrolling to the bottom brings the row into view.
                        activity.scrollView.post(() -> activity.scrollView.fullScroll(View.FOCUS_DOWN));
                    } else {
                        activity.timePeriodRow.setVisibility(View.GONE);
                    }
                    // Only the write is held back until loading finishes; the row's visibility
                    // above follows the switch at all times.
                    if (activity.settingsLoaded) {
                        EnergyControlViewModel currentViewModel = activity.viewModel;
                        if (currentViewModel != null) {
                            EnergyControlSetting currentSetting = currentViewModel.energySetting;
                            if (currentSetting != null) {
                                currentSetting.setEnableTimePeriod(isChecked ? 1 : 0);
                            }
                            activity.updateSettingsVisibility();
                        }
                    }
                }
                return;
        }
    }
}
