/*
 * Edits general settings held in the view model's appliedSettings: HTTP and HTTPS ports, an HTTPS
 * switch, an auto-redirect switch, a TLS version and a timeout. onCreate binds every view by id
 * and wires listeners that copy each edit into appliedSettings and call updateSaveEnabled. It also
 * fills both spinners from the view model's option lists, observes the load, save-enabled and
 * apply streams, and then requests the current settings. onLoaded writes loaded values into the
 * views, which fires those listeners again, and onSaveEnabled shows the apply bar while changes
 * are pending. apply saves through the view model, onApplied reloads on success, and the back
 * handler asks for confirmation while changes are pending.
 */
package com.velveza.aimaster.adm.settings.general;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.general.data.GeneralSettings;
import com.velveza.aimaster.adm.settings.general.viewmodel.GeneralViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityGeneralBinding;
import unnamed.ApiResult;
import unnamed.ApplyBarBinding;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.PortChecker;
import unnamed.ViewModelProviderHelper;

/**
 * State lives in two places: mBinding holds the views and the view model's appliedSettings holds
 * the edited values. Listeners copy user edits from the views into appliedSettings, and onLoaded
 * copies loaded values from a result into the views. Those writes fire the same listeners, so
 * loading also rewrites appliedSettings and recomputes saveEnabled.
 */
public final class GeneralActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Null until onCreate has found every required view. Guarded reads throw
     * UninitializedPropertyAccessException naming "mBinding" if it is still null, so nothing that
     * touches views may run before onCreate builds the binding.
     */
    public ActivityGeneralBinding mBinding;
    /**
     * Filled lazily by getViewModel; read it through that method, because the field stays null
     * until the first call.
     */
    public GeneralViewModel viewModel;

    public GeneralActivity() {
    }

    /**
     * Sets the HTTP port's status text, color and icon from the port stored in appliedSettings,
     * not from the field text. Checks run in a fixed priority: reserved, out of range, equal to
     * the HTTPS field, common port, and otherwise the line is hidden. The first match returns, so
     * a port that is both reserved and equal to the HTTPS field shows only the reserved message.
     * Only the kind 2 watcher on the HTTP field calls it.
     */
    public static void updateHttpPortStatus(GeneralActivity generalActivity) {
        int httpPortValue;
        // appliedSettings already holds the newly typed port here, because TextView calls every
        // watcher's onTextChanged, including the kind 0 watcher that stores the port, before any
        // afterTextChanged.
        GeneralSettings generalSettings = generalActivity.getViewModel().appliedSettings;
        if (generalSettings != null) {
            httpPortValue = generalSettings.getHttpPort();
        } else {
            // Used when no settings exist yet, so the status reflects 8000 rather than whatever
            // the field shows.
            httpPortValue = 8000;
        }

        // Text form of the port, compared as a string with the HTTPS field's raw text below. A
        // field showing "08001" therefore does not equal port 8001, because "8001" and "08001"
        // differ as strings.
        String portString = String.valueOf(httpPortValue);
        HashSet reservedPorts = PortChecker.reservedPorts;
        // Reserved ports take precedence over every other check; what counts as reserved is
        // decided inside PortChecker.
        if (PortChecker.isReservedPort(httpPortValue)) {
            // Each warning branch does the same four steps: show the line, set a message resource,
            // set a color and set an icon. The reserved, out-of-range and duplicate branches share
            // the color and icon and differ only in the message.
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setText(2131886933);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setTextColor(generalActivity.getColor(2131099736));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpPortStatusIcon).setImageResource(2131231069);
            return;
        }
        // Reached only for ports that are not reserved; the range limits themselves live in
        // PortChecker.
        if (PortChecker.isOutOfRange(httpPortValue)) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setText(2131886934);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setTextColor(generalActivity.getColor(2131099736));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpPortStatusIcon).setImageResource(2131231069);
            return;
        }
        // The duplicate case is flagged only on the field being edited. For example, typing 8001
        // into the HTTP field while the HTTPS field shows "8001" marks the HTTP line, while the
        // HTTPS line keeps its previous state until that field is edited itself.
        if (portString.length() > 0) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Same value as the other port field
            if (portString.equals(((EditText) binding.httpsPortEdit).getText().toString())) {
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpPortStatusText).setVisibility(View.VISIBLE);
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpPortStatusText).setText(2131886932);
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpPortStatusText).setTextColor(generalActivity.getColor(2131099736));
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ImageView) binding.httpPortStatusIcon).setImageResource(2131231069);
                return;
            }
        }
        // Reached only after all three error checks pass; a common port is still shown, but with a
        // different color and icon from the error branches.
        if (PortChecker.isCommonPort(httpPortValue)) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setText(2131886388);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setTextColor(generalActivity.getColor(2131099739));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpPortStatusIcon).setImageResource(2131231071);
            return;
        }

        // No condition matched, so the line is hidden and cleared and the icon switches to a third
        // image. This way a warning from an earlier edit does not stay on screen after a valid
        // one.
        ActivityGeneralBinding binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpPortStatusText).setVisibility(View.GONE);
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpPortStatusText).setText("");
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpPortStatusText).setTextColor(generalActivity.getColor(2131099739));
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ImageView) binding.httpPortStatusIcon).setImageResource(2131231070);
    }

    /**
     * Mirror of updateHttpPortStatus for the HTTPS field, with the same check order and the same
     * resources. It defaults to 8001 when there are no settings and compares against the HTTP
     * field's text for the duplicate case. Only the kind 3 watcher on the HTTPS field calls it.
     */
    public static void updateHttpsPortStatus(GeneralActivity generalActivity) {
        int httpsPortValue;
        // As on the HTTP side, the kind 1 watcher's onTextChanged has already stored the parsed
        // port by the time this afterTextChanged path runs.
        GeneralSettings generalSettings = generalActivity.getViewModel().appliedSettings;
        if (generalSettings != null) {
            httpsPortValue = generalSettings.getHttpsPort();
        } else {
            httpsPortValue = 8001;
        }

        String portString = String.valueOf(httpsPortValue);
        HashSet reservedPorts = PortChecker.reservedPorts;
        // Reserved wins over the range, duplicate and common-port checks, exactly as for HTTP.
        if (PortChecker.isReservedPort(httpsPortValue)) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setText(2131886933);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setTextColor(generalActivity.getColor(2131099736));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpsPortStatusIcon).setImageResource(2131231069);
            return;
        }
        // Checked only for ports that passed the reserved test.
        if (PortChecker.isOutOfRange(httpsPortValue)) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setText(2131886934);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setTextColor(generalActivity.getColor(2131099736));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpsPortStatusIcon).setImageResource(2131231069);
            return;
        }
        // Compares with the HTTP field's current text, so typing 8000 here while the HTTP field
        // shows "8000" marks this line only.
        if (portString.length() > 0) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Same value as the other port field
            if (portString.equals(((EditText) binding.httpPortEdit).getText().toString())) {
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpsPortStatusText).setVisibility(View.VISIBLE);
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpsPortStatusText).setText(2131886932);
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) binding.httpsPortStatusText).setTextColor(generalActivity.getColor(2131099736));
                binding = generalActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ImageView) binding.httpsPortStatusIcon).setImageResource(2131231069);
                return;
            }
        }
        // Same softer color and icon as the HTTP common-port branch.
        if (PortChecker.isCommonPort(httpsPortValue)) {
            ActivityGeneralBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(View.VISIBLE);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setText(2131886388);
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setTextColor(generalActivity.getColor(2131099739));
            binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ImageView) binding.httpsPortStatusIcon).setImageResource(2131231071);
            return;
        }

        // Clears a warning left by an earlier edit once the HTTPS port passes every check.
        ActivityGeneralBinding binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpsPortStatusText).setVisibility(View.GONE);
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpsPortStatusText).setText("");
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpsPortStatusText).setTextColor(generalActivity.getColor(2131099739));
        binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ImageView) binding.httpsPortStatusIcon).setImageResource(2131231070);
    }

    /**
     * Returns the single GeneralViewModel for this activity. ViewModelProvider keeps the instance
     * in the activity's ViewModelStore, so the factory runs only when the store holds none; after
     * a rotation the retained instance comes back instead. Every listener and observer goes
     * through this method, so all of them share one appliedSettings.
     */
    public final GeneralViewModel getViewModel() {
        if (this.viewModel == null) {
            // GeneralViewModel takes the Application, so it is built by its own factory.
            this.viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // modelClass.cast checks the type at run time; get is only ever called with
                    // GeneralViewModel.class here, so the created object matches.
                    return modelClass.cast(new GeneralViewModel(getApplication()));
                }
            }).get(GeneralViewModel.class);
        }
        // Later calls return the cached field without going through the provider again.
        return this.viewModel;
    }

    /**
     * Builds the screen in a fixed order: bind views, set the content view and insets, set up the
     * toolbar, wire listeners, fill the spinners, observe the view model, show progress and
     * request settings, and finally register the back handler. If any required view is missing,
     * onCreate throws before setContentView.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; the root is later cast to ConstraintLayout
        // and handed to setContentView.
        View inflate = this.getLayoutInflater().inflate(2131492929, null, false);
        // id always holds the id of the lookup in progress and is set just before each
        // findViewById. When a lookup returns null, the exception after the nested block can name
        // that view; a missing toolbar, for instance, leaves id at the toolbar's id.
        int id = 2131296468;
        // Some views, like this one, are only checked for presence and not kept in the binding;
        // the layout must still contain them or onCreate throws.
        if ((TextView) inflate.findViewById(2131296468) != null) {
            id = 2131296469;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296469);
            if (linearLayout != null) {
                id = 2131296470;
                if ((TextView) inflate.findViewById(2131296470) != null) {
                    id = 2131296471;
                    Spinner spinner = (Spinner) inflate.findViewById(2131296471);
                    if (spinner != null) {
                        id = 2131296472;
                        if ((TextView) inflate.findViewById(2131296472) != null) {
                            id = 2131296477;
                            SwitchMaterial switchMaterial = (SwitchMaterial) inflate.findViewById(2131296477);
                            if (switchMaterial != null) {
                                id = 2131296519;
                                View headerView = inflate.findViewById(2131296519);
                                if (headerView != null) {
                                    // The included bar is wrapped in its own ApplyBarBinding,
                                    // which exposes the apply button used by apply and the bar
                                    // that onSaveEnabled shows or hides.
                                    ApplyBarBinding header = ApplyBarBinding.bind(headerView);
                                    id = 2131297076;
                                    if ((ConstraintLayout) inflate.findViewById(2131297076) != null) {
                                        id = 2131297077;
                                        EditText editText = (EditText) inflate.findViewById(2131297077);
                                        if (editText != null) {
                                            id = 2131297078;
                                            TextView textView = (TextView) inflate.findViewById(2131297078);
                                            if (textView != null) {
                                                id = 2131297079;
                                                ImageView imageView = (ImageView) inflate.findViewById(2131297079);
                                                if (imageView != null) {
                                                    id = 2131297080;
                                                    if ((TextView) inflate.findViewById(2131297080) != null) {
                                                        id = 2131297083;
                                                        if ((ConstraintLayout) inflate.findViewById(2131297083) != null) {
                                                            id = 2131297084;
                                                            EditText editText2 = (EditText) inflate.findViewById(2131297084);
                                                            if (editText2 != null) {
                                                                id = 2131297085;
                                                                TextView textView2 = (TextView) inflate.findViewById(2131297085);
                                                                if (textView2 != null) {
                                                                    id = 2131297086;
                                                                    ImageView imageView2 = (ImageView) inflate.findViewById(2131297086);
                                                                    if (imageView2 != null) {
                                                                        id = 2131297087;
                                                                        TextView textView3 = (TextView) inflate.findViewById(2131297087);
                                                                        if (textView3 != null) {
                                                                            id = 2131297093;
                                                                            SwitchMaterial switchMaterial2 = (SwitchMaterial) inflate.findViewById(2131297093);
                                                                            if (switchMaterial2 != null) {
                                                                                id = 2131297803;
                                                                                if ((ScrollView) inflate.findViewById(2131297803) != null) {
                                                                                    id = 2131298056;
                                                                                    if ((TextView) inflate.findViewById(2131298056) != null) {
                                                                                        id = 2131298175;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131298175);
                                                                                        if (linearLayout2 != null) {
                                                                                            id = 2131298176;
                                                                                            Spinner spinner2 = (Spinner) inflate.findViewById(2131298176);
                                                                                            if (spinner2 != null) {
                                                                                                id = 2131298177;
                                                                                                TextView textView4 = (TextView) inflate.findViewById(2131298177);
                                                                                                if (textView4 != null) {
                                                                                                    id = 2131298179;
                                                                                                    Toolbar toolbar = (Toolbar) inflate.findViewById(2131298179);
                                                                                                    if (toolbar != null) {
                                                                                                        // The inflated root must be a ConstraintLayout; any
                                                                                                        // other root type makes this cast throw
                                                                                                        // ClassCastException.
                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                                        // Created only once every lookup above has
                                                                                                        // succeeded. The argument order must match the
                                                                                                        // ActivityGeneralBinding constructor, since many of its
                                                                                                        // parameters have the same type.
                                                                                                        this.mBinding = new ActivityGeneralBinding(rootLayout, linearLayout, spinner, switchMaterial, header, editText, textView, imageView, editText2, textView2, imageView2, textView3, switchMaterial2, linearLayout2, spinner2, textView4, toolbar);
                                                                                                        // Called only after the binding exists, so the
                                                                                                        // content view is never set with views missing.
                                                                                                        this.setContentView(rootLayout);
                                                                                                        ActivityGeneralBinding binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ConstraintLayout root = binding.root;
                                                                                                        OnApplyWindowInsetsListener insetsHandler = ViewModelProviderHelper.createInsetsHandler(root, "getRoot(...)", 15);
                                                                                                        // Installing the listener through ViewCompat lets
                                                                                                        // the root receive window insets on every API level
                                                                                                        // the support library covers.
                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // Title and navigation icon are set on the toolbar
                                                                                                        // before setSupportActionBar hands it to the action
                                                                                                        // bar.
                                                                                                        binding.toolbar.setTitle(2131886391);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        binding.toolbar.setNavigationIcon(2131231166);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        this.setSupportActionBar(binding.toolbar);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // The navigation arrow goes through the back
                                                                                                        // dispatcher rather than calling finish directly, so
                                                                                                        // the unsaved-changes callback registered at the end
                                                                                                        // of onCreate covers the arrow as well.
                                                                                                        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                                                        // Each port field gets two watchers: kind 2 or 3
                                                                                                        // refreshes its status line in afterTextChanged, and
                                                                                                        // kind 0 or 1 stores the parsed port in
                                                                                                        // onTextChanged. TextView calls all onTextChanged
                                                                                                        // methods before any afterTextChanged, so the status
                                                                                                        // update sees the stored value even though the
                                                                                                        // status watcher is added first.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpPortEdit).addTextChangedListener(new PortWatcher(2));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpPortEdit).addTextChangedListener(new PortWatcher(0));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpsPortEdit).addTextChangedListener(new PortWatcher(3));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpsPortEdit).addTextChangedListener(new PortWatcher(1));
                                                                                                        // The HTTPS switch drives onHttpsSwitched, which
                                                                                                        // also enables or disables the HTTPS-only views.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((SwitchMaterial) binding.primarySwitch).setOnCheckedChangeListener((button, checked) -> onHttpsSwitched(checked));
                                                                                                        // The redirect switch writes straight into
                                                                                                        // appliedSettings; before settings load, the change
                                                                                                        // is not stored.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((SwitchMaterial) binding.secondarySwitch).setOnCheckedChangeListener((button, checked) -> {
                                                                                                            GeneralSettings settings = getViewModel().appliedSettings;
                                                                                                            if (settings != null) {
                                                                                                                settings.setAutoRedirect(checked);
                                                                                                            }
                                                                                                            // Runs even when no settings exist, so the save
                                                                                                            // state is recomputed after every toggle.
                                                                                                            getViewModel().updateSaveEnabled();
                                                                                                        });
                                                                                                        // Each version gets the prefix "TLS ", so "1.2"
                                                                                                        // shows as "TLS 1.2". The list keeps the view
                                                                                                        // model's order, so spinner position i maps to
                                                                                                        // tlsVersions.get(i), which SettingSelected relies
                                                                                                        // on.
                                                                                                        Iterable tlsVersions = this.getViewModel().tlsVersions;
                                                                                                        // 10 is only the initial capacity; the list grows
                                                                                                        // for more entries.
                                                                                                        ArrayList list = new ArrayList(10);
                                                                                                        Iterator iterator = tlsVersions.iterator();
                                                                                                        while (iterator.hasNext()) {
                                                                                                            list.add("TLS " + (String) iterator.next());
                                                                                                        }
                                                                                                        // The closed spinner uses a layout from the app, and
                                                                                                        // the open dropdown uses the platform's
                                                                                                        // simple_spinner_dropdown_item.
                                                                                                        ArrayAdapter tlsAdapter = new ArrayAdapter(this, 2131493268, list);
                                                                                                        tlsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setAdapter(tlsAdapter);
                                                                                                        // Defaults to "1.2" until settings load. indexOf
                                                                                                        // returns -1 if the list lacks it, and
                                                                                                        // SettingSelected ignores negative positions.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setSelection(this.getViewModel().tlsVersions.indexOf("1.2"));
                                                                                                        // Spinner delivers selection callbacks after layout,
                                                                                                        // so the default chosen above can still reach this
                                                                                                        // listener. It returns early while appliedSettings
                                                                                                        // is null.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setOnItemSelectedListener(new SettingSelected(1));
                                                                                                        // Builds one label per timeout option, in the same
                                                                                                        // order as timeoutMinutesOptions, so adapter
                                                                                                        // positions match list indexes.
                                                                                                        Iterable timeoutOptions = this.getViewModel().timeoutMinutesOptions;
                                                                                                        ArrayList timeoutLabels = new ArrayList(10);
                                                                                                        for (Number number : (Iterable<Number>) timeoutOptions) {
                                                                                                            int minutesOption = number.intValue();
                                                                                                            String timeoutLabel;
                                                                                                            // Options 5, 10, 20 and 30 are labelled with their
                                                                                                            // own number plus one unit string; for example, 20
                                                                                                            // becomes "20 " followed by that string. Every other
                                                                                                            // value gets the count "1 " with a unit string
                                                                                                            // chosen by value.
                                                                                                            if (minutesOption != 5 && minutesOption != 10 && minutesOption != 20 && minutesOption != 30) {
                                                                                                                // 60, 1440 (24 × 60) and 10080 (7 × 1440) minutes
                                                                                                                // each take the count 1 with their own unit string.
                                                                                                                if (minutesOption == 60) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886383));
                                                                                                                } else if (minutesOption == 1440) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886382));
                                                                                                                } else if (minutesOption == 10080) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886386));
                                                                                                                } else {
                                                                                                                    // Any other value lands here and is also labelled
                                                                                                                    // with the count 1 and a further unit string,
                                                                                                                    // whatever its number is.
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886385));
                                                                                                                }
                                                                                                            } else {
                                                                                                                timeoutLabel = minutesOption + " " + this.getString(2131886384);
                                                                                                            }
                                                                                                            // Appended in option order, so adapter position i
                                                                                                            // matches timeoutMinutesOptions.get(i).
                                                                                                            timeoutLabels.add(timeoutLabel);
                                                                                                        }
                                                                                                        ArrayAdapter timeoutAdapter = new ArrayAdapter(this, 2131493268, timeoutLabels);
                                                                                                        timeoutAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setAdapter(timeoutAdapter);
                                                                                                        // Defaults to 1440 until settings load. The int is
                                                                                                        // boxed to an Integer for indexOf, which gives -1 if
                                                                                                        // no option equals it.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setSelection(this.getViewModel().timeoutMinutesOptions.indexOf(1440));
                                                                                                        // Attached after the default selection; like the TLS
                                                                                                        // spinner, it ignores callbacks while
                                                                                                        // appliedSettings is null.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setOnItemSelectedListener(new SettingSelected(0));
                                                                                                        // Taps on these surrounding views are forwarded to
                                                                                                        // the spinners' performClick so they open the
                                                                                                        // dropdown. A disabled view does not deliver clicks,
                                                                                                        // so once onHttpsSwitched disables clickableLayout,
                                                                                                        // the TLS dropdown can no longer be opened that way.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((LinearLayout) binding.clickableLayout).setOnClickListener(v -> ((Spinner) this.mBinding.tlsSpinner).performClick());
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        binding.clickableView.setOnClickListener(v -> ((Spinner) this.mBinding.timeoutSpinner).performClick());
                                                                                                        // The apply button only calls apply(); whether it
                                                                                                        // can be tapped is decided in onSaveEnabled.
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((TextView) binding.header.applyButton).setOnClickListener(v -> apply());
                                                                                                        // The observers are tied to this activity's
                                                                                                        // lifecycle, so LiveData delivers only while the
                                                                                                        // activity is started and removes them on destroy.
                                                                                                        // After re-creation, the latest stored value is
                                                                                                        // delivered to the new observer, so onLoaded can run
                                                                                                        // again with the last load result.
                                                                                                        LiveData loadState = this.getViewModel().getLoadResult();
                                                                                                        loadState.observe(this, result -> onLoaded((ApiResult) result));
                                                                                                        LiveData saveState = this.getViewModel().getSaveEnabled();
                                                                                                        saveState.observe(this, enabled -> onSaveEnabled((Boolean) enabled));
                                                                                                        LiveData applyState = this.getViewModel().getApplyResult();
                                                                                                        applyState.observe(this, result -> onApplied((ApiResult) result));
                                                                                                        // Progress is shown before the request, and onLoaded
                                                                                                        // dismisses it whether the result is data or a
                                                                                                        // failure.
                                                                                                        this.showDefaultProgress();
                                                                                                        this.getViewModel().getSettings();
                                                                                                        // Enabled from the start and tied to this activity's
                                                                                                        // lifecycle, this replaces the default back
                                                                                                        // behavior, so finish() must be called explicitly on
                                                                                                        // every path.
                                                                                                        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                                                            @Override
                                                                                                            public void handleOnBackPressed() {
                                                                                                                // Unsaved changes need confirmation; without them the screen closes.
                                                                                                                if (Boolean.TRUE.equals(getViewModel().getSaveEnabled().getValue())) {
                                                                                                                    // Only the confirm action finishes the activity;
                                                                                                                    // nothing is applied, so pending edits in
                                                                                                                    // appliedSettings are dropped along with the screen.
                                                                                                                    DialogUtils.showConfirmDialogWithCancel(GeneralActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                                                                                                                } else {
                                                                                                                    finish();
                                                                                                                }
                                                                                                            }
                                                                                                        });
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
        // Reached only when a lookup returned null; getResourceName turns the id still held in id
        // into the resource's full name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The apply bar: valid ports are saved (the view model then logs in again on the saved ports). */
    final void apply() {
        // This is the same check onSaveEnabled uses to enable the button; with invalid ports,
        // nothing happens and no progress is shown.
        if (!getViewModel().arePortsValid()) {
            return;
        }
        // The progress stays up until onApplied dismisses it.
        showDefaultProgress();
        // The outcome returns through the applyResult LiveData observed in onCreate, which calls
        // onApplied.
        getViewModel().applySettings();
    }

    /** HTTPS on or off: the HTTPS port, TLS version and redirect views follow it. */
    final void onHttpsSwitched(boolean checked) {
        // Also runs from onLoaded's setChecked, but only when the checked state actually changes,
        // because CompoundButton notifies its listener only on a change.
        GeneralViewModel model = getViewModel();
        if (model.appliedSettings != null) {
            model.appliedSettings.setHttpsEnable(checked);
        }
        // Runs after the settings write, so the save state reflects the new HTTPS flag.
        model.updateSaveEnabled();
        // One color for on and one for off, applied to both the HTTPS label and the redirect
        // switch text.
        int color = checked ? getColor(2131099740) : getColor(2131099739);
        mBinding.httpsLabel.setTextColor(color);
        // The HTTPS port field, the TLS views and the redirect switch follow the switch. Their
        // values in appliedSettings stay as they were while HTTPS is off.
        mBinding.httpsPortEdit.setEnabled(checked);
        mBinding.clickableLayout.setEnabled(checked);
        mBinding.tlsSpinner.setEnabled(checked);
        mBinding.secondarySwitch.setTextColor(color);
        mBinding.secondarySwitch.setEnabled(checked);
    }

    /** The loaded settings fill the fields; a failed load is shown. */
    final void onLoaded(ApiResult result) {
        // Progress is dismissed for every result; a result that is neither DataResult nor Failure
        // does only this.
        dismissProgress();
        if (result instanceof DataResult) {
            // The cast assumes the load stream carries GeneralSettings as its data.
            GeneralSettings settings = (GeneralSettings) ((DataResult) result).data;
            // Setting the text fires both watchers of each field, so the value is parsed back into
            // appliedSettings and the status line refreshed. The HTTP field is set first, so its
            // duplicate check still compares against the old HTTPS text.
            mBinding.httpPortEdit.setText(String.valueOf(settings.getHttpPort()));
            mBinding.httpsPortEdit.setText(String.valueOf(settings.getHttpsPort()));
            // setChecked calls onHttpsSwitched only when the state differs from the switch's
            // current one.
            mBinding.primarySwitch.setChecked(settings.getHttpsEnable());
            mBinding.secondarySwitch.setChecked(settings.isAutoRedirect());
            // A missing or empty TLS version falls back to 1.2.
            String tlsVersion = settings.getTlsVersion();
            if (tlsVersion == null || tlsVersion.length() <= 0) {
                tlsVersion = "1.2";
            }
            // A stored version missing from tlsVersions gives -1, which SettingSelected ignores.
            mBinding.tlsSpinner.setSelection(getViewModel().tlsVersions.indexOf(tlsVersion));
            // The timeout is matched by equals against the options; an unlisted value likewise
            // gives -1.
            mBinding.timeoutSpinner.setSelection(getViewModel().timeoutMinutesOptions.indexOf(settings.getTimeoutMinutes()));
        } else if (result instanceof Failure) {
            // On failure, the fields keep whatever they showed before.
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** The apply bar shows while there are changes; its text is enabled only for valid ports. */
    final void onSaveEnabled(Boolean enabled) {
        // Validity is computed fresh from the view model on each emission; it is not carried in
        // the emitted value.
        boolean valid = getViewModel().arePortsValid();
        ((TextView) mBinding.header.applyButton).setTextColor(valid ? getColor(2131099733) : getColor(2131099732));
        // A disabled button does not deliver taps, so apply() is normally reached only with valid
        // ports.
        mBinding.header.applyButton.setEnabled(valid);
        // A null emission counts as false and hides the bar.
        mBinding.header.bar.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }

    /** Saved: the settings are loaded again from the NAS; a failure is shown. */
    final void onApplied(ApiResult result) {
        // The apply progress is dismissed first, and success shows a new one for the reload.
        dismissProgress();
        if (result instanceof DataResult) {
            // The reload arrives through loadResult, so onLoaded rewrites the fields from the
            // saved settings, and its setters recompute appliedSettings and saveEnabled.
            showDefaultProgress();
            getViewModel().getSettings();
        } else if (result instanceof Failure) {
            // On failure, the fields keep the user's edits and the apply bar stays as it was.
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Port fields: kinds 0 (HTTP) and 1 (HTTPS) store the typed port, 2 and 3 refresh the status lines. */
    final class PortWatcher implements TextWatcher {
        /**
         * 0 stores the HTTP port, 1 the HTTPS port, 2 refreshes the HTTP status and 3 the HTTPS
         * status; each field carries one storing and one status watcher.
         */
        final int kind;

        PortWatcher(int kind) {
            this.kind = kind;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Looked up on every change, so edits made before settings load are not kept anywhere.
            GeneralSettings settings = getViewModel().appliedSettings;
            // Status kinds 2 and 3 do all their work in afterTextChanged; with no settings yet,
            // typed text is not stored.
            if (kind > 1 || settings == null) {
                return;
            }
            // Text that is not a number counts as port 0, which is out of range.
            int port;
            try {
                // For example, " 8080 " trims to 8080. "", "80a" and "99999999999", which is
                // beyond the int range, all throw NumberFormatException.
                port = Integer.parseInt(text.toString().trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            // Kind 0 is the HTTP field; only kind 1 reaches the else branch, since kinds above 1
            // returned earlier.
            if (kind == 0) {
                settings.setHttpPort(port);
            } else {
                settings.setHttpsPort(port);
            }
            // Recomputed after every stored port, which drives the apply bar through the
            // save-enabled stream.
            getViewModel().updateSaveEnabled();
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Kinds 0 and 1 do nothing here. This runs after every watcher's onTextChanged, so the
            // status reflects the port just stored.
            if (kind == 2) {
                updateHttpPortStatus(GeneralActivity.this);
            } else if (kind == 3) {
                updateHttpsPortStatus(GeneralActivity.this);
            }
        }
    }

    /** Spinners: kind 1 picks the TLS version, 0 the session timeout. */
    final class SettingSelected implements AdapterView.OnItemSelectedListener {
        /**
         * 1 handles the TLS spinner and 0 the timeout spinner, matching the instances created in
         * onCreate.
         */
        final int kind;

        SettingSelected(int kind) {
            this.kind = kind;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            GeneralSettings settings = getViewModel().appliedSettings;
            // Negative positions, such as Spinner's invalid position of -1, and missing settings
            // are ignored.
            if (position < 0 || settings == null) {
                return;
            }
            if (kind == 1) {
                // The position indexes tlsVersions directly because the labels were built in the
                // same order. The stored value is the bare version, for example "1.2", not the
                // "TLS 1.2" label.
                settings.setTlsVersion(getViewModel().tlsVersions.get(position));
            } else {
                // Stores the option value itself, in minutes, not the displayed label.
                settings.setTimeoutMinutes(getViewModel().timeoutMinutesOptions.get(position));
            }
            // Runs for every accepted selection, including those caused by onLoaded's
            // setSelection.
            getViewModel().updateSaveEnabled();
        }

        /**
         * A cleared selection leaves the stored setting unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
