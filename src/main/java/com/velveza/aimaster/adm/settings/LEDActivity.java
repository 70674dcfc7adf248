package com.velveza.aimaster.adm.settings;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.LEDSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.ApiCall;
import unnamed.BrightnessSeekListener;
import unnamed.FontTable;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.LedViewModel;
import unnamed.ObjectRegistry;
import unnamed.Reflection;
import unnamed.ResponseHandler2;
import unnamed.ResultHolder2;
import unnamed.RowClickListener;
import unnamed.ScheduleCheckListener;
import unnamed.ScrollRunnable;
import unnamed.SettingRepository;
import unnamed.SpinnerSelectListener;
import unnamed.ValueHolder4;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;
import unnamed.ErrorHandler5;

/**
 * Settings screen for the NAS LED options. It fetches the "system" setting, keeps an edited copy
 * and the original in LedViewModel, and saves only the edited copy.
 */
public class LEDActivity extends BaseSettingActivity {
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
    public boolean initialized = false;
    public static final int DEFAULT_LED_VALUE;
    public ScrollView scrollView;

    @Override
    public final void setupListeners() {
        // The request below reads viewModel.responseData, so the view model has to exist first.
        // Without this call the first load would throw a NullPointerException.
        if (this.viewModel == null) {
            setupObservers();
        }

        showDefaultProgress();
        LedViewModel ledViewModel = this.viewModel;
        AdmHelper reviveHelper = LoginSession.reviveHelper;
        ApiCall apiCall = (ApiCall) ViewInflater.createService(reviveHelper, ApiCall.class, null);
        reviveHelper.getLoginManager();
        String sid = LoginSession.getSid();
        // The response goes into the view model's responseData through ResultHolder2. The progress
        // indicator is shown above, before the request is sent.
        apiCall.requestSetting("get", sid, "system").subscribe(new ResultHolder2(ledViewModel, ledViewModel.responseData, 8));

    }

    @Override
    public final void setupAdapters() {
        // Installs an insets listener on the activity's content root so the layout can react to
        // system bar insets.
        View window = findViewById(android.R.id.content);
        InsetsCompat2 insets = ViewInflater.createInsetsListener(window, "view", 0);
        WeakHashMap tag = ViewCompatState.viewMap;
        ViewCompat.setInsetsListener(window, insets);

        // The seek bar listener receives this activity, so brightness changes are handled against
        // the current screen state.
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        // A spinner position is the order its label was added, so positions 0, 1 and 2 follow
        // these three lines. Reordering them changes what each selected position means.
        ArrayList<String> modes = new ArrayList<>();
        modes.add(getString(2131886402));
        modes.add(getString(2131886398));
        modes.add(getString(2131886401));

        // The mode spinner and the hour spinner below share one item layout and the platform's
        // standard dropdown row.
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, 2131493268, modes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.modeSpinner.setAdapter(modeAdapter);
        this.modeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));

        this.scheduleCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 0));

        ArrayList<String> hours = new ArrayList<>();
        // The first entry uses its own unit string, separate from the one for hours 2 to 23. After
        // the loop the list holds 23 labels for hours 1 to 23, so position = hour - 1. For
        // example, position 0 is hour 1 and position 22 is hour 23.
        hours.add(" 1 " + getString(2131887527));

        // Hours below 10 get a leading space so the labels line up
        for(int hour = 2; hour < 24; ++hour) {
            if (hour < 10) {
                StringBuilder builder = ViewInflater.newStringBuilder(hour, " ", " ");
                String unit = getString(2131887528);
                builder.append(unit);
                String label = builder.toString();

                hours.add(label);
            } else {
                // Two-digit hours need no padding, so the label is just the number, a space and
                // the unit.
                String label = hour + " " + getString(2131887528);
                hours.add(label);
            }
        }

        ArrayAdapter<String> hourAdapter = new ArrayAdapter<String>(this, 2131493268, hours);
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.hourSpinner.setAdapter(hourAdapter);
        // The hour spinner uses selector 1 and the mode spinner selector 0, so one listener class
        // can tell the two spinners apart.
        this.hourSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));

        // Across the ScheduleCheckListener registrations below, the selectors 0 to 11 are each
        // used exactly once (0 is the schedule checkbox above). A new checkbox needs an unused
        // value, or it will share a branch with an existing one.
        this.mondayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 3));
        this.tuesdayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 4));
        this.wednesdayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 5));
        this.thursdayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 6));
        this.fridayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 7));
        this.saturdayCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 8));

        this.statusCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 9));
        this.powerCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 10));
        this.backupCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 11));
        this.lanCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 1));
        this.diskCheckBox.setOnCheckedChangeListener(new ScheduleCheckListener(this, 2));

        // Row selectors 0 to 14 are each used exactly once, and the order of the lines does not
        // matter. Every row gets its own click listener, separate from the checkbox inside it.
        this.scheduleRow.setOnClickListener(new RowClickListener(this, 6));
        this.startHourRow.setOnClickListener(new RowClickListener(this, 12));
        this.endHourRow.setOnClickListener(new RowClickListener(this, 13));
        this.periodRow.setOnClickListener(new RowClickListener(this, 14));
        this.mondayRow.setOnClickListener(new RowClickListener(this, 0));
        this.sundayRow.setOnClickListener(new RowClickListener(this, 1));
        this.powerRow.setOnClickListener(new RowClickListener(this, 2));
        this.lanRow.setOnClickListener(new RowClickListener(this, 3));
        this.statusRow.setOnClickListener(new RowClickListener(this, 4));
        this.diskRow.setOnClickListener(new RowClickListener(this, 5));
        this.tuesdayRow.setOnClickListener(new RowClickListener(this, 7));
        this.wednesdayRow.setOnClickListener(new RowClickListener(this, 8));
        this.thursdayRow.setOnClickListener(new RowClickListener(this, 9));
        this.fridayRow.setOnClickListener(new RowClickListener(this, 10));
        this.saturdayRow.setOnClickListener(new RowClickListener(this, 11));
    }

    @Override
    public final void setupViews() {
        // Saves only when both the view model and an edited setting exist; otherwise it does
        // nothing. The progress message is shown before the save starts.
        if (this.viewModel != null) {
            final LEDSetting ledSetting = this.viewModel.editSetting;
            if (ledSetting != null) {
                showProgress(getString(2131887798));
                SettingRepository.getInstance().saveLedSetting(ledSetting, new ValueHolder4(26, this));
            }
        }
    }

    /**
     * Shows or hides the schedule and brightness groups together, so they never differ in
     * visibility.
     */
    public static void setGroupsVisible(final LEDActivity args, final boolean visible) {
        if(visible){
            args.scheduleGroup.setVisibility(View.VISIBLE);
            args.brightnessGroup.setVisibility(View.VISIBLE);
            // The scroll is posted instead of run inline, so it runs after the current message,
            // once the groups have been made visible. Hiding the groups does not scroll.
            args.scrollView.post(new ScrollRunnable(args,1));
        }else{
            args.scheduleGroup.setVisibility(View.GONE);
            args.brightnessGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void loadData() {
        // setupAdapters and setGroupsVisible dereference every field bound here, so this must run
        // before either of them.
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
        // An early return keeps this idempotent. setupListeners may call it, and later calls must
        // not register a second observer.
        if(this.viewModel != null) {
            return;
        }

        ObjectRegistry registry = this.getRegistry();
        ViewModelStore store = this.getViewModelStore();
        // The provider is built on this activity's ViewModelStore, so the view model outlives
        // configuration changes along with that store.
        FontTable provider = ViewModelProviderHelper.createProvider(store, "factory", registry, store, this.getDefaultViewModelCreationExtras());
        KClassRef kClass = Reflection.getKClass(LedViewModel.class);
        String name = kClass.getQualifiedName();
        // Kotlin reports no qualified name for local or anonymous classes, so no stable store key
        // could be built for them.
        if(name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            // The key matches androidx's default key format. This returns the same instance
            // ViewModelProvider.get(LedViewModel.class) would.
            LedViewModel ledViewModel = (LedViewModel) provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            this.viewModel = ledViewModel;
            // settingData is created here if it is missing, so the observe call below never runs
            // on null.
            if(ledViewModel.settingData == null) {
                ledViewModel.settingData = new ErrorHandler5();
            }

            ledViewModel.settingData.observe(this, new ResponseHandler2(15, this));
        }

    }

    // True when the edited LED setting differs from the loaded one
    @Override
    public final boolean isSettingsVisible() {
        // Returns false if the view model, either setting, or the edited mode is null. The screen
        // then reports no change.
        if (this.viewModel != null) {
            if (this.viewModel.editSetting != null) {
                if (this.viewModel.originalSetting != null) {
                    String ledMode = this.viewModel.editSetting.getLEDMode();
                    if (ledMode != null) {
                        if (ledMode.equals("schedule")) {
                            // In schedule mode the day flags, the start hour, the minute and the
                            // period also count as changes, together with the five indicator
                            // flags.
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
                            // Outside schedule mode only the mode and the five indicator flags are
                            // compared. Schedule fields edited in that state do not count as a
                            // change.
                            if (!ledMode.equals(this.viewModel.originalSetting.getLEDMode())) {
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
