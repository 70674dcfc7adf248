package com.velveza.aimaster.adm.drasustor.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.drasustor.data.AccountSettings;
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UserDataErrorInfo;

/**
 * Holds the account settings as loaded and as edited, and publishes whether the two differ.
 */
public abstract class AccountViewModel extends ViewModel {

    /** The message of the last apply (empty on success). */
    public final Lazy<MutableLiveData<String>> applyStateLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * Reading the lazy here builds its value during construction, so applyState and applyStateLazy
     * refer to the same object.
     */
    public final MutableLiveData<String> applyState = applyStateLazy.getValue();

    public final Lazy<MutableLiveData<Boolean>> changedLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Boolean> changed = changedLazy.getValue();

    public AccountSettings loadedSettings;
    public AccountSettings draftSettings;
    public UserDataErrorInfo eventHandler;

    /** True while a load runs, false once it has finished. */
    public final Lazy<MutableLiveData<Boolean>> loadStateLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Boolean> loadState = loadStateLazy.getValue();

    public final Lazy<DrVelvezaManager> extraStateLazy = LazyKt.lazy(DrVelvezaManager::new);

    public final boolean getSubEnabled() {
        return draftSettings != null && draftSettings.isGuestActive();
    }

    public final boolean getAdminEnabled() {
        return draftSettings != null && draftSettings.isAdminActive();
    }

    /** The guest switch of the page: edits the draft. */
    public final void setSubEnabled(boolean enabled) {
        if (draftSettings != null) {
            draftSettings.setGuestActive(enabled);
        }
        updateChanged();
    }

    /** The admin switch of the page: edits the draft. */
    public final void setAdminEnabled(boolean enabled) {
        if (draftSettings != null) {
            draftSettings.setAdminActive(enabled);
        }
        updateChanged();
    }

    // Publishes whether the draft settings differ from the loaded ones (guest, then admin).
    public final void updateChanged() {

        // A missing settings object yields null. Two nulls compare equal, and a single null counts
        // as a change.
        Boolean draftGuest = (draftSettings != null) ? draftSettings.isGuestActive() : null;
        Boolean loadedGuest = (loadedSettings != null) ? loadedSettings.isGuestActive() : null;

        boolean isChanged;

        // Guest is checked first. When it differs, the admin flags are never read.
        if (Intrinsics.areEqual(draftGuest, loadedGuest)) {

            Boolean draftAdmin = (draftSettings != null) ? draftSettings.isAdminActive() : null;

            Boolean loadedAdmin = (loadedSettings != null) ? loadedSettings.isAdminActive() : null;
            
            isChanged = !Intrinsics.areEqual(draftAdmin, loadedAdmin);
        } else {
            isChanged = true;
        }

        changedLazy.getValue().setValue(Boolean.valueOf(isChanged));
    }

    /**
     * Starts the load in the view-model scope and returns without waiting for it
     * (DrVelvezaAccountViewModel).
     */
    public abstract void loadSettings();

    /**
     * Starts the apply in the view-model scope and returns without waiting for it
     * (DrVelvezaAccountViewModel).
     */
    public abstract void applySettings();
}
