/*
 * Edits the country rules of a firewall profile. primaryRule stores the chosen place as one
 * underscore-joined string: setCountry writes it, and getCountryPair splits it back into continent
 * and region. apply checks that the rules with a country name distinct places, then launches
 * ApplyProfileCoroutine on the IO dispatcher. getDefaultSettings launches
 * LoadDefaultSettingsCoroutine the same way. Errors go to the settings LiveData.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.Rule;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ViewModelProviderHelper;

public final class LocationSettingsViewModel extends ViewModel {

    /**
     * This must be set before apply; when it is null, apply posts error 9306 to settings and
     * stops.
     */
    public FirewallProfile profile;

    public Rule primaryRule;

    public Rule secondaryRule;

    public Rule tertiaryRule;

    public final Lazy<MutableLiveData<Object>> location$delegate = LazyKt.lazy(MutableLiveData::new);

    /**
     * This is initialized through getLocation(), which depends on location$delegate being declared
     * above; the same holds for settings two lines below.
     */
    public final MutableLiveData<Object> location = getLocation();

    public final Lazy<MutableLiveData<Object>> settings$delegate = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> settings = getSettings();

    public final Lazy<AdmDefenderModel> model$delegate = LazyKt.lazy(AdmDefenderModel::new);

    public List continents = Collections.emptyList();

    public final HashMap<String, List<String>> regionsByContinent = new HashMap<>();

    /**
     * This is the static counterpart of getModel(). Both read the same Kotlin lazy, so they return
     * the same cached instance.
     */
    public static final AdmDefenderModel getModel(LocationSettingsViewModel viewModel) {
        return viewModel.model$delegate.getValue();
    }

    public final void apply(boolean finish) {
        FirewallProfile profile = this.profile;
        if (profile == null) {
            ViewModelProviderHelper.postError(9306, "profile is missing!", getSettings());
            return;
        }
        // Every selected location has to be distinct: count the set locations and compare with the unique ones.
        HashSet rules = new HashSet<>();
        int required;
        String country;
        Rule item = this.primaryRule;
        // A primary rule without a country leaves required at 0; the later rules only ever add to
        // it.
        if (item != null && (country = item.getCountry()) != null) {
            rules.add(country);
            required = 1;
        } else {
            required = 0;
        }
        item = this.secondaryRule;
        if (item != null) {
            country = item.getCountry();
            if (country != null) {
                rules.add(country);
                required++;
            }
        }
        item = this.tertiaryRule;
        if (item != null) {
            country = item.getCountry();
            if (country != null) {
                rules.add(country);
                required++;
            }
        }
        // For example, if primary and secondary are both "Asia_Japan" and there is no tertiary,
        // required is 2 but the set size is 1, so error 9307 is posted. If no rule has a country,
        // both are 0 and apply goes ahead.
        if (rules.size() != required) {
            ViewModelProviderHelper.postError(9307, "location is already selected!", getSettings());
        } else {
            // profile is the local read at call time, so the coroutine applies that profile even
            // if the field is replaced meanwhile.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new ApplyProfileCoroutine(this, profile, finish).invoke(c));
        }
    }

    public final Pair<String, String> getCountryPair() {
        Rule item = this.primaryRule;
        if (item != null) {
            String country = item.getCountry();
            if (country != null) {
                Pair<String, String> pair;
                // the country is stored as "<continent>_<region>"
                if (country.contains("_")) {
                    // The -1 limit keeps empty pieces, and the loop below drops them:
                    // "Europe__France" splits into ["Europe", "", "France"] and ends as continent
                    // Europe, region France.
                    Iterable tokens = Arrays.asList(country.split("_", -1));
                    ArrayList parts = new ArrayList<>();
                    for (Object token : tokens) {
                        if (((String) token).length() > 0) {
                            parts.add(token);
                        }
                    }
                    // A value such as "_X" keeps only one part, which gives continent X and a null
                    // region.
                    String continent = !parts.isEmpty() ? (String) parts.get(0) : null;
                    String region = parts.size() >= 2 ? (String) parts.get(1) : null;
                    pair = new Pair<>(continent, region);
                } else {
                    // A country with no underscore gives null here and falls through to the (null,
                    // null) result below.
                    pair = null;
                }
                if (pair != null) {
                    return pair;
                }
            }
        }
        return new Pair<>(null, null);
    }

    public final void getDefaultSettings() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new LoadDefaultSettingsCoroutine(this, scope).invoke(c));
    }

    public final MutableLiveData<Object> getSettings() {
        return this.settings$delegate.getValue();
    }

    public final MutableLiveData<Object> getLocation() {
        return this.location$delegate.getValue();
    }

    public final List<String> getRegions(String continent) {
        List<String> list = this.regionsByContinent.get(continent);
        if (list != null && !list.isEmpty()) {
            return list;
        }

        // A missing or empty region list becomes a one-item list holding "--", so callers always
        // get a non-empty list. Collections.singletonList returns a list that cannot be modified.
        return Collections.singletonList("--");
    }

    public final void setCountry(String continent, String region) {
        Rule item = this.primaryRule;
        if (item != null) {
            // This writes the same underscore form that getCountryPair splits; with no primary
            // rule, the call does nothing.
            item.setCountry(continent + "_" + region);
        }
    }

    /** The Defender model the coroutines (ApplyProfileCoroutine, LoadDefaultSettingsCoroutine) call. */
    public final AdmDefenderModel getModel() {
        return model$delegate.getValue();
    }
}
