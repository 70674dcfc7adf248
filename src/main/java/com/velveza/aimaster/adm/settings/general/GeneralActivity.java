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
import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.BackPressCallback;
import unnamed.CameraZoomHolder;
import unnamed.CollectionUtils;
import unnamed.GeneralActivityHandler;
import unnamed.GeneralActivityProvider;
import unnamed.GeneralClickListener;
import unnamed.GeneralItemSelectedListener;
import unnamed.GeneralSettingsSwitchListener;
import unnamed.GeneralTextWatcher;
import unnamed.InsetsHandler;
import unnamed.Intrinsics;
import unnamed.LiveData;
import unnamed.ObserverAdapter;
import unnamed.PortChecker;
import unnamed.Reflection;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderHelper;

/**
 * Screen for the general settings: two port fields with live status lines, two switches, a TLS
 * version spinner and a timeout spinner. The data comes from GeneralViewModel, and its load, save
 * and apply states are observed here. mBinding is assigned only in onCreate, and every later
 * access checks it for null first.
 */
public final class GeneralActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public ActivityBinding mBinding;
    public final ViewModelLazy viewModelDelegate;

    /**
     * Only builds the delegate for GeneralViewModel. The three providers differ only by their
     * index argument, and the one at index 0 is passed in the factory position.
     */
    public GeneralActivity() {
        GeneralActivityProvider factoryProducer = new GeneralActivityProvider(this, 0);
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GeneralViewModel.class),
                new GeneralActivityProvider(this, 1), factoryProducer, new GeneralActivityProvider(this, 2));
    }

    /**
     * Sets the status line and icon under the HTTP port field. The checks run in a fixed order and
     * the first match wins: reserved, out of range, same as the HTTPS field, common port,
     * otherwise no status. A port that is both reserved and equal to the other field therefore
     * shows only the reserved message. Moving a branch changes which message the user sees.
     */
    public static void updateHttpPortStatus(GeneralActivity generalActivity) {
        int httpPortValue;
        // The value checked is the applied setting from the view model, not the text currently in
        // httpPortEdit. The status follows whatever was last applied to the view model.
        GeneralSettings generalSettings = generalActivity.getViewModel().appliedSettings;
        if (generalSettings != null) {
            httpPortValue = generalSettings.getHttpPort();
        } else {
            // Used when no settings have been applied yet. The checks below then describe 8000,
            // not anything the user has typed.
            httpPortValue = 8000;
        }

        String portString = String.valueOf(httpPortValue);
        HashSet reservedPorts = PortChecker.reservedPorts;
        if (PortChecker.isReservedPort(httpPortValue)) {
            // Each mBinding read throws an uninitialized-property exception if it is still null.
            // This method must therefore only run after onCreate has built the binding.
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(0);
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
        // Reached only for ports that are not reserved, so a reserved port is never reported as
        // out of range.
        if (PortChecker.isOutOfRange(httpPortValue)) {
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(0);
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
        if (portString.length() > 0) {
            // The applied value is compared as a string with the raw text of the HTTPS field. Text
            // such as "08001" or text with spaces does not match 8001, even though it is the same
            // number.
            ActivityBinding binding = generalActivity.mBinding;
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
                ((TextView) binding.httpPortStatusText).setVisibility(0);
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
        // Checked after all the error cases, so only a port that passed them can be flagged here.
        // It uses a different colour and icon from the error cases.
        if (PortChecker.isCommonPort(httpPortValue)) {
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpPortStatusText).setVisibility(0);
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

        // No rule matched. Hiding the line alone is not enough: the text, colour and icon are also
        // reset, so no earlier error state is left behind when the line is shown again.
        ActivityBinding binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpPortStatusText).setVisibility(8);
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
     * Same rules and order as updateHttpPortStatus, with the fields swapped. It writes to the
     * HTTPS status views and compares against the text of httpPortEdit. Any change to one method's
     * order or messages should be made in both, or the two fields will disagree.
     */
    public static void updateHttpsPortStatus(GeneralActivity generalActivity) {
        int httpsPortValue;
        GeneralSettings generalSettings = generalActivity.getViewModel().appliedSettings;
        if (generalSettings != null) {
            httpsPortValue = generalSettings.getHttpsPort();
        } else {
            // Fallback when no settings have been applied. This is one above the HTTP fallback of
            // 8000, so the two defaults never trigger the duplicate message against each other.
            httpsPortValue = 8001;
        }

        String portString = String.valueOf(httpsPortValue);
        HashSet reservedPorts = PortChecker.reservedPorts;
        if (PortChecker.isReservedPort(httpsPortValue)) {
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(0);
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
        if (PortChecker.isOutOfRange(httpsPortValue)) {
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(0);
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
        if (portString.length() > 0) {
            // The applied HTTPS value is compared as a string with the raw HTTP field text.
            // Leading zeros or spaces in that text prevent a match.
            ActivityBinding binding = generalActivity.mBinding;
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
                ((TextView) binding.httpsPortStatusText).setVisibility(0);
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
        // Only ports that passed the reserved, range and duplicate checks get here.
        if (PortChecker.isCommonPort(httpsPortValue)) {
            ActivityBinding binding = generalActivity.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((TextView) binding.httpsPortStatusText).setVisibility(0);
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

        ActivityBinding binding = generalActivity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.httpsPortStatusText).setVisibility(8);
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
     * Goes through the delegate built in the constructor on every call. The view model is not held
     * in a field of this class.
     */
    public final GeneralViewModel getViewModel() {
        return (GeneralViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Builds the binding by hand, wires every listener, observes the view model states, and then
     * starts the load. If any required view is missing from the layout, it throws a
     * NullPointerException that names the missing view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching. The root is later set as the content view
        // directly.
        View inflate = this.getLayoutInflater().inflate(2131492929, null, false);
        // id always holds the ID of the lookup currently being tried. If that lookup returns null,
        // the exception at the end reports exactly that view. Each new lookup must update id
        // before searching.
        int id = 2131296468;
        // Some views are only checked for presence and are not kept. The layout must still contain
        // them, or onCreate throws.
        if ((TextView) ViewFinder.findChildViewById(inflate, 2131296468) != null) {
            id = 2131296469;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296469);
            if (linearLayout != null) {
                id = 2131296470;
                if ((TextView) ViewFinder.findChildViewById(inflate, 2131296470) != null) {
                    id = 2131296471;
                    Spinner spinner = (Spinner) ViewFinder.findChildViewById(inflate, 2131296471);
                    if (spinner != null) {
                        id = 2131296472;
                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131296472) != null) {
                            id = 2131296477;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewFinder.findChildViewById(inflate, 2131296477);
                            if (switchMaterial != null) {
                                id = 2131296519;
                                View headerView = ViewFinder.findChildViewById(inflate, 2131296519);
                                if (headerView != null) {
                                    // The header subtree is wrapped in its own holder and stored
                                    // in the binding. Its actionText is wired further down.
                                    CameraZoomHolder header = CameraZoomHolder.bind(headerView);
                                    id = 2131297076;
                                    if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131297076) != null) {
                                        id = 2131297077;
                                        EditText editText = (EditText) ViewFinder.findChildViewById(inflate, 2131297077);
                                        if (editText != null) {
                                            id = 2131297078;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297078);
                                            if (textView != null) {
                                                id = 2131297079;
                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131297079);
                                                if (imageView != null) {
                                                    id = 2131297080;
                                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131297080) != null) {
                                                        id = 2131297083;
                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131297083) != null) {
                                                            id = 2131297084;
                                                            EditText editText2 = (EditText) ViewFinder.findChildViewById(inflate, 2131297084);
                                                            if (editText2 != null) {
                                                                id = 2131297085;
                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297085);
                                                                if (textView2 != null) {
                                                                    id = 2131297086;
                                                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131297086);
                                                                    if (imageView2 != null) {
                                                                        id = 2131297087;
                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297087);
                                                                        if (textView3 != null) {
                                                                            id = 2131297093;
                                                                            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewFinder.findChildViewById(inflate, 2131297093);
                                                                            if (switchMaterial2 != null) {
                                                                                id = 2131297803;
                                                                                if ((ScrollView) ViewFinder.findChildViewById(inflate, 2131297803) != null) {
                                                                                    id = 2131298056;
                                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131298056) != null) {
                                                                                        id = 2131298175;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131298175);
                                                                                        if (linearLayout2 != null) {
                                                                                            id = 2131298176;
                                                                                            Spinner spinner2 = (Spinner) ViewFinder.findChildViewById(inflate, 2131298176);
                                                                                            if (spinner2 != null) {
                                                                                                id = 2131298177;
                                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131298177);
                                                                                                if (textView4 != null) {
                                                                                                    id = 2131298179;
                                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, 2131298179);
                                                                                                    if (toolbar != null) {
                                                                                                        // The layout's root must be a ConstraintLayout, or
                                                                                                        // this cast throws.
                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                                        // Created only once every lookup above has
                                                                                                        // succeeded. The argument order must match the
                                                                                                        // ActivityBinding constructor, since many of its
                                                                                                        // parameters have the same type.
                                                                                                        this.mBinding = new ActivityBinding(rootLayout, linearLayout, spinner, switchMaterial, header, editText, textView, imageView, editText2, textView2, imageView2, textView3, switchMaterial2, linearLayout2, spinner2, textView4, toolbar);
                                                                                                        // The binding is assigned before setContentView, so
                                                                                                        // mBinding is non-null from here until the activity
                                                                                                        // is gone.
                                                                                                        this.setContentView(rootLayout);
                                                                                                        ActivityBinding binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ConstraintLayout root = binding.root;
                                                                                                        // Window insets are applied to the root view through
                                                                                                        // the handler built here.
                                                                                                        InsetsHandler insetsHandler = ViewModelProviderHelper.createInsetsHandler(root, "getRoot(...)", 15);
                                                                                                        WeakHashMap viewState = ViewCompatState.viewState;
                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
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
                                                                                                        binding.toolbar.setNavigationOnClickListener(new GeneralClickListener(this, 3));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpPortEdit).addTextChangedListener(new GeneralTextWatcher(this, 2));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpPortEdit).addTextChangedListener(new GeneralTextWatcher(this, 0));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpsPortEdit).addTextChangedListener(new GeneralTextWatcher(this, 3));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((EditText) binding.httpsPortEdit).addTextChangedListener(new GeneralTextWatcher(this, 1));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((SwitchMaterial) binding.primarySwitch).setOnCheckedChangeListener(new GeneralSettingsSwitchListener(this, 0));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((SwitchMaterial) binding.secondarySwitch).setOnCheckedChangeListener(new GeneralSettingsSwitchListener(this, 1));
                                                                                                        Iterable tlsVersions = this.getViewModel().tlsVersions;
                                                                                                        // Pre-sized to the collection's size, or to 10 if
                                                                                                        // tlsVersions does not report a size.
                                                                                                        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(tlsVersions, 10));
                                                                                                        Iterator iterator = tlsVersions.iterator();
                                                                                                        while (iterator.hasNext()) {
                                                                                                            // Builds one label per version, in the same order,
                                                                                                            // so spinner position i always refers to tlsVersions
                                                                                                            // element i. For example, "1.2" becomes "TLS 1.2".
                                                                                                            list.add("TLS " + (String) iterator.next());
                                                                                                        }
                                                                                                        ArrayAdapter tlsAdapter = new ArrayAdapter(this, 2131493268, list);
                                                                                                        tlsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setAdapter(tlsAdapter);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setSelection(this.getViewModel().tlsVersions.indexOf("1.2"));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.tlsSpinner).setOnItemSelectedListener(new GeneralItemSelectedListener(this, 1));
                                                                                                        Iterable timeoutOptions = this.getViewModel().timeoutMinutesOptions;
                                                                                                        ArrayList list2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(timeoutOptions, 10));
                                                                                                        // One label per option, in list order, so spinner
                                                                                                        // positions line up with timeoutMinutesOptions
                                                                                                        // indexes.
                                                                                                        for (Number number : (Iterable<Number>) timeoutOptions) {
                                                                                                            int minutesOption = number.intValue();
                                                                                                            String timeoutLabel;
                                                                                                            // 5, 10, 20 and 30 are shown with their own count.
                                                                                                            // 60, 1440 and 10080 minutes are one hour, one day
                                                                                                            // and one week, so each is labelled with a count of
                                                                                                            // 1 and its own unit string.
                                                                                                            if (minutesOption != 5 && minutesOption != 10 && minutesOption != 20 && minutesOption != 30) {
                                                                                                                if (minutesOption == 60) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886383));
                                                                                                                } else if (minutesOption == 1440) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886382));
                                                                                                                } else if (minutesOption == 10080) {
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886386));
                                                                                                                } else {
                                                                                                                    // Any value not listed above also gets the fixed
                                                                                                                    // count "1 " and a separate string. The count is not
                                                                                                                    // computed from minutesOption, so adding a new
                                                                                                                    // option needs its own branch.
                                                                                                                    timeoutLabel = ViewModelProviderHelper.concat("1 ", this.getString(2131886385));
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Example: 20 becomes "20 " followed by the shared
                                                                                                                // unit string.
                                                                                                                timeoutLabel = minutesOption + " " + this.getString(2131886384);
                                                                                                            }
                                                                                                            list2.add(timeoutLabel);
                                                                                                        }
                                                                                                        ArrayAdapter timeoutAdapter = new ArrayAdapter(this, 2131493268, list2);
                                                                                                        timeoutAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setAdapter(timeoutAdapter);
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setSelection(this.getViewModel().timeoutMinutesOptions.indexOf(1440));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((Spinner) binding.timeoutSpinner).setOnItemSelectedListener(new GeneralItemSelectedListener(this, 0));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((LinearLayout) binding.clickableLayout).setOnClickListener(new GeneralClickListener(this, 0));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        binding.clickableView.setOnClickListener(new GeneralClickListener(this, 1));
                                                                                                        binding = this.mBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((TextView) ((CameraZoomHolder) binding.header).actionText).setOnClickListener(new GeneralClickListener(this, 2));
                                                                                                        // All three states are observed with this activity
                                                                                                        // as the lifecycle owner, so updates stop when the
                                                                                                        // activity is destroyed. They are registered before
                                                                                                        // loadSettings is called, so the load result has an
                                                                                                        // observer in place.
                                                                                                        LiveData loadState = this.getViewModel().loadState;
                                                                                                        GeneralActivityHandler observer = new GeneralActivityHandler(this, 0);
                                                                                                        loadState.observe(this, new ObserverAdapter(20, observer));
                                                                                                        LiveData saveState = this.getViewModel().saveState;
                                                                                                        GeneralActivityHandler observer2 = new GeneralActivityHandler(this, 1);
                                                                                                        saveState.observe(this, new ObserverAdapter(20, observer2));
                                                                                                        LiveData applyState = this.getViewModel().applyState;
                                                                                                        GeneralActivityHandler observer3 = new GeneralActivityHandler(this, 2);
                                                                                                        applyState.observe(this, new ObserverAdapter(20, observer3));
                                                                                                        // Shown before the load starts. Clearing it is left
                                                                                                        // to the state handlers.
                                                                                                        this.showDefaultProgress();
                                                                                                        // Must come after the adapters are set. The handlers
                                                                                                        // that apply the loaded values find the spinners and
                                                                                                        // fields ready.
                                                                                                        this.getViewModel().loadSettings();
                                                                                                        this.p().b(new BackPressCallback(12, this));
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
        // Reached only when a lookup above returned null. id holds that view's ID, and its
        // resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
