/*
 * Handles item selection for several unrelated screens, dispatching on kind and casting target to
 * the type that branch expects. A kind that does not match target's runtime type fails with
 * ClassCastException on the first selection. Each branch turns the selected position into a value
 * and writes it into the screen's view model or settings object. The values are a fan-speed
 * string, a schedule type, an aggregation mode, a Btrfs flag, a folder format or a block time. The
 * two schedule branches also switch layout rows between visible and gone and post a runnable to
 * the screen's scroll view. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;
import com.velveza.aimaster.adm.defender.adm500.risk.viewmodel.RiskDetectionSettingsViewModel;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.adm.usbbackup.utilities.OneTouchBackupDefine;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupSettingsViewModel;
import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * {@link AdapterView.OnItemSelectedListener} shared by several screens;
 * {@code kind} selects which screen {@code target} is and how the
 * selection is applied.
 */
public final class SettingSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Must agree with target: 0 admin settings, 1 app-central settings, 2 firmware update, 3
     * network fragment, 4 storage fragment, 5 popup window, 6 one-touch backup, and any other
     * value risk detection.
     */
    public final int kind;
    /**
     * Held as Object and cast on every selection, so it is never type-checked at construction.
     */
    public final Object target;

    public SettingSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unused") private void discardSelectionA(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionB(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionC(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionD(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionE(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionF(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionG(AdapterView p) {}
    @SuppressWarnings("unused") private void discardSelectionH(AdapterView p) {}

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        switch (kind) {
            case 0: { // ADMSettingActivity
                ADMSettingActivity self = (ADMSettingActivity) target;
                // Fan speed is applied only while confirmPending is set. The flag is cleared
                // afterwards, so later selections are ignored until it is set again. Example:
                // position 2 with the flag set sends "medium". A position outside 0–3 sends
                // nothing but still clears the flag.
                if (self.confirmPending) {
                    if (position == 0) {
                        ADMSettingActivity.setFanSpeed(self, "auto");
                    } else if (position == 1) {
                        ADMSettingActivity.setFanSpeed(self, "low");
                    } else if (position == 2) {
                        ADMSettingActivity.setFanSpeed(self, "medium");
                    } else if (position == 3) {
                        ADMSettingActivity.setFanSpeed(self, "high");
                    }
                    self.confirmPending = false;
                }
                break;
            }
            case 1: { // AppCentralSettingActivity
                AppCentralSettingActivity self = (AppCentralSettingActivity) target;
                AppCentralState state = self.viewModel;
                // Nothing changes while the view model is null, including the layout visibility.
                if (state != null) {
                    // Position maps to the schedule type: 0 Daily, 1 Weekly, 2 Monthly, and any
                    // other value (including -1) Power On. Only Weekly shows the weekday row, only
                    // Monthly the month row, and Power On also hides the time row.
                    if (position == 0) {
                        self.weekLayout.setVisibility(View.GONE);
                        self.monthLayout.setVisibility(View.GONE);
                        self.timeRow.setVisibility(View.VISIBLE);
                        AppCentralSetting setting = self.viewModel.setting;
                        // The layouts switch even when setting is null; only the schedule type
                        // write is skipped.
                        if (setting != null) {
                            setting.setScheduleType("Daily");
                        }
                    } else if (position == 1) {
                        // setWeekdayChecks receives the current setting before the weekday row
                        // becomes visible.
                        self.setWeekdayChecks(state.setting);
                        self.weekLayout.setVisibility(View.VISIBLE);
                        self.monthLayout.setVisibility(View.GONE);
                        self.timeRow.setVisibility(View.VISIBLE);
                        AppCentralSetting setting = self.viewModel.setting;
                        if (setting != null) {
                            setting.setScheduleType("Weekly");
                        }
                    } else if (position == 2) {
                        self.setMonthSelection(state.setting);
                        self.weekLayout.setVisibility(View.GONE);
                        self.monthLayout.setVisibility(View.VISIBLE);
                        self.timeRow.setVisibility(View.VISIBLE);
                        AppCentralSetting setting2 = self.viewModel.setting;
                        if (setting2 != null) {
                            setting2.setScheduleType("Monthly");
                        }
                    } else {
                        self.weekLayout.setVisibility(View.GONE);
                        self.monthLayout.setVisibility(View.GONE);
                        self.timeRow.setVisibility(View.GONE);
                        AppCentralSetting setting3 = self.viewModel.setting;
                        if (setting3 != null) {
                            setting3.setScheduleType("Power On");
                        }
                    }
                    // The runnable is queued on the scroll view's message queue, so it runs after
                    // this callback returns, while updateSettingsVisibility runs immediately.
                    self.scrollView.post(new SwitchRunnable(7, this));
                    self.updateSettingsVisibility();
                }
                break;
            }
            case 2: { // FirmwareUpdateActivity
                FirmwareUpdateActivity self = (FirmwareUpdateActivity) target;
                // A negative position, such as AdapterView.INVALID_POSITION, is ignored. Otherwise
                // the mapping matches kind 1, with three binding rows playing the weekday, month
                // and time parts.
                if (position >= 0) {
                    if (position == 0) {
                        ((ScheduleSwitchBinding) self.binding.labelFifteen).root.setVisibility(View.GONE);
                        ((ConstraintLayout) ((DatabaseOpener) self.binding.labelThirteen).root).setVisibility(View.GONE);
                        ((LinearLayout) self.binding.actionsLayout).setVisibility(View.VISIBLE);
                        self.getViewModel().setScheduleType("Daily");
                    } else if (position == 1) {
                        int def = FirmwareUpdateActivity.DEFAULT_INDEX;
                        self.updateWeekdayChecks();
                        ((ScheduleSwitchBinding) self.binding.labelFifteen).root.setVisibility(View.VISIBLE);
                        ((ConstraintLayout) ((DatabaseOpener) self.binding.labelThirteen).root).setVisibility(View.GONE);
                        ((LinearLayout) self.binding.actionsLayout).setVisibility(View.VISIBLE);
                        self.getViewModel().setScheduleType("Weekly");
                    } else if (position == 2) {
                        int def2 = FirmwareUpdateActivity.DEFAULT_INDEX;
                        self.updateMonthSelection();
                        ((ScheduleSwitchBinding) self.binding.labelFifteen).root.setVisibility(View.GONE);
                        ((ConstraintLayout) ((DatabaseOpener) self.binding.labelThirteen).root).setVisibility(View.VISIBLE);
                        ((LinearLayout) self.binding.actionsLayout).setVisibility(View.VISIBLE);
                        self.getViewModel().setScheduleType("Monthly");
                    } else {
                        ((ScheduleSwitchBinding) self.binding.labelFifteen).root.setVisibility(View.GONE);
                        ((ConstraintLayout) ((DatabaseOpener) self.binding.labelThirteen).root).setVisibility(View.GONE);
                        ((LinearLayout) self.binding.actionsLayout).setVisibility(View.GONE);
                        self.getViewModel().setScheduleType("Power On");
                    }
                    ((ScrollView) self.binding.labelFourteen).post(new TaskRunnable5(4, self));
                }
                break;
            }
            case 3: { // InitialCustomNetworkFragment
                if (position >= 0) {
                    InitialCustomNetworkFragment self = (InitialCustomNetworkFragment) target;
                    ConfigurationSettings settings = self.getViewModel().getSettings();
                    // The position itself is stored as the aggregation mode, so the spinner's item
                    // order defines the mode numbers. Example: position 2 stores mode 2.
                    settings.setAggregationMode(position);
                }
                break;
            }
            case 4: { // InitialCustomStorageFragment
                InitialCustomStorageFragment self = (InitialCustomStorageFragment) target;
                // Only position 1 selects Btrfs and the second description. Every other position,
                // including -1, shows the first description and stores useBtrfs false.
                if (position == 1) {
                    self.mBinding.textLabel.setText(R.string.initial_storage_description2);
                } else {
                    self.mBinding.textLabel.setText(R.string.initial_storage_description);
                }
                InitialCustomSetupViewModel viewModel = self.getViewModel();
                boolean z = position == 1;
                ConfigurationSettings cfg = viewModel.getSettings();
                cfg.setUseBtrfs(z);
                break;
            }
            case 5: { // ListPopupWindow
                // A position of -1 is ignored. Otherwise the popup's list selection is un-hidden
                // when its drop-down list exists.
                if (position != -1) {
                    DropDownList dropDownList = ((ListPopupWindow) target).mDropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;
            }
            case 6: { // OneTouchBackupSettingsActivity
                OneTouchBackupSettingsActivity self = (OneTouchBackupSettingsActivity) target;
                if (position >= 0) {
                    TextInputEditText et = (TextInputEditText) self.binding.input;
                    // The folder text is read from the input field at the moment of selection and
                    // sent together with the chosen format.
                    Object folderName = et.getText();
                    String folderText = String.valueOf(folderName);
                    OneTouchBackupSettingsViewModel vm = self.getViewModel();
                    // position indexes modeList directly, so the spinner must list exactly the
                    // modes in the array's order. A larger position throws
                    // ArrayIndexOutOfBoundsException.
                    String format = OneTouchBackupDefine.modeList[position];
                    vm.setFolderFormat(folderText, format);
                }
                break;
            }
            // Covers kind 7 and every other value not handled above.
            default: { // RiskDetectionSettingsActivity
                if (position >= 0) {
                    RiskDetectionSettingsActivity self = (RiskDetectionSettingsActivity) target;
                    int def = RiskDetectionSettingsActivity.DEFAULT_INDEX;
                    RiskDetectionSettingsViewModel viewModel = self.getViewModel();
                    AbuseIpDbSettings settings = viewModel.settings;
                    if (settings != null) {
                        // The position is stored as the block time. checkSettings still runs when
                        // settings is null.
                        settings.setBlockTime(position);
                    }
                    viewModel.checkSettings();
                }
                break;
            }
        }
    }

    /**
     * No kind reacts to a cleared selection, so the last applied value stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
        // no-op for every kind
        int kind = this.kind;
    }
}
