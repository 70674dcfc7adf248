/*
 * Runs the firmware update settings screen. It shows the installed version, the last update time
 * and whether a newer version exists, and it edits the notification and auto-update switches, the
 * update frequency (daily, weekly, monthly or power-on), the weekdays or month dates, and the
 * update time. Results come as Resource values from four view model LiveData streams; the handle
 * methods hide the loading indicator and then render the data or show the error. Every user edit
 * writes its value into the shared AdmUpdateViewModel and calls markSettingChanged. The update
 * button goes through confirmUpdate to viewModel.startUpdate, and a successful update result
 * closes the screen. All handlers touch the view fields without null checks, so bindViews must run
 * before listeners are bound or results arrive.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.firmwareupdate.bean.AdmNewVersionInfo;
import com.velveza.aimaster.adm.settings.firmwareupdate.bean.AdmUpdateSetting;
import com.velveza.aimaster.utils.component.MonthSelectView;

import java.util.ArrayList;

import unnamed.AdmUpdateViewModel;
import unnamed.DialogUtils;
import unnamed.DisplayUtils;
import unnamed.Resource;

public class AdmUpdateActivity extends BaseSettingActivity {
    
    public ScrollView scrollView;

    public TextView versionText;
    public TextView lastUpdateText;
    public TextView statusText;

    public ConstraintLayout notificationRow;
    public androidx.appcompat.widget.SwitchCompat notificationSwitch;

    public ConstraintLayout autoUpdateRow;
    public androidx.appcompat.widget.SwitchCompat autoUpdateSwitch;

    public LinearLayout scheduleLayout;
    public Spinner frequencySpinner;

    public ConstraintLayout weeklyLayout;
    public LinearLayout everyDayRow;
    public LinearLayout dayOneRow;
    public LinearLayout dayTwoRow;
    public LinearLayout dayThreeRow;
    public LinearLayout dayFourRow;
    public LinearLayout dayFiveRow;
    public LinearLayout daySixRow;

    public androidx.appcompat.widget.AppCompatCheckBox everyDayCheck;
    public androidx.appcompat.widget.AppCompatCheckBox dayOneCheck;
    public androidx.appcompat.widget.AppCompatCheckBox dayTwoCheck;
    public androidx.appcompat.widget.AppCompatCheckBox dayThreeCheck;
    public androidx.appcompat.widget.AppCompatCheckBox dayFourCheck;
    public androidx.appcompat.widget.AppCompatCheckBox dayFiveCheck;
    public androidx.appcompat.widget.AppCompatCheckBox daySixCheck;

    public ConstraintLayout monthlyLayout;
    public MonthSelectView monthSelectView;


    public LinearLayout timeRow;
    public TextView timeText;

    public Button updateButton;

    public AdmUpdateViewModel viewModel;

    /**
     * Only the success and error states hide the loading indicator; any other state leaves it
     * showing. The cast assumes the success data is an AdmUpdateSetting.
     */
    private void handleSettingResult(Resource result) {
        if (result.isSuccess()) {
            hideLoading();
            showUpdateSetting((AdmUpdateSetting)result.data);
        } else if (result.isError()) {
            hideLoading();
            showError(result.code, result.message);
        }
    }

    /**
     * This handler never hides the loading indicator; loadInitialData starts both loads together
     * and leaves hiding it to the settings result.
     */
    private void handleVersionResult(Resource result) {
        if (result.isSuccess()) {
            showNewVersionInfo((AdmNewVersionInfo)result.data);
        } else if (result.isError()) {
            showError(result.code, result.message);
        }
    }

    /**
     * Hides the loading indicator before it checks the state, so it is hidden for every emitted
     * state. On success the activity finishes instead of showing new data.
     */
    private void handleUpdateResult(Resource result) {
        hideLoading();
        if (result.isSuccess()) {
            finish();
        } else if (result.isError()) {
            showError(result.code, result.message);
        }
    }

    @Override
    public void loadData() {
        // Without a view model nothing is reloaded; the reload results reach the observers
        // registered in createViewModel.
        if (viewModel == null) return;
        String refreshingText = getString(R.string.general_refreshing);
        showLoadingMessage(refreshingText);
        viewModel.reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_adm_update;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.adm_update_title);
    }

    @Override
    public void bindViews() {
        scrollView = findViewById(R.id.settings_adm_update_scroll);
        versionText = findViewById(R.id.settings_adm_update_version_text);
        lastUpdateText = findViewById(R.id.settings_adm_update_last_update_text);
        statusText = findViewById(R.id.settings_adm_update_status_text);

        notificationRow = findViewById(R.id.settings_adm_update_notification_row);
        notificationSwitch = findViewById(R.id.settings_adm_update_notification_switch);

        autoUpdateRow = findViewById(R.id.settings_adm_update_auto_row);
        autoUpdateSwitch = findViewById(R.id.settings_adm_update_auto_switch);

        scheduleLayout = findViewById(R.id.settings_adm_update_schedule_layout);
        frequencySpinner = findViewById(R.id.settings_adm_update_frequency_spinner);

        weeklyLayout = findViewById(R.id.settings_adm_update_weekly_layout);
        everyDayRow = findViewById(R.id.settings_adm_update_every_day_row);
        dayOneRow = findViewById(R.id.settings_adm_update_day_one_row);
        dayTwoRow = findViewById(R.id.settings_adm_update_day_two_row);
        dayThreeRow = findViewById(R.id.settings_adm_update_day_three_row);
        dayFourRow = findViewById(R.id.settings_adm_update_day_four_row);
        dayFiveRow = findViewById(R.id.settings_adm_update_day_five_row);
        daySixRow = findViewById(R.id.settings_adm_update_day_six_row);

        everyDayCheck = findViewById(R.id.settings_adm_update_every_day_check);
        dayOneCheck = findViewById(R.id.settings_adm_update_day_one_check);
        dayTwoCheck = findViewById(R.id.settings_adm_update_day_two_check);
        dayThreeCheck = findViewById(R.id.settings_adm_update_day_three_check);
        dayFourCheck = findViewById(R.id.settings_adm_update_day_four_check);
        dayFiveCheck = findViewById(R.id.settings_adm_update_day_five_check);
        daySixCheck = findViewById(R.id.settings_adm_update_day_six_check);

        monthlyLayout = findViewById(R.id.settings_adm_update_monthly_layout);
        monthSelectView = findViewById(R.id.settings_adm_update_month_select);

        timeRow = findViewById(R.id.settings_adm_update_time_row);
        timeText = findViewById(R.id.settings_adm_update_time_text);

        updateButton = findViewById(R.id.settings_adm_update_button);
    }

    @Override
    public void createViewModel() {
        // This guard stops observers from being registered twice, which would make every handler
        // run twice for each emission.
        if (viewModel != null) {
            return;
        }
        // ViewModelProvider scoped to this activity hands back the same instance across
        // configuration changes, so edits already made are kept.
        viewModel = new ViewModelProvider(this).get(AdmUpdateViewModel.class);
        viewModel.getSettingResult().observe(this, result -> handleSettingResult((Resource)result));
        viewModel.getVersionResult().observe(this, result -> handleVersionResult((Resource)result));
        viewModel.getUpdateResult().observe(this, result -> handleUpdateResult((Resource)result));
        // Refresh results only surface errors; their success data is not shown.
        viewModel.getRefreshResult().observe(this, result -> handleRefreshResult((Resource)result));
    }

    @Override
    public void bindListeners() {
        bindSwitchListeners();
        setupFrequencySpirnner();
        bindCheckBoxListeners();
        setupMonthSelect();
        bindRowClickListeners();
    }

    @Override
    public void loadInitialData() {
        if (viewModel == null) {
            createViewModel();
        }
        // Sets the default status text before the version info arrives, so the screen never shows
        // an empty status while loading.
        statusText.setText(R.string.adm_version_not_found_latest);
        // This showLoading is matched by hideLoading in handleSettingResult, not in
        // handleVersionResult.
        showLoading();
        viewModel.loadSettings();
        viewModel.loadVersionInfo();
    }

    @Override
    public boolean hasPendingUpdate() {
        // Returns false while no view model exists, so confirmUpdate then starts the update
        // without asking.
        return viewModel != null && viewModel.isUpdating();
    }

    private void onConfirmUpdate(DialogInterface dialog, int which) {
        startUpdate();
    }

    private void handleRefreshResult(Resource result) {
        if (result.isError()) {
            showError(result.code, result.message);
        }
    }

    public final void confirmUpdate() {
        // When the view model reports an update already in progress, the user must confirm first;
        // onConfirmUpdate ignores which dialog and button fired and simply starts the update.
        if (hasPendingUpdate()) {
            DialogUtils.showConfirmDialog(
                    this,
                    getString(R.string.general_notice),
                    getString(R.string.adm_perform_update_ask),
                    this::onConfirmUpdate
            );
        } else {
            startUpdate();
        }
    }

    public final void bindCheckBoxListeners() {
        everyDayCheck.setOnCheckedChangeListener(this::onEveryDayChanged);
        dayOneCheck.setOnCheckedChangeListener(this::onDayOneChanged);
        dayTwoCheck.setOnCheckedChangeListener(this::onDayTwoChanged);
        dayThreeCheck.setOnCheckedChangeListener(this::onDayThreeChanged);
        dayFourCheck.setOnCheckedChangeListener(this::onDayFourChanged);
        dayFiveCheck.setOnCheckedChangeListener(this::onDayFiveChanged);
        daySixCheck.setOnCheckedChangeListener(this::onDaySixChanged);
    }

    public final void bindRowClickListeners() {
        notificationRow.setOnClickListener(this::onNotificationRowClick);
        autoUpdateRow.setOnClickListener(this::onAutoUpdateRowClick);
        everyDayRow.setOnClickListener(this::onEveryDayRowClick);
        dayOneRow.setOnClickListener(this::onDayOneRowClick);
        dayTwoRow.setOnClickListener(this::onDayTwoRowClick);
        dayThreeRow.setOnClickListener(this::onDayThreeRowClick);
        dayFourRow.setOnClickListener(this::onDayFourRowClick);
        dayFiveRow.setOnClickListener(this::onDayFiveRowClick);
        daySixRow.setOnClickListener(this::onDaySixRowClick);
        timeRow.setOnClickListener(this::onTimeRowClick);
        updateButton.setOnClickListener(this::onUpdateButtonClick);
    }

    /**
     * Spinner positions 0 to 3 map to "Daily", "Weekly", "Monthly" and "Power On", in the order
     * the items are added. applyFrequencyFromSetting uses the same indices, so reordering the
     * items means changing both places.
     */
    public final void setupFrequencySpirnner() {
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.adm_update_freq_daily));
        items.add(getString(R.string.adm_update_freq_weekly));
        items.add(getString(R.string.adm_update_freq_monthly));
        items.add(getString(R.string.adm_update_freq_power_on));

        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, items);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(frequencyAdapter);
        frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id) {
                // Selections made before the view model exists change neither the visibility nor
                // the stored frequency.
                if (viewModel == null) {
                    return;
                }
                if (position == 0) {
                    weeklyLayout.setVisibility(View.GONE);
                    monthlyLayout.setVisibility(View.GONE);
                    timeRow.setVisibility(View.VISIBLE);
                    viewModel.setFrequency("Daily");
                } else if (position == 1) {
                    // The weekday boxes are filled from the view model before the weekly layout is
                    // shown.
                    loadWeekdayChecks();
                    weeklyLayout.setVisibility(View.VISIBLE);
                    monthlyLayout.setVisibility(View.GONE);
                    timeRow.setVisibility(View.VISIBLE);
                    viewModel.setFrequency("Weekly");
                } else if (position == 2) {
                    loadSelectedDates();
                    weeklyLayout.setVisibility(View.GONE);
                    monthlyLayout.setVisibility(View.VISIBLE);
                    timeRow.setVisibility(View.VISIBLE);
                    viewModel.setFrequency("Monthly");
                } else {
                    weeklyLayout.setVisibility(View.GONE);
                    monthlyLayout.setVisibility(View.GONE);
                    timeRow.setVisibility(View.GONE);
                    viewModel.setFrequency("Power On");
                }
                // With auto-update off the schedule views stay hidden whatever the frequency.
                if (!autoUpdateSwitch.isChecked()) {
                    weeklyLayout.setVisibility(View.GONE);
                    monthlyLayout.setVisibility(View.GONE);
                    timeRow.setVisibility(View.GONE);
                }
                // Posting the scroll defers it until after the next layout pass, when
                // scheduleLayout.getTop() reflects the visibility just changed.
                scrollView.post(this::scrollToScheduleLayout);
                // This also runs when applyFrequencyFromSetting changes the selection in code, not
                // only when the user picks an item.
                markSettingChanged();
            }

            private void scrollToScheduleLayout() {
                scrollView.smoothScrollTo(0, scheduleLayout.getTop());
            }

            @Override public void onNothingSelected(AdapterView<?> p) {
            }
        });
    }

    public final void setupMonthSelect() {
        monthSelectView.setRowCount(7);
        monthSelectView.setOnItemClickListener(this::onMonthSelected);
    }
    
    public final void bindSwitchListeners() {
        notificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);
        autoUpdateSwitch.setOnCheckedChangeListener(this::onAutoUpdateToggled);
    }

    public final void showTimePicker() {
        // Without a view model the picker opens at 0:00 in 12-hour mode.
        int hour = 0, minute = 0;
        boolean is24Hour = false;
        if (viewModel != null) {
            hour = viewModel.getHour();
            minute = viewModel.getMinute();
            is24Hour = viewModel.is24Hour();
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, this::onTimeSet, hour, minute, is24Hour);
        timePickerDialog.show();
    }

    public final void startUpdate() {
        if (viewModel == null) return;
        String updatingText = getString(R.string.general_refreshing);
        showLoadingMessage(updatingText);
        // The result arrives in handleUpdateResult, which hides this loading message.
        viewModel.startUpdate();
    }

    private void onNotificationRowClick(View v) {
        // Delegating to performClick lets the switch's own change listener run, exactly as a
        // direct tap on the switch would.
        notificationSwitch.performClick();
    }

    private void onAutoUpdateRowClick(View v) {
        autoUpdateSwitch.performClick();
    }

    private void onTimeRowClick(View v) {
        showTimePicker();
    }

    private void onUpdateButtonClick(View v) {
        confirmUpdate();
    }

    private void onTimeSet(TimePicker view, int hour, int minute) {
        // With no view model, format 0 is passed to showTimeText and the time is not stored.
        int format = 0;
        if (viewModel != null) {
            viewModel.setTime(hour, minute);
            format = viewModel.getTimeFormat();
        }
        showTimeText(hour,minute,format);
        markSettingChanged();
    }

    /**
     * The day listeners also fire when loadWeekdayChecks sets boxes in code, so loading the saved
     * days marks the settings as changed as well.
     */
    private void onEveryDayChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setEveryDay(isChecked);
            markSettingChanged();
        }
    }

    private void onEveryDayRowClick(View v) {
        if (viewModel == null) return;
        // Swallows the click when this box is checked and the view model counts at most one
        // selected day, so the last day cannot be cleared by tapping its row. For example, a count
        // of 1 with the box checked returns here, while a count of 2 toggles the box.
        if (viewModel.getSelectedDayCount() <= 1 && everyDayCheck.isChecked()) {
            return;
        }
        everyDayCheck.performClick();
    }

    private void onDayOneChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDayOne(isChecked);
            markSettingChanged();
        }
    }

    private void onDayOneRowClick(View v) {
        if (viewModel == null) return;
        // This row uses the same last-selected-day guard as onEveryDayRowClick.
        if (viewModel.getSelectedDayCount() <= 1 && dayOneCheck.isChecked()) {
            return;
        }
        dayOneCheck.performClick();
    }

    private void onDayTwoChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDayTwo(isChecked);
            markSettingChanged();
        }
    }

    private void onDayTwoRowClick(View v) {
        if (viewModel == null) return;
        // This row uses the same last-selected-day guard as the other day rows.
        if (viewModel.getSelectedDayCount() <= 1 && dayTwoCheck.isChecked()) {
            return;
        }
        dayTwoCheck.performClick();
    }

    private void onDayThreeChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDayThree(isChecked);
            markSettingChanged();
        }
    }

    private void onDayThreeRowClick(View v) {
        if (viewModel == null) return;
        if (viewModel.getSelectedDayCount() <= 1 && dayThreeCheck.isChecked()) {
            return;
        }
        dayThreeCheck.performClick();
    }

    private void onDayFourChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDayFour(isChecked);
            markSettingChanged();
        }
    }

    private void onDayFourRowClick(View v) {
        if (viewModel == null) return;
        if (viewModel.getSelectedDayCount() <= 1 && dayFourCheck.isChecked()) {
            return;
        }
        dayFourCheck.performClick();
    }

    private void onDayFiveChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDayFive(isChecked);
            markSettingChanged();
        }
    }

    private void onDayFiveRowClick(View v) {
        if (viewModel == null) return;
        if (viewModel.getSelectedDayCount() <= 1 && dayFiveCheck.isChecked()) {
            return;
        }
        dayFiveCheck.performClick();
    }

    private void onDaySixChanged(CompoundButton buttonView, boolean isChecked) {
        if (viewModel != null) {
            viewModel.setDaySix(isChecked);
            markSettingChanged();
        }
    }

    private void onDaySixRowClick(View v) {
        if (viewModel == null) return;
        // This row uses the same last-selected-day guard as the other day rows.
        if (viewModel.getSelectedDayCount() <= 1 && daySixCheck.isChecked()) {
            return;
        }
        daySixCheck.performClick();
    }

    private void onMonthSelected(int index,MonthSelectView.DateItem item) {
        // The clicked item only decides whether to proceed; the whole current selection is then
        // read back from the view.
        if (item == null || viewModel == null) {
            return;
        }
        ArrayList<Integer> selectedDateList = monthSelectView.getSelectedDateList();
        if (selectedDateList == null) {
            return;
        }
        // Passes the full list of selected dates, which replaces whatever the view model held
        // before.
        viewModel.setMonthlyDates(selectedDateList);
        markSettingChanged();
    }

    private void onNotificationToggled(CompoundButton buttonView,boolean isChecked) {
        if (viewModel != null) {
            viewModel.setNotificationEnabled(isChecked);
            markSettingChanged();
        }
    }

    private void onAutoUpdateToggled(CompoundButton buttonView,boolean isChecked) {
        // Turning auto-update on restores the layouts for the stored frequency; turning it off
        // hides every schedule view. The visibility changes happen even when the view model is
        // absent.
        if (isChecked) {
            scheduleLayout.setVisibility(View.VISIBLE);
            applyFrequencyFromSetting();
        } else {
            scheduleLayout.setVisibility(View.GONE);
            weeklyLayout.setVisibility(View.GONE);
            monthlyLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.GONE);
        }
        if (viewModel != null) {
            viewModel.setAutoUpdateEnabled(isChecked);
            markSettingChanged();
        }
    }

    public final void loadSelectedDates() {
        if (viewModel == null) return;
        // Copies the view model's dates into the month view, so it reflects the stored setting
        // rather than earlier clicks.
        ArrayList<Integer> monthlyDates = viewModel.getMonthlyDates();
        monthSelectView.setSelectedDateList(monthlyDates);
    }

    public final void applyFrequencyFromSetting() {
        if (viewModel == null) return;
        String frequency = viewModel.getFrequency();
        // A null frequency leaves the spinner and layouts as they are. Any unrecognised value
        // falls back to the Daily layout at position 0.
        if (frequency == null) return;
        switch (frequency) {
            case "Daily":
                frequencySpinner.setSelection(0);
                weeklyLayout.setVisibility(View.GONE);
                monthlyLayout.setVisibility(View.GONE);
                timeRow.setVisibility(View.VISIBLE);
                break;
            case "Weekly":
                frequencySpinner.setSelection(1);
                loadWeekdayChecks();
                weeklyLayout.setVisibility(View.VISIBLE);
                monthlyLayout.setVisibility(View.GONE);
                timeRow.setVisibility(View.VISIBLE);
                break;
            case "Monthly":
                frequencySpinner.setSelection(2);
                loadSelectedDates();
                weeklyLayout.setVisibility(View.GONE);
                monthlyLayout.setVisibility(View.VISIBLE);
                timeRow.setVisibility(View.VISIBLE);
                break;
            case "Power On":
                frequencySpinner.setSelection(3);
                weeklyLayout.setVisibility(View.GONE);
                monthlyLayout.setVisibility(View.GONE);
                timeRow.setVisibility(View.GONE);
                break;
            default:
                frequencySpinner.setSelection(0);
                weeklyLayout.setVisibility(View.GONE);
                monthlyLayout.setVisibility(View.GONE);
                timeRow.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void showNewVersionInfo(AdmNewVersionInfo newVersionInfo) {
        if (newVersionInfo == null) return;
        int status = newVersionInfo.getStatus();
        // Status 1 shows the update button; status 2 and any other value hide it, each with its
        // own status text.
        if (status == 1) {
            statusText.setText(R.string.adm_version_found_latest);
            updateButton.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            statusText.setText(R.string.adm_version_not_found_updating);
            updateButton.setVisibility(View.GONE);
        } else {
            statusText.setText(R.string.adm_version_not_found_latest);
            updateButton.setVisibility(View.GONE);
        }
    }

    public final void showUpdateSetting(AdmUpdateSetting setting) {
        if (setting == null) return;
        String version = DisplayUtils.text(setting.getInstalledVersion());
        String lastUpdate = DisplayUtils.text(setting.getLastUpdateTime());
        // An empty last-update text is displayed as "--".
        if (lastUpdate.length() == 0) {
            lastUpdate = "--";
        }
        boolean notification = setting.isNotificationEnable();
        boolean autoUpdate = setting.isAutoUpdateEnable();
        // These three calls read the frequency, weekdays and dates from the view model, not from
        // the setting parameter, so the view model must already hold the loaded values.
        applyFrequencyFromSetting();
        loadWeekdayChecks();
        loadSelectedDates();
        versionText.setText(version);
        lastUpdateText.setText(lastUpdate);
        notificationSwitch.setChecked(notification);
        // CompoundButton.setChecked notifies its listener only when the state actually changes.
        // When the switch already matches, the visibility is therefore applied here by hand;
        // otherwise setChecked runs onAutoUpdateToggled, which does the same and also marks the
        // settings changed.
        if (autoUpdateSwitch.isChecked() == autoUpdate) {
            if (autoUpdate) {
                scheduleLayout.setVisibility(View.VISIBLE);
                applyFrequencyFromSetting();
            } else {
                scheduleLayout.setVisibility(View.GONE);
                weeklyLayout.setVisibility(View.GONE);
                monthlyLayout.setVisibility(View.GONE);
                timeRow.setVisibility(View.GONE);
            }
        } else {
            autoUpdateSwitch.setChecked(autoUpdate);
        }
        // The time text comes from the setting's own fields, not from the view model.
        int hour = setting.getHour();
        int minute = setting.getMinute();
        int format = setting.getTimeFormat();
        showTimeText(hour,minute,format);
    }

    public final void loadWeekdayChecks() {
        if (viewModel == null) return;
        ArrayList<Integer> selectedDays = viewModel.getSelectedDays();
        // A null or empty list leaves every box as it is. Boxes are only ever checked here, never
        // cleared.
        if (selectedDays == null || selectedDays.size() == 0) {
            return;
        }
        for (int i = 0; i < selectedDays.size(); i++) {
            int day = selectedDays.get(i);
            // Values 0 and 7 both map to the every-day box, 1 to 6 map to the day boxes, and any
            // other value is ignored. For example, [0, 3] checks the every-day and day-three
            // boxes.
            if (day == 0 || day == 7) {
                everyDayCheck.setChecked(true);
            } else if (day == 1) {
                dayOneCheck.setChecked(true);
            } else if (day == 2) {
                dayTwoCheck.setChecked(true);
            } else if (day == 3) {
                dayThreeCheck.setChecked(true);
            } else if (day == 4) {
                dayFourCheck.setChecked(true);
            } else if (day == 5) {
                dayFiveCheck.setChecked(true);
            } else if (day == 6) {
                daySixCheck.setChecked(true);
            }
        }
    }

    public final void showTimeText(int hour,int minute,int timeFormat) {
        // The timeFormat code is passed through unchanged; DisplayUtils decides how the time is
        // laid out.
        String timeStr = DisplayUtils.formatTime(hour, minute, timeFormat);
        String text = DisplayUtils.text(timeStr);
        timeText.setText(text);
    }
}
