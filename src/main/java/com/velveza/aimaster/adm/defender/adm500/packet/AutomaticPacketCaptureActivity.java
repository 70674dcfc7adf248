package com.velveza.aimaster.adm.defender.adm500.packet;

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
import java.util.WeakHashMap;

import unnamed.IntervalSpan;
import unnamed.PacketCaptureSupplier;
import unnamed.StringSearchUtils;
import unnamed.ViewModelProviderHelper;
import unnamed.RiskDetectionSettingsBinding;
import unnamed.CheckedChangeListener;
import unnamed.BackPressCallback;
import unnamed.LazyBinding;
import unnamed.ResultContract;
import unnamed.ViewFinder;
import unnamed.CameraZoomHolder;
import unnamed.ObserverAdapter;
import unnamed.NullChecks;
import unnamed.WindowInsetsUtils;
import unnamed.AutomaticPacketClickListener2;
import unnamed.IntervalAdapter;
import unnamed.PacketCaptureUiObserver;
import unnamed.PacketCaptureListener;
import unnamed.ListUtils2;
import unnamed.SpinnerSelectionListener2;
import unnamed.SpinnerSelectionHandler;
import unnamed.SpinnerClickListener;
import unnamed.SearchTextWatcher;
import unnamed.InsetsCompat2;
import unnamed.ViewCompatState;
import unnamed.ClassReferences;
import unnamed.ActivityLauncher;

/**
 * Settings screen for automatic packet capture. onCreate builds the binding, wires every control,
 * observes the view model and then requests the first load. Other methods read `binding`, so they
 * may run only after onCreate has set it.
 */
public final class AutomaticPacketCaptureActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public RiskDetectionSettingsBinding binding;
    public IntervalAdapter intervalAdapter;
    /**
     * The view model is created on first getViewModel() call, not when the activity is
     * constructed.
     */
    public final LazyBinding viewModel = new LazyBinding(
            ClassReferences.kotlinClass(com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel.class),
            new PacketCaptureSupplier(this, 1),
            new PacketCaptureSupplier(this, 0),
            new PacketCaptureSupplier(this, 2));
    public ActivityLauncher requestLauncher;

    public final com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel getViewModel() {
        return (com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel) viewModel.getValue();
    }

    /** @noinspection SameParameterValue*/
    public final void refreshData(boolean forceProgress) {
        // true goes through postponeRefreshing on the custom layout; false shows the indicator at
        // once with setRefreshing(true). onCreate passes true.
        if (forceProgress) {
            RiskDetectionSettingsBinding binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("mBinding");
                // Ends the branch even if throwUninitialized returns: `throw null` raises a
                // NullPointerException, so the code below never sees a null binding.
                throw null;
            } else {
                ((PostponeSwipeRefreshLayout)binding.refreshLayout).postponeRefreshing();
            }
        } else {
            RiskDetectionSettingsBinding binding2 = this.binding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            } else {
                ((PostponeSwipeRefreshLayout)binding2.refreshLayout).setRefreshing(true);
            }
        }

        // The indicator is already set when the load is requested.
        getViewModel().loadSettings();
    }

    /**
     * Minutes map to one of two format strings. 10 and 30 are shown as minutes ("10", "30"). 60
     * through 1440 are shown as hours: 180 gives "3" and 1440 gives "24". Any other value,
     * including 0 or negative, shows "--".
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

        // The interval text is placed inside a larger template and then located again, so the span
        // covers exactly that piece.
        final String entireString = getString(2131886731, intervalString);

        final IntervalSpan clickSpan = new IntervalSpan(this);
        // The span runs from start to start plus the interval text's length. For "24" that is two
        // characters; for "--" it is also two.
        int start = StringSearchUtils.indexOf(entireString, intervalString, 0, false, 6);

        SpannableString spannableString = new SpannableString(entireString);
        // EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the span is not pulled into it.
        spannableString.setSpan(clickSpan,
                start,
                start + intervalString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The title, the movement method and the highlight color all go to the same TextView. Each
        // read of `binding` is checked separately.
        RiskDetectionSettingsBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        } else {
            ((TextView)binding.intervalTitle).setText(spannableString);
            RiskDetectionSettingsBinding binding2 = this.binding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            } else {
                ((TextView)binding2.intervalTitle).setMovementMethod(LinkMovementMethod.getInstance());
                RiskDetectionSettingsBinding binding3 = this.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                } else {
                    ((TextView)binding3.intervalTitle).setHighlightColor(0);
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after every required child
        // is found.
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = 2131296449;
        if ((ImageView) ViewFinder.findChildView(view, 2131296449) != null) {
            missingId = 2131296520;
            View noticeView = ViewFinder.findChildView(view, 2131296520);
            if (noticeView != null) {
                CameraZoomHolder noticeBinding = CameraZoomHolder.bind(noticeView);
                missingId = 2131296865;
                LinearLayout intervalLayout = (LinearLayout) ViewFinder.findChildView(view, 2131296865);
                if (intervalLayout != null) {
                    missingId = 2131296866;
                    Spinner intervalSpinner = (Spinner) ViewFinder.findChildView(view, 2131296866);
                    if (intervalSpinner != null) {
                        missingId = 2131296867;
                        if ((TextView) ViewFinder.findChildView(view, 2131296867) != null) {
                            missingId = 2131296912;
                            TextView intervalTitle = (TextView) ViewFinder.findChildView(view, 2131296912);
                            if (intervalTitle != null) {
                                missingId = 2131296913;
                                SwitchCompat enableSwitch = (SwitchCompat) ViewFinder.findChildView(view, 2131296913);
                                if (enableSwitch != null) {
                                    missingId = 2131297116;
                                    ConstraintLayout captureLayout = (ConstraintLayout) ViewFinder.findChildView(view,
                                            2131297116);
                                    if (captureLayout != null) {
                                        missingId = 2131297678;
                                        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewFinder
                                                .findChildView(view, 2131297678);
                                        if (refreshLayout != null) {
                                            missingId = 2131297879;
                                            LinearLayout settingsLayout = (LinearLayout) ViewFinder.findChildView(view,
                                                    2131297879);
                                            if (settingsLayout != null) {
                                                missingId = 2131298026;
                                                LinearLayout searchLayout = (LinearLayout) ViewFinder.findChildView(view,
                                                        2131298026);
                                                if (searchLayout != null) {
                                                    missingId = 2131298162;
                                                    TextInputEditText searchInput = (TextInputEditText) ViewFinder
                                                            .findChildView(view, 2131298162);
                                                    if (searchInput != null) {
                                                        missingId = 2131298163;
                                                        TextInputLayout searchInputLayout = (TextInputLayout) ViewFinder
                                                                .findChildView(view, 2131298163);
                                                        if (searchInputLayout != null) {
                                                            missingId = 2131298179;
                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view,
                                                                    2131298179);
                                                            if (toolbar != null) {
                                                                // The inflated root must be a ConstraintLayout for
                                                                // this cast and for the binding.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                RiskDetectionSettingsBinding mBinding = new RiskDetectionSettingsBinding(
                                                                        root, noticeBinding, intervalLayout,
                                                                        intervalSpinner, intervalTitle, enableSwitch,
                                                                        captureLayout, refreshLayout, settingsLayout,
                                                                        searchLayout, searchInput, searchInputLayout,
                                                                        toolbar);
                                                                // Assigned before any call that reads `binding`
                                                                // (updateIntervalText, refreshData).
                                                                this.binding = mBinding;

                                                                // Set root view
                                                                setContentView(root);

                                                                ResultContract requestContract = new ResultContract(3);
                                                                this.requestLauncher = (ActivityLauncher)this.r(new PacketCaptureListener(this), requestContract);

                                                                // Apply window insets to the root view
                                                                ConstraintLayout rootView = (ConstraintLayout) mBinding.root;
                                                                InsetsCompat2 insetsListener = ViewModelProviderHelper
                                                                        .createInsetsListener(rootView, "getRoot(...)", 15);
                                                                WeakHashMap viewMap = ViewCompatState.viewMap;
                                                                WindowInsetsUtils.setInsetsListener(rootView, insetsListener);

                                                                // Set toolbar and title
                                                                ((Toolbar) mBinding.toolbar).setTitle(2131886765);
                                                                ((Toolbar) mBinding.toolbar).setNavigationIcon(2131231166);
                                                                ((Toolbar) mBinding.toolbar).setNavigationOnClickListener(new AutomaticPacketClickListener2(this, 2));
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                                                                ((PostponeSwipeRefreshLayout) mBinding.refreshLayout).setOnRefreshListener(new PacketCaptureListener(this));
                                                                ((SwitchCompat) mBinding.enableSwitch).setOnCheckedChangeListener(new CheckedChangeListener(3, this));

                                                                // The title starts at the 60 entry, shown as "1" in
                                                                // the hour format, until something else sets it.
                                                                updateIntervalText(60);

                                                                // Spinner entries in list order. Changing the values
                                                                // or their order changes what each spinner position
                                                                // refers to.
                                                                List<Integer> intervals = ListUtils2.asList(new Integer[]{
                                                                        java.lang.Integer.valueOf(300),
                                                                        java.lang.Integer.valueOf(900),
                                                                        java.lang.Integer.valueOf(1800),
                                                                        java.lang.Integer.valueOf(3600),
                                                                        java.lang.Integer.valueOf(7200)
                                                                });
                                                                IntervalAdapter adapter = new IntervalAdapter(this, intervals);
                                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                // Kept in a field as well as set on the spinner.
                                                                this.intervalAdapter = adapter;
                                                                ((Spinner) mBinding.intervalSpinner).setAdapter(adapter);

                                                                // One instance serves as touch listener,
                                                                // item-selected listener and target of the row
                                                                // click. All three paths share its state and its
                                                                // selectionCallback.
                                                                SpinnerSelectionListener2 spinnerListener = new SpinnerSelectionHandler(0, this);
                                                                spinnerListener.selectionCallback = new PacketCaptureListener(this);
                                                                ((Spinner) mBinding.intervalSpinner).setOnTouchListener(spinnerListener);
                                                                ((Spinner) mBinding.intervalSpinner).setOnItemSelectedListener(spinnerListener);
                                                                ((LinearLayout) mBinding.intervalLayout).setOnClickListener(new SpinnerClickListener(3, this, spinnerListener));
                                                                ((TextInputEditText) mBinding.searchInput).addTextChangedListener(new SearchTextWatcher(this, 1));
                                                                ((TextInputEditText) mBinding.searchInput).addTextChangedListener(new SearchTextWatcher(this, 0));
                                                                ((ConstraintLayout) mBinding.captureLayout).setOnClickListener(new AutomaticPacketClickListener2(this, 0));
                                                                ((TextView) ((CameraZoomHolder) mBinding.noticeBinding).state).setOnClickListener(new AutomaticPacketClickListener2(this, 1));

                                                                // Each observer is registered with this activity as
                                                                // owner. All six are in place before the first load
                                                                // is requested below.
                                                                getViewModel().passRequired.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 0)
                                                                ));
                                                                getViewModel().message.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 1)
                                                                ));
                                                                getViewModel().changed.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 2)
                                                                ));
                                                                getViewModel().error.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 3)
                                                                ));
                                                                getViewModel().status.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 4)
                                                                ));
                                                                getViewModel().pass.observe(this, new ObserverAdapter(7,
                                                                        new PacketCaptureUiObserver(this, 5)
                                                                ));

                                                                // The first load runs only after the binding,
                                                                // adapter and observers exist.
                                                                this.refreshData(true);
                                                                this.p().b(new BackPressCallback(3, this));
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
        // Reached only when a lookup above returned null. missingId then holds that view's id.
        // getResourceName throws if the id is not a known resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
