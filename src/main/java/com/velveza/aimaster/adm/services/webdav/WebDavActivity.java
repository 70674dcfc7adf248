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

import unnamed.ActivityProvider;
import unnamed.BackPressedHandler;
import unnamed.IncludedLayoutBinding;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.Intrinsics;
import unnamed.ObserverWrapper;
import unnamed.OneTouchBackupBinding;
import unnamed.Reflection;
import unnamed.ViewCompat;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.WebDavCheckedListener;
import unnamed.WebDavClickListener;
import unnamed.WebDavFocusListener;
import unnamed.WebDavObserver;
import unnamed.WebDavPortWatcher;

/**
 * Activity that binds its layout, wires the port inputs and switches to listeners, and shows
 * WebDavViewModel data through observers.
 */
public final class WebDavActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public OneTouchBackupBinding binding;
    public final ViewModelLazy viewModelLazy;

    public WebDavActivity() {
        ActivityProvider factoryProducer = new ActivityProvider(this, 0);
        // Only the providers are stored here. The view model is resolved on the first getViewModel
        // call, so constructing the activity creates nothing.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WebDavViewModel.class), new ActivityProvider(this, 1), factoryProducer, new ActivityProvider(this, 2));
    }

    public final WebDavViewModel getViewModel() {
        // Every call reads the same lazy, so repeated calls return the instance resolved on the
        // first call.
        return (WebDavViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The view becomes the content only after every
        // required child has been found.
        View inflate = getLayoutInflater().inflate(2131492994, null, false);
        // Each lookup records its id so a missing view can be reported below
        int missingId = 2131296382;
        SwitchCompat enableSwitch = (SwitchCompat) ViewFinder.findViewById(inflate, 2131296382);
        // Each level goes on only when the previous lookup found its view. The first null skips to
        // the exception at the end, and missingId still names that view.
        if (enableSwitch != null) {
            missingId = 2131296520;
            View includedView = ViewFinder.findViewById(inflate, 2131296520);
            if (includedView != null) {
                IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
                missingId = 2131296961;
                // This TextView must be present but is not kept, because the binding has no field
                // for it.
                if ((TextView) ViewFinder.findViewById(inflate, 2131296961) != null) {
                    missingId = 2131296966;
                    SwitchCompat optionSwitch = (SwitchCompat) ViewFinder.findViewById(inflate, 2131296966);
                    if (optionSwitch != null) {
                        missingId = 2131297490;
                        TextView summaryText = (TextView) ViewFinder.findViewById(inflate, 2131297490);
                        if (summaryText != null) {
                            missingId = 2131297628;
                            TextInputEditText portInput = (TextInputEditText) ViewFinder.findViewById(inflate, 2131297628);
                            if (portInput != null) {
                                missingId = 2131297629;
                                TextInputLayout portInputLayout = (TextInputLayout) ViewFinder.findViewById(inflate, 2131297629);
                                if (portInputLayout != null) {
                                    missingId = 2131297631;
                                    SwitchCompat portSwitch = (SwitchCompat) ViewFinder.findViewById(inflate, 2131297631);
                                    if (portSwitch != null) {
                                        missingId = 2131297803;
                                        // Same for the ScrollView: it is required in the layout
                                        // but not stored.
                                        if ((ScrollView) ViewFinder.findViewById(inflate, 2131297803) != null) {
                                            missingId = 2131297837;
                                            TextInputEditText securedPortInput = (TextInputEditText) ViewFinder.findViewById(inflate, 2131297837);
                                            if (securedPortInput != null) {
                                                missingId = 2131297838;
                                                TextInputLayout securedPortInputLayout = (TextInputLayout) ViewFinder.findViewById(inflate, 2131297838);
                                                if (securedPortInputLayout != null) {
                                                    missingId = 2131297839;
                                                    SwitchCompat securedPortSwitch = (SwitchCompat) ViewFinder.findViewById(inflate, 2131297839);
                                                    if (securedPortSwitch != null) {
                                                        missingId = 2131297902;
                                                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findViewById(inflate, 2131297902);
                                                        if (contentLayout != null) {
                                                            missingId = 2131298179;
                                                            Toolbar toolbar = (Toolbar) ViewFinder.findViewById(inflate, 2131298179);
                                                            if (toolbar != null) {
                                                                missingId = 2131298290;
                                                                SwitchCompat labeledSwitch = (SwitchCompat) ViewFinder.findViewById(inflate, 2131298290);
                                                                if (labeledSwitch != null) {
                                                                    // The layout root must be a ConstraintLayout. Any
                                                                    // other root type fails this cast with
                                                                    // ClassCastException instead of the missing-view
                                                                    // error.
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    // Argument order must match the binding constructor.
                                                                    // Five SwitchCompat, two TextInputEditText and two
                                                                    // TextInputLayout share types, so a swap would still
                                                                    // compile but wire the wrong view.
                                                                    this.binding = new OneTouchBackupBinding(root, enableSwitch, includedLayout, optionSwitch, summaryText, portInput, portInputLayout, portSwitch, securedPortInput, securedPortInputLayout, securedPortSwitch, contentLayout, toolbar, labeledSwitch);
                                                                    setContentView(root);
                                                                    // binding was assigned just above, so this check and
                                                                    // the ones after it cannot fire here. They only
                                                                    // ensure nothing reads an unset binding without
                                                                    // throwing first.
                                                                    OneTouchBackupBinding currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ConstraintLayout rootView = (ConstraintLayout) currentBinding.root;
                                                                    // The listener goes on the root view, so window
                                                                    // insets for the whole layout pass through it.
                                                                    InsetsListener insetsListener = InsetsHelper.createInsetsListener(rootView, "getRoot(...)", 15);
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
                                                                    ((TextInputEditText) currentBinding.portInput).setOnFocusChangeListener(new WebDavFocusListener(this, 1));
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
                                                                    ((TextInputEditText) currentBinding.securedPortInput).setOnFocusChangeListener(new WebDavFocusListener(this, 0));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.enableSwitch).setOnCheckedChangeListener(new WebDavCheckedListener(this, 0));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.portSwitch).setOnCheckedChangeListener(new WebDavCheckedListener(this, 1));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.securedPortSwitch).setOnCheckedChangeListener(new WebDavCheckedListener(this, 2));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.optionSwitch).setOnCheckedChangeListener(new WebDavCheckedListener(this, 3));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.labeledSwitch).setOnCheckedChangeListener(new WebDavCheckedListener(this, 4));
                                                                    // Both strings are checked for null before they are
                                                                    // concatenated.
                                                                    String string2 = getString(2131888071);
                                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                                                    String string3 = getString(2131888072);
                                                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                                    // The parts are joined with a space on each side of
                                                                    // the colon, so "A" and "B" give "A : B".
                                                                    String str = string2 + " : " + string3;
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    currentBinding.summaryText.setText(str);
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextView) ((IncludedLayoutBinding) currentBinding.includedLayout).actionText).setOnClickListener(new WebDavClickListener(this, 0));
                                                                    currentBinding = this.binding;
                                                                    if (currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((SwitchCompat) currentBinding.labeledSwitch).setText(getString(2131888063, getString(2131888065)));
                                                                    // Observers are tied to this activity's lifecycle
                                                                    // and stop receiving updates once it is destroyed.
                                                                    // All four are registered before loadSettings is
                                                                    // launched.
                                                                    getViewModel().settingsData.observe(this, new ObserverWrapper(0, new WebDavObserver(this, 1)));
                                                                    getViewModel().statusData.observe(this, new ObserverWrapper(0, new WebDavObserver(this, 2)));
                                                                    getViewModel().editStatusData.observe(this, new ObserverWrapper(0, new WebDavObserver(this, 3)));
                                                                    getViewModel().eventData.observe(this, new ObserverWrapper(0, new WebDavObserver(this, 0)));
                                                                    // The loading indicator is shown before the load
                                                                    // starts, and nothing in this method hides it again.
                                                                    showLoading();
                                                                    getViewModel().loadSettings();
                                                                    // The callback is tied to this activity's lifecycle,
                                                                    // so it is removed along with the activity.
                                                                    getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 14));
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
        // Resolving missingId to its resource name makes the message name the first required view
        // that was absent. If the id has no resource entry, this call throws
        // Resources.NotFoundException instead.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
