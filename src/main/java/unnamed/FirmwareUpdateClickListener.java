/*
 * Handles clicks on the firmware update settings screen and picks the action by the id given at
 * construction. Most ids pass the click to a switch or spinner through performClick, so that
 * widget's own handling does the work; day ids add the guard against clearing the last selected
 * day. The other ids go back, open a time picker seeded from the view model's setting, open a new
 * firmware dialog only while the activity flag is clear, or start a firmware check behind a
 * progress indicator.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareStatus;
import com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel.FirmwareUpdateViewModel;

public final class FirmwareUpdateClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 1, 2, 3, 10, 11, 12 and every id outside 0 to 12 toggle day
     * switches, 0 and 8 toggle other switches, and 9 opens the spinner.
     */
    public final int id;
    public final FirmwareUpdateActivity activity;

    public FirmwareUpdateClickListener(FirmwareUpdateActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    // The day cases never uncheck the last selected day
    @Override
    public final void onClick(View view) {
        FirmwareUpdateActivity activity = this.activity;
        switch (this.id) {
            // performClick toggles the switch and runs its listener, just as a tap would.
            case 0:
                ((SwitchCompat) activity.mBinding.mainSwitch).performClick();
                return;
            case 1:
                // Example: with one day selected and this switch checked, size is 1 and the click
                // is dropped; with two days selected, or with this switch unchecked, the switch
                // toggles.
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch1.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch1.performClick();
                return;
            case 2:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch2.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch2.performClick();
                return;
            case 3:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch3.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch3.performClick();
                return;
            case 4:
                activity.getBackDispatcher().dispatchBack();
                return;
            case 5: {
                TimeSetHandler timeSetHandler = new TimeSetHandler(2, activity);
                FirmwareUpdateSetting hourSetting = activity.getViewModel().setting;
                // With no setting loaded the picker opens at hour 0, minute 0; each value is read
                // from the setting separately.
                int hour = hourSetting != null ? hourSetting.getHour() : 0;
                FirmwareUpdateSetting minuteSetting = activity.getViewModel().setting;
                int minute = minuteSetting != null ? minuteSetting.getMinute() : 0;
                FirmwareUpdateSetting formatSetting = activity.getViewModel().setting;
                // Only time format 1 gives a 24-hour picker; any other format, or no setting,
                // gives 12-hour.
                boolean is24Hour = formatSetting != null && formatSetting.getTimeFormat() == 1;
                new TimePickerDialog(activity, timeSetHandler, hour, minute, is24Hour).show();
                return;
            }
            case 6: {
                NewFirmwareInformation information = activity.getViewModel().newFirmware;
                // The dialog opens only when newFirmware reports status 1 and the activity flag is
                // clear. The flag is set first, so further taps open nothing while it stays set.
                if (information != null && information.getStatus() == 1 && !activity.isUpdateDialogShown) {
                    activity.isUpdateDialogShown = true;
                    FirmwareUpdateViewModel viewModel = activity.getViewModel();
                    FirmwareUpdateSetting setting = viewModel.setting;
                    String currentVersion;
                    // A missing setting or version is shown as "--".
                    if (setting == null || (currentVersion = setting.getCurrentVersion()) == null) {
                        currentVersion = "--";
                    }
                    NewFirmwareInformation newFirmware = viewModel.newFirmware;
                    String newVersion;
                    if (newFirmware == null || (newVersion = newFirmware.getNewVersion()) == null) {
                        newVersion = "--";
                    }
                    String updateNotice = newFirmware != null ? newFirmware.getUpdateNotice() : null;
                    // hasUpdateNotice is false for both a null and an empty notice, while the
                    // notice itself is passed on unchanged.
                    boolean hasUpdateNotice = updateNotice != null && updateNotice.length() != 0;
                    String notice = newFirmware != null ? newFirmware.getUpdateNotice() : null;
                    String releaseNoteLink = newFirmware != null ? newFirmware.getReleaseNoteLink() : null;
                    // newFirmware is read again here, and status falls back to 2 only if it is
                    // null on this read.
                    int status = newFirmware != null ? newFirmware.getStatus() : 2;
                    NewFirmwareStatus firmwareStatus = new NewFirmwareStatus(currentVersion, newVersion, hasUpdateNotice, notice, releaseNoteLink, status);
                    // The dialog gets the status plus one ActivityAction and two ActivityCallback
                    // objects, built on the activity with selector ids 6, 1 and 2.
                    ActivityAction action = new ActivityAction(activity, 6);
                    ActivityCallback firstCallback = new ActivityCallback(activity, 1);
                    ActivityCallback secondCallback = new ActivityCallback(activity, 2);
                    new NewFirmwareDialog(firmwareStatus, action, firstCallback, secondCallback)
                            .showDialog(activity.getHostFragmentManager(), activity.getString(2131887092));
                }
                return;
            }
            case 7:
                // The progress indicator is shown before checkFirmware starts, so it is up while
                // the check runs.
                activity.showProgress(activity.getString(2131887798));
                activity.getViewModel().checkFirmware();
                return;
            case 8:
                ((SwitchCompat) activity.mBinding.labelEight).performClick();
                return;
            // On a Spinner, performClick opens its drop-down list.
            case 9:
                ((Spinner) activity.mBinding.labelTwelve).performClick();
                return;
            case 10:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch10.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch10.performClick();
                return;
            case 11:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch11.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch11.performClick();
                return;
            case 12:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switch12.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switch12.performClick();
                return;
            // Any id not matched above, negatives included, toggles switchDefault under the same
            // last-day guard.
            default:
                if (activity.getViewModel().getSelectedDays().size() <= 1
                        && ((DayPickerBinding) activity.mBinding.labelFifteen).switchDefault.isChecked()) {
                    return;
                }
                ((DayPickerBinding) activity.mBinding.labelFifteen).switchDefault.performClick();
                return;
        }
    }
}
