/*
 * Time-picker listener shared by several settings screens. The kind chosen at construction says
 * which screen the target object is, and how the picked hour and minute are stored and shown. Most
 * branches write the time into the screen's setting when the view model and setting exist, then
 * format or show it and refresh the dependent views. The target is cast without checks, so a kind
 * paired with the wrong screen fails with a ClassCastException.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.adm.settings.LEDActivity;
import com.velveza.aimaster.adm.settings.bean.SystemSetting;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel.FirmwareUpdateViewModel;
import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;

public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public TimeSetHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 to 4 map to the app central, date-time, firmware update, initial setup fragment
        // and LED screens. Any other value, negatives included, is treated as the schedule screen.
        switch (i) {
            case 0:
                AppCentralSettingActivity appCentralActivity = (AppCentralSettingActivity) obj;
                AppCentralSetting setting;
                int timeFormat = 0;
                AppCentralState state = appCentralActivity.viewModel;
                // Hour and minute are written only when both the view model and its setting exist;
                // the text below is updated either way.
                if (!(state == null || (setting = state.setting) == null)) {
                    setting.setHour(hourOfDay);
                    state.setting.setMinute(minute);
                }
                // The time format falls back to 0 when the view model or setting is missing, and
                // is passed to the formatter along with the picked hour and minute.
                AppCentralState appCentralState = appCentralActivity.viewModel;
                if (appCentralState != null) {
                    AppCentralSetting appCentralSetting = appCentralState.setting;
                    timeFormat = appCentralSetting != null ? appCentralSetting.getTimeFormat() : 0;
                }
                String formatTime = NumberParser.formatTime(hourOfDay, minute, timeFormat);
                appCentralActivity.timeText.setText(formatTime);
                appCentralActivity.updateSettingsVisibility();
                return;
            case 1:
                DateTimeActivity dateTimeActivity = (DateTimeActivity) obj;
                int initialState = DateTimeActivity.INITIAL_STATE;
                // Each write re-reads the view model's setting and skips the write when it is
                // null. A missing setting therefore leaves the time unsaved, while the text and
                // panel still update.
                DateTimeSetting dateTimeSetting = dateTimeActivity.getViewModel().setting;
                if (dateTimeSetting != null) {
                    dateTimeSetting.setHour(hourOfDay);
                }
                DateTimeSetting dateTimeSetting2 = dateTimeActivity.getViewModel().setting;
                if (dateTimeSetting2 != null) {
                    dateTimeSetting2.setMinute(minute);
                }
                DateTimeSetting dateTimeSetting3 = dateTimeActivity.getViewModel().setting;
                // The text call gets the setting's time format, or 0 when the setting is missing;
                // the panel is then toggled.
                dateTimeActivity.setDateText(hourOfDay, minute, dateTimeSetting3 != null ? dateTimeSetting3.getTimeFormat() : 0);
                dateTimeActivity.togglePanel();
                return;
            case 2:
                FirmwareUpdateActivity firmwareActivity = (FirmwareUpdateActivity) obj;
                int defaultIndex = FirmwareUpdateActivity.DEFAULT_INDEX;
                FirmwareUpdateViewModel viewModel = firmwareActivity.getViewModel();
                FirmwareUpdateSetting firmwareUpdateSetting = viewModel.setting;
                if (firmwareUpdateSetting != null) {
                    firmwareUpdateSetting.setHour(hourOfDay);
                }
                FirmwareUpdateSetting firmwareUpdateSetting2 = viewModel.setting;
                if (firmwareUpdateSetting2 != null) {
                    firmwareUpdateSetting2.setMinute(minute);
                }
                // The view model is told the settings changed after both fields are written and
                // before the time text is refreshed.
                viewModel.refreshSettingsChanged();
                firmwareActivity.updateTimeText(hourOfDay, minute);
                return;
            case 3:
                // Kind 3 writes through getSettings() with no null checks, then refreshes the text
                // with a call that takes no arguments.
                InitialCustomDateTimeFragment fragment = (InitialCustomDateTimeFragment) obj;
                InitialCustomSetupViewModel viewModel2 = fragment.getViewModel();
                viewModel2.getSettings().setHour(hourOfDay);
                viewModel2.getSettings().setMinute(minute);
                fragment.updateTimeText();
                return;
            case 4:
                LEDActivity ledActivity = (LEDActivity) obj;
                SystemSetting systemSetting;
                int timeFormat2 = 0;
                LedViewModel viewModel3 = ledActivity.viewModel;
                if (!(viewModel3 == null || (systemSetting = viewModel3.setting) == null)) {
                    // Out-of-range values are skipped one at a time. An hour of 24 is not stored,
                    // while a valid minute still is.
                    if (hourOfDay >= 0 && hourOfDay <= 23) {
                        systemSetting.setLEDScheduleStartHour(hourOfDay);
                    }
                    if (minute >= 0 && minute <= 59) {
                        systemSetting.setMinute(minute);
                    }
                }
                // The hint text is formatted from the picked values even when the range checks
                // above skipped storing them.
                LedViewModel ledViewModel = ledActivity.viewModel;
                if (ledViewModel != null) {
                    SystemSetting systemSetting2 = ledViewModel.setting;
                    timeFormat2 = systemSetting2 != null ? systemSetting2.getTimeFormat() : 0;
                }
                String formatTime2 = NumberParser.formatTime(hourOfDay, minute, timeFormat2);
                ledActivity.hintTextView.setText(formatTime2);
                ledActivity.updateSettingsVisibility();
                return;
            default:
                ScheduleActivity scheduleActivity = (ScheduleActivity) obj;
                ScheduleSetting scheduleSetting;
                int timeFormat3 = 0;
                ScheduleViewModel scheduleViewModel = scheduleActivity.viewModel;
                // Same guard as the first branch: both fields are set only when the schedule view
                // model and its setting exist.
                if (!(scheduleViewModel == null || (scheduleSetting = scheduleViewModel.setting) == null)) {
                    scheduleSetting.setHour(hourOfDay);
                    scheduleViewModel.setting.setMinute(minute);
                }
                ScheduleViewModel scheduleViewModel2 = scheduleActivity.viewModel;
                if (scheduleViewModel2 != null) {
                    ScheduleSetting scheduleSetting2 = scheduleViewModel2.setting;
                    timeFormat3 = scheduleSetting2 != null ? scheduleSetting2.getTimeFormat() : 0;
                }
                // The formatted time goes into the schedule screen's text view, and the visibility
                // of the related settings is then refreshed.
                String formatTime3 = NumberParser.formatTime(hourOfDay, minute, timeFormat3);
                scheduleActivity.refreshSizeText.setText(formatTime3);
                scheduleActivity.updateSettingsVisibility();
                return;
        }
    }
}
