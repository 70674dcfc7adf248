/*
 * Handles results delivered to a ScheduleActivity. Both modes first dismiss the progress indicator
 * and show the error code and message on failure. A result that is neither a success nor a failure
 * does nothing more. Type 0 fills the schedule screen from a loaded ScheduleSetting. Any other
 * type closes the activity on success.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

import java.util.ArrayList;

public final class ScheduleCallback implements Callback3 {
    public final int type;
    public final ScheduleActivity activity;

    public ScheduleCallback(ScheduleActivity scheduleActivity, int i) {
        this.type = i;
        this.activity = scheduleActivity;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        ScheduleActivity scheduleActivity = this.activity;
        ResultFactory resultFactory = (ResultFactory) obj;
        // Only 0 selects the load path; every other type value takes the default save-and-close
        // path.
        switch (i) {
            case 0:
                int i2 = ScheduleActivity.INITIAL_VALUE;
                scheduleActivity.dismissProgress();
                if (resultFactory.isSuccess()) {
                    ScheduleSetting scheduleSetting = (ScheduleSetting) resultFactory.data;
                    // A success with no data leaves the screen untouched.
                    if (scheduleSetting != null) {
                        int offPeakType = scheduleSetting.getOffPeakType();
                        // The list position must equal the off-peak type code, because
                        // setSelection uses that code as an index. For example, type 2 selects the
                        // evacuation_high entry.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(scheduleActivity.getString(R.string.off_peak_type_evacuation));
                        arrayList.add(scheduleActivity.getString(R.string.off_peak_type_evacuation_low));
                        arrayList.add(scheduleActivity.getString(R.string.off_peak_type_evacuation_high));
                        arrayList.add(scheduleActivity.getString(R.string.off_peak_type_evacuation_off));
                        // The fifth entry exists only when the stored type is 4; without it,
                        // setSelection(4) would point past the four-item list.
                        if (offPeakType == 4) {
                            arrayList.add(scheduleActivity.getString(R.string.off_peak_type_evacuation_normal));
                        }
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(scheduleActivity, R.layout.simple_spinner_item, arrayList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        scheduleActivity.timeSpinner.setAdapter(arrayAdapter);
                        scheduleActivity.timeSpinner.setSelection(offPeakType);
                        scheduleActivity.timeSpinner.setOnItemSelectedListener(new SchedulePickerListener(scheduleActivity, 1));
                        ArrayList<Integer> monthSelectedList = scheduleSetting.getMonthSelectedList();
                        // The month view receives the stored selected-month list as is.
                        scheduleActivity.monthSelectView.setSelectedDateList(monthSelectedList);
                        // Only the value 1 turns a switch on; any other value leaves it off.
                        boolean z = scheduleSetting.getBootUpRefresh() == 1;
                        scheduleActivity.scheduleSwitch.setChecked(z);
                        boolean z2 = scheduleSetting.getEnableRefreshSizeSchedule() == 1;
                        scheduleActivity.offPeakSwitch.setChecked(z2);
                        // Hour and minute are rendered according to the setting's own time format
                        // before being shown.
                        String timeText = DurationFormatter.formatTime(scheduleSetting.getHour(), scheduleSetting.getMinute(), scheduleSetting.getTimeFormat());
                        scheduleActivity.refreshSizeText.setText(timeText);
                        return;
                    }
                    return;
                }
                if (resultFactory.isFailure()) {
                    scheduleActivity.showError(resultFactory.errorCode, resultFactory.errorMessage);
                    return;
                }
                return;
            default:
                int i3 = ScheduleActivity.INITIAL_VALUE;
                scheduleActivity.dismissProgress();
                if (resultFactory.isSuccess()) {
                    // A successful result ends this screen.
                    scheduleActivity.finish();
                    return;
                } else {
                    if (resultFactory.isFailure()) {
                        scheduleActivity.showError(resultFactory.errorCode, resultFactory.errorMessage);
                        return;
                    }
                    return;
                }
        }
    }
}
