/*
 * Passes the result of a schedule-setting request into a ScheduleViewModel. A setting fills the
 * view model's fields and posts a success state. A missing setting or an error posts an error
 * state on settingState.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

public final class ScheduleSettingCallback2 implements ResultListener {
    public final ScheduleViewModel viewModel;

    public ScheduleSettingCallback2(ScheduleViewModel scheduleViewModel) {
        this.viewModel = scheduleViewModel;
    }

    @Override
    public final void onResult(Object value) {
        ScheduleSetting scheduleSetting = (ScheduleSetting) value;
        ScheduleViewModel scheduleViewModel = this.viewModel;

        if (scheduleSetting == null) {
            // A null setting is reported as error code 9000 with no message, through the same path
            // onError uses.
            ViewInflater.postError(9000, null, scheduleViewModel.settingState);
        } else {
            scheduleViewModel.currentSetting = scheduleSetting;
            scheduleViewModel.editedSetting = scheduleSetting.clone();
            // Monday's schedule is copied only for off-peak type 4; for any other type,
            // mondaySchedule keeps its earlier value.
            if (scheduleSetting.getOffPeakType() == 4) {
                scheduleViewModel.mondaySchedule = scheduleSetting.getSchedule().getMonday();
            }
            // The fields are set before success is posted, so anything reacting to settingState
            // finds them already filled.
            scheduleViewModel.settingState.postValue(ResultFactory.success(scheduleSetting));
        }
    }

    @Override
    public final void onError(int i, String str) {
        ViewInflater.postError(i, str, this.viewModel.settingState);
    }
}
