/*
 * Settings screen that loads an LED setting through LedViewModel, shows it in a mode spinner, a
 * brightness seek bar, a period spinner, a start-time row and a set of check boxes, and writes
 * each user change into the view model's editSetting. loadData binds the views by id, and
 * setupAdapters attaches the adapters and listeners to them. setupObservers obtains the view model
 * and routes its settingData results to showSetting, and setupListeners sends the load request.
 * Every listener stops early until showSetting has set initialized, and after each accepted edit
 * calls updateSettingsVisibility; isSettingsVisible reports whether editSetting differs from
 * originalSetting, setupViews sends editSetting to save and onSaved handles the reply.
 */
package com.velveza.aimaster.adm.settings;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.LEDSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.LedViewModel;
import unnamed.AnyThreadLiveData;

public class LEDActivity extends BaseSettingActivity {
    /**
     * The view fields stay null until loadData assigns them from the layout; setupAdapters and
     * showSetting dereference them without null checks, so loadData has to run first.
     */
    public AppCompatCheckBox backupCheckBox;
    public AppCompatCheckBox diskCheckBox;
    public View divider;
    public AppCompatCheckBox fridayCheckBox;
    public AppCompatCheckBox saturdayCheckBox;
    public LinearLayout diskRow;
    public LinearLayout fridayRow;
    public LinearLayout saturdayRow;

    public AppCompatSeekBar brightnessSeekBar;
    public Group brightnessGroup;

    public LinearLayout powerRow;
    public AppCompatCheckBox powerCheckBox;

    public LinearLayout tuesdayRow;
    public AppCompatCheckBox tuesdayCheckBox;
    public LinearLayout wednesdayRow;
    public AppCompatCheckBox wednesdayCheckBox;
    public LinearLayout lanRow;
    public AppCompatCheckBox lanCheckBox;
    public AppCompatCheckBox statusCheckBox;
    public LinearLayout statusRow;
    /**
     * Obtained in setupObservers; null before that, which every listener and isSettingsVisible
     * treat as nothing to do.
     */
    public LedViewModel viewModel;
    public Group scheduleGroup;
    public AppCompatCheckBox scheduleCheckBox;
    public LinearLayout scheduleRow;
    public AppCompatCheckBox mondayCheckBox;
    public LinearLayout mondayRow;
    public LinearLayout sundayRow;
    public AppCompatCheckBox thursdayCheckBox;
    public LinearLayout thursdayRow;
    public Spinner modeSpinner;
    public LinearLayout startHourRow;
    public LinearLayout endHourRow;
    public LinearLayout periodRow;
    public Spinner hourSpinner;
    public TextView hintTextView;
    /**
     * Gate for all edit listeners: the seek bar, spinner and check box listeners return at once
     * while it is false, so the setProgress, setChecked and setSelection calls made by showSetting
     * do not write back into editSetting or trigger updateSettingsVisibility.
     */
    public boolean initialized = false;
    /**
     * Assigned 0 in the static block at the end of the class.
     */
    public static final int DEFAULT_LED_VALUE;
    public ScrollView scrollView;

    @Override
    public final void setupListeners() {
        // The view model is created here when setupObservers has not run yet, so the load call
        // below never runs on a null viewModel.
        if (this.viewModel == null) {
            setupObservers();
        }

        showDefaultProgress();
        LedViewModel ledViewModel = this.viewModel;
        // The response goes into the view model's settingData, which setupObservers watches. The
        // progress indicator is shown above, before the request is sent.
        ledViewModel.load();

    }

    @Override
    public final void setupAdapters() {
        // Pads the content view by the system bar insets so the screen is not drawn under the
        // status or navigation bar; the insets are returned as received, for the child views.
        View window = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(window, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });

        // fromUser is ignored, so the initialized check is the only thing keeping the programmatic
        // setProgress in showSetting out of editSetting; the raw progress value is stored as the
        // brightness with no scaling.
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (initialized && viewModel != null && viewModel.editSetting != null) {
                    viewModel.editSetting.setLEDBrightness(progress);
                    updateSettingsVisibility();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The three labels sit at positions 0, 1 and 2, which SpinnerSelected and showSetting map
        // to normal, night and schedule; reordering them changes which mode each position stores.
        ArrayList<String> modes = new ArrayList<>();
        modes.add(getString(2131886402));
        modes.add(getString(2131886398));
        modes.add(getString(2131886401));

        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, 2131493268, modes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.modeSpinner.setAdapter(modeAdapter);
        this.modeSpinner.setOnItemSelectedListener(new SpinnerSelected(0));

        this.scheduleCheckBox.setOnCheckedChangeListener(new Checked(0));

        // Position 0 is hour 1 with its own unit string; the loop adds hours 2 to 23, giving 23
        // entries where position p means p + 1 hours, e.g. position 4 is the label for 5.
        ArrayList<String> hours = new ArrayList<>();
        hours.add(" 1 " + getString(2131887527));

        // Hours below 10 get a leading space so the labels line up
        for(int hour = 2; hour < 24; ++hour) {
            if (hour < 10) {
                StringBuilder builder = new StringBuilder(" ").append(hour).append(" ");
                String unit = getString(2131887528);
                builder.append(unit);
                String label = builder.toString();

                hours.add(label);
            } else {
                String label = hour + " " + getString(2131887528);
                hours.add(label);
            }
        }

        ArrayAdapter<String> hourAdapter = new ArrayAdapter<String>(this, 2131493268, hours);
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.hourSpinner.setAdapter(hourAdapter);
        this.hourSpinner.setOnItemSelectedListener(new SpinnerSelected(1));

        // Each Checked index picks the LEDSetting setter in Checked.onCheckedChanged; index 0 was
        // given to scheduleCheckBox above, which therefore writes the sunday flag.
        this.mondayCheckBox.setOnCheckedChangeListener(new Checked(3));
        this.tuesdayCheckBox.setOnCheckedChangeListener(new Checked(4));
        this.wednesdayCheckBox.setOnCheckedChangeListener(new Checked(5));
        this.thursdayCheckBox.setOnCheckedChangeListener(new Checked(6));
        this.fridayCheckBox.setOnCheckedChangeListener(new Checked(7));
        this.saturdayCheckBox.setOnCheckedChangeListener(new Checked(8));

        // These indices pair the boxes with flags the same way showSetting fills them:
        // powerCheckBox writes lan (10), backupCheckBox disk (11), lanCheckBox power (1) and
        // diskCheckBox backup (2).
        this.statusCheckBox.setOnCheckedChangeListener(new Checked(9));
        this.powerCheckBox.setOnCheckedChangeListener(new Checked(10));
        this.backupCheckBox.setOnCheckedChangeListener(new Checked(11));
        this.lanCheckBox.setOnCheckedChangeListener(new Checked(1));
        this.diskCheckBox.setOnCheckedChangeListener(new Checked(2));

        // sundayRow (1) and scheduleRow (6) both toggle scheduleCheckBox, endHourRow (13) and
        // periodRow (14) both open the period spinner, and startHourRow (12) opens the time
        // picker.
        this.scheduleRow.setOnClickListener(v -> rowClicked(6));
        this.startHourRow.setOnClickListener(v -> rowClicked(12));
        this.endHourRow.setOnClickListener(v -> rowClicked(13));
        this.periodRow.setOnClickListener(v -> rowClicked(14));
        this.mondayRow.setOnClickListener(v -> rowClicked(0));
        this.sundayRow.setOnClickListener(v -> rowClicked(1));
        this.powerRow.setOnClickListener(v -> rowClicked(2));
        this.lanRow.setOnClickListener(v -> rowClicked(3));
        this.statusRow.setOnClickListener(v -> rowClicked(4));
        this.diskRow.setOnClickListener(v -> rowClicked(5));
        this.tuesdayRow.setOnClickListener(v -> rowClicked(7));
        this.wednesdayRow.setOnClickListener(v -> rowClicked(8));
        this.thursdayRow.setOnClickListener(v -> rowClicked(9));
        this.fridayRow.setOnClickListener(v -> rowClicked(10));
        this.saturdayRow.setOnClickListener(v -> rowClicked(11));
    }

    @Override
    public final void setupViews() {
        // Nothing is sent when the view model or editSetting is null, and the progress text is
        // shown only when a save actually starts, so onSaved always has a progress indicator to
        // dismiss.
        if (this.viewModel != null) {
            final LEDSetting ledSetting = this.viewModel.editSetting;
            if (ledSetting != null) {
                showProgress(getString(2131887798));
                // The callback returns kotlin.Unit.INSTANCE as the Kotlin function type passed to
                // save requires; onSaved receives the ApiResult.
                this.viewModel.save(ledSetting, result -> { onSaved(result); return kotlin.Unit.INSTANCE; });
            }
        }
    }

    /**
     * Shows or hides the schedule and brightness groups together; only the showing path scrolls,
     * and the scroll is posted so statusRow.getTop() is read on a later pass of the UI thread
     * rather than during this call.
     */
    public static void setGroupsVisible(final LEDActivity args, final boolean visible) {
        if(visible){
            args.scheduleGroup.setVisibility(View.VISIBLE);
            args.brightnessGroup.setVisibility(View.VISIBLE);
            args.scrollView.post(() -> args.scrollView.smoothScrollTo(0, args.statusRow.getTop()));
        }else{
            args.scheduleGroup.setVisibility(View.GONE);
            args.brightnessGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void loadData() {
        // Each cast assumes the view with that id is of the cast type; a mismatch throws
        // ClassCastException here, and an id missing from the layout leaves the field null.
        scrollView = (ScrollView)this.findViewById(2131297288);
        brightnessSeekBar = (AppCompatSeekBar)this.findViewById(2131297266);


        statusRow = (LinearLayout) this.findViewById(2131297275);
        lanRow = (LinearLayout) this.findViewById(2131297285);
        diskRow = (LinearLayout) this.findViewById(2131297281);
        tuesdayRow = (LinearLayout) this.findViewById(2131297290);
        wednesdayRow = (LinearLayout) this.findViewById(2131297274);
        thursdayRow = (LinearLayout) this.findViewById(2131297271);
        fridayRow = (LinearLayout) this.findViewById(2131297279);
        saturdayRow = (LinearLayout) this.findViewById(2131297265);


        this.scheduleRow = (LinearLayout)this.findViewById(2131297787);
        this.startHourRow = (LinearLayout)this.findViewById(2131297782);
        this.endHourRow = (LinearLayout)this.findViewById(2131297792);
        this.periodRow = (LinearLayout)this.findViewById(2131297794);
        this.mondayRow = (LinearLayout)this.findViewById(2131297789);
        this.sundayRow = (LinearLayout)this.findViewById(2131297779);
        this.powerRow = (LinearLayout)this.findViewById(2131297784);
        this.scheduleCheckBox = (AppCompatCheckBox)this.findViewById(2131297786);
        this.mondayCheckBox = (AppCompatCheckBox)this.findViewById(2131297781);
        this.tuesdayCheckBox = (AppCompatCheckBox)this.findViewById(2131297791);
        this.wednesdayCheckBox = (AppCompatCheckBox)this.findViewById(2131297793);
        this.thursdayCheckBox = (AppCompatCheckBox)this.findViewById(2131297788);
        this.fridayCheckBox = (AppCompatCheckBox)this.findViewById(2131297778);
        this.saturdayCheckBox = (AppCompatCheckBox)this.findViewById(2131297783);
        this.hintTextView = (TextView)this.findViewById(2131297286);
        this.hourSpinner = (Spinner)this.findViewById(2131297282);


        statusCheckBox = (AppCompatCheckBox)this.findViewById(2131297289);
        powerCheckBox = (AppCompatCheckBox)this.findViewById(2131297273);
        backupCheckBox = (AppCompatCheckBox)this.findViewById(2131297270);
        lanCheckBox = (AppCompatCheckBox)this.findViewById(2131297278);
        diskCheckBox = (AppCompatCheckBox)this.findViewById(2131297264);


        modeSpinner = (Spinner)this.findViewById(2131297276);

        divider = this.findViewById(2131297272);
        scheduleGroup = (Group)this.findViewById(2131297284);
        brightnessGroup = (Group)this.findViewById(2131297269);
    }

    @Override
    public final void setupObservers(){
        // Returning early keeps a single settingData observer per activity even though
        // setupListeners may also call this.
        if(this.viewModel != null) {
            return;
        }

        ViewModelProvider provider = new ViewModelProvider(this);
        // getCanonicalName is null only for local or anonymous classes; the key built from it
        // matches the one ViewModelProvider.get(Class) uses, so the same view model instance is
        // returned after a configuration change.
        String name = LedViewModel.class.getCanonicalName();
        if(name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            LedViewModel ledViewModel = (LedViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), LedViewModel.class);
            this.viewModel = ledViewModel;
            // settingData is created here when the view model has none, so the observe call below
            // always has a target.
            if(ledViewModel.settingData == null) {
                ledViewModel.settingData = new AnyThreadLiveData();
            }

            ledViewModel.settingData.observe(this, result -> showSetting(result));
        }

    }

    // True when the edited LED setting differs from the loaded one
    @Override
    public final boolean isSettingsVisible() {
        // Any missing piece (view model, either setting or the edited mode) makes the result
        // false, so nothing counts as changed before a load has completed.
        if (this.viewModel != null) {
            if (this.viewModel.editSetting != null) {
                if (this.viewModel.originalSetting != null) {
                    String ledMode = this.viewModel.editSetting.getLEDMode();
                    if (ledMode != null) {
                        // In schedule mode the check covers the mode, all seven day flags, start
                        // hour, minute, period, brightness and the five indicator flags, returning
                        // at the first difference; e.g. both settings in schedule mode with loaded
                        // period 3 and edited period 4 gives true.
                        if (ledMode.equals("schedule")) {
                            if (!ledMode.equals(this.viewModel.originalSetting.getLEDMode())) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isSunday() != this.viewModel.originalSetting.isSunday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isMonday() != this.viewModel.originalSetting.isMonday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isTuesday() != this.viewModel.originalSetting.isTuesday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isWednesday() != this.viewModel.originalSetting.isWednesday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isThursday() != this.viewModel.originalSetting.isThursday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isFriday() != this.viewModel.originalSetting.isFriday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isSaturday() != this.viewModel.originalSetting.isSaturday()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.getLEDScheduleStartHour() != this.viewModel.originalSetting.getLEDScheduleStartHour()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.getMinute() != this.viewModel.originalSetting.getMinute()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.getPeriod() != this.viewModel.originalSetting.getPeriod()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.getLEDBrightness() != this.viewModel.originalSetting.getLEDBrightness()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isStatus() != this.viewModel.originalSetting.isStatus()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isLan() != this.viewModel.originalSetting.isLan()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isDisk() != this.viewModel.originalSetting.isDisk()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isPower() != this.viewModel.originalSetting.isPower()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isBackup() != this.viewModel.originalSetting.isBackup()) {
                                return true;
                            }
                        } else {
                            // Outside schedule mode only the mode, the brightness and the five
                            // indicator flags are compared. Schedule fields edited in that state do
                            // not count as a change.
                            if (!ledMode.equals(this.viewModel.originalSetting.getLEDMode())) {
                                return true;
                            }

                            if (this.viewModel.editSetting.getLEDBrightness() != this.viewModel.originalSetting.getLEDBrightness()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isStatus() != this.viewModel.originalSetting.isStatus()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isLan() != this.viewModel.originalSetting.isLan()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isDisk() != this.viewModel.originalSetting.isDisk()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isPower() != this.viewModel.originalSetting.isPower()) {
                                return true;
                            }

                            if (this.viewModel.editSetting.isBackup() != this.viewModel.originalSetting.isBackup()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;

    }

    /** A load result (ResponseHandler2's LED case): fills the controls from the loaded setting, or shows the error. */
    public final void showSetting(Object result) {
        // The progress shown by setupListeners is dismissed for every result, including result
        // types other than DataResult and Failure, which change nothing else.
        dismissProgress();
        if (result instanceof DataResult) {
            // The cast assumes the payload is an LEDSetting; a null payload leaves all controls
            // and initialized untouched.
            LEDSetting ledSetting = (LEDSetting) ((DataResult) result).data;
            if (ledSetting != null) {
                // initialized stays false while the controls are filled and becomes true only
                // after the last one is set.
                initialized = false;
                brightnessSeekBar.setProgress(ledSetting.getLEDBrightness());
                scheduleCheckBox.setChecked(ledSetting.isSunday());
                mondayCheckBox.setChecked(ledSetting.isMonday());
                tuesdayCheckBox.setChecked(ledSetting.isTuesday());
                wednesdayCheckBox.setChecked(ledSetting.isWednesday());
                thursdayCheckBox.setChecked(ledSetting.isThursday());
                fridayCheckBox.setChecked(ledSetting.isFriday());
                saturdayCheckBox.setChecked(ledSetting.isSaturday());
                statusCheckBox.setChecked(ledSetting.isStatus());
                powerCheckBox.setChecked(ledSetting.isLan());
                backupCheckBox.setChecked(ledSetting.isDisk());
                lanCheckBox.setChecked(ledSetting.isPower());
                diskCheckBox.setChecked(ledSetting.isBackup());
                // This box is shown only when LoginSession.isSecureChannel() is true; its checked
                // state is set above either way and still stays in editSetting.
                diskCheckBox.setVisibility(LoginSession.isSecureChannel() ? View.VISIBLE : View.GONE);
                String ledMode = ledSetting.getLEDMode();
                // "night" selects position 1 and hides both groups, "schedule" selects 2 and shows
                // both; any other non-empty value selects 0 and shows only brightness.
                if (ledMode != null && !ledMode.isEmpty()) {
                    if (ledMode.equals("night")) {
                        modeSpinner.setSelection(1);
                        scheduleGroup.setVisibility(View.GONE);
                        brightnessGroup.setVisibility(View.GONE);
                    } else if (ledMode.equals("schedule")) {
                        modeSpinner.setSelection(2);
                        scheduleGroup.setVisibility(View.VISIBLE);
                        brightnessGroup.setVisibility(View.VISIBLE);
                    } else {
                        modeSpinner.setSelection(0);
                        scheduleGroup.setVisibility(View.GONE);
                        brightnessGroup.setVisibility(View.VISIBLE);
                    }
                }
                // The hint shows the start time only, in the form given by the setting's time
                // format, e.g. hour 18, minute 30, format 1 gives 06:30 PM.
                hintTextView.setText(formatTime(ledSetting.getLEDScheduleStartHour(), ledSetting.getMinute(), ledSetting.getTimeFormat()));
                int period = ledSetting.getPeriod();
                // Only periods 1 to 23 move the spinner, to position period - 1.
                if (1 <= period && period < 24) {
                    // Example: period 5 selects position 4, the label for 5; a period of 0 or 24
                    // leaves the previous selection in place.
                    hourSpinner.setSelection(period - 1);
                }
                initialized = true;
            }
        } else if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** The save result: the settings bar hides on success, a failure is shown. */
    public final void onSaved(ApiResult result) {
        // The progress shown by setupViews is dismissed on both paths before anything else.
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // This method itself changes neither originalSetting nor editSetting; it only refreshes
        // the visibility.
        updateSettingsVisibility();
    }

    /** "hh:mm", in 12-hour form with AM/PM when the NAS time format is 1. */
    static String formatTime(int hour, int minute, int timeFormat) {
        // hour % 12 maps both 0 and 12 to 12, so 0:05 gives 12:05 AM, 12:05 gives 12:05 PM and
        // 13:05 gives 01:05 PM; any other format value, e.g. 0, gives 13:05. Locale.US keeps ASCII
        // digits whatever the device locale.
        if (timeFormat == 1) {
            return String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    /** The two spinners: 0 = the LED mode (normal, night, schedule), 1 = the schedule period in hours (position + 1). */
    final class SpinnerSelected implements AdapterView.OnItemSelectedListener {
        /**
         * 0 for the mode spinner; any other value makes the listener treat its spinner as the
         * period spinner.
         */
        final int which;

        SpinnerSelected(int which) {
            this.which = which;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Also skipped when there is no view model or editSetting, so a selection made before
            // the first load is not stored.
            if (!initialized || viewModel == null || viewModel.editSetting == null) {
                return;
            }
            if (which == 0) {
                // Any position other than 1 or 2 is stored as normal.
                String mode = position == 1 ? "night" : position == 2 ? "schedule" : "normal";
                viewModel.editSetting.setLEDMode(mode);
                if (position == 1) {
                    scheduleGroup.setVisibility(View.GONE);
                    brightnessGroup.setVisibility(View.GONE);
                } else if (position == 2) {
                    // Only this path scrolls to statusRow, through setGroupsVisible; positions 0
                    // and 1 change visibility without scrolling.
                    setGroupsVisible(LEDActivity.this, true);
                } else {
                    scheduleGroup.setVisibility(View.GONE);
                    brightnessGroup.setVisibility(View.VISIBLE);
                }
            } else {
                // Example: position 0 stores period 1, position 22 stores period 23.
                viewModel.editSetting.setPeriod(position + 1);
            }
            updateSettingsVisibility();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /** The check boxes, paired with the setting flags as the load fills them (showSetting). */
    final class Checked implements CompoundButton.OnCheckedChangeListener {
        /**
         * Index into the switch below; any value above 10 (only 11 is used) falls to setDisk.
         */
        final int which;

        Checked(int which) {
            this.which = which;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            if (!initialized || viewModel == null || viewModel.editSetting == null) {
                return;
            }
            LEDSetting s = viewModel.editSetting;
            switch (which) {
                case 0: s.setSunday(checked); break;
                case 1: s.setPower(checked); break;
                case 2: s.setBackup(checked); break;
                case 3: s.setMonday(checked); break;
                case 4: s.setTuesday(checked); break;
                case 5: s.setWednesday(checked); break;
                case 6: s.setThursday(checked); break;
                case 7: s.setFriday(checked); break;
                case 8: s.setSaturday(checked); break;
                case 9: s.setStatus(checked); break;
                case 10: s.setLan(checked); break;
                default: s.setDisk(checked); break;
            }
            updateSettingsVisibility();
        }
    }

    /** A row tap toggles its check box; the start-hour row asks for the time, the end-hour and period rows open the period list. */
    final void rowClicked(int row) {
        // Toggling a box fires its Checked listener, so a row tap changes editSetting through the
        // same path as tapping the box itself.
        switch (row) {
            case 0: mondayCheckBox.toggle(); break;
            case 1: case 6: scheduleCheckBox.toggle(); break;
            case 2: powerCheckBox.toggle(); break;
            case 3: lanCheckBox.toggle(); break;
            case 4: statusCheckBox.toggle(); break;
            case 5: diskCheckBox.toggle(); break;
            case 7: tuesdayCheckBox.toggle(); break;
            case 8: wednesdayCheckBox.toggle(); break;
            case 9: thursdayCheckBox.toggle(); break;
            case 10: fridayCheckBox.toggle(); break;
            case 11: saturdayCheckBox.toggle(); break;
            // The picker opens at the edited start hour and minute, or 00:00 when there is no
            // edited setting; its 12- or 24-hour display follows the device setting, not the
            // setting's time format.
            case 12: {
                LEDSetting s = viewModel == null ? null : viewModel.editSetting;
                int hour = s == null ? 0 : s.getLEDScheduleStartHour(), minute = s == null ? 0 : s.getMinute();
                new TimePickerDialog(this, (picker, h, m) -> {
                    // TimeSetHandler's LED case: only in-range values are stored.
                    if (viewModel != null && viewModel.editSetting != null) {
                        if (h >= 0 && h <= 23) viewModel.editSetting.setLEDScheduleStartHour(h);
                        if (m >= 0 && m <= 59) viewModel.editSetting.setMinute(m);
                    }
                    // The hint is refreshed with the picked values even when nothing was stored;
                    // without an edited setting it falls back to format 0, the 24-hour form.
                    hintTextView.setText(formatTime(h, m, viewModel != null && viewModel.editSetting != null ? viewModel.editSetting.getTimeFormat() : 0));
                    updateSettingsVisibility();
                }, hour, minute, DateFormat.is24HourFormat(this)).show();
                break;
            }
            // Reached for rows 13 and 14 and for any unlisted row number; performClick opens the
            // spinner's list and the pick then arrives through SpinnerSelected(1).
            default: hourSpinner.performClick(); break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_adm_led_setting;

    }

    @Override
    public final String getTitleText() {
        return this.getString(R.string.adm_settings_led);
    }

    static {
        DEFAULT_LED_VALUE = 0;
    }
}
