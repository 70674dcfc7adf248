/*
 * Routes a click to one control of a ScheduleActivity, chosen by the action code passed to the
 * constructor. Codes 0, 3, 4 and 5 forward the click to the time view, the schedule switch, the
 * off-peak switch and the schedule type view. Codes 1 and 6 to 10, and any code not matched,
 * toggle one weekday checkbox through the activity's ScheduleEditor, but never clear the only
 * checked day. Code 2 opens a TimePickerDialog seeded from the editor's current setting, and its
 * result goes to a TimeSetHandler for the same activity.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.View;

import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int action;
    public final ScheduleActivity activity;

    public ScheduleClickListener(ScheduleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.time.performClick();
                return;
            // Day codes: 1 is Saturday, 6 Sunday, 7 Monday, 8 Tuesday, 9 Wednesday and 10
            // Thursday; every other unmatched code is Friday.
            case 1: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                // never uncheck the last selected day
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.saturday.isChecked())) {
                    // Example: if the only checked day is Saturday, the click is dropped. If
                    // Saturday is unchecked, the click goes through. With no editor, nothing
                    // happens.
                    activity.saturday.performClick();
                }
                return;
            }
            case 2: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                int hour;
                int minute;
                boolean is24Hour;
                // A missing editor or setting falls back to 00:00 in 12-hour mode. The 24-hour
                // view is used only when the setting's time format is 1.
                if (editor != null) {
                    ScheduleSetting scheduleSetting = editor.setting;
                    hour = scheduleSetting == null ? 0 : scheduleSetting.getHour();
                    ScheduleSetting scheduleSetting2 = activity.scheduleEditor.setting;
                    minute = scheduleSetting2 == null ? 0 : scheduleSetting2.getMinute();
                    ScheduleSetting scheduleSetting3 = activity.scheduleEditor.setting;
                    is24Hour = scheduleSetting3 != null && scheduleSetting3.getTimeFormat() == 1;
                } else {
                    hour = 0;
                    minute = 0;
                    is24Hour = false;
                }
                // The chosen time is handled by a TimeSetHandler with code 5 for this activity;
                // this listener does not store it.
                new TimePickerDialog(activity, new TimeSetHandler(5, activity), hour, minute, is24Hour).show();
                return;
            }
            case 3:
                this.activity.scheduleSwitch.performClick();
                return;
            case 4:
                this.activity.offPeakSwitch.performClick();
                return;
            case 5:
                this.activity.scheduleType.performClick();
                return;
            case 6: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.sunday.isChecked())) {
                    activity.sunday.performClick();
                }
                return;
            }
            case 7: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.monday.isChecked())) {
                    activity.monday.performClick();
                }
                return;
            }
            case 8: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.tuesday.isChecked())) {
                    activity.tuesday.performClick();
                }
                return;
            }
            case 9: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.wednesday.isChecked())) {
                    activity.wednesday.performClick();
                }
                return;
            }
            case 10: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.thursday.isChecked())) {
                    activity.thursday.performClick();
                }
                return;
            }
            // Friday takes every code not matched above and uses the same guard against clearing
            // the last checked day.
            default: {
                ScheduleActivity activity = this.activity;
                ScheduleEditor editor = activity.scheduleEditor;
                if (editor != null && (editor.getCheckedDayCount() != 1 || !activity.friday.isChecked())) {
                    activity.friday.performClick();
                }
                return;
            }
        }
    }
}
