/*
 * Reacts to selections in the location spinners of LocationSettingsActivity, with kind choosing
 * the row: 0 handles the continent spinner of the first row, 1 the region spinner of the second,
 * and any other value the region spinner of the third. items is the list the selected position
 * indexes into: the key passed to getRegions for kind 0, and the region value for the others. The
 * first-row handler rebuilds that row's region spinner and its listeners, and may store a default
 * country in the view model. The second- and third-row handlers write a continent_region string
 * into the view model's secondary or tertiary Rule, and nothing-selected events are ignored for
 * every kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.velveza.aimaster.adm.defender.adm500.firewall.LocationSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.Rule;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.LocationSettingsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class LocationSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final LocationSettingsActivity activity;
    public final List items;

    public LocationSpinnerListener(LocationSettingsActivity locationSettingsActivity, List list, int i) {
        this.kind = i;
        this.activity = locationSettingsActivity;
        this.items = list;
    }

    /**
     * The two-argument form fixes kind at 0, the first-row continent handler.
     */
    public LocationSpinnerListener(LocationSettingsActivity locationSettingsActivity, List list) {
        this.kind = 0;
        this.items = list;
        this.activity = locationSettingsActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
            case 0:
                onNothingSelectedFirst(adapterView);
                return;
            case 1:
                onNothingSelectedSecond(adapterView);
                return;
            default:
                onNothingSelectedThird(adapterView);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long j) {
        switch (this.kind) {
            case 0:
                onContinentSelected(this.activity, this.items, i, adapterView, view);
                return;
            case 1:
                onSecondRegionSelected(this.activity, this.items, i, adapterView, view);
                return;
            default:
                onThirdRegionSelected(this.activity, this.items, i, adapterView, view);
                return;
        }
    }

    private void onNothingSelectedFirst(AdapterView adapterView) {
    }

    private void onNothingSelectedSecond(AdapterView adapterView) {
    }

    private void onNothingSelectedThird(AdapterView adapterView) {
    }

    // Fills the region spinner of the first location row for the chosen continent.
    private static void onContinentSelected(LocationSettingsActivity locationSettingsActivity, List list, int i, AdapterView adapterView, View view) {
        // Negative positions, such as the -1 an AdapterView reports for no selection, are ignored.
        if (i >= 0) {
            String primaryCountry = (String) list.get(i);
            List<String> allRegions = locationSettingsActivity.getViewModel().getRegions(primaryCountry);
            // Display names are localized one by one, while allRegions keeps the raw values that
            // the region listener and the saved-region lookup use.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(allRegions, 10));
            for (String str : allRegions) {
                arrayList.add(LocationUtils.getLocalizedCountry(locationSettingsActivity, str));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(locationSettingsActivity, 2131493267, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            LocationSettingsBinding locationSettingsBinding = locationSettingsActivity.mBinding;
            if (locationSettingsBinding != null) {
                ((Spinner) ((LocationRowBinding) locationSettingsBinding.firstLocation).regionSpinner).setAdapter(arrayAdapter);
                // One RegionSpinnerListener instance serves as the spinner's touch listener and
                // item-selected listener, and is also passed to the ClickDelegate on the
                // surrounding region layout.
                RegionSpinnerListener regionSpinnerListener = new RegionSpinnerListener(locationSettingsActivity, allRegions, 1);
                LocationSettingsBinding locationSettingsBinding2 = locationSettingsActivity.mBinding;
                if (locationSettingsBinding2 != null) {
                    ((Spinner) ((LocationRowBinding) locationSettingsBinding2.firstLocation).regionSpinner).setOnTouchListener(regionSpinnerListener);
                    LocationSettingsBinding locationSettingsBinding3 = locationSettingsActivity.mBinding;
                    if (locationSettingsBinding3 != null) {
                        ((Spinner) ((LocationRowBinding) locationSettingsBinding3.firstLocation).regionSpinner).setOnItemSelectedListener(regionSpinnerListener);
                        LocationSettingsBinding locationSettingsBinding4 = locationSettingsActivity.mBinding;
                        if (locationSettingsBinding4 != null) {
                            ((LinearLayout) ((LocationRowBinding) locationSettingsBinding4.firstLocation).regionLayout).setOnClickListener(new ClickDelegate(6, regionSpinnerListener, locationSettingsActivity));
                            // The second value of the view model's country pair is the saved
                            // region; when it is null, empty or not among allRegions, position 0
                            // is chosen.
                            Pair countryPair = locationSettingsActivity.getViewModel().getCountryPair();
                            CharSequence savedRegion = (CharSequence) countryPair.d();
                            int indexOf = (savedRegion == null || savedRegion.length() == 0) ? -1 : allRegions.indexOf(countryPair.d());
                            if (indexOf < 0) {
                                indexOf = 0;
                            }
                            LocationSettingsBinding locationSettingsBinding5 = locationSettingsActivity.mBinding;
                            if (locationSettingsBinding5 != null) {
                                ((Spinner) ((LocationRowBinding) locationSettingsBinding5.firstLocation).regionSpinner).setSelection(indexOf);
                                // Only when position 0 ends up selected is the view model updated
                                // here, with the first row's current continent and the first
                                // region. For example, a saved region missing from the list gives
                                // indexOf -1, then 0, then setCountry(continent,
                                // allRegions.get(0)); an empty region list makes that get(0)
                                // throw.
                                if (indexOf == 0) {
                                    LocationSettingsBinding locationSettingsBinding6 = locationSettingsActivity.mBinding;
                                    if (locationSettingsBinding6 != null) {
                                        // The first row's continent position indexes continents
                                        // directly, with no offset.
                                        int selectedItemPosition = ((Spinner) ((LocationRowBinding) locationSettingsBinding6.firstLocation).continentSpinner).getSelectedItemPosition();
                                        String str2 = (String) locationSettingsActivity.getViewModel().continents.get(selectedItemPosition);
                                        locationSettingsActivity.getViewModel().setCountry(str2, (String) allRegions.get(0));
                                        return;
                                    }
                                    Checks.throwUninitializedProperty("mBinding");
                                    throw null;
                                }
                                return;
                            }
                            Checks.throwUninitializedProperty("mBinding");
                            throw null;
                        }
                        Checks.throwUninitializedProperty("mBinding");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("mBinding");
                    throw null;
                }
                Checks.throwUninitializedProperty("mBinding");
                throw null;
            }
            Checks.throwUninitializedProperty("mBinding");
            throw null;
        }
    }

    private static void onSecondRegionSelected(LocationSettingsActivity locationSettingsActivity, List list, int i, AdapterView adapterView, View view) {
        if (i >= 0) {
            LocationSettingsBinding locationSettingsBinding = locationSettingsActivity.mBinding;
            if (locationSettingsBinding != null) {
                int selectedItemPosition = ((Spinner) ((LocationRowBinding) locationSettingsBinding.secondLocation).continentSpinner).getSelectedItemPosition();
                // Position 0 of this row's continent spinner is skipped and leaves the rule alone;
                // positions from 1 map to continents shifted down by one, so position 3 reads
                // continents.get(2).
                if (selectedItemPosition > 0) {
                    String continentCode = (String) locationSettingsActivity.getViewModel().continents.get(selectedItemPosition - 1);
                    LocationSettingsViewModel viewModel = locationSettingsActivity.getViewModel();
                    String countryCode = (String) list.get(i);
                    Checks.checkNotNullParameter(continentCode, "continent");
                    Checks.checkNotNullParameter(countryCode, "region");
                    Rule rule = viewModel.secondaryRule;
                    // A null secondary rule drops the change; otherwise continent C and region R
                    // are stored as the country string C_R.
                    if (rule != null) {
                        rule.setCountry(continentCode + '_' + countryCode);
                    }
                }
            } else {
                Checks.throwUninitializedProperty("mBinding");
                throw null;
            }
        }
    }

    /**
     * Mirrors the second-row handler for the third row and the tertiary rule, with the same offset
     * of one between spinner position and continents index.
     */
    private static void onThirdRegionSelected(LocationSettingsActivity locationSettingsActivity, List list, int i, AdapterView adapterView, View view) {
        if (i >= 0) {
            LocationSettingsBinding locationSettingsBinding = locationSettingsActivity.mBinding;
            if (locationSettingsBinding != null) {
                int selectedItemPosition = ((Spinner) ((LocationRowBinding) locationSettingsBinding.thirdLocation).continentSpinner).getSelectedItemPosition();
                if (selectedItemPosition > 0) {
                    String continentCode = (String) locationSettingsActivity.getViewModel().continents.get(selectedItemPosition - 1);
                    LocationSettingsViewModel viewModel = locationSettingsActivity.getViewModel();
                    String countryCode = (String) list.get(i);
                    Checks.checkNotNullParameter(continentCode, "continent");
                    Checks.checkNotNullParameter(countryCode, "region");
                    Rule rule = viewModel.tertiaryRule;
                    // As with the second row, a null tertiary rule means nothing is stored.
                    if (rule != null) {
                        rule.setCountry(continentCode + '_' + countryCode);
                    }
                }
            } else {
                Checks.throwUninitializedProperty("mBinding");
                throw null;
            }
        }
    }
}
