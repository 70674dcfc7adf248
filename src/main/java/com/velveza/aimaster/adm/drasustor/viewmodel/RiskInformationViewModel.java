/*
 * Holds a risk state live data and a second lazily built value, and checkRiskInformation starts
 * the check by handing a coroutine block bound to this view model to CoroutineBuilders.launch with
 * the view-model scope, so the page watches riskState instead of getting a return value.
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

public final class RiskInformationViewModel extends BaseViewModel {

    public final Lazy riskStateLazy = LazyKt.lazy(new LazyInitializer(5));
    /**
     * Reading the lazy here builds the live data with the view model, so riskState and
     * riskStateLazy always reach the same object.
     */
    public final AnyThreadLiveData riskState = (AnyThreadLiveData) riskStateLazy.getValue();

    public final Lazy extraLazy = LazyKt.lazy(new LazyInitializer(6));

    public final void checkRiskInformation() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaViewModel$checkRiskInformation$1(this, null),
                2);
    }
}
