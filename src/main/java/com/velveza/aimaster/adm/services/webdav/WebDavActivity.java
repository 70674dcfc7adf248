/*
 * Shows and edits WebDAV service settings with five switches (service, plain port, secured port,
 * port forwarding, anonymous access) and two port fields. onCreate builds the view binding by hand
 * and wires the controls to onSwitchChanged, onPortFocusChanged and port text watchers. It then
 * subscribes to the view model's message, error, editStatus and canApply channels, shows progress
 * and asks the view model to load settings. Loaded settings fill the controls through
 * showSettings, and each later switch change edits the view model's settings object, updates which
 * controls are enabled, re-checks both ports and refreshes canApply. Leaving with pending changes
 * offers to apply them, and the apply result either closes the screen or shows an error.
 */
package com.velveza.aimaster.adm.services.webdav;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.services.webdav.viewmodel.WebDavViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.services.data.PortDuplicatedError;
import com.velveza.aimaster.adm.services.data.PortOutOfRangeError;
import com.velveza.aimaster.adm.services.data.PortPass;
import com.velveza.aimaster.adm.services.data.PortStatus;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettingsEditStatus;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.WebDavBinding;
import unnamed.WebDavClickListener;
import unnamed.WebDavPortWatcher;

public final class WebDavActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled once in onCreate after every required view is found. Each later access re-reads this
     * field and throws UninitializedPropertyAccessException if it is still null.
     */
    public WebDavBinding binding;
    /**
     * Set by getViewModel on first use and reused after that.
     */
    public WebDavViewModel viewModel;

    public WebDavActivity() {
        // The view model is resolved on the first getViewModel call, so constructing the activity
        // creates nothing.
    }

    public final WebDavViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same WebDavViewModel across
        // configuration changes, and caching it here avoids repeating the lookup.
        if (viewModel == null) viewModel = new ViewModelProvider(this).get(WebDavViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root gets no parent layout params and is attached only
        // by setContentView below.
        View inflate = getLayoutInflater().inflate(2131492994, null, false);
        // Each lookup records its id so a missing view can be reported below
        int missingId = 2131296382;
        // The lookups nest so that the first view not found stops the chain, leaving missingId on
        // that id for the exception at the end.
        SwitchCompat enableSwitch = (SwitchCompat) inflate.findViewById(2131296382);
        if (enableSwitch != null) {
            missingId = 2131296520;
            View includedView = inflate.findViewById(2131296520);
            if (includedView != null) {
                View includedLayout = includedView;
                missingId = 2131296961;
                // This text view and the scroll view further down only have to exist; neither is
                // kept in the binding.
                if ((TextView) inflate.findViewById(2131296961) != null) {
                    missingId = 2131296966;
                    SwitchCompat optionSwitch = (SwitchCompat) inflate.findViewById(2131296966);
                    if (optionSwitch != null) {
                        missingId = 2131297490;
                        TextView summaryText = (TextView) inflate.findViewById(2131297490);
                        if (summaryText != null) {
                            missingId = 2131297628;
                            TextInputEditText portInput = (TextInputEditText) inflate.findViewById(2131297628);
                            if (portInput != null) {
                                missingId = 2131297629;
                                TextInputLayout portInputLayout = (TextInputLayout) inflate.findViewById(2131297629);
                                if (portInputLayout != null) {
                                    missingId = 2131297631;
                                    SwitchCompat portSwitch = (SwitchCompat) inflate.findViewById(2131297631);
                                    if (portSwitch != null) {
                                        missingId = 2131297803;
                                        if ((ScrollView) inflate.findViewById(2131297803) != null) {
                                            missingId = 2131297837;
                                            TextInputEditText securedPortInput = (TextInputEditText) inflate.findViewById(2131297837);
                                            if (securedPortInput != null) {
                                                missingId = 2131297838;
                                                TextInputLayout securedPortInputLayout = (TextInputLayout) inflate.findViewById(2131297838);
                                                if (securedPortInputLayout != null) {
                                                    missingId = 2131297839;
                                                    SwitchCompat securedPortSwitch = (SwitchCompat) inflate.findViewById(2131297839);
                                                    if (securedPortSwitch != null) {
                                                        missingId = 2131297902;
                                                        LinearLayout contentLayout = (LinearLayout) inflate.findViewById(2131297902);
                                                        if (contentLayout != null) {
                                                            missingId = 2131298179;
                                                            Toolbar toolbar = (Toolbar) inflate.findViewById(2131298179);
                                                            if (toolbar != null) {
                                                                missingId = 2131298290;
                                                                SwitchCompat labeledSwitch = (SwitchCompat) inflate.findViewById(2131298290);
                                                                if (labeledSwitch != null) {
                                                                    // The inflated root must be a ConstraintLayout,
                                                                    // because any other root type fails this cast with
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    this.binding = new WebDavBinding(root, enableSwitch, includedLayout, optionSwitch, summaryText, portInput, portInputLayout, portSwitch, securedPortInput, securedPortInputLayout, securedPortSwitch, contentLayout, toolbar, labeledSwitch);
                                                                    // The binding is built before setContentView, so the
                                                                    // exception path at the end can still be reached
                                                                    // without showing a half-built screen.
                                                                    setContentView(root);
                                                                    WebDavBinding currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ConstraintLayout rootView = (ConstraintLayout) currentBinding.root;
                                                                    // Pads the root by the system bar insets so content
                                                                    // stays clear of the status and navigation bars, and
                                                                    // returns the insets unconsumed so child views still
                                                                    // receive them.
                                                                    androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
                                                                    ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) currentBinding.toolbar).setTitle(2131888073);
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) currentBinding.toolbar).setNavigationIcon(2131231166);
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) currentBinding.toolbar).setNavigationOnClickListener(new WebDavClickListener(this, 1));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) currentBinding.portInput).addTextChangedListener(new WebDavPortWatcher(this, 0));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) currentBinding.portInput).setOnFocusChangeListener((v, hasFocus) -> onPortFocusChanged(hasFocus));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) currentBinding.securedPortInput).addTextChangedListener(new WebDavPortWatcher(this, 1));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) currentBinding.securedPortInput).setOnFocusChangeListener((v, hasFocus) -> onPortFocusChanged(hasFocus));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.enableSwitch).setOnCheckedChangeListener((button, checked) -> onSwitchChanged(0, checked));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.portSwitch).setOnCheckedChangeListener((button, checked) -> onSwitchChanged(1, checked));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.securedPortSwitch).setOnCheckedChangeListener((button, checked) -> onSwitchChanged(2, checked));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.optionSwitch).setOnCheckedChangeListener((button, checked) -> onSwitchChanged(3, checked));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.labeledSwitch).setOnCheckedChangeListener((button, checked) -> onSwitchChanged(4, checked));
                                                                    // checkNotNullExpressionValue throws a
                                                                    // NullPointerException if getString returns null.
                                                                    String title = getString(2131888071);
                                                                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                                                    String description = getString(2131888072);
                                                                    Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                                                                    // Joins the two strings with a spaced colon, e.g.
                                                                    // "A" and "B" become "A : B".
                                                                    String summary = title + " : " + description;
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    currentBinding.summaryText.setText(summary);
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Clicks on the included layout go to the shared
                                                                    // listener class with selector 0.
                                                                    currentBinding.includedLayout.setOnClickListener(new WebDavClickListener(this, 0));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.labeledSwitch).setText(getString(2131888063, getString(2131888065)));
                                                                    // LiveData delivers the latest value to an active
                                                                    // observer even if it was set before observe, and
                                                                    // each observer is removed when this activity's
                                                                    // lifecycle is destroyed.
                                                                    getViewModel().message.observe(this, this::showSettings);
                                                                    getViewModel().error.observe(this, this::showApplyResult);
                                                                    getViewModel().editStatus.observe(this, this::showEditStatus);
                                                                    // A null value counts as false, so a back press then
                                                                    // leaves without asking.
                                                                    getViewModel().canApply.observe(this, canApply -> this.canApply = Boolean.TRUE.equals(canApply));
                                                                    // This progress is dismissed by showSettings when
                                                                    // the load result arrives, whether the load
                                                                    // succeeded or failed.
                                                                    showDefaultProgress();
                                                                    getViewModel().loadSettings();
                                                                    // The callback is tied to this activity's lifecycle
                                                                    // and created enabled, so it handles back presses
                                                                    // whenever the activity is at least started.
                                                                    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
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
        // Reached only when a lookup returned null. The resource name of missingId makes the
        // exception message readable.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Last value of the view model's canApply: the edited settings differ from the saved ones. */
    public boolean canApply;

    /** Back with unsaved changes asks whether to apply them; discarding finishes the screen. */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // With no pending changes, the screen simply closes.
            if (!canApply) {
                finish();
                return;
            }
            new androidx.appcompat.app.AlertDialog.Builder(WebDavActivity.this)
                    .setTitle(2131888073)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // The apply result comes back later through the error channel and is
                        // handled by showApplyResult.
                        showProgress(getString(2131887798));
                        getViewModel().applySettings();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                    .show();
        }
    };

    /** 0 WebDAV, 1 port, 2 secured port, 3 EZ-Connect port forwarding, 4 anonymous access. */
    public final void onSwitchChanged(int which, boolean checked) {
        WebDavViewModel model = getViewModel();
        // Switch changes edit the view model's own settings object in place, not a copy held by
        // the activity.
        WebDavSettings settings = model.settings;
        // Changes made before the view model holds settings are dropped. This includes changes
        // fired by setChecked in showSettings while settings is still null.
        if (settings == null) {
            return;
        }
        // Any index other than 0 to 3 falls to default and writes the anonymous flag, so 4 is not
        // the only value that reaches it.
        switch (which) {
            case 0: settings.setWebdavEnable(checked); break;
            case 1: settings.setPortEnable(checked); break;
            case 2: settings.setSecuredPortEnable(checked); break;
            case 3: settings.setEzConnectPortForwardingEnable(checked); break;
            default: settings.setAnonymousEnable(checked); break;
        }
        // The flag is written first so that syncEnabled, validatePorts and updateCanApply all see
        // the new value. For example, turning the service off disables every dependent switch and
        // both port fields.
        syncEnabled(settings);
        // Ports are re-checked using the values held in settings, not the text currently shown in
        // the fields.
        model.validatePorts(settings.getPort(), settings.getSecuredPort());
        model.updateCanApply();
    }

    /** Leaving a port field checks both ports again. */
    public final void onPortFocusChanged(boolean hasFocus) {
        WebDavSettings settings = getViewModel().settings;
        // Validation is skipped when a field gains focus and when no settings have been loaded.
        if (!hasFocus && settings != null) {
            getViewModel().validatePorts(settings.getPort(), settings.getSecuredPort());
        }
    }

    private void syncEnabled(WebDavSettings settings) {
        // Dependent switches follow the service flag. A port field is editable only when both the
        // service and that port are on; e.g. service on, port on and secured port off enables only
        // the plain port field.
        boolean on = settings.getWebdavEnable();
        binding.portSwitch.setEnabled(on);
        binding.securedPortSwitch.setEnabled(on);
        binding.optionSwitch.setEnabled(on);
        binding.labeledSwitch.setEnabled(on);
        binding.portInput.setEnabled(on && settings.getPortEnable());
        binding.securedPortInput.setEnabled(on && settings.getSecuredPortEnable());
    }

    /** Message channel: the loaded settings (DataResult) or a load failure. */
    public final void showSettings(Object result) {
        // Progress is dismissed before the result is inspected, so even an unexpected result ends
        // the progress shown in onCreate.
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // Any other result, including null or a DataResult carrying something other than
        // WebDavSettings, is ignored.
        if (!(result instanceof DataResult) || !(((DataResult) result).data instanceof WebDavSettings)) {
            return;
        }
        WebDavSettings settings = (WebDavSettings) ((DataResult) result).data;
        boolean webdavEnable = settings.getWebdavEnable(), portEnable = settings.getPortEnable(), securedPortEnable = settings.getSecuredPortEnable();
        boolean ezEnable = settings.getEzConnectPortForwardingEnable(), anonymousEnable = settings.getAnonymousEnable();
        int port = settings.getPort(), securedPort = settings.getSecuredPort();
        // setChecked calls a switch's change listener only when its state actually changes, and
        // that call goes through onSwitchChanged.
        binding.enableSwitch.setChecked(webdavEnable);
        binding.portSwitch.setChecked(portEnable);
        binding.securedPortSwitch.setChecked(securedPortEnable);
        binding.optionSwitch.setChecked(ezEnable);
        binding.labeledSwitch.setChecked(anonymousEnable);
        // Ports are shown as decimal text, e.g. 8080 becomes "8080". setText also notifies the
        // text watchers added in onCreate.
        binding.portInput.setText(String.valueOf(port));
        binding.securedPortInput.setText(String.valueOf(securedPort));
        // Once the controls are filled, enabled states, port errors and canApply are recomputed
        // from the loaded values.
        syncEnabled(settings);
        getViewModel().validatePorts(port, securedPort);
        getViewModel().updateCanApply();
    }

    /** Error channel: the result of applying; a failure is shown, anything else closes the screen. */
    public final void showApplyResult(Object result) {
        // A failure leaves the screen open with its edits and does not call dismissProgress here.
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        // Any value that is not a Failure, including null, counts as success.
        dismissProgress();
        finish();
    }

    /** Marks each port field that does not pass its check. */
    public final void showEditStatus(Object status) {
        // Other values, including null, leave the current field errors unchanged.
        if (!(status instanceof WebDavSettingsEditStatus)) {
            return;
        }
        WebDavSettingsEditStatus editStatus = (WebDavSettingsEditStatus) status;
        // setError(null) clears an earlier error, so a port that now passes loses its mark.
        binding.portInputLayout.setError(portError(editStatus.getPortStatus()));
        binding.securedPortInputLayout.setError(portError(editStatus.getSecuredPortStatus()));
    }

    /**
     * Maps a port check to its error text, or to null for a pass so the field error is cleared.
     */
    private String portError(PortStatus status) {
        if (status instanceof PortPass) {
            return null;
        }
        if (status instanceof PortOutOfRangeError) {
            // Out-of-range text adds the allowed bounds, e.g. minimum 1 and maximum 100 produce
            // the message followed by " (1 - 100)".
            return getString(2131886959) + " (" + ((PortOutOfRangeError) status).getMinimum() + " - " + ((PortOutOfRangeError) status).getMaximum() + ")";
        }
        if (status instanceof PortDuplicatedError) {
            return getString(R.string.supervision_bind_same_port);
        }
        // Any other status, including null, gets the general port message without bounds.
        return getString(2131886959);
    }
}
