/*
 * Shows and edits the automatic packet capture settings: an on/off switch, a capture duration
 * picked from a spinner, a packet count typed into a text field, and a capture interval shown as a
 * tappable sentence. onCreate inflates the layout, checks the required views, and wires listeners
 * that write each edit into the view model's settings object and then call checkChanged. It also
 * observes the view model's LiveData to fill the screen. Loading goes through refreshData, which
 * starts the refresh spinner and calls loadSetting; the message observer then stops the spinner
 * and copies the loaded values into the views. While changed is true, an apply bar is shown and
 * Back asks before leaving.
 */
package com.velveza.aimaster.adm.defender.adm500.packet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings;
import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus;
import com.velveza.aimaster.adm.defender.adm500.packet.data.EmptyError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.MaximumError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.MinimumError;
import com.velveza.aimaster.adm.defender.adm500.packet.data.NumberOfPacketsEditStatus;
import com.velveza.aimaster.adm.defender.adm500.packet.data.Pass;
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiResult;
import unnamed.AutomaticPacketCaptureClickListener;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.IntervalAdapter;
import unnamed.IntervalSpan;
import unnamed.RiskDetectionSettingsBinding;
import unnamed.SpinnerTouchSelectionListener;

/**
 * The view model and the binding are the state shared by every listener and observer below.
 * Listeners read getViewModel().settings, which is null until a load succeeds, so edits made
 * before the first load only update the change and pass flags.
 */
public final class AutomaticPacketCaptureActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate. Any method that reads it before then throws an uninitialized-property
     * exception naming mBinding, for example refreshData called before onCreate.
     */
    public RiskDetectionSettingsBinding binding;
    /**
     * Holds the spinner adapter built in onCreate over the five durations in seconds.
     */
    public IntervalAdapter intervalAdapter;
    /**
     * Cached by getViewModel and null until its first call, so code reads it through that getter
     * rather than directly.
     */
    public com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel viewModel;
    /**
     * Launches other screens; their return triggers refreshData(false). It is registered in
     * onCreate because AndroidX rejects registerForActivityResult once the activity has reached
     * STARTED.
     */
    public ActivityResultLauncher requestLauncher;

    /**
     * Creates the view model on the first call through an activity-scoped ViewModelProvider, so
     * the same instance, with its settings and LiveData, survives configuration changes. Later
     * calls return the cached field.
     */
    public final com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel.class);
        }
        return viewModel;
    }

    /** @noinspection SameParameterValue*/
    public final void refreshData(boolean forceProgress) {
        // true uses the layout's postponed refresh, as for the first load from onCreate. false
        // turns the spinner on at once, as for pull-to-refresh, returned results and successful
        // saves.
        if (forceProgress) {
            RiskDetectionSettingsBinding binding = this.binding;
            if (binding == null) {
                // Throws an exception naming mBinding. The throw null after it is never reached at
                // run time; it only marks the branch as ending for Java.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                ((PostponeSwipeRefreshLayout)binding.refreshLayout).postponeRefreshing();
            }
        } else {
            RiskDetectionSettingsBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                ((PostponeSwipeRefreshLayout)binding2.refreshLayout).setRefreshing(true);
            }
        }

        // Runs after the spinner is shown in either case. The reply arrives through the message
        // LiveData observed in onCreate, whose observer clears the spinner.
        getViewModel().loadSetting();
    }

    /**
     * Builds the interval sentence with the interval text as a clickable span. minutes maps to a
     * display value: 10 and 30 go through one format with the minute count, and 60 through 1440 go
     * through another with the hour count, so 720 gives "12". Any other value shows "--".
     */
    public final void updateIntervalText(final int minutes) {
        String intervalString = switch (minutes) {
            case 10 -> getString(2131886706, "10");
            case 30 -> getString(2131886706, "30");
            case 60 -> getString(2131886705, "1");
            case 180 -> getString(2131886705, "3");
            case 360 -> getString(2131886705, "6");
            case 720 -> getString(2131886705, "12");
            case 1440 -> getString(2131886705, "24");
            default -> "--";
        };

        // The interval text is inserted into the full sentence and then located again with
        // indexOf, so the span covers just that text.
        final String entireString = getString(2131886731, intervalString);

        final IntervalSpan clickSpan = new IntervalSpan(this);
        // indexOf returns the first occurrence of the interval text in the formatted sentence, and
        // the span starts there.
        int start = entireString.indexOf(intervalString);

        SpannableString spannableString = new SpannableString(entireString);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either of
        // its edges.
        spannableString.setSpan(clickSpan,
                start,
                start + intervalString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The text, the movement method and the highlight colour are all set on the same view;
        // each read of binding repeats the null guard.
        RiskDetectionSettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            ((TextView)binding.intervalTitle).setText(spannableString);
            RiskDetectionSettingsBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                ((TextView)binding2.intervalTitle).setMovementMethod(LinkMovementMethod.getInstance());
                // The transparent highlight set next stops the tapped span from being painted in
                // the selection colour.
                RiskDetectionSettingsBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    ((TextView)binding3.intervalTitle).setHighlightColor(Color.TRANSPARENT);
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only once all required
        // children are found.
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = 2131296449;
        // Each step sets missingId to the next id before looking it up. If a lookup fails, the
        // nested ifs fall through to the throw at the end with the id that was not found.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296449) != null) {
            missingId = 2131296520;
            View noticeView = ViewBindings.findChildViewById(view, 2131296520);
            if (noticeView != null) {
                missingId = 2131296518;
                // noticeState is looked up inside noticeView, not in the root.
                TextView noticeState = (TextView) ViewBindings.findChildViewById(noticeView, 2131296518);
                // If noticeState is missing, missingId keeps its id. Otherwise it moves to the
                // interval layout's id, which the combined check below reports if that layout is
                // missing.
                missingId = noticeState == null ? missingId : 2131296865;
                LinearLayout intervalLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296865);
                if (noticeState != null && intervalLayout != null) {
                    missingId = 2131296866;
                    Spinner intervalSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131296866);
                    if (intervalSpinner != null) {
                        missingId = 2131296867;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131296867) != null) {
                            missingId = 2131296912;
                            TextView intervalTitle = (TextView) ViewBindings.findChildViewById(view, 2131296912);
                            if (intervalTitle != null) {
                                missingId = 2131296913;
                                SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131296913);
                                if (enableSwitch != null) {
                                    missingId = 2131297116;
                                    ConstraintLayout captureLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            2131297116);
                                    if (captureLayout != null) {
                                        missingId = 2131297678;
                                        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewBindings
                                                .findChildViewById(view, 2131297678);
                                        if (refreshLayout != null) {
                                            missingId = 2131297879;
                                            LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    2131297879);
                                            if (settingsLayout != null) {
                                                missingId = 2131298026;
                                                LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        2131298026);
                                                if (searchLayout != null) {
                                                    missingId = 2131298162;
                                                    TextInputEditText searchInput = (TextInputEditText) ViewBindings
                                                            .findChildViewById(view, 2131298162);
                                                    if (searchInput != null) {
                                                        missingId = 2131298163;
                                                        TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings
                                                                .findChildViewById(view, 2131298163);
                                                        if (searchInputLayout != null) {
                                                            missingId = 2131298179;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                                    2131298179);
                                                            if (toolbar != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                // Gathers the found views. The code below reaches
                                                                // them only through this binding.
                                                                RiskDetectionSettingsBinding mBinding = new RiskDetectionSettingsBinding(
                                                                        root, noticeView, noticeState, intervalLayout,
                                                                        intervalSpinner, intervalTitle, enableSwitch,
                                                                        captureLayout, refreshLayout, settingsLayout,
                                                                        searchLayout, searchInput, searchInputLayout,
                                                                        toolbar);
                                                                // Stored before any listener or observer can fire,
                                                                // because refreshData and updateIntervalText read
                                                                // this field.
                                                                this.binding = mBinding;

                                                                // Set root view
                                                                setContentView(root);

                                                                // Any result, whatever its code, reloads the data.
                                                                this.requestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshData(false));

                                                                // Apply window insets to the root view
                                                                ConstraintLayout rootView = (ConstraintLayout) mBinding.root;
                                                                // Pads the root by the system bar insets so content
                                                                // is not drawn under the status or navigation bars.
                                                                // The insets are returned unconsumed, so children
                                                                // still see them.
                                                                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                                                                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                                    return insets;
                                                                });

                                                                // Set toolbar and title
                                                                ((Toolbar) mBinding.toolbar).setTitle(2131886765);
                                                                ((Toolbar) mBinding.toolbar).setNavigationIcon(2131231166);
                                                                ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(new AutomaticPacketCaptureClickListener(this, 2));
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setOnRefreshListener(() -> refreshData(false));
                                                                ((SwitchCompat) mBinding.enableSwitch).setOnCheckedChangeListener((button, isChecked) -> {
                                                                    // The new value is stored before checkChanged and updatePassRequired run.
                                                                    AutomaticPacketCaptureSettings current = getViewModel().settings;
                                                                    // settings is null until the first load succeeds. A
                                                                    // toggle before then only updates the change and
                                                                    // pass flags.
                                                                    if (current != null) {
                                                                        current.setEnable(isChecked);
                                                                    }
                                                                    getViewModel().checkChanged();
                                                                    getViewModel().updatePassRequired();
                                                                    ((LinearLayout) mBinding.settingsLayout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                                                                });

                                                                // Shows the 60-minute text ("1" through the hour
                                                                // format) until a load supplies the real interval.
                                                                updateIntervalText(60);

                                                                // Durations in seconds, in spinner order: index 0 is
                                                                // 300 and index 4 is 7200. The load path maps a
                                                                // loaded duration back to one of these positions.
                                                                List<Integer> intervals = Arrays.asList(new Integer[]{
                                                                        java.lang.Integer.valueOf(300),
                                                                        java.lang.Integer.valueOf(900),
                                                                        java.lang.Integer.valueOf(1800),
                                                                        java.lang.Integer.valueOf(3600),
                                                                        java.lang.Integer.valueOf(7200)
                                                                });
                                                                // The same adapter instance is kept in
                                                                // intervalAdapter and used by both the selection
                                                                // path and the load path.
                                                                IntervalAdapter adapter = new IntervalAdapter(this, intervals);
                                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                this.intervalAdapter = adapter;
                                                                ((Spinner) mBinding.intervalSpinner).setAdapter(adapter);

                                                                // A chosen position indexes
                                                                // adapter.getFilteredItems(), not the intervals list
                                                                // directly. The stored duration therefore follows
                                                                // the list the adapter currently exposes.
                                                                SpinnerTouchSelectionListener spinnerListener = new SpinnerTouchSelectionListener() {
                                                                    @Override
                                                                    public void onItemChosen(int position) {
                                                                        AutomaticPacketCaptureSettings current = getViewModel().settings;
                                                                        if (current != null) {
                                                                            // Stores the duration in seconds; position 2 of the
                                                                            // unfiltered list gives 1800.
                                                                            current.setDuration(adapter.getFilteredItems().get(position));
                                                                        }
                                                                        getViewModel().checkChanged();
                                                                    }
                                                                };
                                                                // Touches are ignored while a refresh is pending.
                                                                spinnerListener.touchBlocker = () -> ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).isRefreshPending();
                                                                ((Spinner) mBinding.intervalSpinner).setOnTouchListener(spinnerListener);
                                                                ((Spinner) mBinding.intervalSpinner).setOnItemSelectedListener(spinnerListener);
                                                                ((LinearLayout) mBinding.intervalLayout).setOnClickListener(v -> {
                                                                    // Tapping the row opens the same spinner. The flag
                                                                    // is set first so it is already in place when the
                                                                    // resulting selection arrives.
                                                                    spinnerListener.pendingSelection = true;
                                                                    ((Spinner) mBinding.intervalSpinner).performClick();
                                                                });
                                                                // The packet count is checked (10 to 10000) and kept in the settings.
                                                                TextViewKt.doAfterTextChanged((TextInputEditText) mBinding.searchInput, text -> {
                                                                    // A null Editable counts as empty. Surrounding
                                                                    // spaces are trimmed, so " 42 " reads as 42.
                                                                    String typed = text == null ? "" : text.toString().trim();
                                                                    Long number = typed.isEmpty() ? null : kotlin.text.StringsKt.toLongOrNull(typed);
                                                                    // Trace: empty or non-numeric text gives EmptyError;
                                                                    // "5" gives MinimumError(10); "20000" gives
                                                                    // MaximumError(10000); "500" gives Pass. Digits too
                                                                    // long for a long also parse to null and so give
                                                                    // EmptyError.
                                                                    NumberOfPacketsEditStatus editStatus = number == null ? EmptyError.INSTANCE
                                                                            : number < 10 ? new MinimumError(10) : number > 10000 ? new MaximumError(10000) : Pass.INSTANCE;
                                                                    // Published through the pass LiveData, whose
                                                                    // observer below sets the field's error text.
                                                                    getViewModel().pass.setValue(editStatus);
                                                                    getViewModel().updatePassRequired();
                                                                    return Unit.INSTANCE;
                                                                });
                                                                // A second watcher stores the parsed count without
                                                                // consulting the range check. Any parseable value,
                                                                // such as 5, is written to settings while the field
                                                                // shows its error. Empty or non-numeric text leaves
                                                                // the stored count unchanged.
                                                                TextViewKt.doAfterTextChanged((TextInputEditText) mBinding.searchInput, text -> {
                                                                    Long number = text == null ? null : kotlin.text.StringsKt.toLongOrNull(text.toString().trim());
                                                                    AutomaticPacketCaptureSettings current = getViewModel().settings;
                                                                    if (current != null && number != null) {
                                                                        current.setNumberOfPackets(number);
                                                                    }
                                                                    // checkChanged runs even when nothing was stored.
                                                                    getViewModel().checkChanged();
                                                                    return Unit.INSTANCE;
                                                                });
                                                                // The capture row opens the list of the NAS's capture files.
                                                                ((ConstraintLayout) mBinding.captureLayout).setOnClickListener(new AutomaticPacketCaptureClickListener(this, 0));
                                                                // Its colour and enabled state are driven by
                                                                // passRequired below. A disabled view does not
                                                                // deliver clicks, so this listener only fires while
                                                                // that flag is true.
                                                                mBinding.noticeState.setOnClickListener(new AutomaticPacketCaptureClickListener(this, 1));

                                                                getViewModel().passRequired.observe(this, enabled -> {
                                                                    // The apply text is recoloured and enabled from the same flag.
                                                                    mBinding.noticeState.setTextColor(getColor(enabled ? 2131099974 : 2131099973));
                                                                    mBinding.noticeState.setEnabled(enabled);
                                                                });
                                                                // Handles replies to loadSetting. The spinner stops
                                                                // on every reply, including failures. Any other
                                                                // ApiResult type changes nothing else.
                                                                getViewModel().message.observe(this, apiResult -> {
                                                                    ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setRefreshing(false);
                                                                    if (apiResult instanceof DataResult) {
                                                                        AutomaticPacketCaptureSettings loaded = (AutomaticPacketCaptureSettings) ((DataResult) apiResult).data;
                                                                        // Trace: 1800 gives position 2. A duration of 300,
                                                                        // or any value not in the list such as 600, falls to
                                                                        // position 0, which also shows 300.
                                                                        int duration = loaded.getDuration();
                                                                        // spinner position for the capture duration in seconds, 0 for any other value
                                                                        int durationIndex = duration != 900
                                                                                ? duration != 1800 ? duration != 3600 ? duration != 7200 ? 0 : 4 : 3 : 2 : 1;
                                                                        // maxSeconds is raised to Integer.MAX_VALUE before
                                                                        // the selection is applied. How the adapter uses it
                                                                        // is decided in IntervalAdapter.
                                                                        adapter.maxSeconds = Integer.MAX_VALUE;
                                                                        ((SwitchCompat) mBinding.enableSwitch).setChecked(loaded.getEnable());
                                                                        ((TextInputEditText) mBinding.searchInput).setText(String.valueOf(loaded.getNumberOfPackets()));
                                                                        ((Spinner) mBinding.intervalSpinner).setSelection(durationIndex);
                                                                        ((LinearLayout) mBinding.settingsLayout).setVisibility(loaded.getEnable() ? View.VISIBLE : View.GONE);
                                                                        // The setters above fire the same listeners as user
                                                                        // edits. setText runs both text watchers, and
                                                                        // setChecked runs the switch listener when the value
                                                                        // differs, so loaded values pass back through
                                                                        // validation and checkChanged.
                                                                        updateIntervalText(loaded.getInterval());
                                                                    } else if (apiResult instanceof Failure) {
                                                                        // showError comes from BaseActivity and receives the
                                                                        // failure's code and message.
                                                                        showError(((Failure) apiResult).code, ((Failure) apiResult).message);
                                                                    }
                                                                });
                                                                getViewModel().changed.observe(this, visible -> {
                                                                    // The apply bar shows while the settings differ from the NAS's.
                                                                    ((View) mBinding.noticeBinding).setVisibility(visible ? View.VISIBLE : View.GONE);
                                                                });
                                                                // Handles replies to a save. On success,
                                                                // refreshData(false) reloads, so the fields and the
                                                                // changed flag reflect what loadSetting returns
                                                                // after the save.
                                                                getViewModel().error.observe(this, apiResult -> {
                                                                    // Progress closes on both outcomes; success reloads the data.
                                                                    dismissProgress();
                                                                    if (apiResult instanceof DataResult) {
                                                                        refreshData(false);
                                                                    } else if (apiResult instanceof Failure) {
                                                                        showError(((Failure) apiResult).code, ((Failure) apiResult).message);
                                                                    }
                                                                });
                                                                getViewModel().status.observe(this, apiResult -> {
                                                                    // The status row is visible only while automatic capture is running.
                                                                    if (apiResult instanceof DataResult) {
                                                                        ((LinearLayout) mBinding.searchLayout).setVisibility(((CaptureStatus) ((DataResult) apiResult).data).getAutoCaptureRunning() ? View.VISIBLE : View.GONE);
                                                                    }
                                                                });
                                                                // Sets or clears the packet count field's error.
                                                                // MinimumError and MaximumError both reach the last
                                                                // branch, which shows the full 10 to 10000 range.
                                                                getViewModel().pass.observe(this, editStatus -> {
                                                                    TextInputLayout numberLayout = (TextInputLayout) mBinding.searchInputLayout;
                                                                    if (editStatus instanceof Pass) {
                                                                        numberLayout.setErrorEnabled(false);
                                                                    } else if (editStatus instanceof EmptyError) {
                                                                        numberLayout.setErrorEnabled(true);
                                                                        numberLayout.setError(getString(2131886959));
                                                                    } else {
                                                                        numberLayout.setErrorEnabled(true);
                                                                        numberLayout.setError(getString(2131886952, 10, 10000));
                                                                    }
                                                                });

                                                                // The first load starts only after every observer is
                                                                // registered, so its reply reaches them. true
                                                                // selects the postponed refresh.
                                                                this.refreshData(true);
                                                                // Registered with this activity as lifecycle owner,
                                                                // so the callback is active only while the activity
                                                                // is at least STARTED and is removed when it is
                                                                // destroyed.
                                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                    @Override
                                                                    public void handleOnBackPressed() {
                                                                        // Unsaved changes ask before leaving.
                                                                        if (Boolean.TRUE.equals(getViewModel().changed.getValue())) {
                                                                            // Only the OK listener finishes the activity;
                                                                            // leaving the dialog any other way keeps the screen
                                                                            // and its edits.
                                                                            DialogUtils.showConfirmDialogWithCancel(AutomaticPacketCaptureActivity.this, getString(2131888807), getString(2131887805),
                                                                                    getString(android.R.string.ok), (dialog, which) -> finish());
                                                                        } else {
                                                                            // A null changed value also takes this path.
                                                                            finish();
                                                                        }
                                                                    }
                                                                });
                                                                // Returning here skips the missing-view error below.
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
        // Reached only when a required view is missing. The resource name makes the message point
        // at the layout entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
