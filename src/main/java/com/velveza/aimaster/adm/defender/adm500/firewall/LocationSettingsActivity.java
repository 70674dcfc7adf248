package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.LocationSettingsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.CameraZoomHolder;
import unnamed.ChartBinding;
import unnamed.CollectionUtils;
import unnamed.CoroutineLauncher;
import unnamed.InsetsCompat;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.KClassFactory;
import unnamed.LocationSettingsBinding;
import unnamed.LocationSettingsObserver;
import unnamed.LocationSpinnerClickListener;
import unnamed.LocationSpinnerListener;
import unnamed.LocationSupplier;
import unnamed.LocationUtils;
import unnamed.MergedHolder;
import unnamed.NullChecks;
import unnamed.ObserverAdapter;
import unnamed.StateData;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;

/**
 * Settings screen with three rows bound as rowFirst, rowSecond and rowThird, plus a dialog area.
 * The spinners in the second and third rows are filled by the two static helpers below. binding
 * stays null until onCreate has found every required view.
 */
public final class LocationSettingsActivity extends BaseActivity {
    public static final int STABLE;

    public LocationSettingsBinding binding;
    /**
     * Read once in onCreate from the BUNDLE_KEY_APPLY_NOW extra. It is false when the extra is
     * absent.
     */
    public boolean applyNow;

    public final MergedHolder viewModelLazy;

    static {
        STABLE = 0;
    }

    /**
     * The view model is only reached through viewModelLazy.getValue(), via getViewModel() below.
     */
    public LocationSettingsActivity() {
        final LocationSupplier supplier = new LocationSupplier(this, 0);
        this.viewModelLazy = new MergedHolder(
            KClassFactory.create(LocationSettingsViewModel.class),
            new LocationSupplier(this, 1),
            supplier,
            new LocationSupplier(this, 2)
        );
    }

    /**
     * Fills the spinner in rowSecond. Each element of list must be a String, or the cast throws
     * ClassCastException, and each is shown through LocationUtils.getLocalizedCountry. Names keep
     * the order of list, so spinner position n matches list element n. The listener gets the raw
     * list so it can map a position back. Example: three codes give three names, and position 2
     * stands for the third code.
     */
    public static final void populateLocationSpinner(LocationSettingsActivity activity, List list) {
        // The size only sets the starting capacity. The list still grows as names are added.
        ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            names.add(LocationUtils.getLocalizedCountry(activity, (String) iterator.next()));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, 2131493267, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        LocationSettingsBinding binding = activity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("mBinding");
            // throwUninitialized is expected to throw. throw null only ends this path, raising a
            // NullPointerException if the call ever returned.
            throw null;
        }
        ((Spinner) ((ChartBinding) binding.rowSecond).spinner).setAdapter(arrayAdapter);
        LocationSettingsBinding binding1 = activity.binding;
        if (binding1 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ((Spinner) ((ChartBinding) binding1.rowSecond).spinner).setOnItemSelectedListener(new LocationSpinnerListener(activity, list, 1));
        // Selection is set after the adapter and listener, so every refill starts on the first
        // entry of the new data.
        LocationSettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ((Spinner) ((ChartBinding) binding2.rowSecond).spinner).setSelection(0);
    }

    /**
     * Works exactly like populateLocationSpinner, except that it fills the spinner in rowThird and
     * passes 2 instead of 1 to LocationSpinnerListener.
     */
    public static final void populateSecondSpinner(LocationSettingsActivity activity, List list) {
        ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            names.add(LocationUtils.getLocalizedCountry(activity, (String) iterator.next()));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, 2131493267, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        LocationSettingsBinding binding = activity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ((Spinner) ((ChartBinding) binding.rowThird).spinner).setAdapter(arrayAdapter);
        LocationSettingsBinding binding1 = activity.binding;
        if (binding1 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ((Spinner) ((ChartBinding) binding1.rowThird).spinner).setOnItemSelectedListener(new LocationSpinnerListener(activity, list, 2));
        LocationSettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("mBinding");
            throw null;
        }
        ((Spinner) ((ChartBinding) binding2.rowThird).spinner).setSelection(0);
    }

    /**
     * Single accessor for the view model. onCreate reads location and settings through it.
     */
    public final LocationSettingsViewModel getViewModel() {
        return (LocationSettingsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // Bind the views; i holds the id of the view being looked up, for the error message
        int i = 2131296520;
        View dialogView = ViewFinder.findChildViewById(view, 2131296520);
        if (dialogView != null) {
            // Bound as soon as its view is found. If a later lookup fails, this binding is dropped
            // along with the thrown exception.
            CameraZoomHolder dialogContent = CameraZoomHolder.bind(dialogView);
            i = 2131296961;
            if ((TextView) ViewFinder.findChildViewById(view, 2131296961) != null) {
                i = 2131296962;
                if ((TextView) ViewFinder.findChildViewById(view, 2131296962) != null) {
                    i = 2131297803;
                    if ((ScrollView) ViewFinder.findChildViewById(view, 2131297803) != null) {
                        i = 2131297832;
                        View rowFirstView = ViewFinder.findChildViewById(view, 2131297832);
                        if (rowFirstView != null) {
                            ChartBinding rowFirst = ChartBinding.bind(rowFirstView);
                            i = 2131297833;
                            View rowSecondView = ViewFinder.findChildViewById(view, 2131297833);
                            if (rowSecondView != null) {
                                ChartBinding rowSecond = ChartBinding.bind(rowSecondView);
                                i = 2131297834;
                                View rowThirdView = ViewFinder.findChildViewById(view, 2131297834);
                                if (rowThirdView != null) {
                                    ChartBinding rowThird = ChartBinding.bind(rowThirdView);
                                    i = 2131298179;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131298179);
                                    if (toolbar != null) {
                                        ConstraintLayout root;
                                        // Reached only when all eight lookups succeeded. Any null
                                        // falls through to the exception at the end of the method.
                                        binding = new LocationSettingsBinding(root = (ConstraintLayout) view, dialogContent, rowFirst, rowSecond, rowThird, toolbar);
                                        setContentView(root);
                                        applyNow = getIntent().getBooleanExtra("BUNDLE_KEY_APPLY_NOW", false);
                                        LocationSettingsBinding binding0 = binding;
                                        if (binding0 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ConstraintLayout rootLayout = (ConstraintLayout) binding0.root;
                                        InsetsListener insetsListener = InsetsHelper.checkedRootListener(rootLayout, "getRoot(...)", 15);
                                        WeakHashMap viewMap = ViewCompatState.viewPropertyMap;
                                        InsetsCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                        LocationSettingsBinding binding1 = binding;
                                        if (binding1 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding1.toolbar).setTitle(2131886774);
                                        LocationSettingsBinding binding2 = binding;
                                        if (binding2 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding2.toolbar).setNavigationIcon(2131231166);
                                        LocationSettingsBinding binding3 = binding;
                                        if (binding3 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding3.toolbar).setNavigationOnClickListener(new LocationSpinnerClickListener(this, 0));
                                        // Each row's container and header get their own listener
                                        // index. rowFirst has only its container wired, and index
                                        // 6 goes to the dialog's state text.
                                        LocationSettingsBinding binding4 = binding;
                                        if (binding4 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((ChartBinding) binding4.rowFirst).container).setOnClickListener(new LocationSpinnerClickListener(this, 1));
                                        LocationSettingsBinding binding5 = binding;
                                        if (binding5 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((ChartBinding) binding5.rowSecond).container).setOnClickListener(new LocationSpinnerClickListener(this, 2));
                                        LocationSettingsBinding binding6 = binding;
                                        if (binding6 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((ChartBinding) binding6.rowSecond).header).setOnClickListener(new LocationSpinnerClickListener(this, 3));
                                        LocationSettingsBinding binding7 = binding;
                                        if (binding7 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((ChartBinding) binding7.rowThird).container).setOnClickListener(new LocationSpinnerClickListener(this, 4));
                                        LocationSettingsBinding binding8 = binding;
                                        if (binding8 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((ChartBinding) binding8.rowThird).header).setOnClickListener(new LocationSpinnerClickListener(this, 5));
                                        LocationSettingsBinding binding9 = binding;
                                        if (binding9 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        ((TextView) ((CameraZoomHolder) binding9.dialogContent).state).setOnClickListener(new LocationSpinnerClickListener(this, 6));
                                        // Both observers are attached before progress is shown and
                                        // the default settings are requested.
                                        StateData locations = getViewModel().location;
                                        LocationSettingsObserver locationObserver = new LocationSettingsObserver(this, 1);
                                        locations.observe(this, new ObserverAdapter(27, locationObserver));
                                        StateData settings = getViewModel().settings;
                                        LocationSettingsObserver settingsObserver = new LocationSettingsObserver(this, 2);
                                        settings.observe(this, new ObserverAdapter(27, settingsObserver));
                                        // Progress is shown before the request starts. Nothing in
                                        // this method hides it again.
                                        showDefaultProgress();
                                        getViewModel().loadDefaultSettings();
                                        CoroutineLauncher.launch(getActivityScope(), null, new LocationSettingsObserver(this, 0), 3);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
