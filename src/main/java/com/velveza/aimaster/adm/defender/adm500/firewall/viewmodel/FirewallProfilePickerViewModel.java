/*
 * Keeps the list of firewall profiles and the currently picked one for a picker screen.
 * loadProfiles and setProfile each launch a coroutine on the IO dispatcher in the ViewModel scope
 * and hand this object to loadProfilesBody or setProfileBody.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FirewallProfilePickerViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> profiles$delegate = LazyKt.lazy(MutableLiveData::new);

    /**
     * Kotlin's lazy computes and caches its value on getValue(), so this field and
     * profiles$delegate hold the same MutableLiveData from construction on.
     */
    public final MutableLiveData<Object> profiles = profiles$delegate.getValue();

    public final Lazy<MutableLiveData<Object>> picked$delegate = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> picked = picked$delegate.getValue();

    public final Lazy<AdmDefenderModel> selectedLazy = LazyKt.lazy(AdmDefenderModel::new);

    public FirewallProfilePickerViewModel() {
        List<FirewallProfile> emptyList = Collections.emptyList();
    }

    public final void loadProfiles() {
        // viewModelScope is cancelled when the ViewModel is cleared, so an unfinished load stops
        // with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> FirewallProfilePickerViewModelLoadProfilesKt.loadProfilesBody(this, c));
    }

    public final void setProfile(FirewallProfile profile) {
        // profile is captured as passed, and this method does no checks of its own.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> FirewallProfilePickerViewModelSetProfileKt.setProfileBody(this, profile, c));
    }

    /** What the action bodies (FirewallProfilePickerViewModel*.kt) use. */
    public final AdmDefenderModel getSelected() {
        return selectedLazy.getValue();
    }

    public final MutableLiveData<Object> get_profiles() {
        return profiles;
    }

    public final MutableLiveData<Object> get_picked() {
        return picked;
    }
}
