/*
 * Base for volume-creation view models. The repository value is taken from its holder once in the
 * constructor, and each subclass supplies the settings through getSettings. createVolume starts
 * the creation work in a coroutine on a background dispatcher within this view model's scope and
 * returns without waiting.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings;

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

public abstract class CreateVolumeBaseViewModel extends CloseableRegistry {
    public final Lazy repositoryLazy;
    public final AnyThreadLiveData repository;
    public final Lazy settingsLazy;

    public CreateVolumeBaseViewModel() {
        this.repositoryLazy = kotlin.a.a(new ObjectFactory(22));
        this.repository = (AnyThreadLiveData) this.repositoryLazy.getValue();
        this.settingsLazy = kotlin.a.a(new ObjectFactory(23));
    }

    /**
     * Abstract, so each subclass decides where its settings come from; the base class never reads
     * settingsLazy itself.
     */
    public abstract CreateVolumeSettings getSettings();

    public final void createVolume() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineConstants.backgroundDispatcher, null, new StorageManagerCreateVolumeBaseViewModel$createVolume$1(this, null), 2);
    }
}
