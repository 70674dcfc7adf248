/*
 * Handles selections on three energy-setting spinners, with the mode field choosing which:
 * internal disk time, external disk time, or sleep mode. Each branch maps the spinner position to
 * a time value. It writes that value into the view model's EnergyControlSetting only if every disk
 * time stays at or below the sleep time. Otherwise it reselects the stored value and shows the
 * activity's info dialog. Accepted changes call updateSettingsVisibility, and no value is written
 * until the activity's settingsLoaded flag is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.adm.settings.EnergyControlActivity;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;

public final class EnergySpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 selects the internal disk spinner, 1 the external disk spinner, and any other value the
     * sleep-mode spinner.
     */
    public final int mode;

    public final EnergyControlActivity activity;

    public EnergySpinnerListener(EnergyControlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        EnergyControlActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;

                // Selections that arrive before the settings are loaded are ignored entirely.
                if (activity.settingsLoaded) {
                    // Position to time: 0→0, 1→5, 2→10, 3→15 (the initial value), 5→60, and
                    // position 4 or any other position →30.
                    int index = 15;
                    if (position == 0) {
                        index = 0;
                    } else if (position == 1) {
                        index = 5;
                    } else if (position == 2) {
                        index = 10;
                    } else if (position != 3) {
                        if (position == 5) {
                            index = 60;
                        } else {
                            index = 30;
                        }
                    }

                    if (activity.viewModel != null && activity.viewModel.energySetting != null) {
                        int sleepTime = activity.viewModel.energySetting.getSleepTime();
                        // A disk time is accepted when sleep is off (sleep time 0) or when the
                        // time does not exceed the sleep time; for example, sleep time 30 with
                        // position 5 gives 60 > 30, which is rejected.
                        if (sleepTime == 0 || index <= sleepTime) {
                            if (activity.viewModel != null) {
                                EnergyControlSetting current = activity.viewModel.energySetting;
                                if (current != null) {
                                    current.setInternalDiskTime(index);
                                }
                                activity.updateSettingsVisibility();
                            }

                            return;
                        }
                    }

                    // This rejection path is also reached when the view model or setting is
                    // missing; the spinner is put back to the stored internal disk time before the
                    // dialog is shown.
                    if (activity.viewModel != null) {
                        EnergyControlSetting current = activity.viewModel.energySetting;
                        if (current != null) {
                            activity.selectInternalDiskTime(current.getInternalDiskTime());
                        }
                    }

                    EnergyControlActivity.showInfoDialog(activity);
                }
                return;
            case 1:
                activity = this.activity;

                if (activity.settingsLoaded) {
                    // Same position mapping and sleep-time check as mode 0, applied to the
                    // external disk time.
                    int index = 15;
                    if (position == 0) {
                        index = 0;
                    } else if (position == 1) {
                        index = 5;
                    } else if (position == 2) {
                        index = 10;
                    } else if (position != 3) {
                        if (position == 5) {
                            index = 60;
                        } else {
                            index = 30;
                        }
                    }

                    if (activity.viewModel != null && activity.viewModel.energySetting != null) {
                        int sleepTime = activity.viewModel.energySetting.getSleepTime();
                        if (sleepTime == 0 || index <= sleepTime) {
                            if (activity.viewModel != null) {
                                EnergyControlSetting current = activity.viewModel.energySetting;
                                if (current != null) {
                                    current.setExternalDiskTime(index);
                                }
                                activity.updateSettingsVisibility();
                            }

                            return;
                        }
                    }

                    if (activity.viewModel != null) {
                        EnergyControlSetting current = activity.viewModel.energySetting;
                        if (current != null) {
                            activity.selectExternalDiskTime(current.getExternalDiskTime());
                        }
                    }

                    EnergyControlActivity.showInfoDialog(activity);
                }
                return;
            default: // "Sleep Mode" 下拉选单
                activity = this.activity;
                // When the setting reports no sleep-mode support, the listener returns before
                // touching any rows or values.
                boolean isDisabledMode = false;
                if (activity.viewModel != null && activity.viewModel.energySetting != null) {
                    isDisabledMode = !activity.viewModel.energySetting.isSupportSleepMode();
                }

                if (isDisabledMode) {
                    return;
                }

                // Any nonzero position shows the start/end time row, and the period row follows
                // the switch; these visibility changes happen before validation, so they stay even
                // if the value is rejected.
                if (position != 0) {
                    activity.startEndTimeRow.setVisibility(View.VISIBLE);
                    if (activity.timePeriodSwitch.isChecked()) {
                        activity.timePeriodRow.setVisibility(View.VISIBLE);
                    } else {
                        activity.timePeriodRow.setVisibility(View.GONE);
                    }

                    // The scroll is posted so it runs later on the view's queue, after the newly
                    // shown rows have been laid out.
                    activity.scrollView.post(() -> activity.scrollView.fullScroll(View.FOCUS_DOWN));
                } else {
                    activity.startEndTimeRow.setVisibility(View.GONE);
                    activity.timePeriodRow.setVisibility(View.GONE);
                }

                if (activity.settingsLoaded) {
                    int value;
                    // Position to sleep time: 1→30, 2→60, 3→90, 4→120, and anything else →0,
                    // meaning off.
                    if (position == 1) {
                        value = 30;
                    } else if (position == 2) {
                        value = 60;
                    } else if (position == 3) {
                        value = 90;
                    } else if (position == 4) {
                        value = 120;
                    } else {
                        value = 0;
                    }

                    // Starts as invalid, so a missing view model, or a missing setting for a
                    // nonzero value, leads to the rejection path.
                    boolean isInvalid = true;
                    if (activity.viewModel != null) {
                        if (value == 0) {
                            isInvalid = false;
                        } else {
                            EnergyControlSetting settings = activity.viewModel.energySetting;
                            if (settings != null) {
                                int disk1Time = settings.getInternalDiskTime();
                                int disk2Time = settings.getExternalDiskTime();

                                // The sleep time may not be shorter than either disk time; for
                                // example, with internal 60 and external 10, choosing 30 gives 30
                                // < 60, which is invalid.
                                isInvalid = value < disk1Time || value < disk2Time;
                            }
                        }
                    }

                    // On rejection, the stored sleep time is reselected before the dialog is
                    // shown.
                    if (isInvalid) {
                        if (activity.viewModel != null) {
                            EnergyControlSetting settings = activity.viewModel.energySetting;
                            if (settings != null) {
                                int mTime = settings.getSleepTime();
                                activity.selectSleepTime(mTime);
                            }
                        }

                        EnergyControlActivity.showInfoDialog(activity);
                    } else {
                        if (activity.viewModel != null) {
                            EnergyControlSetting settings = activity.viewModel.energySetting;
                            if (settings != null) {
                                settings.setSleepTime(value);
                            }

                            activity.updateSettingsVisibility();
                        }
                    }
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int mode = this.mode;
    }

    private void ignoreSelectionThree(AdapterView parent) {
        return;
    }

    private void ignoreSelectionTwo(AdapterView parent) {
        return;
    }

    private void ignoreSelectionOne(AdapterView parent) {
        return;
    }
}
