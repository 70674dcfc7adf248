package com.velveza.aimaster.adm.drasustor.viewmodel;

import com.velveza.aimaster.adm.drasustor.data.AccountSettings;

import kotlin.LazyKt;

import unnamed.BaseViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherHolder;
import unnamed.Dispatchers;
import unnamed.ErrorHandler5;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.UserDataErrorInfo;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Holds the account settings as loaded and as edited, and publishes whether the two differ.
 */
public final class AccountViewModel extends BaseViewModel {

    public final Lazy applyStateLazy = LazyKt.lazy(new LazyFactory(18));
    /**
     * Reading the lazy here builds its value during construction, so applyState and applyStateLazy
     * refer to the same object.
     */
    public final ErrorHandler5 applyState = (ErrorHandler5) applyStateLazy.getValue();

    public final Lazy changedLazy = LazyKt.lazy(new LazyFactory(19));
    public final ErrorHandler5 changed = (ErrorHandler5) changedLazy.getValue();

    public AccountSettings loadedSettings;
    public AccountSettings draftSettings;
    public UserDataErrorInfo eventHandler;

    public final Lazy loadStateLazy = LazyKt.lazy(new LazyFactory(20));
    public final ErrorHandler5 loadState = (ErrorHandler5) loadStateLazy.getValue();

    public final Lazy extraStateLazy = LazyKt.lazy(new LazyFactory(21));

    // Publishes whether the draft settings differ from the loaded ones (guest, then admin).
    public final void updateChanged() {

        // A missing settings object yields null. Two nulls compare equal, and a single null counts
        // as a change.
        Boolean guest = (draftSettings != null) ? draftSettings.isGuestActive() : null;
        Boolean guest2 = (loadedSettings != null) ? loadedSettings.isGuestActive() : null;

        boolean isChanged;

        // Guest is checked first. When it differs, the admin flags are never read.
        if (Intrinsics.areEqual(guest, guest2)) {

            Boolean admin = (draftSettings != null) ? draftSettings.isAdminActive() : null;

            Boolean admin2 = (loadedSettings != null) ? loadedSettings.isAdminActive() : null;
            
            isChanged = !Intrinsics.areEqual(admin, admin2);
        } else {
            isChanged = true;
        }

        ((ErrorHandler5) changedLazy.getValue()).setValue(Boolean.valueOf(isChanged));
    }

    /**
     * Starts the load in the view-model scope and returns without waiting for it.
     */
    public final void loadSettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaAccountViewModel$loadSettings$1(this, null),
                2);
    }

    /**
     * Starts the apply in the view-model scope and returns without waiting for it.
     */
    public final void applySettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaAccountViewModel$applySettings$1(this, null),
                2);
    }
}
