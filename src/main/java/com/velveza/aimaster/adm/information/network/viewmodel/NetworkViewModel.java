/*
 * View model exposing network information as live data and reloading it asynchronously.
 * loadNetworkInformation launches a coroutine in the view model's scope and passes it this
 * instance so the coroutine can post results. The live data itself comes from a lazy supplier.
 */
package com.velveza.aimaster.adm.information.network.viewmodel;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.AnyThreadLiveData;
import unnamed.Lazy;
import unnamed.SupplierLambda;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.cz0;
import unnamed.wz0;

public final class NetworkViewModel extends CloseableRegistry {

    public final Lazy mutableNetworkInformation;
    public final AnyThreadLiveData networkInformation;
    public final Lazy defaultFactory;

    public NetworkViewModel() {
        mutableNetworkInformation = kotlin.a.a(new SupplierLambda(18));
        // Reading the lazy value here creates the live data during construction, and
        // networkInformation keeps that instance for observers.
        networkInformation = (AnyThreadLiveData)this.mutableNetworkInformation.getValue();
        defaultFactory = kotlin.a.a(new SupplierLambda(19));
    }

    public final void loadNetworkInformation() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // read for its class-initialization side effect
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, cz0.f, null,
                new NetworkViewModel$loadNetworkInformation$1(this, null), 2);
    }
}
