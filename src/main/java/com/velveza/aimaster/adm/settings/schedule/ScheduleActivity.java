package com.velveza.aimaster.adm.settings.schedule;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.aimaster.utils.component.MonthSelectView;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.ClassReflection;
import unnamed.DateSelectionEvent;
import unnamed.DispatchHolder;
import unnamed.FontTable;
import unnamed.InsetsCompat2;
import unnamed.InsetsViewHelper;
import unnamed.IntListCodec;
import unnamed.KClassRef;
import unnamed.LiveValue;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.MultiCallback2;
import unnamed.OffPeakScheduler;
import unnamed.ProcessUtils;
import unnamed.ResultAdapter;
import unnamed.ResultListener2;
import unnamed.ScheduleCallback;
import unnamed.ScheduleClickListener;
import unnamed.ScheduleContext;
import unnamed.SchedulePickerListener;
import unnamed.ScheduleSettingCallback2;
import unnamed.ScheduleSwitchListener;
import unnamed.ScheduleViewModel;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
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
        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ViewModelProviderHelper provider = FontTable.create(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassReflection.getOrCreateKotlinClass(ScheduleViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as ViewModelProvider's default key, so any other lookup of
        // ScheduleViewModel through this store with the default key gets this same instance.
        ScheduleViewModel vm = (ScheduleViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = vm;
        // The LiveValue holders are created on first use, so they must exist before observe is
        // called on them.
        if (vm.settingDataLiveData == null) {
            vm.settingDataLiveData = new LiveValue();
        }
        // The second argument selects what the ScheduleCallback handles. 0 is used for setting
        // data and 1 for schedule data.
        vm.settingDataLiveData.observe(this, new ScheduleCallback(this, 0));
        ScheduleViewModel model = viewModel;
        if (model.scheduleDataLiveData == null) {
            model.scheduleDataLiveData = new LiveValue();
        }
        model.scheduleDataLiveData.observe(this, new ScheduleCallback(this, 1));
    }

    // Reports whether the edited setting differs from the loaded one
    @Override
    public final boolean isSettingsVisible() {
        ScheduleViewModel vm = viewModel;
        if (vm == null) {
            return false;
        }
        ScheduleSetting current = vm.scheduleSetting;
        ScheduleSetting original = vm.originalSetting;
        if (current == null || original == null) {
            return false;
        }
        if (current.isEnableSchedule() != original.isEnableSchedule()
                || current.getOffPeakType() != original.getOffPeakType()) {
            return true;
        }
        ScheduleSetting.Schedule schedule = current.getSchedule();
        ScheduleSetting.Schedule originalSchedule = original.getSchedule();
        // The enable flag and off-peak type are already compared above, so a missing schedule here
        // only skips the remaining checks.
        if (schedule == null || originalSchedule == null) {
            return false;
        }
        if (!(schedule.getMonday().equals(originalSchedule.getMonday())
                && schedule.getTuesday().equals(originalSchedule.getTuesday())
                && schedule.getWednesday().equals(originalSchedule.getWednesday())
                && schedule.getThursday().equals(originalSchedule.getThursday())
                && schedule.getFriday().equals(originalSchedule.getFriday())
                && schedule.getSaturday().equals(originalSchedule.getSaturday())
                && schedule.getSunday().equals(originalSchedule.getSunday()))) {
            return true;
        }
        // Boot-up refresh, schedule type, time and day lists are only compared when the
        // "4.0.0.A000" check passes. Otherwise, only the fields above count as a change.
        if (!ProcessUtils.isCurrentUser(LoginSession.admHelper, "4.0.0.A000")) {
            return false;
        }
        if (current.getBootUpRefresh() != original.getBootUpRefresh()
                || current.getScheduleType() != original.getScheduleType()
                || current.getEnableRefreshSizeSchedule() != original.getEnableRefreshSizeSchedule()
                || current.getHour() != original.getHour()
                || current.getMinute() != original.getMinute()) {
            return true;
        }
        // Type 1 carries no day list, so nothing more is compared.
        if (current.getScheduleType() == 1) {
            return false;
        }
        ArrayList<Integer> selected;
        ArrayList<Integer> originalSelected;
        // Type 2 compares the weekly list and type 3 the monthly list. Any other type compares no
        // list.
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
        // A list that is present on only one side counts as a change.
        if (selected == null || originalSelected == null || selected.size() != originalSelected.size()) {
            return true;
        }
        // The comparison ignores order. For example, [2, 5] and [5, 2] are the same size and
        // neither has values missing from the other, so they count as unchanged.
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
        InsetsCompat2 insetsListener = ViewInflater.newInsetsListener(view, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        InsetsViewHelper.setOnApplyWindowInsetsListener(view, insetsListener);
        AdmHelper admHelper = LoginSession.admHelper;
        admHelper.prepare();
        // An empty version closes the screen. finish() does not return from this method, so the
        // listener wiring below still runs.
        if (LoginSession.getVersion().isEmpty()) {
            finish();
        } else if (!ProcessUtils.isCurrentUser(admHelper, "4.0.0.A000")) {
            summaryText.setVisibility(8);
            enableRowLayout.setVisibility(8);
            timeRowLayout.setVisibility(8);
            offPeakRowLayout.setVisibility(8);
            rangeLayout.setVisibility(8);
            monthLayout.setVisibility(8);
            monthlyLayout.setVisibility(8);
        }

        // Wire up switch listeners
        scheduleSwitch.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 8));
        offPeakSwitch.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 7));

        // Schedule type spinner
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.basic_May_Time_Weekdays));
        typeList.add(getString(R.string.basic_Monthly));
        typeList.add(getString(R.string.basic_Weekly));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, typeList);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scheduleTypeSpinner.setAdapter(typeAdapter);
        scheduleTypeSpinner.setOnItemSelectedListener(new SchedulePickerListener(this, 0));

        bindWeekdayListeners();
        monthSelectView.setRowCount(7);
        monthSelectView.setOnItemClickListener(new MultiCallback2(19, this));

        // Click listeners
        topLayout.setOnClickListener(new ScheduleClickListener(this, 0));
        enableRowLayout.setOnClickListener(new ScheduleClickListener(this, 3));
        timeRowLayout.setOnClickListener(new ScheduleClickListener(this, 4));
        offPeakRowLayout.setOnClickListener(new ScheduleClickListener(this, 5));
        bootUpRefreshLayout.setOnClickListener(new ScheduleClickListener(this, 6));
        enableRefreshSizeLayout.setOnClickListener(new ScheduleClickListener(this, 7));
        scheduleTypeLayout.setOnClickListener(new ScheduleClickListener(this, 8));
        hourLayout.setOnClickListener(new ScheduleClickListener(this, 9));
        minuteLayout.setOnClickListener(new ScheduleClickListener(this, 10));
        weeklyLayout.setOnClickListener(new ScheduleClickListener(this, 11));
        offPeakTypeLayout.setOnClickListener(new ScheduleClickListener(this, 1));
        monthlyLayout.setOnClickListener(new ScheduleClickListener(this, 2));
    }

    @Override
    public final void setupListeners() {
        // This method can run before setupObservers, so the view model is created here if needed.
        if (viewModel == null) {
            setupObservers();
        }
        // The progress indicator is shown before either request is enqueued.
        showDefaultProgress();
        ScheduleViewModel vm = viewModel;
        if (vm.scheduleHelper == null) {
            vm.scheduleHelper = new OffPeakScheduler();
        }
        OffPeakScheduler schedule = vm.scheduleHelper;
        ScheduleContext callback = new ScheduleContext(vm);
        OffPeakScheduler scheduler = schedule;
        AdmHelper admHelper = LoginSession.admHelper;
        // The "4.0.0.A000" check selects the endpoint. Passing it reads through
        // "scheduled_rfrshsize_get". Failing it reads the off-peak schedule instead.
        if (ProcessUtils.isCurrentUser(admHelper, "4.0.0.A000")) {
            ResultAdapter resultAdapter = (ResultAdapter) ViewInflater.createService(admHelper, ResultAdapter.class, null);
            admHelper.prepare();
            resultAdapter.getRefreshSchedule("scheduled_rfrshsize_get", LoginSession.getSid())
                    .enqueue(new ScheduleSettingCallback2(scheduler, callback, callback, 0));
        } else {
            scheduler.getOffPeakSchedule(callback);
        }
    }

    @Override
    public final void setupViews() {
        // Saving needs the view model, so nothing happens without one.
        if (viewModel == null) {
            return;
        }
        showProgress(getString(R.string.com_msg_tips_saving));
        ScheduleViewModel vm = viewModel;
        if (vm.scheduleHelper == null) {
            vm.scheduleHelper = new OffPeakScheduler();
        }
        OffPeakScheduler schedule = vm.scheduleHelper;
        ScheduleSetting setting = vm.scheduleSetting;
        DispatchHolder callback = new DispatchHolder(0, vm);
        OffPeakScheduler scheduler = schedule;
        // With no edited setting, nothing is sent, and the saving indicator shown above stays up.
        if (setting != null) {
            AdmHelper admHelper = LoginSession.admHelper;
            if (ProcessUtils.isCurrentUser(admHelper, "4.0.0.A000")) {
                int bootUpRefresh = setting.getBootUpRefresh();
                int enableRefreshSizeSchedule = setting.getEnableRefreshSizeSchedule();
                int scheduleType = setting.getScheduleType();
                // Both day lists are sent whatever the schedule type is, joined into strings by
                // IntListCodec.
                String weeklySelectedStr = IntListCodec.joinIntList(setting.getWeeklySelectedList());
                String monthSelectedStr = IntListCodec.joinIntList(setting.getMonthSelectedList());
                int hour = setting.getHour();
                int minute = setting.getMinute();
                ResultAdapter resultAdapter = (ResultAdapter) ViewInflater.createService(admHelper, ResultAdapter.class, null);
                admHelper.prepare();
                resultAdapter.setRefreshSchedule("scheduled_rfrshsize_set", LoginSession.getSid(),
                        bootUpRefresh,
                        enableRefreshSizeSchedule, scheduleType,
                        weeklySelectedStr, monthSelectedStr,
                        hour, minute)
                        .enqueue(new ResultListener2(scheduler, callback, callback, setting, 0));
                // The return keeps the off-peak save from also running after the refresh-schedule
                // request.
                return;
            }
            OffPeakScheduler.setOffPeakSchedule(setting, callback);
        }
    }

    // Weekly checkbox bind
    public final void bindWeekdayListeners() {
        sundayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 0));
        mondayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 1));
        tuesdayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 2));
        wednesdayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 3));
        thursdayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 4));
        fridayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 5));
        saturdayCheckBox.setOnCheckedChangeListener(new ScheduleSwitchListener(this, 6));
    }

    // Monthly selection bind
    public final void setMonthlySelection(ScheduleSetting setting) {
        ArrayList<Integer> days;
        if (setting == null || (days = setting.getMonthSelectedList()) == null || days.isEmpty()) {
            return;
        }
        ArrayList<DateSelectionEvent> list = new ArrayList<>();
        // Each stored day number is wrapped in a DateSelectionEvent. No other field is set.
        for (Integer entry : days) {
            DateSelectionEvent sel = new DateSelectionEvent();
            sel.day = entry;
            list.add(sel);
        }
        monthSelectView.setSelectedDayList(list);
    }

    // Weekly selection bind
    public final void setWeeklySelection(ScheduleSetting setting) {
        // Returns early on a null setting or a null or empty weekly list, so the checkboxes keep
        // whatever state they already had rather than being cleared.
        ArrayList<Integer> days;
        if (setting == null || (days = setting.getWeeklySelectedList()) == null || days.isEmpty()) {
            return;
        }
        // Listeners are detached before the boxes are set from loaded data, so these programmatic
        // changes are not handled as user edits. bindWeekdayListeners() restores them at the end.
        sundayCheckBox.setOnCheckedChangeListener(null);
        mondayCheckBox.setOnCheckedChangeListener(null);
        tuesdayCheckBox.setOnCheckedChangeListener(null);
        wednesdayCheckBox.setOnCheckedChangeListener(null);
        thursdayCheckBox.setOnCheckedChangeListener(null);
        fridayCheckBox.setOnCheckedChangeListener(null);
        saturdayCheckBox.setOnCheckedChangeListener(null);
        mondayCheckBox.setChecked(false);
        tuesdayCheckBox.setChecked(false);
        wednesdayCheckBox.setChecked(false);
        thursdayCheckBox.setChecked(false);
        fridayCheckBox.setChecked(false);
        saturdayCheckBox.setChecked(false);
        sundayCheckBox.setChecked(false);

        // Days map as 1 = Monday through 6 = Saturday and 7 = Sunday. Any other value is ignored.
        // For example, [1, 7] checks Monday and Sunday only.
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

        // Must stay last so that every setChecked above runs with no listener attached.
        bindWeekdayListeners();
    }
}
