/*
 * Edits auto-block settings: the screen binds its required views by hand, then wires each service
 * check box to setServiceEnabled with a fixed service key, each row to open its spinner, and the
 * apply bar's button to applySettings. The view model, scoped to this activity's ViewModelStore,
 * holds the shared state. Three of its LiveData streams feed AutoBlackSettingsObserver instances
 * in different modes, and spinner choices are written into its pending settings and rechecked.
 * onCreate starts loadSettings only after every listener and observer is in place.
 */
package com.velveza.aimaster.adm.defender.adm500.black;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.black.viewmodel.AutoBlackSettingsViewModel;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import unnamed.ActivityAdm500AutoBlackSettingsBinding;
import unnamed.ApplyBarBinding;
import unnamed.AutoBlackSettingsObserver;

public final class AutoBlackSettingsActivity extends BaseActivity {
    public static final int DEFAULT_TAB;
    public ActivityAdm500AutoBlackSettingsBinding mBinding;
    /**
     * Creates the view model on the first getValue and then returns the same instance for as long
     * as this activity's ViewModelStore lives, which survives configuration changes.
     */
    public final ViewModelLazy<AutoBlackSettingsViewModel> viewModel$delegate;

    static {
        DEFAULT_TAB = 0;
    }

    public AutoBlackSettingsActivity() {
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = () -> this.getDefaultViewModelProviderFactory();
        // The store, factory and creation extras are each supplied by a lambda, so none is read
        // until the view model is first requested. It must not be requested before the activity is
        // attached, because the store is not available then.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AutoBlackSettingsViewModel.class), () -> this.getViewModelStore(), factoryProducer, () -> this.getDefaultViewModelCreationExtras());
    }

    /**
     * Every call in this class goes through here, so all listeners and observers share one
     * instance.
     */
    public final AutoBlackSettingsViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, since setContentView below installs the root.
        View view = getLayoutInflater().inflate(2131492910, null, false);
        // Each required view is looked up in turn; missingId holds the id reported when one is missing.
        int missingId = 2131296347;
        AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296347);
        // A null at any level skips the remaining lookups and drops to the exception after the
        // nested blocks.
        if (firstCheckBox != null) {
            missingId = 2131296369;
            AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296369);
            if (secondCheckBox != null) {
                missingId = 2131296508;
                LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296508);
                if (firstLayout != null) {
                    missingId = 2131296509;
                    Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131296509);
                    if (firstSpinner != null) {
                        missingId = 2131296520;
                        View includedView = ViewBindings.findChildViewById(view, 2131296520);
                        if (includedView != null) {
                            // The included apply bar is bound by its own binding class before the
                            // lookups continue.
                            ApplyBarBinding includedLayout = ApplyBarBinding.bind(includedView);
                            missingId = 2131297023;
                            AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131297023);
                            if (thirdCheckBox != null) {
                                missingId = 2131297324;
                                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297324);
                                if (secondLayout != null) {
                                    missingId = 2131297325;
                                    Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131297325);
                                    if (secondSpinner != null) {
                                        missingId = 2131297771;
                                        AppCompatCheckBox fourthCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131297771);
                                        if (fourthCheckBox != null) {
                                            missingId = 2131297877;
                                            // This row is only checked for presence and not kept;
                                            // the binding is built without it.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297877) != null) {
                                                missingId = 2131297938;
                                                AppCompatCheckBox fifthCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131297938);
                                                if (fifthCheckBox != null) {
                                                    missingId = 2131298009;
                                                    AppCompatCheckBox sixthCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131298009);
                                                    if (sixthCheckBox != null) {
                                                        missingId = 2131298155;
                                                        LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298155);
                                                        if (thirdLayout != null) {
                                                            missingId = 2131298156;
                                                            Spinner thirdSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131298156);
                                                            if (thirdSpinner != null) {
                                                                missingId = 2131298179;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                                                                if (toolbar != null) {
                                                                    missingId = 2131298273;
                                                                    AppCompatCheckBox seventhCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                                                                            2131298273);
                                                                    if (seventhCheckBox != null) {
                                                                        missingId = 2131298289;
                                                                        AppCompatCheckBox eighthCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                                                                                2131298289);
                                                                        if (eighthCheckBox != null) {
                                                                            // The inflated root must be a ConstraintLayout; the
                                                                            // cast would fail otherwise.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            // The binding's field names, not the local names
                                                                            // above, are what the listeners below use.
                                                                            mBinding = new ActivityAdm500AutoBlackSettingsBinding(root,
                                                                                    firstCheckBox, secondCheckBox, firstLayout, firstSpinner,
                                                                                    includedLayout, thirdCheckBox, secondLayout, secondSpinner,
                                                                                    fourthCheckBox, fifthCheckBox, sixthCheckBox, thirdLayout,
                                                                                    thirdSpinner, toolbar, seventhCheckBox, eighthCheckBox);
                                                                            setContentView(root);
                                                                            ConstraintLayout bindingRoot = mBinding.root;
                                                                            // Pads the root by the system-bar insets so the
                                                                            // screen is not drawn under the status and
                                                                            // navigation bars.
                                                                            androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; };
                                                                            ViewCompat.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);
                                                                            mBinding.toolbar.setTitle(2131886789);
                                                                            mBinding.toolbar.setNavigationIcon(2131231166);
                                                                            // The toolbar arrow goes through the back
                                                                            // dispatcher, so it reaches the callback registered
                                                                            // at the end of onCreate just as a system back press
                                                                            // does.
                                                                            mBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                            // Each box reports its own service key with its new
                                                                            // checked state, and the keys are sent as written,
                                                                            // including the uppercase "ADM". Checked-change
                                                                            // listeners also fire when setChecked is called from
                                                                            // code, not only on taps.
                                                                            mBinding.sshCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("ssh", isChecked));
                                                                            mBinding.sambaCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("samba", isChecked));
                                                                            mBinding.ftpCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("ftp", isChecked));
                                                                            mBinding.sftpCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("sftp", isChecked));
                                                                            mBinding.afpCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("afp", isChecked));
                                                                            mBinding.admCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("ADM", isChecked));
                                                                            mBinding.webdavCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("webdav", isChecked));
                                                                            mBinding.vpnServerCheckBox
                                                                                    .setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("vpnserver", isChecked));
                                                                            // Tapping anywhere on a row opens its spinner's
                                                                            // drop-down through performClick, as if the spinner
                                                                            // itself were tapped.
                                                                            mBinding.blockTimeRow
                                                                                    .setOnClickListener(v -> mBinding.blockTimeSpinner.performClick());
                                                                            mBinding.attemptsRow
                                                                                    .setOnClickListener(v -> mBinding.attemptsSpinner.performClick());
                                                                            // After this last row, the apply bar's button is
                                                                            // wired to show progress first and then call
                                                                            // applySettings.
                                                                            mBinding.periodRow.setOnClickListener(v -> mBinding.periodSpinner.performClick());
                                                                            ((TextView) mBinding.includedLayout.applyButton)
                                                                                    .setOnClickListener(v -> { showDefaultProgress(); getViewModel().applySettings(); });
                                                                            // The observers are tied to this activity's
                                                                            // lifecycle: they only receive values while it is
                                                                            // started and are removed when it is destroyed. The
                                                                            // mode number given to AutoBlackSettingsObserver
                                                                            // picks how each stream is handled, and the state
                                                                            // stream uses 1.
                                                                            androidx.lifecycle.LiveData settings = getViewModel().getState();
                                                                            AutoBlackSettingsObserver settingsCallback = new AutoBlackSettingsObserver(this, 1);
                                                                            settings.observe(this, settingsCallback::apply3);
                                                                            // Pairing follows the getter, not the local name:
                                                                            // getMessage is observed with mode 2 and getLoading
                                                                            // with mode 3.
                                                                            androidx.lifecycle.LiveData progress = getViewModel().getMessage();
                                                                            AutoBlackSettingsObserver progressCallback = new AutoBlackSettingsObserver(this, 2);
                                                                            progress.observe(this, progressCallback::apply3);
                                                                            androidx.lifecycle.LiveData message = getViewModel().getLoading();
                                                                            AutoBlackSettingsObserver messageCallback = new AutoBlackSettingsObserver(this, 3);
                                                                            message.observe(this, messageCallback::apply3);
                                                                            // Progress is shown before the settings load begins,
                                                                            // just as the apply button does before applying.
                                                                            showDefaultProgress();
                                                                            getViewModel().loadSettings();
                                                                            // Registered with this activity as owner, so it is
                                                                            // removed on destroy. While enabled, it takes every
                                                                            // back press, from the system or the toolbar, and
                                                                            // hands the callback itself to the observer in mode
                                                                            // 0 in place of the default back action.
                                                                            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { new AutoBlackSettingsObserver(AutoBlackSettingsActivity.this, 0).apply3(this); } });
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
        // Reached only when some lookup returned null; the resource name of that view goes into
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** A spinner's choice (position i = codes.get(i)) goes into the edited settings: 0 block time, 1 attempts, 2 period. */
    public final AdapterView.OnItemSelectedListener settingSelected(List<Integer> codes, int field) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings pending = getViewModel().getPendingSettings();
                // When the pending settings are null, the choice is dropped and checkSettings is
                // not called.
                if (pending == null) return;
                // Example: with codes [5, 10, 30] and field 0, choosing position 2 calls
                // setBlockTime(30).
                if (field == 0) pending.setBlockTime(codes.get(position));
                else if (field == 1) pending.setAttempt(codes.get(position));
                else pending.setPeriod(codes.get(position));
                // Runs after every accepted choice, so the edited settings are rechecked after
                // each single spinner change.
                getViewModel().checkSettings();
            }

            // An empty selection leaves the pending settings as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
