/*
 * Starts trusted-list work in coroutines: clearAll and removeIp each launch one in this view
 * model's scope with the default context, passing the view model and, for removeIp, the entry to
 * remove. listState and loadingState expose LiveData that the lazy holders create. The initializer
 * reads both lazies at construction, so each field and its holder share one object.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDefaults;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherProvider;
import unnamed.AnyThreadLiveData;
import unnamed.LazyValue;
import unnamed.StateFactory;
import unnamed.TaskDispatcher;
import unnamed.ViewModelCoroutineScopeKt;

public final class TrustedListViewModel extends CloseableRegistry {
    public final LazyValue listStateLazy = kotlin.a.a(new StateFactory(16));
    public final AnyThreadLiveData  listState;
    public final LazyValue loadingStateLazy = kotlin.a.a(new StateFactory(17));
    public final AnyThreadLiveData  loadingState;
    public final LazyValue removeStateLazy = kotlin.a.a(new StateFactory(18));

    {
        AnyThreadLiveData list = (AnyThreadLiveData) listStateLazy.getValue();
        this.listState = list;
        AnyThreadLiveData loading = (AnyThreadLiveData) loadingStateLazy.getValue();
        this.loadingState = loading;
    }

    public final void clearAll() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineDefaults.DEFAULT_CONTEXT, null, new TrustedListViewModel$clearAll$1(this, null), 2);
    }

    /**
     * Nothing here checks the entry; whatever is given, including null, goes to the coroutine as
     * passed.
     */
    public final void removeIp(IpData ipData) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineDefaults.DEFAULT_CONTEXT, null, new TrustedListViewModel$removeIp$1(this, ipData, null), 2);
    }
}
