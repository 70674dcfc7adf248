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
import java.util.WeakHashMap;

import unnamed.ActivityDateTimeBinding;
import unnamed.ApplyBarBinding;
import unnamed.BackPressCallback;
import unnamed.DateTimeClickListener;
import unnamed.DateTimeFormats;
import unnamed.DateTimeResultHandler;
import unnamed.DateTimeSpinnerListener;
import unnamed.DateTimeValueSupplier;
import unnamed.InsetsCompat2;
import unnamed.InsetsHelper;
import unnamed.MultiTextWatcher;
import unnamed.ObserverAdapter;
import unnamed.ServerInfo;
import unnamed.ServerVersions;
import unnamed.VersionUtils;
import unnamed.fl0;
import unnamed.j5;
import unnamed.je4;
import unnamed.p27;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.wo;
import unnamed.zx5;

/**
 * Settings screen for date format, time format, timezone, NTP server and sync mode. The timezone
 * list depends on the version in LoginSession.serverInfo, and an apply bar is shown while the view
 * model reports changes.
 */
public final class DateTimeActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public ActivityDateTimeBinding binding;
    public final j5 viewModel;

    /**
     * Three DateTimeValueSupplier instances, tagged 0, 1 and 2, are handed to the view model
     * holder. getViewModel reads the model through that holder.
     */
    public DateTimeActivity() {
        DateTimeValueSupplier supplier = new DateTimeValueSupplier(this, 0);
        this.viewModel = new j5(je4.a(DateTimeViewModel.class), new DateTimeValueSupplier(this, 1), supplier,
                new DateTimeValueSupplier(this, 2));
    }

    // Shows the apply bar while there are pending changes, hides it otherwise.
    public final void togglePanel() {
        // The animation is applied only when the visibility actually changes. Calling this again
        // while the state is unchanged replays nothing and returns without touching the bar.
        if (getViewModel().hasChanges()) {
            ActivityDateTimeBinding binding = this.binding;
            // binding is null only before onCreate assigns it. Calling this method earlier ends in
            // an exception rather than doing nothing.
            if (binding == null) {
                qe2.l("mBinding");
                throw null;
            }
            // Any state other than VISIBLE (0), either GONE or INVISIBLE, counts as hidden here
            // and gets the show animation.
            if (((ConstraintLayout) binding.applyBar.bar).getVisibility() != 0) {
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                ActivityDateTimeBinding binding2 = this.binding;
                if (binding2 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding2.applyBar.bar).setAnimation(animationLoadAnimation);
                ActivityDateTimeBinding binding3 = this.binding;
                if (binding3 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding3.applyBar.bar).setVisibility(0);
                return;
            }
        } else {
            ActivityDateTimeBinding binding4 = this.binding;
            if (binding4 == null) {
                qe2.l("mBinding");
                throw null;
            }
            // Only a VISIBLE bar is hidden. A bar that is INVISIBLE is left exactly as it is.
            if (((ConstraintLayout) binding4.applyBar.bar).getVisibility() == 0) {
                Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                ActivityDateTimeBinding binding5 = this.binding;
                if (binding5 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding5.applyBar.bar).setAnimation(animationLoadAnimation2);
                ActivityDateTimeBinding binding6 = this.binding;
                if (binding6 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding6.applyBar.bar).setVisibility(8);
                return;
            }
        }
    }

    /**
     * Casts whatever the holder returns to DateTimeViewModel. Every caller in this class goes
     * through here rather than touching the holder directly.
     */
    public final DateTimeViewModel getViewModel() {
        return (DateTimeViewModel) this.viewModel.getValue();
    }

    /**
     * Formats through DateTimeFormats.formatDate and shows the result in dateTimeText, passing the
     * four arguments on in the order received. It needs the binding, so it only works after
     * onCreate has run.
     */
    public final void setDateTimeText(int hour, int minutes, int year, int month) {
        String strFormatDate = DateTimeFormats.formatDate(hour, minutes, year, month);
        ActivityDateTimeBinding binding = this.binding;
        if (binding == null) {
            qe2.l("mBinding");
            throw null;
        }
        binding.dateTimeText.setText(strFormatDate);
    }

    /**
     * Shows the result of DateTimeFormats.formatTime in dateText. Like the other setters, it needs
     * onCreate to have built the binding first.
     */
    public final void setDateText(int year, int month, int day) {
        // The fourth argument from this method is always 0.
        String strFormatTime = DateTimeFormats.formatTime(year, month, day, 0);
        ActivityDateTimeBinding binding = this.binding;
        if (binding == null) {
            qe2.l("mBinding");
            throw null;
        }
        binding.dateText.setText(strFormatTime);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(2131492925, null, false);
        int i = 2131296519;
        // i is set to the id of each view just before that view is looked up. If a lookup returns
        // null, the exception after the nesting names that view. Views are checked in this fixed
        // order, so only the first missing one is reported.
        View applyBarView = p27.c(viewInflate, 2131296519);
        if (applyBarView != null) {
            ApplyBarBinding applyBar = ApplyBarBinding.bind(applyBarView);
            i = 2131296775;
            // Several TextViews are only checked for presence and are not kept in the binding. The
            // layout must still contain them, or onCreate fails with the missing-view exception.
            if ((TextView) p27.c(viewInflate, 2131296775) != null) {
                i = 2131296776;
                LinearLayout dateFormatLayout = (LinearLayout) p27.c(viewInflate, 2131296776);
                if (dateFormatLayout != null) {
                    i = 2131296777;
                    Spinner dateFormatSpinner = (Spinner) p27.c(viewInflate, 2131296777);
                    if (dateFormatSpinner != null) {
                        i = 2131296778;
                        if ((TextView) p27.c(viewInflate, 2131296778) != null) {
                            i = 2131296843;
                            if ((TextView) p27.c(viewInflate, 2131296843) != null) {
                                i = 2131297349;
                                LinearLayout dateTimeLayout = (LinearLayout) p27.c(viewInflate, 2131297349);
                                if (dateTimeLayout != null) {
                                    i = 2131297350;
                                    TextView dateTimeText = (TextView) p27.c(viewInflate, 2131297350);
                                    if (dateTimeText != null) {
                                        i = 2131297351;
                                        if ((TextView) p27.c(viewInflate, 2131297351) != null) {
                                            i = 2131297352;
                                            Group dateTimeGroup = (Group) p27.c(viewInflate, 2131297352);
                                            if (dateTimeGroup != null) {
                                                i = 2131297353;
                                                LinearLayout dateLayout = (LinearLayout) p27.c(viewInflate, 2131297353);
                                                if (dateLayout != null) {
                                                    i = 2131297354;
                                                    TextView dateText = (TextView) p27.c(viewInflate, 2131297354);
                                                    if (dateText != null) {
                                                        i = 2131297355;
                                                        if ((TextView) p27.c(viewInflate, 2131297355) != null) {
                                                            i = 2131297507;
                                                            TextInputEditText ntpServerInput = (TextInputEditText) p27.c(viewInflate, 2131297507);
                                                            if (ntpServerInput != null) {
                                                                i = 2131297508;
                                                                Group ntpServerGroup = (Group) p27.c(viewInflate, 2131297508);
                                                                if (ntpServerGroup != null) {
                                                                    i = 2131297509;
                                                                    LinearLayout ntpServerLayout = (LinearLayout) p27.c(viewInflate, 2131297509);
                                                                    if (ntpServerLayout != null) {
                                                                        i = 2131297510;
                                                                        Spinner ntpServerSpinner = (Spinner) p27.c(viewInflate, 2131297510);
                                                                        if (ntpServerSpinner != null) {
                                                                            i = 2131297511;
                                                                            if ((TextView) p27.c(viewInflate, 2131297511) != null) {
                                                                                i = 2131297803;
                                                                                ScrollView scrollView = (ScrollView) p27.c(viewInflate, 2131297803);
                                                                                if (scrollView != null) {
                                                                                    i = 2131298052;
                                                                                    LinearLayout syncLayout = (LinearLayout) p27.c(viewInflate, 2131298052);
                                                                                    if (syncLayout != null) {
                                                                                        i = 2131298053;
                                                                                        Spinner syncSpinner = (Spinner) p27.c(viewInflate, 2131298053);
                                                                                        if (syncSpinner != null) {
                                                                                            i = 2131298150;
                                                                                            LinearLayout timeFormatLayout = (LinearLayout) p27.c(viewInflate, 2131298150);
                                                                                            if (timeFormatLayout != null) {
                                                                                                i = 2131298151;
                                                                                                Spinner timeFormatSpinner = (Spinner) p27.c(viewInflate, 2131298151);
                                                                                                if (timeFormatSpinner != null) {
                                                                                                    i = 2131298152;
                                                                                                    if ((TextView) p27.c(viewInflate, 2131298152) != null) {
                                                                                                        i = 2131298164;
                                                                                                        LinearLayout timezoneLayout = (LinearLayout) p27.c(viewInflate, 2131298164);
                                                                                                        if (timezoneLayout != null) {
                                                                                                            i = 2131298165;
                                                                                                            Spinner timezoneSpinner = (Spinner) p27.c(viewInflate, 2131298165);
                                                                                                            if (timezoneSpinner != null) {
                                                                                                                i = 2131298166;
                                                                                                                if ((TextView) p27.c(viewInflate, 2131298166) != null) {
                                                                                                                    i = 2131298179;
                                                                                                                    Toolbar toolbar = (Toolbar) p27.c(viewInflate, 2131298179);
                                                                                                                    if (toolbar != null) {
                                                                                                                        i = 2131298228;
                                                                                                                        LinearLayout syncModeLayout = (LinearLayout) p27.c(viewInflate, 2131298228);
                                                                                                                        if (syncModeLayout != null) {
                                                                                                                            i = 2131298229;
                                                                                                                            Spinner syncModeSpinner = (Spinner) p27.c(viewInflate, 2131298229);
                                                                                                                            if (syncModeSpinner != null) {
                                                                                                                                i = 2131298230;
                                                                                                                                if ((TextView) p27.c(viewInflate, 2131298230) != null) {
                                                                                                                                    // The inflated root must be a ConstraintLayout. Any
                                                                                                                                    // other root type fails here with
                                                                                                                                    // ClassCastException, even though every child lookup
                                                                                                                                    // succeeded.
                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                                                                    this.binding = new ActivityDateTimeBinding(constraintLayout, applyBar, dateFormatLayout, dateFormatSpinner, dateTimeLayout, dateTimeText, dateTimeGroup, dateLayout, dateText, ntpServerInput, ntpServerGroup, ntpServerLayout, ntpServerSpinner, scrollView, syncLayout, syncSpinner, timeFormatLayout, timeFormatSpinner, timezoneLayout, timezoneSpinner, toolbar, syncModeLayout, syncModeSpinner);
                                                                                                                                    // Content is set only after every lookup has
                                                                                                                                    // succeeded and the binding field is assigned. Every
                                                                                                                                    // later read of this.binding in this method
                                                                                                                                    // therefore finds it non-null.
                                                                                                                                    setContentView(constraintLayout);
                                                                                                                                    ActivityDateTimeBinding binding1 = this.binding;
                                                                                                                                    if (binding1 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    ConstraintLayout root = binding1.root;
                                                                                                                                    InsetsCompat2 insetsListener = InsetsHelper.createListener(root, "getRoot(...)", 15);
                                                                                                                                    WeakHashMap viewMap = zx5.a;
                                                                                                                                    // The insets listener is attached to the same
                                                                                                                                    // ConstraintLayout that was just set as content.
                                                                                                                                    rx5.l(root, insetsListener);
                                                                                                                                    ActivityDateTimeBinding binding2 = this.binding;
                                                                                                                                    if (binding2 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding2.toolbar.setTitle(2131886343);
                                                                                                                                    ActivityDateTimeBinding binding3 = this.binding;
                                                                                                                                    if (binding3 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding3.toolbar.setNavigationIcon(2131231166);
                                                                                                                                    ActivityDateTimeBinding binding4 = this.binding;
                                                                                                                                    if (binding4 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding4.toolbar.setNavigationOnClickListener(new DateTimeClickListener(this, 0));
                                                                                                                                    // The spinner shows these nine strings at positions
                                                                                                                                    // 0 to 8 in array order. Reordering or inserting
                                                                                                                                    // entries changes which string each position stands
                                                                                                                                    // for.
                                                                                                                                    List dateFormats = wo.a(new String[]{"YYYY/MM/DD", "YYYY-MM-DD", "YYYY.MM.DD", "MM/DD/YYYY", "MM-DD-YYYY", "MM.DD.YYYY", "DD/MM/YYYY", "DD-MM-YYYY", "DD.MM.YYYY"});
                                                                                                                                    // Every spinner in this screen uses the same item
                                                                                                                                    // layout for the closed view and the platform's
                                                                                                                                    // simple_spinner_dropdown_item for the open list.
                                                                                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, 2131493268, dateFormats);
                                                                                                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding5 = this.binding;
                                                                                                                                    if (binding5 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding5.dateFormatSpinner.setAdapter(arrayAdapter);
                                                                                                                                    ActivityDateTimeBinding binding6 = this.binding;
                                                                                                                                    if (binding6 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Each spinner gets its own integer: 0 for date
                                                                                                                                    // format, 2 for time format, 1 for NTP server, 4 for
                                                                                                                                    // sync mode and 3 for timezone.
                                                                                                                                    binding6.dateFormatSpinner.setOnItemSelectedListener(new DateTimeSpinnerListener(this, 0));
                                                                                                                                    // Two entries from string resources, so the labels
                                                                                                                                    // follow the device locale while their positions 0
                                                                                                                                    // and 1 stay fixed.
                                                                                                                                    List timeFormats = wo.a(new String[]{getString(2131886333), getString(2131886334)});
                                                                                                                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(this, 2131493268, timeFormats);
                                                                                                                                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding7 = this.binding;
                                                                                                                                    if (binding7 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding7.timeFormatSpinner.setAdapter(arrayAdapter2);
                                                                                                                                    ActivityDateTimeBinding binding8 = this.binding;
                                                                                                                                    if (binding8 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding8.timeFormatSpinner.setOnItemSelectedListener(new DateTimeSpinnerListener(this, 2));
                                                                                                                                    // There are seven entries, and "Other server" is
                                                                                                                                    // last at position 6. Adding a server before it
                                                                                                                                    // moves that position.
                                                                                                                                    List ntpServers = wo.a(new String[]{"Worldwide - pool.ntp.org", "Asia - asia.pool.ntp.org", "Europe - europe.pool.ntp.org", "North America - north-america.pool.ntp.org", "Oceania - oceania.pool.ntp.org", "South America - south-america.pool.ntp.org", "Other server"});
                                                                                                                                    ArrayAdapter arrayAdapter3 = new ArrayAdapter<>(this, 2131493268, ntpServers);
                                                                                                                                    arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding9 = this.binding;
                                                                                                                                    if (binding9 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding9.ntpServerSpinner.setAdapter(arrayAdapter3);
                                                                                                                                    ActivityDateTimeBinding binding10 = this.binding;
                                                                                                                                    if (binding10 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding10.ntpServerSpinner.setOnItemSelectedListener(new DateTimeSpinnerListener(this, 1));
                                                                                                                                    // Three localized entries at positions 0 to 2. The
                                                                                                                                    // resource order here fixes which label each
                                                                                                                                    // position shows.
                                                                                                                                    List syncModes = wo.a(new String[]{getString(2131886335), getString(2131886340), getString(2131886337)});
                                                                                                                                    ArrayAdapter arrayAdapter4 = new ArrayAdapter<>(this, 2131493268, syncModes);
                                                                                                                                    arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding11 = this.binding;
                                                                                                                                    if (binding11 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding11.syncModeSpinner.setAdapter(arrayAdapter4);
                                                                                                                                    ActivityDateTimeBinding binding12 = this.binding;
                                                                                                                                    if (binding12 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding12.syncModeSpinner.setOnItemSelectedListener(new DateTimeSpinnerListener(this, 4));
                                                                                                                                    // The timezone ids and descriptions depend on the server's firmware version.
                                                                                                                                    ServerInfo serverInfo = LoginSession.serverInfo;
                                                                                                                                    List<String> timezoneIds;
                                                                                                                                    // Timezone lists by server version, newest first: at
                                                                                                                                    // least 5.1.5.R000 uses the v5_1_5 list, at least
                                                                                                                                    // 5.0.0.A000 the v5 list, at least 4.3.4.R000 the
                                                                                                                                    // v4_3_4 list, and anything older the v3 list. The
                                                                                                                                    // 5.1.5 check sits inside the 5.0.0 branch, so a new
                                                                                                                                    // tier has to go in at the right nesting level. The
                                                                                                                                    // same thresholds are repeated in the fallback
                                                                                                                                    // lookups below and must stay in step with this
                                                                                                                                    // chain.
                                                                                                                                    if (ServerVersions.isAtLeast(serverInfo, "5.0.0.A000")) {
                                                                                                                                        if (ServerVersions.isAtLeast(serverInfo, "5.1.5.R000")) {
                                                                                                                                            timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5();
                                                                                                                                        } else {
                                                                                                                                            timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v5();
                                                                                                                                        }
                                                                                                                                    } else if (ServerVersions.isAtLeast(serverInfo, "4.3.4.R000")) {
                                                                                                                                        timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4();
                                                                                                                                    } else {
                                                                                                                                        timezoneIds = TimezoneDefine.INSTANCE.getTimezoneId_v3();
                                                                                                                                    }
                                                                                                                                    ArrayList arrayList = new ArrayList<>(fl0.m(timezoneIds, 10));
                                                                                                                                    // Builds one display label per timezone id. It uses
                                                                                                                                    // a localized string resource if one exists,
                                                                                                                                    // otherwise the entry at the same index in the
                                                                                                                                    // tier's description list, and otherwise the raw id
                                                                                                                                    // itself.
                                                                                                                                    for (String timezone : timezoneIds) {
                                                                                                                                        qe2.e(timezone, "timezoneId");
                                                                                                                                        serverInfo.ensureLoaded();
                                                                                                                                        // Picks which localized-description lookup to use
                                                                                                                                        // for this id. A null result means there is no
                                                                                                                                        // resource, and the label then comes from the
                                                                                                                                        // fallback below.
                                                                                                                                        Number descriptionResId;
                                                                                                                                        if (VersionUtils.isAtLeast("5.0.0.A000", LoginSession.getVersion())) {
                                                                                                                                            if (ServerVersions.isAtLeast(serverInfo, "5.1.5.R000")) {
                                                                                                                                                descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV515MessageResourceId(timezone);
                                                                                                                                            } else {
                                                                                                                                                descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV5MessageResourceId(timezone);
                                                                                                                                            }
                                                                                                                                        } else if (ServerVersions.isAtLeast(serverInfo, "4.3.4.R000")) {
                                                                                                                                            descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV434MessageResourceId(timezone);
                                                                                                                                        } else {
                                                                                                                                            descriptionResId = TimezoneDefine.INSTANCE.getTimezoneDescriptionV3MessageResourceId(timezone);
                                                                                                                                        }
                                                                                                                                        String string;
                                                                                                                                        // Context.getString throws
                                                                                                                                        // Resources.NotFoundException for an id with no
                                                                                                                                        // resource, so a non-null resource id must name an
                                                                                                                                        // existing string. A null id skips the resource
                                                                                                                                        // lookup and falls through to the description list.
                                                                                                                                        if (descriptionResId != null && (string = getString(descriptionResId.intValue())) != null) {
                                                                                                                                            timezone = string;
                                                                                                                                        } else {
                                                                                                                                            // This is the fallback when no string resource was
                                                                                                                                            // found. It picks the tier's id list again using the
                                                                                                                                            // same thresholds as above. Because the id came from
                                                                                                                                            // that same list, indexOf finds it; with duplicate
                                                                                                                                            // ids it returns the first occurrence, so a repeated
                                                                                                                                            // id gets the first one's description.
                                                                                                                                            int indexOf = (ServerVersions.isAtLeast(serverInfo, "5.0.0.A000")
                                                                                                                                                    ? ServerVersions.isAtLeast(serverInfo, "5.1.5.R000")
                                                                                                                                                    ? TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5()
                                                                                                                                                    : TimezoneDefine.INSTANCE.getTimezoneId_v5()
                                                                                                                                                    : ServerVersions.isAtLeast(serverInfo, "4.3.4.R000")
                                                                                                                                                    ? TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4()
                                                                                                                                                    : TimezoneDefine.INSTANCE.getTimezoneId_v3())
                                                                                                                                                    .indexOf(timezone);
                                                                                                                                            // indexOf returns -1 only for an id that is not in
                                                                                                                                            // the tier's list. In that case the raw id is kept
                                                                                                                                            // as the label.
                                                                                                                                            if (indexOf >= 0) {
                                                                                                                                                // The description list must be at least as long as
                                                                                                                                                // the id list for the same tier and aligned with it
                                                                                                                                                // index by index. If it is shorter, get throws
                                                                                                                                                // IndexOutOfBoundsException and onCreate fails. If
                                                                                                                                                // it is shifted by one, every zone after the shift
                                                                                                                                                // gets its neighbour's label.
                                                                                                                                                timezone = (String) (ServerVersions.isAtLeast(serverInfo, "5.0.0.A000")
                                                                                                                                                        ? ServerVersions.isAtLeast(serverInfo, "5.1.5.R000")
                                                                                                                                                        ? TimezoneDefine.INSTANCE.getTimezoneDescription_v5_1_5()
                                                                                                                                                        : TimezoneDefine.INSTANCE.getTimezoneDescription_v5()
                                                                                                                                                        : ServerVersions.isAtLeast(serverInfo, "4.3.4.R000")
                                                                                                                                                        ? TimezoneDefine.INSTANCE.getTimezoneDescription_v4_3_4()
                                                                                                                                                        : TimezoneDefine.INSTANCE.getTimezoneDescription_v3())
                                                                                                                                                        .get(indexOf);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Exactly one label is added for each id, in the id
                                                                                                                                        // list's order. Spinner position n therefore always
                                                                                                                                        // shows the label for timezoneIds.get(n). Anything
                                                                                                                                        // that maps a selected position back to an id
                                                                                                                                        // depends on this, so no id may be skipped or
                                                                                                                                        // reordered here.
                                                                                                                                        arrayList.add(timezone);
                                                                                                                                    }
                                                                                                                                    // Positions in this adapter line up one to one with
                                                                                                                                    // timezoneIds. A list of 40 ids gives 40 spinner
                                                                                                                                    // rows, and row 7 stands for timezoneIds.get(7).
                                                                                                                                    ArrayAdapter arrayAdapter5 = new ArrayAdapter<>(this, 2131493268, arrayList);
                                                                                                                                    arrayAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                    ActivityDateTimeBinding binding13 = this.binding;
                                                                                                                                    if (binding13 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding13.timezoneSpinner.setAdapter(arrayAdapter5);
                                                                                                                                    ActivityDateTimeBinding binding14 = this.binding;
                                                                                                                                    if (binding14 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding14.timezoneSpinner.setOnItemSelectedListener(new DateTimeSpinnerListener(this, 3));
                                                                                                                                    ActivityDateTimeBinding binding15 = this.binding;
                                                                                                                                    if (binding15 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Edits typed into the NTP server field are watched
                                                                                                                                    // as they happen, in addition to the spinner
                                                                                                                                    // selection.
                                                                                                                                    binding15.ntpServerInput.addTextChangedListener(new MultiTextWatcher(3, this));
                                                                                                                                    ActivityDateTimeBinding binding16 = this.binding;
                                                                                                                                    if (binding16 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // Each click target gets a distinct integer. 0 is
                                                                                                                                    // toolbar navigation, 1 the timezone row, 2 the
                                                                                                                                    // apply button, and 3 to 9 the date format, time
                                                                                                                                    // format, NTP server, sync mode, date-time, date and
                                                                                                                                    // sync rows.
                                                                                                                                    binding16.dateFormatLayout.setOnClickListener(new DateTimeClickListener(this, 3));
                                                                                                                                    ActivityDateTimeBinding binding17 = this.binding;
                                                                                                                                    if (binding17 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding17.timeFormatLayout.setOnClickListener(new DateTimeClickListener(this, 4));
                                                                                                                                    ActivityDateTimeBinding binding18 = this.binding;
                                                                                                                                    if (binding18 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding18.ntpServerLayout.setOnClickListener(new DateTimeClickListener(this, 5));
                                                                                                                                    ActivityDateTimeBinding binding19 = this.binding;
                                                                                                                                    if (binding19 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding19.syncModeLayout.setOnClickListener(new DateTimeClickListener(this, 6));
                                                                                                                                    ActivityDateTimeBinding binding20 = this.binding;
                                                                                                                                    if (binding20 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding20.dateTimeLayout.setOnClickListener(new DateTimeClickListener(this, 7));
                                                                                                                                    ActivityDateTimeBinding binding21 = this.binding;
                                                                                                                                    if (binding21 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding21.dateLayout.setOnClickListener(new DateTimeClickListener(this, 8));
                                                                                                                                    ActivityDateTimeBinding binding22 = this.binding;
                                                                                                                                    if (binding22 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding22.syncLayout.setOnClickListener(new DateTimeClickListener(this, 9));
                                                                                                                                    ActivityDateTimeBinding binding23 = this.binding;
                                                                                                                                    if (binding23 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    binding23.timezoneLayout.setOnClickListener(new DateTimeClickListener(this, 1));
                                                                                                                                    ActivityDateTimeBinding binding24 = this.binding;
                                                                                                                                    if (binding24 == null) {
                                                                                                                                        qe2.l("mBinding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    ((TextView) binding24.applyBar.applyButton).setOnClickListener(new DateTimeClickListener(this, 2));
                                                                                                                                    // Both handlers are attached before loadSettings
                                                                                                                                    // runs, so they are already in place when the load
                                                                                                                                    // produces a timezone result or an error.
                                                                                                                                    getViewModel().timezoneLiveData.e(this, new ObserverAdapter(10, new DateTimeResultHandler(this, 0)));
                                                                                                                                    getViewModel().errorLiveData.e(this, new ObserverAdapter(10, new DateTimeResultHandler(this, 1)));
                                                                                                                                    // A progress indicator is shown just before loading
                                                                                                                                    // starts, and this method never hides it. The result
                                                                                                                                    // and error handlers are attached just above, before
                                                                                                                                    // loadSettings is called.
                                                                                                                                    showDefaultProgress();
                                                                                                                                    getViewModel().loadSettings();
                                                                                                                                    p().b(new BackPressCallback(7, this));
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
        // Reached only when one of the lookups above returned null. Resources.getResourceName
        // gives the full package:type/entry name, so the message identifies which view the layout
        // lacks.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
