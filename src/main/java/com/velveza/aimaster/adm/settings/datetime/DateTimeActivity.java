/*
 * Runs the date and time settings screen. It builds its view binding by hand, fills five spinners,
 * loads the current setting through DateTimeViewModel and writes every user edit into the view
 * model's shared params object. Each edit handler updates params, refreshes the matching text and
 * calls togglePanel, which shows the apply bar while hasChanges is true. Two LiveData observers
 * carry the results: timezoneLiveData feeds onSettingLoaded, which sets the widgets, and
 * errorLiveData feeds onSettingSaved, which closes the screen or goes back to login. Spinner
 * positions double as stored values, so the option lists in onCreate, the timezone id lists and
 * the index mappings in SettingSelected and onSettingLoaded must keep the same order.
 */
package com.velveza.aimaster.adm.settings.datetime;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine;
import com.velveza.aimaster.adm.settings.datetime.viewmodel.DateTimeViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityDateTimeBinding;
import unnamed.ApplyBarBinding;
import unnamed.CredentialUtils;
import unnamed.DataResult;
import unnamed.DateTimeFormats;
import unnamed.DateTimeValueSupplier;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.TimezoneOffsetKt;
import unnamed.ViewModelProviderHelper;

/**
 * Holds the binding and the lazily created view model. Every handler in the class reads and writes
 * the same DateTimeSetting, reached through getViewModel().params.
 */
public final class DateTimeActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Assigned once in onCreate, and only after every required view is found. Before that it is
     * null, and the guarded reads below raise an uninitialized-property exception naming mBinding
     * rather than a bare NullPointerException. The lambdas and the methods after onCreate read it
     * without that guard, because they can only run after onCreate has assigned it.
     */
    public ActivityDateTimeBinding binding;
    /**
     * ViewModelLazy creates the DateTimeViewModel on the first getValue call and returns the
     * cached instance afterwards. So every getViewModel call in this class sees the same model and
     * the same params.
     */
    public final ViewModelLazy viewModel;

    /**
     * Three DateTimeValueSupplier instances, tagged 0, 1 and 2 (store, factory, extras), are handed
     * to the view model holder. getViewModel reads the model through that holder.
     */
    public DateTimeActivity() {
        // The tag 1 supplier is kept in a local only so it can be passed as the third argument.
        // None of the three suppliers is invoked until the model is first read, so the order in
        // which they are built does not matter.
        DateTimeValueSupplier supplier = new DateTimeValueSupplier(this, 1);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DateTimeViewModel.class), new DateTimeValueSupplier(this, 0), supplier,
                new DateTimeValueSupplier(this, 2));
    }

    // Shows the apply bar while there are pending changes, hides it otherwise.
    public final void togglePanel() {
        // hasChanges decides the direction. When it is true and the bar is already visible, or
        // false and the bar is already hidden, neither inner branch acts and the method ends
        // without any animation.
        if (getViewModel().hasChanges()) {
            ActivityDateTimeBinding binding = this.binding;
            if (binding == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; it only ends the branch for Java's flow analysis. The same
                // guard pattern is repeated before each binding read in onCreate and togglePanel.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Any state other than VISIBLE, either GONE or INVISIBLE, counts as hidden here
            // and gets the show animation.
            if (((ConstraintLayout) binding.applyBar.bar).getVisibility() != View.VISIBLE) {
                // The animation resource is loaded again on every call and attached to the bar
                // before its visibility changes in the same call.
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                ActivityDateTimeBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding2.applyBar.bar).setAnimation(animationLoadAnimation);
                ActivityDateTimeBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding3.applyBar.bar).setVisibility(View.VISIBLE);
                return;
            }
        } else {
            ActivityDateTimeBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (((ConstraintLayout) binding4.applyBar.bar).getVisibility() == View.VISIBLE) {
                // The hide path uses GONE rather than INVISIBLE, so the bar stops taking layout
                // space. The show check above treats GONE as hidden, so the next change fades the
                // bar back in.
                Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                ActivityDateTimeBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding5.applyBar.bar).setAnimation(animationLoadAnimation2);
                ActivityDateTimeBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding6.applyBar.bar).setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Casts the value of the lazy holder. The first call creates the model and later calls return
     * that same instance, so params read through here is shared by all handlers.
     */
    public final DateTimeViewModel getViewModel() {
        return (DateTimeViewModel) this.viewModel.getValue();
    }

    /**
     * Callers pass the year, the month as 1 to 12, the day and the date-format index in that
     * order; the index is 0 to 8, the position in the date-format spinner. The four values go
     * unchanged to DateTimeFormats.formatDate, and the result replaces dateTimeText, the text of
     * the row that opens pickDate.
     */
    public final void setDateTimeText(int hour, int minutes, int year, int month) {
        String strFormatDate = DateTimeFormats.formatDate(hour, minutes, year, month);
        ActivityDateTimeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.dateTimeText.setText(strFormatDate);
    }

    /**
     * Callers pass the hour, the minute and the time-format index, 0 or 1. These go to
     * DateTimeFormats.formatTime with a fourth argument fixed at 0, and the result replaces
     * dateText, the text of the row that opens pickTime.
     */
    public final void setDateText(int year, int month, int day) {
        String strFormatTime = DateTimeFormats.formatTime(year, month, day, 0);
        ActivityDateTimeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.dateText.setText(strFormatTime);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before anything is inflated or observed, as the Activity contract
        // requires.
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent and attachToRoot false. The root is returned
        // detached and is only placed on screen by setContentView after all lookups succeed.
        View viewInflate = getLayoutInflater().inflate(2131492925, null, false);
        // This starts at the first lookup's id, so the error path names that view if the very
        // first lookup already fails.
        int missingId = 2131296519;
        // missingId is set to the id of each view just before that view is looked up. If a lookup returns
        // null, the exception after the nesting names that view. Views are checked in this fixed
        // order, so only the first missing one is reported.
        View applyBarView = viewInflate.findViewById(2131296519);
        if (applyBarView != null) {
            // The apply bar is bound as its own sub-binding. togglePanel and the apply click later
            // reach its bar and applyButton through binding.applyBar.
            ApplyBarBinding applyBar = ApplyBarBinding.bind(applyBarView);
            missingId = 2131296775;
            // Several lookups are only tested for presence and never stored. The layout must still
            // contain those views, or the activity fails with the exception at the end of the
            // method.
            if ((TextView) viewInflate.findViewById(2131296775) != null) {
                missingId = 2131296776;
                LinearLayout dateFormatLayout = (LinearLayout) viewInflate.findViewById(2131296776);
                if (dateFormatLayout != null) {
                    missingId = 2131296777;
                    Spinner dateFormatSpinner = (Spinner) viewInflate.findViewById(2131296777);
                    if (dateFormatSpinner != null) {
                        missingId = 2131296778;
                        if ((TextView) viewInflate.findViewById(2131296778) != null) {
                            missingId = 2131296843;
                            if ((TextView) viewInflate.findViewById(2131296843) != null) {
                                missingId = 2131297349;
                                LinearLayout dateTimeLayout = (LinearLayout) viewInflate.findViewById(2131297349);
                                if (dateTimeLayout != null) {
                                    missingId = 2131297350;
                                    TextView dateTimeText = (TextView) viewInflate.findViewById(2131297350);
                                    if (dateTimeText != null) {
                                        missingId = 2131297351;
                                        if ((TextView) viewInflate.findViewById(2131297351) != null) {
                                            missingId = 2131297352;
                                            Group dateTimeGroup = (Group) viewInflate.findViewById(2131297352);
                                            if (dateTimeGroup != null) {
                                                missingId = 2131297353;
                                                LinearLayout dateLayout = (LinearLayout) viewInflate.findViewById(2131297353);
                                                if (dateLayout != null) {
                                                    missingId = 2131297354;
                                                    TextView dateText = (TextView) viewInflate.findViewById(2131297354);
                                                    if (dateText != null) {
                                                        missingId = 2131297355;
                                                        if ((TextView) viewInflate.findViewById(2131297355) != null) {
                                                            missingId = 2131297507;
                                                            TextInputEditText ntpServerInput = (TextInputEditText) viewInflate.findViewById(2131297507);
                                                            if (ntpServerInput != null) {
                                                                missingId = 2131297508;
                                                                Group ntpServerGroup = (Group) viewInflate.findViewById(2131297508);
                                                                if (ntpServerGroup != null) {
                                                                    missingId = 2131297509;
                                                                    LinearLayout ntpServerLayout = (LinearLayout) viewInflate.findViewById(2131297509);
                                                                    if (ntpServerLayout != null) {
                                                                        missingId = 2131297510;
                                                                        Spinner ntpServerSpinner = (Spinner) viewInflate.findViewById(2131297510);
                                                                        if (ntpServerSpinner != null) {
                                                                            missingId = 2131297511;
                                                                            if ((TextView) viewInflate.findViewById(2131297511) != null) {
                                                                                missingId = 2131297803;
                                                                                ScrollView scrollView = (ScrollView) viewInflate.findViewById(2131297803);
                                                                                if (scrollView != null) {
                                                                                    missingId = 2131298052;
                                                                                    LinearLayout syncLayout = (LinearLayout) viewInflate.findViewById(2131298052);
                                                                                    if (syncLayout != null) {
                                                                                        missingId = 2131298053;
                                                                                        Spinner syncSpinner = (Spinner) viewInflate.findViewById(2131298053);
                                                                                        if (syncSpinner != null) {
                                                                                            missingId = 2131298150;
                                                                                            LinearLayout timeFormatLayout = (LinearLayout) viewInflate.findViewById(2131298150);
                                                                                            if (timeFormatLayout != null) {
                                                                                                missingId = 2131298151;
                                                                                                Spinner timeFormatSpinner = (Spinner) viewInflate.findViewById(2131298151);
                                                                                                if (timeFormatSpinner != null) {
                                                                                                    missingId = 2131298152;
                                                                                                    if ((TextView) viewInflate.findViewById(2131298152) != null) {
                                                                                                        missingId = 2131298164;
                                                                                                        LinearLayout timezoneLayout = (LinearLayout) viewInflate.findViewById(2131298164);
                                                                                                        if (timezoneLayout != null) {
                                                                                                            missingId = 2131298165;
                                                                                                            Spinner timezoneSpinner = (Spinner) viewInflate.findViewById(2131298165);
                                                                                                            if (timezoneSpinner != null) {
                                                                                                                missingId = 2131298166;
                                                                                                                if ((TextView) viewInflate.findViewById(2131298166) != null) {
                                                                                                                    missingId = 2131298179;
                                                                                                                    Toolbar toolbar = (Toolbar) viewInflate.findViewById(2131298179);
                                                                                                                    if (toolbar != null) {
                                                                                                                        missingId = 2131298228;
                                                                                                                        LinearLayout syncModeLayout = (LinearLayout) viewInflate.findViewById(2131298228);
                                                                                                                        if (syncModeLayout != null) {
                                                                                                                            missingId = 2131298229;
                                                                                                                            Spinner syncModeSpinner = (Spinner) viewInflate.findViewById(2131298229);
                                                                                                                            if (syncModeSpinner != null) {
                                                                                                                                missingId = 2131298230;
                                                                                                                                if ((TextView) viewInflate.findViewById(2131298230) != null) {
                                                                                                                                    // The root is cast to ConstraintLayout because the
                                                                                                                                    // binding's root field has that type. A layout with
                                                                                                                                    // a different root view would fail this cast with a
                                                                                                                                    // ClassCastException.
                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                                                                    // The binding receives only the views kept in locals
                                                                                                                                    // above; the presence-only lookups are not part of
                                                                                                                                    // it. From here on, every binding field is non-null.
                                                                                                                                    this.binding = new ActivityDateTimeBinding(constraintLayout, applyBar, dateFormatLayout, dateFormatSpinner, dateTimeLayout, dateTimeText, dateTimeGroup, dateLayout, dateText, ntpServerInput, ntpServerGroup, ntpServerLayout, ntpServerSpinner, scrollView, syncLayout, syncSpinner, timeFormatLayout, timeFormatSpinner, timezoneLayout, timezoneSpinner, toolbar, syncModeLayout, syncModeSpinner);
                                                                                                                                    // setContentView comes after the binding is
                                                                                                                                    // assigned, so any code that reaches this.binding
                                                                                                                                    // from now on finds it set.
                                                                                                                                    setContentView(constraintLayout);
                                                                                                                                    ActivityDateTimeBinding binding1 = this.binding;
                                                                                                                                    if (binding1 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    ConstraintLayout root = binding1.root;
                                                                                                                                    // The window-insets listener comes from
                                                                                                                                    // ViewModelProviderHelper with the arguments shown,
                                                                                                                                    // and it is installed on the root view through
                                                                                                                                    // ViewCompat.
                                                                                                                                    OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                                                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                                                                                                                                    ActivityDateTimeBinding binding2 = this.binding;
                                                                                                                                    if (binding2 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding2.toolbar.setTitle(2131886343);
                                                                                                                                    ActivityDateTimeBinding binding3 = this.binding;
                                                                                                                                    if (binding3 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding3.toolbar.setNavigationIcon(2131231166);
                                                                                                                                    ActivityDateTimeBinding binding4 = this.binding;
                                                                                                                                    if (binding4 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // The navigation click goes to the back-pressed
                                                                                                                                    // dispatcher rather than calling finish. It
                                                                                                                                    // therefore passes through the callback registered
                                                                                                                                    // at the end of onCreate and gets the same
                                                                                                                                    // unsaved-changes check as the system back action.
                                                                                                                                    binding4.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                                                                                    // The nine patterns are in a fixed order. The
                                                                                                                                    // selected position, 0 to 8, is what gets stored as
                                                                                                                                    // the date format and passed to formatDate, so
                                                                                                                                    // reordering this list changes the meaning of values
                                                                                                                                    // already stored. For example, position 3 is the
                                                                                                                                    // month-first slash form.
                                                                                                                                    List dateFormats = Arrays.asList(new String[]{"YYYY/MM/DD", "YYYY-MM-DD", "YYYY.MM.DD", "MM/DD/YYYY", "MM-DD-YYYY", "MM.DD.YYYY", "DD/MM/YYYY", "DD-MM-YYYY", "DD.MM.YYYY"});
                                                                                                                                    // All spinners on this screen share this item layout
                                                                                                                                    // resource and the platform's simple dropdown layout
                                                                                                                                    // for the open list.
                                                                                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, 2131493268, dateFormats);
                                                                                                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding5 = this.binding;
                                                                                                                                    if (binding5 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding5.dateFormatSpinner.setAdapter(arrayAdapter);
                                                                                                                                    ActivityDateTimeBinding binding6 = this.binding;
                                                                                                                                    if (binding6 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tag 0 routes selections from this spinner to the
                                                                                                                                    // date-format case of SettingSelected.
                                                                                                                                    binding6.dateFormatSpinner.setOnItemSelectedListener(new SettingSelected(0));
                                                                                                                                    // There are two time-format entries. The chosen
                                                                                                                                    // position, 0 or 1, is stored as the time format,
                                                                                                                                    // and pickTime treats 1 as 24-hour mode.
                                                                                                                                    List timeFormats = Arrays.asList(new String[]{getString(2131886333), getString(2131886334)});
                                                                                                                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(this, 2131493268, timeFormats);
                                                                                                                                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding7 = this.binding;
                                                                                                                                    if (binding7 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding7.timeFormatSpinner.setAdapter(arrayAdapter2);
                                                                                                                                    ActivityDateTimeBinding binding8 = this.binding;
                                                                                                                                    if (binding8 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tag 2 is the time-format case. The tags do not
                                                                                                                                    // follow the order in which the spinners are set up
                                                                                                                                    // here.
                                                                                                                                    binding8.timeFormatSpinner.setOnItemSelectedListener(new SettingSelected(2));
                                                                                                                                    // Seven entries. Positions 0 to 5 line up with the
                                                                                                                                    // six pool hosts in SettingSelected's servers array
                                                                                                                                    // and in the switch in onSettingLoaded. Position 6
                                                                                                                                    // is the free-text option that shows ntpServerInput.
                                                                                                                                    List ntpServers = Arrays.asList(new String[]{"Worldwide - pool.ntp.org", "Asia - asia.pool.ntp.org", "Europe - europe.pool.ntp.org", "North America - north-america.pool.ntp.org", "Oceania - oceania.pool.ntp.org", "South America - south-america.pool.ntp.org", "Other server"});
                                                                                                                                    ArrayAdapter arrayAdapter3 = new ArrayAdapter<>(this, 2131493268, ntpServers);
                                                                                                                                    arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding9 = this.binding;
                                                                                                                                    if (binding9 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding9.ntpServerSpinner.setAdapter(arrayAdapter3);
                                                                                                                                    ActivityDateTimeBinding binding10 = this.binding;
                                                                                                                                    if (binding10 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tag 1 is the NTP server case.
                                                                                                                                    binding10.ntpServerSpinner.setOnItemSelectedListener(new SettingSelected(1));
                                                                                                                                    // Three sync frequencies. SettingSelected's default
                                                                                                                                    // case stores positions 0, 1 and 2 as daily, weekly
                                                                                                                                    // and monthly, and onSettingLoaded maps them back
                                                                                                                                    // the same way.
                                                                                                                                    List syncModes = Arrays.asList(new String[]{getString(2131886335), getString(2131886340), getString(2131886337)});
                                                                                                                                    ArrayAdapter arrayAdapter4 = new ArrayAdapter<>(this, 2131493268, syncModes);
                                                                                                                                    arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding11 = this.binding;
                                                                                                                                    if (binding11 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding11.syncModeSpinner.setAdapter(arrayAdapter4);
                                                                                                                                    ActivityDateTimeBinding binding12 = this.binding;
                                                                                                                                    if (binding12 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tag 4 has no case of its own and falls to
                                                                                                                                    // SettingSelected's default case, the sync
                                                                                                                                    // frequency.
                                                                                                                                    binding12.syncModeSpinner.setOnItemSelectedListener(new SettingSelected(4));
                                                                                                                                    // The timezone ids and descriptions depend on the server's firmware version.
                                                                                                                                    List<String> timezoneIds;
                                                                                                                                    // Three firmwareAtLeast checks choose one of four id
                                                                                                                                    // lists. The same checks are repeated in the loop
                                                                                                                                    // below and in timezoneIds, and all of them must
                                                                                                                                    // pick the same list so that spinner positions map
                                                                                                                                    // back to the right id. For example, when
                                                                                                                                    // firmwareAtLeast is true for 5.0.0.A000 and false
                                                                                                                                    // for 5.1.5.R000, the v5 lists are used in every
                                                                                                                                    // place.
                                                                                                                                    if (TimezoneOffsetKt.firmwareAtLeast("5.0.0.A000")) {
                                                                                                                                        if (TimezoneOffsetKt.firmwareAtLeast("5.1.5.R000")) {
                                                                                                                                            timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5();
                                                                                                                                        } else {
                                                                                                                                            timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v5();
                                                                                                                                        }
                                                                                                                                    } else if (TimezoneOffsetKt.firmwareAtLeast("4.3.4.R000")) {
                                                                                                                                        timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4();
                                                                                                                                    } else {
                                                                                                                                        timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v3();
                                                                                                                                    }
                                                                                                                                    // One label is added per id, in the id list's order,
                                                                                                                                    // so label position n always stands for
                                                                                                                                    // timezoneIds().get(n) as long as both pick the same
                                                                                                                                    // list.
                                                                                                                                    ArrayList arrayList = new ArrayList<>(timezoneIds.size());
                                                                                                                                    for (String timezone : timezoneIds) {
                                                                                                                                        // A null entry in the id list throws here with a
                                                                                                                                        // message naming timezoneId, before any description
                                                                                                                                        // lookup runs.
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(timezone, "timezoneId");
                                                                                                                                        Number descriptionResId;
                                                                                                                                        // Each id first tries a per-firmware lookup for a
                                                                                                                                        // string resource id. A null result means the code
                                                                                                                                        // has no localized description for that id.
                                                                                                                                        if (TimezoneOffsetKt.firmwareAtLeast("5.0.0.A000")) {
                                                                                                                                            if (TimezoneOffsetKt.firmwareAtLeast("5.1.5.R000")) {
                                                                                                                                                descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV515MessageResourceId(timezone);
                                                                                                                                            } else {
                                                                                                                                                descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV5MessageResourceId(timezone);
                                                                                                                                            }
                                                                                                                                        } else if (TimezoneOffsetKt.firmwareAtLeast("4.3.4.R000")) {
                                                                                                                                            descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV434MessageResourceId(timezone);
                                                                                                                                        } else {
                                                                                                                                            descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV3MessageResourceId(timezone);
                                                                                                                                        }
                                                                                                                                        String string;
                                                                                                                                        // With a resource id, the localized string becomes
                                                                                                                                        // the label. Without one, the fallback below takes
                                                                                                                                        // over.
                                                                                                                                        if (descriptionResId != null && (string = getString(descriptionResId.intValue())) != null) {
                                                                                                                                            timezone = string;
                                                                                                                                        } else {
                                                                                                                                            // Fallback: the id's position in the same firmware
                                                                                                                                            // list selects the label from the matching
                                                                                                                                            // description list. Because the id comes from that
                                                                                                                                            // list, indexOf finds it at its first occurrence, so
                                                                                                                                            // an id listed twice takes both labels from its
                                                                                                                                            // first position. The description list must be at
                                                                                                                                            // least as long as the id list, or get throws
                                                                                                                                            // IndexOutOfBoundsException.
                                                                                                                                            int indexOf = (TimezoneOffsetKt.firmwareAtLeast("5.0.0.A000")
                                                                                                                                                    ? TimezoneOffsetKt.firmwareAtLeast("5.1.5.R000")
                                                                                                                                                    ? TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5()
                                                                                                                                                    : TimezoneDefine.INSTANCE.getTimezoneId_v5()
                                                                                                                                                    : TimezoneOffsetKt.firmwareAtLeast("4.3.4.R000")
                                                                                                                                                    ? TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4()
                                                                                                                                                    : TimezoneDefine.INSTANCE.getTimezoneId_v3())
                                                                                                                                                    .indexOf(timezone);
                                                                                                                                            // When indexOf finds nothing, the raw id string
                                                                                                                                            // stays as the label.
                                                                                                                                            if (indexOf >= 0) {
                                                                                                                                                timezone = (String) (TimezoneOffsetKt.firmwareAtLeast("5.0.0.A000")
                                                                                                                                                        ? TimezoneOffsetKt.firmwareAtLeast("5.1.5.R000")
                                                                                                                                                        ? TimezoneDefine.INSTANCE.getTimezoneDescription_v5_1_5()
                                                                                                                                                        : TimezoneDefine.INSTANCE.getTimezoneDescription_v5()
                                                                                                                                                        : TimezoneOffsetKt.firmwareAtLeast("4.3.4.R000")
                                                                                                                                                        ? TimezoneDefine.INSTANCE.getTimezoneDescription_v4_3_4()
                                                                                                                                                        : TimezoneDefine.INSTANCE.getTimezoneDescription_v3())
                                                                                                                                                        .get(indexOf);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        arrayList.add(timezone);
                                                                                                                                    }
                                                                                                                                    // This adapter's positions are the indexes that
                                                                                                                                    // SettingSelected case 3 and onSettingLoaded use
                                                                                                                                    // against timezoneIds.
                                                                                                                                    ArrayAdapter arrayAdapter5 = new ArrayAdapter<>(this, 2131493268, arrayList);
                                                                                                                                    arrayAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding13 = this.binding;
                                                                                                                                    if (binding13 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding13.timezoneSpinner.setAdapter(arrayAdapter5);
                                                                                                                                    ActivityDateTimeBinding binding14 = this.binding;
                                                                                                                                    if (binding14 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tag 3 is the timezone case. That case also scrolls
                                                                                                                                    // the page to the bottom and refreshes the panel on
                                                                                                                                    // its own.
                                                                                                                                    binding14.timezoneSpinner.setOnItemSelectedListener(new SettingSelected(3));
                                                                                                                                    ActivityDateTimeBinding binding15 = this.binding;
                                                                                                                                    if (binding15 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // The watcher only acts in onTextChanged; the other
                                                                                                                                    // two callbacks are empty.
                                                                                                                                    binding15.ntpServerInput.addTextChangedListener(new TextWatcher() {
                                                                                                                                        @Override
                                                                                                                                        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                                                                                                                                        }

                                                                                                                                        @Override
                                                                                                                                        public void onTextChanged(CharSequence text, int start, int before, int count) {
                                                                                                                                            // Every keystroke writes the field's whole current
                                                                                                                                            // text to params, so the stored server always equals
                                                                                                                                            // the field content. The setText call in
                                                                                                                                            // onSettingLoaded also fires this, writing the
                                                                                                                                            // loaded value back unchanged. When params is null
                                                                                                                                            // the text is dropped, but the panel is still
                                                                                                                                            // refreshed.
                                                                                                                                            DateTimeSetting setting = getViewModel().params;
                                                                                                                                            if (setting != null) {
                                                                                                                                                setting.setNtpServer(String.valueOf(text));
                                                                                                                                            }
                                                                                                                                            togglePanel();
                                                                                                                                        }

                                                                                                                                        @Override
                                                                                                                                        public void afterTextChanged(Editable text) {
                                                                                                                                        }
                                                                                                                                    });
                                                                                                                                    ActivityDateTimeBinding binding16 = this.binding;
                                                                                                                                    if (binding16 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Tapping the whole row opens the spinner's dropdown
                                                                                                                                    // through performClick, so the row and not only the
                                                                                                                                    // small spinner is the touch target. The same
                                                                                                                                    // pattern follows for the other spinner rows.
                                                                                                                                    binding16.dateFormatLayout.setOnClickListener(v -> this.binding.dateFormatSpinner.performClick());
                                                                                                                                    ActivityDateTimeBinding binding17 = this.binding;
                                                                                                                                    if (binding17 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding17.timeFormatLayout.setOnClickListener(v -> this.binding.timeFormatSpinner.performClick());
                                                                                                                                    ActivityDateTimeBinding binding18 = this.binding;
                                                                                                                                    if (binding18 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding18.ntpServerLayout.setOnClickListener(v -> this.binding.ntpServerSpinner.performClick());
                                                                                                                                    ActivityDateTimeBinding binding19 = this.binding;
                                                                                                                                    if (binding19 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding19.syncModeLayout.setOnClickListener(v -> this.binding.syncModeSpinner.performClick());
                                                                                                                                    ActivityDateTimeBinding binding20 = this.binding;
                                                                                                                                    if (binding20 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // The dateTimeLayout row opens the date picker,
                                                                                                                                    // while the dateLayout row below opens the time
                                                                                                                                    // picker. Their texts are set by setDateTimeText and
                                                                                                                                    // setDateText respectively.
                                                                                                                                    binding20.dateTimeLayout.setOnClickListener(v -> pickDate());
                                                                                                                                    ActivityDateTimeBinding binding21 = this.binding;
                                                                                                                                    if (binding21 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding21.dateLayout.setOnClickListener(v -> pickTime());
                                                                                                                                    ActivityDateTimeBinding binding22 = this.binding;
                                                                                                                                    if (binding22 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // This row listener is always set here.
                                                                                                                                    // onSettingLoaded removes it again when the loaded
                                                                                                                                    // setting has a fixed time source.
                                                                                                                                    binding22.syncLayout.setOnClickListener(v -> this.binding.syncSpinner.performClick());
                                                                                                                                    ActivityDateTimeBinding binding23 = this.binding;
                                                                                                                                    if (binding23 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding23.timezoneLayout.setOnClickListener(v -> this.binding.timezoneSpinner.performClick());
                                                                                                                                    // The apply click shows a progress message and
                                                                                                                                    // starts the save; it has no direct result. The
                                                                                                                                    // outcome arrives on errorLiveData and is handled by
                                                                                                                                    // onSettingSaved, which dismisses this progress.
                                                                                                                                    ActivityDateTimeBinding binding24 = this.binding;
                                                                                                                                    if (binding24 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    ((TextView) binding24.applyBar.applyButton).setOnClickListener(v -> {
                                                                                                                                        showProgress(getString(2131887798));
                                                                                                                                        getViewModel().applySettings();
                                                                                                                                    });
                                                                                                                                    // Both observers use the activity as lifecycle
                                                                                                                                    // owner. LiveData therefore delivers results only
                                                                                                                                    // while the activity is at least started, and it
                                                                                                                                    // removes the observers when the activity is
                                                                                                                                    // destroyed.
                                                                                                                                    getViewModel().timezoneLiveData.observe(this, this::onSettingLoaded);
                                                                                                                                    getViewModel().errorLiveData.observe(this, this::onSettingSaved);
                                                                                                                                    // The progress shown before the load is dismissed by
                                                                                                                                    // onSettingLoaded on both success and failure.
                                                                                                                                    showDefaultProgress();
                                                                                                                                    // This runs on every onCreate, including one after a
                                                                                                                                    // configuration change, because nothing here checks
                                                                                                                                    // savedInstanceState.
                                                                                                                                    getViewModel().loadSettings();
                                                                                                                                    // The callback is enabled from the start and tied to
                                                                                                                                    // this activity's lifecycle. It handles both the
                                                                                                                                    // system back action and the toolbar navigation
                                                                                                                                    // click.
                                                                                                                                    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                                                                                        @Override
                                                                                                                                        public void handleOnBackPressed() {
                                                                                                                                            // Unsaved changes need confirmation; without them the screen closes.
                                                                                                                                            if (getViewModel().hasChanges()) {
                                                                                                                                                // The click handler given to the dialog finishes the
                                                                                                                                                // activity and leaves the pending params changes
                                                                                                                                                // unapplied.
                                                                                                                                                DialogUtils.showConfirmDialogWithCancel(DateTimeActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                                                                                                                                            } else {
                                                                                                                                                finish();
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    });
                                                                                                                                    // This is the only normal exit. Reaching the code
                                                                                                                                    // after the nesting means some lookup returned null.
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the first view that was not found, and its resource name
        // makes the message readable.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        // The screen cannot work without its views, so onCreate ends with this exception rather
        // than showing a partly built screen.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The date row: a date picker started from the device clock; the picked date goes into params. */
    final void pickDate() {
        // The dialog starts at today's date from the device clock, not at the date held in params.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            DateTimeSetting setting = getViewModel().params;
            // DatePicker months run 0 to 11, so one is added.
            if (setting != null) {
                // Year and day are stored as the dialog gives them; only the month is shifted. For
                // example, the dialog's month 0 is stored as 1.
                setting.setYear(year);
                setting.setMonth(month + 1);
                setting.setDay(day);
            }
            // The text is refreshed even when params is null. In that case it uses date format 0,
            // the first pattern in the list.
            setDateTimeText(year, month + 1, day, setting != null ? setting.getDateFormat() : 0);
            // togglePanel runs after params has changed, so hasChanges sees the new date.
            togglePanel();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The time row: a time picker (24-hour when time format 1 is set); the picked time goes into params. */
    final void pickTime() {
        // The picker opens at the device's current hour and minute.
        Calendar now = Calendar.getInstance();
        DateTimeSetting current = getViewModel().params;
        // The 24-hour mode is read once, when the dialog opens. If params is null the format
        // counts as 0 and the dialog opens in 12-hour mode.
        boolean is24Hour = (current != null ? current.getTimeFormat() : 0) == 1;
        // TimePickerDialog reports the hour as 0 to 23 whatever its display mode, so a time picked
        // as 2:05 PM is stored as hour 14 and minute 5.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            DateTimeSetting setting = getViewModel().params;
            if (setting != null) {
                setting.setHour(hour);
                setting.setMinute(minute);
            }
            // The time text uses the stored time format, or 0 when params is null.
            setDateText(hour, minute, setting != null ? setting.getTimeFormat() : 0);
            togglePanel();
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24Hour).show();
    }

    /** The load result: the spinners, the time source and the date and time texts follow the NAS setting. */
    final void onSettingLoaded(Object result) {
        // The progress from onCreate is cleared before any branch, so a failure or an empty result
        // also ends it.
        dismissProgress();
        if (result instanceof Failure) {
            // On failure the widgets keep the defaults set up in onCreate.
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // A result that is neither Failure nor DataResult, or a DataResult without data, leaves
        // the screen unchanged.
        DateTimeSetting setting = result instanceof DataResult ? (DateTimeSetting) ((DataResult) result).data : null;
        if (setting == null) {
            return;
        }
        int dateFormat = setting.getDateFormat();
        int timeFormat = setting.getTimeFormat();
        // The stored indexes are used directly as spinner positions. They must fall within the
        // lists from onCreate: 0 to 8 for the date format and 0 or 1 for the time format.
        binding.dateFormatSpinner.setSelection(dateFormat);
        binding.timeFormatSpinner.setSelection(timeFormat);
        ArrayList<String> sources = new ArrayList<>();
        // Time 0: the time comes from the host, so the source can't be changed.
        boolean fixedSource = setting.getTime() == 0;
        // With a fixed source, the spinner gets a single entry, is disabled, and its row loses the
        // click listener set in onCreate, so the source cannot be opened. showTimeSource is not
        // called here, so the date-time and NTP groups keep the visibility they already had.
        if (fixedSource) {
            sources.add(getString(2131886339));
            binding.syncSpinner.setEnabled(false);
            binding.syncLayout.setOnClickListener(null);
        } else {
            // Otherwise there are two entries. Their positions, 0 and 1, are the manual and NTP
            // sources that showTimeSource understands and that are stored as
            // enableSynchronizeNtpServer.
            sources.add(getString(2131886336));
            sources.add(getString(2131886338));
            showTimeSource(setting.getEnableSynchronizeNtpServer());
        }
        // A new adapter replaces the old one on each load, so a reload rebuilds the source list
        // from the new setting.
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<>(this, 2131493268, sources);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.syncSpinner.setAdapter(sourceAdapter);
        if (!fixedSource) {
            // The loaded flag is used directly as the position, so here it is expected to be 0 or
            // 1.
            binding.syncSpinner.setSelection(setting.getEnableSynchronizeNtpServer());
        }
        // This listener is created on each load and captures fixedSource. When the source is fixed
        // it ignores every selection, including the initial one the spinner reports after
        // setAdapter.
        binding.syncSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is manual time, 1 sync with the NTP server.
                if (fixedSource || position < 0) {
                    return;
                }
                // Selecting position 1, for example, stores 1 as the NTP flag, shows the server
                // rows and hides the date and time rows, then refreshes the apply bar.
                DateTimeSetting params = getViewModel().params;
                if (params != null) {
                    params.setEnableSynchronizeNtpServer(position);
                }
                showTimeSource(position);
                togglePanel();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A null server leaves the NTP spinner and the input field as they are.
        String ntpServer = setting.getNtpServer();
        if (ntpServer != null) {
            int ntpIndex;
            // Known pool hosts map to positions 0 to 5. Any other value, an empty string included,
            // maps to 6, the free-text option. For example, the europe host gives position 2.
            switch (ntpServer) {
                case "pool.ntp.org": ntpIndex = 0; break;
                case "asia.pool.ntp.org": ntpIndex = 1; break;
                case "europe.pool.ntp.org": ntpIndex = 2; break;
                case "north-america.pool.ntp.org": ntpIndex = 3; break;
                case "oceania.pool.ntp.org": ntpIndex = 4; break;
                case "south-america.pool.ntp.org": ntpIndex = 5; break;
                default: ntpIndex = 6; break;
            }
            binding.ntpServerSpinner.setSelection(ntpIndex);
            // Only a custom server is copied into the text field. The field's visibility is set
            // when the spinner reports position 6 to SettingSelected case 1.
            if (ntpIndex == 6) {
                binding.ntpServerInput.setText(ntpServer);
            }
        }
        String frequency = setting.getFrequency();
        if (frequency != null) {
            // Frequency strings map to sync-mode positions: weekly to 1, monthly to 2 and any
            // other value to 0, mirroring what SettingSelected stores.
            binding.syncModeSpinner.setSelection(frequency.equals("weekly") ? 1 : frequency.equals("monthly") ? 2 : 0);
        }
        // Both texts are built from the loaded values with the loaded format indexes.
        setDateTimeText(setting.getYear(), setting.getMonth(), setting.getDay(), dateFormat);
        setDateText(setting.getHour(), setting.getMinute(), timeFormat);
        String timezone = setting.getTimezone();
        // A null or empty timezone leaves the timezone spinner untouched.
        if (timezone != null && timezone.length() != 0) {
            // The label list and the id list share one order, so the id's index in timezoneIds is
            // the spinner position. An id that is not in the current firmware's list leaves the
            // spinner where it was.
            int index = timezoneIds().indexOf(timezone);
            if (index >= 0) {
                binding.timezoneSpinner.setSelection(index);
            }
        }
    }

    /** Source 0 (manual) shows the date and time rows, 1 (NTP) the server rows. */
    final void showTimeSource(int source) {
        // Any source other than 0 counts as NTP here, and the two groups always end up in opposite
        // states.
        binding.ntpServerGroup.setVisibility(source == 0 ? View.GONE : View.VISIBLE);
        binding.dateTimeGroup.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
    }

    /** The timezone ids of the logged-in firmware, in spinner order. */
    static List<String> timezoneIds() {
        // This is evaluated on every call with the same branch order as onCreate. Its result lines
        // up with the timezone spinner's labels as long as firmwareAtLeast answers the same way it
        // did when the spinner was built.
        return TimezoneOffsetKt.firmwareAtLeast("5.0.0.A000")
                ? TimezoneOffsetKt.firmwareAtLeast("5.1.5.R000") ? TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5() : TimezoneDefine.INSTANCE.getTimezoneId_v5()
                : TimezoneOffsetKt.firmwareAtLeast("4.3.4.R000") ? TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4() : TimezoneDefine.INSTANCE.getTimezoneId_v3();
    }

    /** The apply result: saved closes the screen; an expired session (9300, 9301) goes back to the login. */
    final void onSettingSaved(Object result) {
        // The progress from the apply click is cleared first, in every case.
        dismissProgress();
        if (result instanceof Failure) {
            int code = ((Failure) result).code;
            // Any other failure code shows the error and keeps the screen with its edits, so the
            // user can apply again.
            if (code != 9300 && code != 9301) {
                showError(code, ((Failure) result).message);
                return;
            }
            // For the two session codes, the stored credentials are deleted and the login handler
            // logs out. The existing handler instance is used when there is one; otherwise a new
            // handler is created.
            CredentialUtils.deleteBlockStore(this);
            (LoginStatusHandler.Companion.getInstance() != null ? LoginStatusHandler.Companion.getInstance() : new LoginStatusHandler()).logout();
            Intent intent = new Intent(this, LoginContainerActivity.class);
            // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a new task,
            // which removes this activity and every other activity of the old task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The launch carries user_logout set to true.
            intent.putExtra("user_logout", true);
            startActivity(intent);
            finish();
        } else if (result instanceof DataResult) {
            // A DataResult closes the screen. Any other result type only dismisses the progress.
            finish();
        }
    }

    /** One per spinner: 0 date format, 1 NTP server, 2 time format, 3 timezone, 4 sync frequency. */
    final class SettingSelected implements AdapterView.OnItemSelectedListener {
        /**
         * The tag chosen in onCreate; it selects which field of params a selection writes and
         * which text is refreshed.
         */
        final int which;

        SettingSelected(int which) {
            this.which = which;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A negative position is ignored.
            if (position < 0) {
                return;
            }
            // params may be null. Each case still refreshes its text or visibility, using 0 for
            // any missing value.
            DateTimeSetting setting = getViewModel().params;
            switch (which) {
                case 0:
                    if (setting != null) {
                        // The position itself is stored as the date format. For example, position
                        // 6 is the day-first slash pattern.
                        setting.setDateFormat(position);
                    }
                    // The date text is rebuilt with the newly chosen format.
                    setDateTimeText(setting != null ? setting.getYear() : 0, setting != null ? setting.getMonth() : 0, setting != null ? setting.getDay() : 0, position);
                    break;
                case 1: {
                    // Position 6 is "Other server": the typed server is used and its field shows.
                    binding.ntpServerInput.setVisibility(position != 6 ? View.GONE : View.VISIBLE);
                    // Position 6 shows the free-text field. Choosing a pool host again hides the
                    // field but leaves its text in place.
                    String[] servers = {"pool.ntp.org", "asia.pool.ntp.org", "europe.pool.ntp.org", "north-america.pool.ntp.org", "oceania.pool.ntp.org", "south-america.pool.ntp.org"};
                    // Position 6 takes the field's current text, positions 0 to 5 take the
                    // matching host, and any larger position falls back to the first host. For
                    // example, position 3 stores the north-america host. While the user types, the
                    // text watcher keeps overwriting this value.
                    String ntpServer = position == 6 ? String.valueOf(binding.ntpServerInput.getText()) : position < 6 ? servers[position] : servers[0];
                    if (setting != null) {
                        setting.setNtpServer(ntpServer);
                    }
                    break;
                }
                case 2:
                    if (setting != null) {
                        // Stored as 0 or 1; pickTime reads it to choose 24-hour mode.
                        setting.setTimeFormat(position);
                    }
                    setDateText(setting != null ? setting.getHour() : 0, setting != null ? setting.getMinute() : 0, position);
                    break;
                case 3: {
                    // The zone id is set both at the top level and in the nested timezone setting.
                    String timezoneId = timezoneIds().get(position);
                    // The position indexes the id list directly. A position outside that list
                    // would make get throw, but the adapter built from the same list only offers
                    // positions inside it. A null id leaves params unchanged.
                    if (timezoneId != null && setting != null) {
                        setting.setTimezone(timezoneId);
                        // The nested setting is updated only when it exists.
                        TimezoneSetting timezoneSetting = setting.getTimezoneSetting();
                        if (timezoneSetting != null) {
                            timezoneSetting.setTimezone(timezoneId);
                        }
                    }
                    // This case refreshes the panel itself and returns, so the togglePanel after
                    // the switch does not run a second time.
                    togglePanel();
                    // The scroll is posted to the view's message queue, so it runs after this
                    // selection callback has returned.
                    binding.scrollView.post(() -> binding.scrollView.smoothScrollTo(0, binding.scrollView.getBottom()));
                    return;
                }
                default:
                    if (setting != null) {
                        // Tag 4 and any other unlisted tag land here. Position 1 stores weekly,
                        // position 2 monthly and any other position daily.
                        setting.setFrequency(position == 1 ? "weekly" : position == 2 ? "monthly" : "daily");
                    }
                    break;
            }
            // Cases 0, 1, 2 and the default case reach this shared refresh of the apply bar.
            togglePanel();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
