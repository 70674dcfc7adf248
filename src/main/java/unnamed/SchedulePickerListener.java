/*
 * Item-selection listener shared by two spinners on ScheduleActivity, told apart by kind: 0 for
 * the schedule type and any other value for off-peak. Both paths do nothing until the activity has
 * a viewModel. Each writes the choice into the view model's ScheduleSetting and ends with
 * updateSettingsVisibility. The schedule-type path also switches which layouts are shown and
 * scrolls to the off-peak row. The off-peak path writes one pattern string into all seven days of
 * the schedule.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;

public final class SchedulePickerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final ScheduleActivity activity;

    public SchedulePickerListener(ScheduleActivity scheduleActivity, int kind) {
        this.kind = kind;
        this.activity = scheduleActivity;
    }

    private final void nothingSelectedForType(AdapterView adapterView) {
    }

    private final void nothingSelectedForOffPeak(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // Schedule type spinner
                ScheduleActivity scheduleActivity = this.activity;
                ScheduleViewModel scheduleViewModel = scheduleActivity.viewModel;
                if (scheduleViewModel != null) {
                    // Positions 0, 1 and 2 store schedule types 1, 2 and 3. Any other position
                    // changes no layout and no type, but still scrolls and refreshes.
                    if (position == 0) {
                        scheduleActivity.rangeLayout.setVisibility(View.GONE);
                        scheduleActivity.monthLayout.setVisibility(View.GONE);
                        scheduleActivity.monthlyLayout.setVisibility(View.VISIBLE);
                        ScheduleSetting scheduleSetting = scheduleActivity.viewModel.scheduleSetting;
                        if (scheduleSetting != null) {
                            scheduleSetting.setScheduleType(1);
                        }
                    } else if (position == 1) {
                        // The weekly and monthly selections are applied from the current setting
                        // before their layouts are shown.
                        scheduleActivity.setWeeklySelection(scheduleViewModel.scheduleSetting);
                        scheduleActivity.rangeLayout.setVisibility(View.VISIBLE);
                        scheduleActivity.monthLayout.setVisibility(View.GONE);
                        scheduleActivity.monthlyLayout.setVisibility(View.VISIBLE);
                        ScheduleSetting scheduleSetting2 = scheduleActivity.viewModel.scheduleSetting;
                        if (scheduleSetting2 != null) {
                            scheduleSetting2.setScheduleType(2);
                        }
                    } else if (position == 2) {
                        scheduleActivity.setMonthlySelection(scheduleViewModel.scheduleSetting);
                        scheduleActivity.rangeLayout.setVisibility(View.GONE);
                        scheduleActivity.monthLayout.setVisibility(View.VISIBLE);
                        scheduleActivity.monthlyLayout.setVisibility(View.VISIBLE);
                        ScheduleSetting scheduleSetting3 = scheduleActivity.viewModel.scheduleSetting;
                        if (scheduleSetting3 != null) {
                            scheduleSetting3.setScheduleType(3);
                        }
                    }
                    // Posted to run after this event returns, so offPeakRowLayout.getTop() is read
                    // then and not now.
                    scheduleActivity.scrollView.post(() -> scheduleActivity.scrollView.smoothScrollTo(0, scheduleActivity.offPeakRowLayout.getTop()));
                    scheduleActivity.updateSettingsVisibility();
                }
                return;
            }
            default: {
                // Off-peak spinner
                ScheduleActivity scheduleActivity = this.activity;
                ScheduleViewModel scheduleViewModel = scheduleActivity.viewModel;
                if (scheduleViewModel != null) {
                    ScheduleSetting scheduleSetting = scheduleViewModel.scheduleSetting;
                    // With no setting or no schedule, the patterns and off-peak type stay
                    // untouched, but visibility is still refreshed.
                    if (scheduleSetting != null) {
                        ScheduleSetting.Schedule schedule = scheduleSetting.getSchedule();
                        if (schedule != null) {
                            // Positions 0 and 1 clear the pattern, 2 gives 24 zeros, 3 gives 24
                            // ones, and any other position keeps the view model's defaultPattern.
                            String hourPattern = scheduleViewModel.defaultPattern;
                            if (position == 0) {
                                hourPattern = "";
                            } else if (position == 1) {
                                hourPattern = "";
                            } else if (position == 3) {
                                hourPattern = "111111111111111111111111";
                            } else if (position == 2) {
                                hourPattern = "000000000000000000000000";
                            }
                            schedule.setMonday(hourPattern);
                            schedule.setThursday(hourPattern);
                            schedule.setWednesday(hourPattern);
                            schedule.setTuesday(hourPattern);
                            schedule.setFriday(hourPattern);
                            schedule.setSaturday(hourPattern);
                            schedule.setSunday(hourPattern);
                            // The spinner position itself is stored as the off-peak type; for
                            // example, selecting position 3 stores 3 alongside the all-ones
                            // pattern.
                            scheduleViewModel.scheduleSetting.setOffPeakType(position);
                        }
                    }
                    scheduleActivity.updateSettingsVisibility();
                }
                return;
            }
        }
    }

    /**
     * Clearing the selection changes nothing for either kind.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
