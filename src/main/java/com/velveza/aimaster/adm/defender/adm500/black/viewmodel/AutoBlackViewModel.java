package com.velveza.aimaster.adm.defender.adm500.black.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScope;
import unnamed.Dispatchers;
import unnamed.IoDispatcher2;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.LiveDataHolder;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Each action returns at once and does its work in a coroutine on the IO dispatcher, in the view
 * model's scope.
 */
public final class AutoBlackViewModel
        extends CloseableRegistry {
    public final Lazy ipListLazy = kotlin.a.a(new LazyInitializer(7));
    /**
     * The Lazy must be declared above this field, because initializers run top to bottom and the
     * value is read here.
     */
    public final LiveDataHolder ipList = (LiveDataHolder)this.ipListLazy.getValue();
    public final Lazy statusLazy = kotlin.a.a(new LazyInitializer(8));
    public final LiveDataHolder status = (LiveDataHolder)this.statusLazy.getValue();
    public final Lazy clearLazy = kotlin.a.a(new LazyInitializer(9));
    public final LiveDataHolder clearState = (LiveDataHolder)this.clearLazy.getValue();
    public final Lazy removeLazy = kotlin.a.a(new LazyInitializer(10));
    public final LiveDataHolder removeState = (LiveDataHolder)this.removeLazy.getValue();
    public final Lazy statusFlowLazy = kotlin.a.a(new LazyInitializer(11));

    /**
     * Only starts the change; the caller gets no result from this method.
     */
    public final void setStatus(boolean enabled) {
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackViewModel$setStatus$1(this, enabled, null), 2);
    }

    public final void clearAll() {
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackViewModel$clearAll$1(this, null), 2);
    }

    /**
     * The given entry is passed unchanged to the coroutine, so later edits to it by the caller can
     * still be seen there.
     */
    public final void removeIp(AutoBlackIpData ipData) {
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackViewModel$removeIp$1(this, ipData, null), 2);
    }

    public final void checkStatus() {
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackViewModel$checkStatus$1(this, null), 2);
    }

    public AutoBlackViewModel() {
    }
}
