/*
 * View model that publishes temperature data through lazily created live data. loadTemperature
 * refreshes it by launching a coroutine in the view model's scope and passing it this instance.
 */
package com.velveza.aimaster.adm.information.temperature.viewmodel;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.AnyThreadLiveData;
import unnamed.Lazy;
import unnamed.ValueSupplierLambda;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.cz0;
import unnamed.wz0;

public final class TemperatureViewModel extends CloseableRegistry {

    public final Lazy mutableTemperature;
    public final AnyThreadLiveData temperature;
    public final Lazy defaultFactory;

    public TemperatureViewModel() {
        mutableTemperature = kotlin.a.a(new ValueSupplierLambda(0));
        // Must come after the assignment of mutableTemperature. getTemperature reads that field,
        // so calling it earlier would dereference null.
        temperature = getTemperature();
        defaultFactory = kotlin.a.a(new ValueSupplierLambda(1));
    }

    /**
     * Reads the current value of the lazy holder and casts it to live data.
     */
    public final AnyThreadLiveData getTemperature() {
        return (AnyThreadLiveData)this.mutableTemperature.getValue();
    }

    public final void loadTemperature() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // read for its class-initialization side effect
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, cz0.f, null,
                new TemperatureViewModel$loadTemperature$1(this, null), 2);
    }
}
