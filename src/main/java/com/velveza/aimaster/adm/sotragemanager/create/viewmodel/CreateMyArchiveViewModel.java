/*
 * Holds what a my-archive creation screen works with and starts that creation off the calling
 * thread. The repository value is taken from its holder once, in the constructor, while settings
 * are read through getSettings each time they are needed. createMyArchive hands the work to a
 * coroutine in this view model's scope on a background dispatcher and returns without waiting for
 * it.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.CreateMyArchiveSettings;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineConstants;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Lazy;
import unnamed.ObjectFactory;
import unnamed.ViewModelCoroutineScopeKt;

public final class CreateMyArchiveViewModel extends CloseableRegistry {
    public final Lazy repositoryLazy;
    public final AnyThreadLiveData repository;
    public final Lazy dependencyLazy;
    public final Lazy settingsLazy;

    public CreateMyArchiveViewModel() {
        this.repositoryLazy = kotlin.a.a(new ObjectFactory(14));
        // Calling getValue in the constructor fixes repository to the value repositoryLazy yields
        // at that point, before any caller can read it.
        this.repository = (AnyThreadLiveData) this.repositoryLazy.getValue();
        this.dependencyLazy = kotlin.a.a(new ObjectFactory(15));
        this.settingsLazy = kotlin.a.a(new ObjectFactory(16));
    }

    public final CreateMyArchiveSettings getSettings() {
        // The value is cast on every call, so a holder yielding any other type fails here with
        // ClassCastException.
        return (CreateMyArchiveSettings) this.settingsLazy.getValue();
    }

    public final void createMyArchive() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineConstants.backgroundDispatcher, null, new StorageManagerCreateMyArchiveViewModel$createMyArchive$1(this, null), 2);
    }
}
