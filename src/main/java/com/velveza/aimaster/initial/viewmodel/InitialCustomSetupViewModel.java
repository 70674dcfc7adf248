/*
 * Backs the custom setup screen. The constructor captures the disk list content from
 * InitialManager, and the class exposes disk-list and information live data plus a lazily built
 * settings object. It starts disk polling and the setup itself as coroutines on the IO dispatcher,
 * each of which receives this view model. Construction fails if InitialManager has no disk list
 * content yet, so that data must be loaded first.
 */
package com.velveza.aimaster.initial.viewmodel;

import com.velveza.aimaster.initial.data.DiskListContent;
import com.velveza.aimaster.initial.data.InitialInformation;
import com.velveza.aimaster.initial.data.InitialSettings;
import com.velveza.aimaster.initial.model.InitialManager;

import java.util.List;

import unnamed.CloseableStack;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

public final class InitialCustomSetupViewModel extends CloseableStack {
    /**
     * Stays null until pollingDiskList runs, and each later call overwrites it, so it only ever
     * refers to the most recent polling launch.
     */
    public Job pollingJob;
    public final Lazy diskListLazy = kotlin.a.a(new LazyInitializer(2));
    public final AnyThreadLiveData diskList = (AnyThreadLiveData) diskListLazy.getValue();

    public final Lazy informationLazy = kotlin.a.a(new LazyInitializer(3));
    public final AnyThreadLiveData information = (AnyThreadLiveData) informationLazy.getValue();

    /**
     * Unlike the other Lazy fields, this one is not read during initialization, so the settings
     * object is only created on the first getSettings call.
     */
    public final Lazy settingsLazy = kotlin.a.a(new LazyInitializer(4));
    public DiskListContent diskListContent;

    /**
     * If InitialManager's disk list content is null, this throws an uninitialized-property
     * exception naming diskListContent instead of storing null.
     */
    public InitialCustomSetupViewModel() {
        DiskListContent diskListContent = InitialManager.Companion.withPermission().diskListContent;
        if (diskListContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diskListContent");
            throw null;
        }
        this.diskListContent = diskListContent;
    }

    /**
     * A static method with the same precondition as the constructor: it throws if InitialManager's
     * initial information has not been set.
     */
    public static List loadLanInformationList() {
        InitialInformation initialInformation = InitialManager.Companion.withPermission().initialInformation;
        if (initialInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialInformation");
            throw null;
        }
        return initialInformation.getLanInformationList();
    }

    public final InitialSettings getSettings() {
        return (InitialSettings) settingsLazy.getValue();
    }

    /**
     * Launching again does not stop an earlier polling coroutine here; only the stored reference
     * is replaced.
     */
    public final void pollingDiskList() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        this.pollingJob = CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialCustomSetupViewModel$pollingDiskList$1(this, null), 2);
    }

    public final void startInitial() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialCustomSetupViewModel$startInitial$1(this, null), 2);
    }

}
