/*
 * Edits up to three GeoIP location rules, each a row with a continent spinner and a country
 * spinner. onCreate binds the views, reads BUNDLE_KEY_APPLY_NOW, observes the view model's
 * location and settings LiveData, and asks for the default settings with progress shown.
 * showLocations fills the continent spinners, where only the second and third rows get a leading
 * "--" choice. Picking a continent rebuilds that row's country spinner through continentSpinner,
 * and picking a country writes a "continent_country" value into the view model through
 * regionListener. Tapping noticeState calls apply(applyNow), after which the settings result
 * either shows an error or finishes with RESULT_OK, while back finishes with RESULT_CANCELED.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.LocationSettingsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Failure;
import unnamed.GeoLocationRowBinding;
import unnamed.GeoLocationSettingsBinding;

public final class LocationSettingsActivity extends BaseActivity {
    public static final int STABLE;

    public GeoLocationSettingsBinding binding;
    /**
     * Read from the intent in onCreate, with false when the extra is absent, and passed to apply()
     * when the user confirms.
     */
    public boolean applyNow;

    public final kotlin.Lazy<LocationSettingsViewModel> viewModelLazy;

    static {
        STABLE = 0;
    }

    public LocationSettingsActivity() {
        this.viewModelLazy = kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(LocationSettingsViewModel.class));
    }

    /**
     * Despite its name, this fills the second row's country spinner (rowSecond) and attaches a
     * kind 1 listener, so countries picked there go to the view model's secondaryRule. Each
     * element is cast to String, and an empty list, as produced for "--", leaves the spinner with
     * no entries.
     */
    public static final void populateLocationSpinner(LocationSettingsActivity activity, List list) {
        ArrayList names = new ArrayList<>(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            names.add((String) iterator.next());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, 2131493267, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        GeoLocationSettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding.rowSecond).spinner).setAdapter(arrayAdapter);
        GeoLocationSettingsBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding1.rowSecond).spinner).setOnItemSelectedListener(activity.regionListener(list, activity.binding.rowSecond, 1));
        GeoLocationSettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding2.rowSecond).spinner).setSelection(0);
    }

    /**
     * The same steps as populateLocationSpinner, but for the third row (rowThird) with a kind 2
     * listener that writes to tertiaryRule.
     */
    public static final void populateSecondSpinner(LocationSettingsActivity activity, List list) {
        ArrayList names = new ArrayList<>(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            names.add((String) iterator.next());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, 2131493267, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        GeoLocationSettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding.rowThird).spinner).setAdapter(arrayAdapter);
        GeoLocationSettingsBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding1.rowThird).spinner).setOnItemSelectedListener(activity.regionListener(list, activity.binding.rowThird, 2));
        GeoLocationSettingsBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) ((GeoLocationRowBinding) binding2.rowThird).spinner).setSelection(0);
    }

    /**
     * Every use of the view model in this class goes through here, so the first call creates the
     * activity-scoped LocationSettingsViewModel.
     */
    public final LocationSettingsViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // Bind the views; missingId holds the id of the view being looked up, for the error message
        int missingId = 2131296520;
        // Only dialogView is required; dialogContent is found inside it with a plain findViewById
        // and is not checked for null before it goes into the binding.
        View dialogView = ViewBindings.findChildViewById(view, 2131296520);
        if (dialogView != null) {
            TextView dialogContent = dialogView.findViewById(2131296518);
            missingId = 2131296961;
            if ((TextView) ViewBindings.findChildViewById(view, 2131296961) != null) {
                missingId = 2131296962;
                if ((TextView) ViewBindings.findChildViewById(view, 2131296962) != null) {
                    missingId = 2131297803;
                    if ((ScrollView) ViewBindings.findChildViewById(view, 2131297803) != null) {
                        missingId = 2131297832;
                        View rowFirstView = ViewBindings.findChildViewById(view, 2131297832);
                        if (rowFirstView != null) {
                            // Each included row is bound with GeoLocationRowBinding.bind, which
                            // gives the continentSpinner, spinner, container and header fields
                            // used by the listeners below.
                            GeoLocationRowBinding rowFirst = GeoLocationRowBinding.bind(rowFirstView);
                            missingId = 2131297833;
                            View rowSecondView = ViewBindings.findChildViewById(view, 2131297833);
                            if (rowSecondView != null) {
                                GeoLocationRowBinding rowSecond = GeoLocationRowBinding.bind(rowSecondView);
                                missingId = 2131297834;
                                View rowThirdView = ViewBindings.findChildViewById(view, 2131297834);
                                if (rowThirdView != null) {
                                    GeoLocationRowBinding rowThird = GeoLocationRowBinding.bind(rowThirdView);
                                    missingId = 2131298179;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                                    if (toolbar != null) {
                                        ConstraintLayout root;
                                        binding = new GeoLocationSettingsBinding(root = (ConstraintLayout) view, (ConstraintLayout) dialogView, dialogContent, rowFirst, rowSecond, rowThird, toolbar);
                                        setContentView(root);
                                        applyNow = getIntent().getBooleanExtra("BUNDLE_KEY_APPLY_NOW", false);
                                        GeoLocationSettingsBinding binding0 = binding;
                                        if (binding0 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ConstraintLayout rootLayout = (ConstraintLayout) binding0.root;
                                        // The listener returns the insets unchanged and applies no
                                        // padding, so the layout itself decides how it meets the
                                        // system bars.
                                        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> insets);
                                        GeoLocationSettingsBinding binding1 = binding;
                                        if (binding1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding1.toolbar).setTitle(2131886774);
                                        GeoLocationSettingsBinding binding2 = binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding2.toolbar).setNavigationIcon(2131231166);
                                        GeoLocationSettingsBinding binding3 = binding;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((Toolbar) binding3.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                        GeoLocationSettingsBinding binding4 = binding;
                                        if (binding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((GeoLocationRowBinding) binding4.rowFirst).container).setOnClickListener(v -> binding.rowFirst.continentSpinner.performClick());
                                        GeoLocationSettingsBinding binding5 = binding;
                                        if (binding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((GeoLocationRowBinding) binding5.rowSecond).container).setOnClickListener(v -> binding.rowSecond.continentSpinner.performClick());
                                        GeoLocationSettingsBinding binding6 = binding;
                                        if (binding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((GeoLocationRowBinding) binding6.rowSecond).header).setOnClickListener(v -> binding.rowSecond.spinner.performClick());
                                        GeoLocationSettingsBinding binding7 = binding;
                                        if (binding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((GeoLocationRowBinding) binding7.rowThird).container).setOnClickListener(v -> binding.rowThird.continentSpinner.performClick());
                                        GeoLocationSettingsBinding binding8 = binding;
                                        if (binding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((LinearLayout) ((GeoLocationRowBinding) binding8.rowThird).header).setOnClickListener(v -> binding.rowThird.spinner.performClick());
                                        GeoLocationSettingsBinding binding9 = binding;
                                        if (binding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((TextView) binding9.noticeState).setOnClickListener(v -> { showDefaultProgress(); getViewModel().apply(applyNow); });
                                        getViewModel().location.observe(this, this::showLocations);
                                        // Any value that is not a Failure counts as success and
                                        // closes the screen with RESULT_OK.
                                        getViewModel().settings.observe(this, result -> { dismissProgress(); if (result instanceof Failure) { showError(((Failure) result).code, ((Failure) result).message); } else { setResult(RESULT_OK); finish(); } });
                                        // The progress dialog stays up until showLocations runs on
                                        // the next location value.
                                        showDefaultProgress();
                                        getViewModel().getDefaultSettings();
                                        // The toolbar arrow also goes through the back dispatcher,
                                        // so both exits reach this callback and return
                                        // RESULT_CANCELED.
                                        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { public void handleOnBackPressed() { setResult(RESULT_CANCELED); finish(); } });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The continents and countries GeoIP offers: the first row must name a country, the other two may stay empty ("--"). */
    public final void showLocations(Object result) {
        // The progress dialog is dismissed before the type check, so a Failure still clears it
        // before the error is shown.
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
            return;
        }
        List<String> continents = getViewModel().continents;
        ArrayList<String> optional = new ArrayList<>();
        // The "--" entry at index 0 means no rule for an optional row: continentSpinner gives it
        // an empty country list, and regionListener ignores it.
        optional.add("--");
        optional.addAll(continents);
        // The kind passed here (0, 1 or 2) decides which row's country spinner and view model rule
        // each continent choice updates.
        continentSpinner(binding.rowFirst, continents, 0);
        continentSpinner(binding.rowSecond, optional, 1);
        continentSpinner(binding.rowThird, optional, 2);
        Pair<String, String> saved = getViewModel().getCountryPair();
        // A null or unknown saved continent gives -1, and Math.max turns that into 0. For example,
        // a saved continent at index 2 selects entry 2, while one not in the list selects the
        // first continent.
        int at = saved.getFirst() == null ? -1 : continents.indexOf(saved.getFirst());
        binding.rowFirst.continentSpinner.setSelection(Math.max(at, 0));
    }

    /**
     * Gives the row an adapter over entries and a listener that refreshes the row's countries
     * whenever its continent selection changes.
     */
    private void continentSpinner(GeoLocationRowBinding row, List<String> entries, int kind) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131493267, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        row.continentSpinner.setAdapter(adapter);
        row.continentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String continent = entries.get(position);
                // For the optional rows, position 0 is "--" and yields an empty list without
                // asking the view model. Otherwise entries.get(position) is looked up, so in the
                // second row position 3 maps to continents[2], because "--" shifts every index by
                // one.
                List<String> regions = kind != 0 && position == 0 ? new ArrayList<>() : getViewModel().getRegions(continent);
                if (kind == 0) {
                    ArrayAdapter<String> countries = new ArrayAdapter<>(LocationSettingsActivity.this, 2131493267, regions);
                    countries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    row.spinner.setAdapter(countries);
                    row.spinner.setOnItemSelectedListener(regionListener(regions, row, 0));
                    String savedRegion = getViewModel().getCountryPair().getSecond();
                    // The saved country is restored by its index in the new list. A null saved
                    // country, or one not found in the list (-1), falls back to position 0.
                    row.spinner.setSelection(Math.max(savedRegion == null ? 0 : regions.indexOf(savedRegion), 0));
                } else if (kind == 1) {
                    // The second and third rows are reached through the binding by the two static
                    // helpers, not through the row argument.
                    populateLocationSpinner(LocationSettingsActivity.this, regions);
                } else {
                    populateSecondSpinner(LocationSettingsActivity.this, regions);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** A country picked in a row becomes that row's rule ("continent_country"). */
    public final AdapterView.OnItemSelectedListener regionListener(List regions, GeoLocationRowBinding row, int kind) {
        return new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object continent = row.continentSpinner.getSelectedItem();
                // A negative position, a row with no continent selected, or a "--" continent
                // records nothing, so an optional row left at "--" keeps whatever rule the view
                // model already holds.
                if (position < 0 || continent == null || "--".equals(continent)) return;
                // The value is the continent and country joined with an underscore; continent
                // "Asia" with country "Japan" gives "Asia_Japan".
                String country = continent + "_" + regions.get(position);
                if (kind == 0) {
                    // The first row passes continent and country to setCountry as two separate
                    // strings, so the joined value above is used only by the other two branches.
                    getViewModel().setCountry(String.valueOf(continent), String.valueOf(regions.get(position)));
                } else if (kind == 1 && getViewModel().secondaryRule != null) {
                    getViewModel().secondaryRule.setCountry(country);
                } else if (kind == 2 && getViewModel().tertiaryRule != null) {
                    getViewModel().tertiaryRule.setCountry(country);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
