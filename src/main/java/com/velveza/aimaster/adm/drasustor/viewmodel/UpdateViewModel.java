/*
 * Holds a load state live data and a second lazily built value, and loadSettings starts a load by
 * handing a coroutine block bound to this view model to CoroutineBuilders.launch with the
 * view-model scope, so the page watches loadState for the outcome.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel;

import kotlin.LazyKt;

import unnamed.BaseViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

public final class UpdateViewModel extends BaseViewModel {

    public final Lazy loadStateLazy = LazyKt.lazy(new LazyInitializer(3));
    /**
     * Reading the lazy at construction builds the live data with the view model, so loadState and
     * loadStateLazy always reach the same object.
     */
    public final AnyThreadLiveData loadState = (AnyThreadLiveData) loadStateLazy.getValue();

    public final Lazy extraLazy = LazyKt.lazy(new LazyInitializer(4));

    public final void loadSettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaUpdateViewModel$loadSettings$1(this, null),
                2);
    }
}
