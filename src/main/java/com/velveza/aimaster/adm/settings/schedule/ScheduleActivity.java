/*
 * Loads, edits and saves the schedule settings through ScheduleApi, picking between a refresh-size
 * schedule request and an off-peak-hour request by checking the login session's version against
 * "4.0.0.A000". setupListeners sends the load request. Its callback keeps the parsed
 * ScheduleSetting as originalSetting plus an edited clone in ScheduleViewModel, then posts it to
 * settingDataLiveData, where onSettingLoaded fills the spinners, switches, checkboxes and time
 * text. Control listeners write each change into the clone only, and isSettingsVisible compares
 * the clone with originalSetting field by field. setupViews sends the clone's values, and
 * onScheduleSaved finishes the activity on success.
 */
package com.velveza.aimaster.adm.settings.schedule;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.aimaster.utils.component.MonthSelectView;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Callback;

import unnamed.AppCentralCallback;
import unnamed.DateSelectionEvent;
import unnamed.DurationFormatter;
import unnamed.InitialSetupFormatKt;
import unnamed.IntListCodec;
import unnamed.ScheduleApi;
import unnamed.ResultFactory;
import unnamed.SchedulePickerListener;
import unnamed.ScheduleViewModel;
import unnamed.SelectionListener;
import unnamed.ServiceFactory;
import unnamed.ViewModelProviderHelper;

public class ScheduleActivity extends BaseSettingActivity {

    public static final int INITIAL_VALUE = 0;

    public LinearLayout enableRowLayout;
    public SwitchCompat scheduleSwitch;
    public TextView summaryText;

    public ConstraintLayout timeRowLayout;
    public Spinner timeSpinner;

    public LinearLayout offPeakRowLayout;
    public SwitchCompat offPeakSwitch;

    public ScrollView scrollView;
    public LinearLayout topLayout;

    public LinearLayout offPeakTypeLayout;
    public AppCompatCheckBox sundayCheckBox, mondayCheckBox, tuesdayCheckBox,
            wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox;

    public ConstraintLayout rangeLayout;
    public LinearLayout bootUpRefreshLayout, enableRefreshSizeLayout;
    public LinearLayout scheduleTypeLayout, hourLayout, minuteLayout, weeklyLayout;
    public Spinner scheduleTypeSpinner;

    public ConstraintLayout monthLayout;
    public MonthSelectView monthSelectView;
    public LinearLayout monthlyLayout;
    public TextView refreshSizeText;

    /**
     * State shared with the callbacks: the loaded and edited settings and both LiveData objects.
     * setupObservers creates it once, and most handlers return early or skip their update while it
     * is null.
     */
    public ScheduleViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_setting_schedule;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.setting_share_advanced_action_schedule_title);
    }

    @Override
    public final void setupObservers() {
        if (viewModel != null) {
            return;
        }
        // A ViewModelProvider scoped to this activity hands back the same instance across
        // configuration changes, so loaded and edited settings survive them. The early return
        // above keeps the observers from being registered twice.
        ScheduleViewModel vm = new ViewModelProvider(this).get(ScheduleViewModel.class);
        viewModel = vm;
        // The LiveData fields can be null on a fresh view model, so they are created before
        // observing. The load and save callbacks post into these same objects.
        if (vm.settingDataLiveData == null) {
            vm.settingDataLiveData = new MutableLiveData<>();
        }
        vm.settingDataLiveData.observe(this, this::onSettingLoaded);
        ScheduleViewModel model = viewModel;
        if (model.scheduleDataLiveData == null) {
            model.scheduleDataLiveData = new MutableLiveData<>();
        }
        model.scheduleDataLiveData.observe(this, this::onScheduleSaved);
    }

    // Reports whether the edited setting differs from the loaded one
    @Override
    public final boolean isSettingsVisible() {
        ScheduleViewModel vm = viewModel;
        // With no view model, or before a load has filled both settings, nothing counts as
        // changed.
        if (vm == null) {
            return false;
        }
        ScheduleSetting current = vm.scheduleSetting;
        ScheduleSetting original = vm.originalSetting;
        if (current == null || original == null) {
            return false;
        }
        // A difference in these two fields counts as a change whatever the version check below
        // returns.
        if (current.isEnableSchedule() != original.isEnableSchedule()
                || current.getOffPeakType() != original.getOffPeakType()) {
            return true;
        }
        ScheduleSetting.Schedule schedule = current.getSchedule();
        ScheduleSetting.Schedule originalSchedule = original.getSchedule();
        // The enable flag and off-peak type are already compared above, so a missing schedule here
        // only skips the weekday comparison.
        if (schedule != null && originalSchedule != null
                && !(schedule.getMonday().equals(originalSchedule.getMonday())
                && schedule.getTuesday().equals(originalSchedule.getTuesday())
                && schedule.getWednesday().equals(originalSchedule.getWednesday())
                && schedule.getThursday().equals(originalSchedule.getThursday())
                && schedule.getFriday().equals(originalSchedule.getFriday())
                && schedule.getSaturday().equals(originalSchedule.getSaturday())
                && schedule.getSunday().equals(originalSchedule.getSunday()))) {
            return true;
        }
        // When the version check fails, only the fields above are compared. The refresh-size
        // fields after this gate count only when it passes, which matches the request that
        // setupListeners chose.
        if (!InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
            return false;
        }
        if (current.getBootUpRefresh() != original.getBootUpRefresh()
                || current.getScheduleType() != original.getScheduleType()
                || current.getEnableRefreshSizeSchedule() != original.getEnableRefreshSizeSchedule()
                || current.getHour() != original.getHour()
                || current.getMinute() != original.getMinute()) {
            return true;
        }
        // Type 1 uses neither day list, so once every scalar field is equal there is nothing left
        // to compare.
        if (current.getScheduleType() == 1) {
            return false;
        }
        ArrayList<Integer> selected;
        ArrayList<Integer> originalSelected;
        // Type 2 compares the weekly list and type 3 the month list. Any other type leaves both
        // null and reports no change.
        if (current.getScheduleType() == 2) {
            selected = current.getWeeklySelectedList();
            originalSelected = original.getWeeklySelectedList();
        } else if (current.getScheduleType() == 3) {
            selected = current.getMonthSelectedList();
            originalSelected = original.getMonthSelectedList();
        } else {
            selected = null;
            originalSelected = null;
        }
        if (selected == null && originalSelected == null) {
            return false;
        }
        // A missing list on one side only, or a different length, is a change, e.g. [1,3] against
        // [1,3,5].
        if (selected == null || originalSelected == null || selected.size() != originalSelected.size()) {
            return true;
        }
        // Content is compared in both directions, ignoring order. For example, [3,1] against [1,3]
        // leaves both differences empty, so no change, while [1,2] against [1,4] leaves [2] here.
        ArrayList<Integer> added = new ArrayList<>(selected);
        added.removeAll(originalSelected);
        if (added.size() != 0) {
            return true;
        }
        ArrayList<Integer> removed = new ArrayList<>(originalSelected);
        removed.removeAll(selected);
        return removed.size() != 0;
    }

    @Override
    public final void loadData() {
        // Binds every view field. The later methods use these fields without null checks, so this
        // binding has to happen before any of them runs.
        scrollView = (ScrollView) findViewById(R.id.activity_scroll_view);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        timeSpinner = (Spinner) findViewById(R.id.time_spinner);
        summaryText = (TextView) findViewById(R.id.summary_textview);
        enableRowLayout = (LinearLayout) findViewById(R.id.enabled_row_layout);
        scheduleSwitch = (SwitchCompat) findViewById(R.id.schedule_switch);
        timeRowLayout = (ConstraintLayout) findViewById(R.id.select_time_row_layout);
        offPeakSwitch = (SwitchCompat) findViewById(R.id.off_peak_switch);
        offPeakRowLayout = (LinearLayout) findViewById(R.id.off_peak_row_layout);
        scheduleTypeSpinner = (Spinner) findViewById(R.id.schedule_type_spinner);
        rangeLayout = (ConstraintLayout) findViewById(R.id.range_layout);
        bootUpRefreshLayout = (LinearLayout) findViewById(R.id.refresh_bootup_layout);
        enableRefreshSizeLayout = (LinearLayout) findViewById(R.id.enable_refresh_size_layout);
        scheduleTypeLayout = (LinearLayout) findViewById(R.id.schedule_type_layout);
        hourLayout = (LinearLayout) findViewById(R.id.hour_layout);
        minuteLayout = (LinearLayout) findViewById(R.id.minute_layout);
        weeklyLayout = (LinearLayout) findViewById(R.id.weekly_settings_layout);
        offPeakTypeLayout = (LinearLayout) findViewById(R.id.off_peak_type_layout);
        sundayCheckBox = (AppCompatCheckBox) findViewById(R.id.sunday_checkbox);
        mondayCheckBox = (AppCompatCheckBox) findViewById(R.id.monday_checkbox);
        tuesdayCheckBox = (AppCompatCheckBox) findViewById(R.id.tuesday_checkbox);
        wednesdayCheckBox = (AppCompatCheckBox) findViewById(R.id.wednesday_checkbox);
        thursdayCheckBox = (AppCompatCheckBox) findViewById(R.id.thursday_checkbox);
        fridayCheckBox = (AppCompatCheckBox) findViewById(R.id.friday_checkbox);
        saturdayCheckBox = (AppCompatCheckBox) findViewById(R.id.saturday_checkbox);
        monthLayout = (ConstraintLayout) findViewById(R.id.monthly_settings_layout);
        monthSelectView = (MonthSelectView) findViewById(R.id.month_select_view);
        monthlyLayout = (LinearLayout) findViewById(R.id.monthly_layout);
        refreshSizeText = (TextView) findViewById(R.id.refresh_textview);
    }

    @Override
    public final void setupAdapters() {
        View view = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(view, ViewModelProviderHelper.createInsetsListener(view, "view", 0));
        LoginSession.reviveHelper.getLoginManager();
        // An empty version finishes the activity; the listeners below are still attached. When the
        // check against "4.0.0.A000" fails, the summary and the refresh-size rows are hidden,
        // leaving the off-peak type spinner and the weekday rows.
        if (LoginSession.getVersion().isEmpty()) {
            finish();
        } else if (!InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
            summaryText.setVisibility(View.GONE);
            enableRowLayout.setVisibility(View.GONE);
            timeRowLayout.setVisibility(View.GONE);
            offPeakRowLayout.setVisibility(View.GONE);
            rangeLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            monthlyLayout.setVisibility(View.GONE);
        }

        // Wire up switch listeners
        scheduleSwitch.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(8, isChecked));
        offPeakSwitch.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(7, isChecked));

        // Schedule type spinner
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.basic_May_Time_Weekdays));
        // The resource names are swapped: basic_Monthly reads "Weekly" and basic_Weekly "Monthly".
        typeList.add(getString(R.string.basic_Monthly));
        typeList.add(getString(R.string.basic_Weekly));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, typeList);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scheduleTypeSpinner.setAdapter(typeAdapter);
        scheduleTypeSpinner.setOnItemSelectedListener(new SchedulePickerListener(this, 0));

        bindWeekdayListeners();
        // The month view gets a row count of 7. Each pick goes to onMonthDayPicked, which reads
        // the view's whole selection, and cancelling does nothing.
        monthSelectView.setRowCount(7);
        monthSelectView.setOnItemClickListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(int position, Object value) {
                onMonthDayPicked((DateSelectionEvent) value);
            }

            @Override
            public void onCancel() {
            }
        });

        // Click listeners: the cases of ScheduleClickListener (out of the build) per row
        topLayout.setOnClickListener(v -> timeSpinner.performClick());
        enableRowLayout.setOnClickListener(v -> scheduleSwitch.performClick());
        timeRowLayout.setOnClickListener(v -> offPeakSwitch.performClick());
        offPeakRowLayout.setOnClickListener(v -> scheduleTypeSpinner.performClick());
        bootUpRefreshLayout.setOnClickListener(v -> clickDay(sundayCheckBox));
        enableRefreshSizeLayout.setOnClickListener(v -> clickDay(mondayCheckBox));
        scheduleTypeLayout.setOnClickListener(v -> clickDay(tuesdayCheckBox));
        hourLayout.setOnClickListener(v -> clickDay(wednesdayCheckBox));
        minuteLayout.setOnClickListener(v -> clickDay(thursdayCheckBox));
        weeklyLayout.setOnClickListener(v -> clickDay(fridayCheckBox));
        offPeakTypeLayout.setOnClickListener(v -> clickDay(saturdayCheckBox));
        monthlyLayout.setOnClickListener(v -> showTimePicker());
    }

    /** A weekday row: clicks its box, never unticking the last ticked day (nothing while no setting is loaded). */
    final void clickDay(AppCompatCheckBox box) {
        // Example: with weekly list [3] and the Wednesday box ticked, the tap is dropped. With [3]
        // and the Friday box unticked, Friday is ticked and the list becomes [3, 5]. A null list
        // or any size other than one lets the click through.
        ScheduleSetting s = viewModel == null ? null : viewModel.scheduleSetting;
        if (s != null && (s.getWeeklySelectedList() == null || s.getWeeklySelectedList().size() != 1 || !box.isChecked())) {
            box.performClick();
        }
    }

    @Override
    public final void setupListeners() {
        // Loading needs the view model's LiveData, so observers are set up first if that has not
        // happened yet.
        if (viewModel == null) {
            setupObservers();
        }
        // onSettingLoaded dismisses this progress when the load result reaches
        // settingDataLiveData.
        showDefaultProgress();
        ScheduleViewModel vm = viewModel;
        ScheduleApi resultAdapter = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ScheduleApi.class, null);
        // The save path uses the same version check, so loading and saving go to matching
        // endpoints: the refresh-size get or the off-peak-hour get. loadCallback is told which
        // one, so it knows whether to parse the day-list text.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
            resultAdapter.getShareSettings("scheduled_rfrshsize_get", LoginSession.getSid())
                    .enqueue(loadCallback(vm, true));
        } else {
            resultAdapter.getGeneralSettings("get_off_peak", LoginSession.getSid(), "off_peak_hour").enqueue(loadCallback(vm, false));
        }
    }

    @Override
    public final void setupViews() {
        if (viewModel == null) {
            return;
        }
        showProgress(getString(R.string.com_msg_tips_saving));
        ScheduleViewModel vm = viewModel;
        ScheduleSetting setting = vm.scheduleSetting;
        Callback<ResponseBody> callback = saveCallback(vm);
        if (setting != null) {
            ScheduleApi resultAdapter = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ScheduleApi.class, null);
            // Refresh-size path: the scalar fields go as numbers, and both day lists are joined
            // into text by IntListCodec, while loadCallback reads them back from "wday" and "mday"
            // text.
            if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
                int bootUpRefresh = setting.getBootUpRefresh();
                int enableRefreshSizeSchedule = setting.getEnableRefreshSizeSchedule();
                int scheduleType = setting.getScheduleType();
                String weeklySelectedStr = IntListCodec.joinIntList(setting.getWeeklySelectedList());
                String monthSelectedStr = IntListCodec.joinIntList(setting.getMonthSelectedList());
                int hour = setting.getHour();
                int minute = setting.getMinute();
                resultAdapter.updateShareSettings("scheduled_rfrshsize_set", LoginSession.getSid(),
                        bootUpRefresh,
                        enableRefreshSizeSchedule, scheduleType,
                        weeklySelectedStr, monthSelectedStr,
                        hour, minute)
                        .enqueue(callback);
                return;
            }
            ScheduleSetting.Schedule schedule = setting.getSchedule();
            // Without a per-day schedule there is nothing to send, so an error result is posted
            // straight to the save LiveData and reaches onScheduleSaved in place of a response.
            if (schedule == null) {
                vm.scheduleDataLiveData.setValue(ResultFactory.error(9009, "schedule is null"));
                return;
            }
            // Off-peak path: one value per weekday, Monday first and Sunday last, taken from the
            // edited copy.
            resultAdapter.updateGeneralSettings("set_off_peak", LoginSession.getSid(), "off_peak_hour", schedule.getMonday(), schedule.getTuesday(),
                    schedule.getWednesday(), schedule.getThursday(), schedule.getFriday(), schedule.getSaturday(), schedule.getSunday()).enqueue(callback);
        }
    }

    /**
     * The loaded schedule (the refresh-size schedule's day lists come as "wday" / "mday" text): kept,
     * with an edited copy; a custom off-peak schedule (type 4) keeps its day pattern.
     */
    static Callback<ResponseBody> loadCallback(ScheduleViewModel vm, boolean refreshSize) {
        return new AppCentralCallback(vm.settingDataLiveData, json -> {
            // Gson fills the setting from the whole response object. On the refresh-size path the
            // day lists arrive as text under "wday" and "mday", so they are parsed and set on the
            // setting afterwards.
            ScheduleSetting setting = new Gson().fromJson(json.toString(), ScheduleSetting.class);
            if (refreshSize) {
                setting.setWeeklySelectedList(IntListCodec.parseIntList(json.optString("wday")));
                setting.setMonthSelectedList(IntListCodec.parseIntList(json.optString("mday")));
            }
            // Both view-model fields are set before the value is posted, so onSettingLoaded and
            // later edits find them. The posted object is originalSetting, while edits go to the
            // clone that isSettingsVisible compares against it.
            vm.originalSetting = setting;
            vm.scheduleSetting = setting.clone();
            if (setting.getOffPeakType() == 4 && setting.getSchedule() != null) {
                vm.defaultPattern = setting.getSchedule().getMonday();
            }
            vm.settingDataLiveData.setValue(ResultFactory.success(setting));
        });
    }

    static Callback<ResponseBody> saveCallback(ScheduleViewModel vm) {
        // A successful save response is posted as success with its JSON, and onScheduleSaved then
        // finishes the activity.
        return new AppCentralCallback(vm.scheduleDataLiveData, json -> vm.scheduleDataLiveData.setValue(ResultFactory.success(json)));
    }

    /** Load result: the off-peak type list, the month days, both switches, the refresh time, the schedule type and weekdays. */
    final void onSettingLoaded(ResultFactory resultFactory) {
        dismissProgress();
        if (resultFactory.isError()) {
            showError(resultFactory.code, resultFactory.message);
            return;
        }
        // A result that is neither an error nor a success, or that carries no setting, leaves the
        // screen unchanged.
        ScheduleSetting scheduleSetting = resultFactory.isSuccess() ? (ScheduleSetting) resultFactory.data : null;
        if (scheduleSetting == null) {
            return;
        }
        int offPeakType = scheduleSetting.getOffPeakType();
        // The fifth entry exists only for type 4, so setSelection(offPeakType) lands on a real
        // item. Types 0 to 3 pick from the four fixed entries.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.off_peak_type_evacuation));
        arrayList.add(getString(R.string.off_peak_type_evacuation_low));
        arrayList.add(getString(R.string.off_peak_type_evacuation_high));
        arrayList.add(getString(R.string.off_peak_type_evacuation_off));
        if (offPeakType == 4) {
            arrayList.add(getString(R.string.off_peak_type_evacuation_normal));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(arrayAdapter);
        timeSpinner.setSelection(offPeakType);
        timeSpinner.setOnItemSelectedListener(new SchedulePickerListener(this, 1));
        monthSelectView.setSelectedDateList(scheduleSetting.getMonthSelectedList());
        // setChecked fires a switch's listener only when its state changes. That listener writes 1
        // or 0 back into the edited clone, so for a stored 1 or 0 the written value equals the
        // loaded one and loading shows no difference.
        scheduleSwitch.setChecked(scheduleSetting.getBootUpRefresh() == 1);
        offPeakSwitch.setChecked(scheduleSetting.getEnableRefreshSizeSchedule() == 1);
        refreshSizeText.setText(DurationFormatter.formatTime(scheduleSetting.getHour(), scheduleSetting.getMinute(), scheduleSetting.getTimeFormat()));
        // Types 1 (daily), 2 (weekly), 3 (monthly) are the type list's positions 0, 1, 2 (see its listener).
        if (scheduleSetting.getScheduleType() >= 1 && scheduleSetting.getScheduleType() <= 3) {
            scheduleTypeSpinner.setSelection(scheduleSetting.getScheduleType() - 1);
        }
        // Weekday boxes are set last; setWeeklySelection detaches their listeners while it ticks
        // them.
        setWeeklySelection(scheduleSetting);
    }

    /** Save result: closes on success, shows the error otherwise. */
    final void onScheduleSaved(ResultFactory resultFactory) {
        dismissProgress();
        if (resultFactory.isSuccess()) {
            finish();
        } else if (resultFactory.isError()) {
            showError(resultFactory.code, resultFactory.message);
        }
    }

    /** Weekday boxes 0 (Sunday) to 6 (Saturday) rebuild the weekly list (1 = Monday ... 7 = Sunday); 7 is the refresh-size schedule, 8 the boot-up refresh. */
    final void onSwitchChanged(int kind, boolean isChecked) {
        ScheduleSetting setting = viewModel == null ? null : viewModel.scheduleSetting;
        if (setting == null) {
            return;
        }
        if (kind == 8) {
            setting.setBootUpRefresh(isChecked ? 1 : 0);
        } else if (kind == 7) {
            setting.setEnableRefreshSizeSchedule(isChecked ? 1 : 0);
        } else {
            // For kinds 0 to 6 the whole list is rebuilt from all seven boxes, whichever box
            // changed. For example, Monday and Sunday ticked gives [1, 7], and no box ticked gives
            // an empty list.
            AppCompatCheckBox[] boxes = {mondayCheckBox, tuesdayCheckBox, wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox, sundayCheckBox};
            ArrayList<Integer> days = new ArrayList<>();
            for (int i = 0; i < boxes.length; i++) {
                if (boxes[i].isChecked()) {
                    days.add(i + 1);
                }
            }
            setting.setWeeklySelectedList(days);
        }
        // Runs after every edit that reached the setting; a null setting returns before this
        // point.
        updateSettingsVisibility();
    }

    /** A picked month day: the view's selection becomes the month list (an empty selection keeps the old one). */
    final void onMonthDayPicked(DateSelectionEvent evt) {
        if (evt == null || viewModel == null) {
            return;
        }
        // The event only gates the update, and the list comes from the view's whole current
        // selection. Unpicking the last selected day therefore leaves the stored list as it was.
        ArrayList<Integer> selected = monthSelectView.getSelectedDateList();
        if (selected != null && !selected.isEmpty()) {
            ScheduleSetting s = viewModel.scheduleSetting;
            if (s != null) s.setMonthSelectedList(selected);
            updateSettingsVisibility();
        }
    }

    /** The refresh time: stored in the edited setting and shown in the time text. */
    final void showTimePicker() {
        // The setting is captured when the dialog opens. With none loaded, the dialog starts at
        // 0:00 and the chosen time is only shown, not stored.
        ScheduleSetting s = viewModel == null ? null : viewModel.scheduleSetting;
        // The last constructor argument is TimePickerDialog's 24-hour flag, on only for timeFormat
        // 1. The same format value is passed to DurationFormatter for the text.
        new TimePickerDialog(this, (picker, hourOfDay, minute) -> {
            if (s != null) {
                s.setHour(hourOfDay);
                s.setMinute(minute);
            }
            refreshSizeText.setText(DurationFormatter.formatTime(hourOfDay, minute, s == null ? 0 : s.getTimeFormat()));
            updateSettingsVisibility();
        }, s == null ? 0 : s.getHour(), s == null ? 0 : s.getMinute(), s != null && s.getTimeFormat() == 1).show();
    }

    // Weekly checkbox bind
    public final void bindWeekdayListeners() {
        // Kinds 0 to 6 go Sunday to Saturday, though onSwitchChanged rebuilds the list from every
        // box whatever the kind. setWeeklySelection calls this again to reattach the listeners.
        sundayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(0, isChecked));
        mondayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(1, isChecked));
        tuesdayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(2, isChecked));
        wednesdayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(3, isChecked));
        thursdayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(4, isChecked));
        fridayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(5, isChecked));
        saturdayCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(6, isChecked));
    }

    // Monthly selection bind
    public final void setMonthlySelection(ScheduleSetting setting) {
        // Wraps each stored month day in a DateSelectionEvent that carries only its day, then
        // hands the list to the month view. A null setting, or a null or empty list, leaves the
        // view as it is.
        ArrayList<Integer> days;
        if (setting == null || (days = setting.getMonthSelectedList()) == null || days.isEmpty()) {
            return;
        }
        ArrayList<DateSelectionEvent> list = new ArrayList<>();
        for (Integer entry : days) {
            DateSelectionEvent sel = new DateSelectionEvent();
            sel.day = entry;
            list.add(sel);
        }
        monthSelectView.setSelectedDayList(list);
    }

    // Weekly selection bind
    public final void setWeeklySelection(ScheduleSetting setting) {
        ArrayList<Integer> days;
        // A null or empty list returns before anything changes, leaving the boxes and their
        // listeners as they were.
        if (setting == null || (days = setting.getWeeklySelectedList()) == null || days.isEmpty()) {
            return;
        }
        // Listeners are removed first so the setChecked calls below don't each run
        // onSwitchChanged. Otherwise each call would rewrite the edited weekly list from
        // half-updated boxes and call updateSettingsVisibility at every step.
        sundayCheckBox.setOnCheckedChangeListener(null);
        mondayCheckBox.setOnCheckedChangeListener(null);
        tuesdayCheckBox.setOnCheckedChangeListener(null);
        wednesdayCheckBox.setOnCheckedChangeListener(null);
        thursdayCheckBox.setOnCheckedChangeListener(null);
        fridayCheckBox.setOnCheckedChangeListener(null);
        saturdayCheckBox.setOnCheckedChangeListener(null);
        // Every box is cleared first, so a day missing from the list ends up unticked.
        mondayCheckBox.setChecked(false);
        tuesdayCheckBox.setChecked(false);
        wednesdayCheckBox.setChecked(false);
        thursdayCheckBox.setChecked(false);
        fridayCheckBox.setChecked(false);
        saturdayCheckBox.setChecked(false);
        sundayCheckBox.setChecked(false);

        // Days 1 to 7 map Monday to Sunday, e.g. [1, 7] ticks Monday and Sunday. Values outside
        // that range are ignored, and a repeated day just ticks the same box again.
        for (int i = 0; i < days.size(); i++) {
            int day = days.get(i);
            if (day == 1) {
                mondayCheckBox.setChecked(true);
            } else if (day == 2) {
                tuesdayCheckBox.setChecked(true);
            } else if (day == 3) {
                wednesdayCheckBox.setChecked(true);
            } else if (day == 4) {
                thursdayCheckBox.setChecked(true);
            } else if (day == 5) {
                fridayCheckBox.setChecked(true);
            } else if (day == 6) {
                saturdayCheckBox.setChecked(true);
            } else if (day == 7) {
                sundayCheckBox.setChecked(true);
            }
        }

        // Listeners are reattached only once every box matches the list, so these programmatic
        // ticks never touch the edited setting.
        bindWeekdayListeners();
    }
}
