/*
 * View model that exposes the NAS information list as live data and refreshes it asynchronously.
 * loadNasInformationList starts a coroutine in the view model's own scope and hands it this
 * instance, so the job can publish into mutableInformation. Observers read the same object through
 * information.
 */
package com.velveza.aimaster.adm.information.nas.viewmodel;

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

public final class NasInformationViewModel extends CloseableRegistry {

    public final AnyThreadLiveData mutableInformation;
    public final AnyThreadLiveData information;
    public final Lazy defaultFactory;


    public NasInformationViewModel() {
        AnyThreadLiveData _information = new AnyThreadLiveData();
        mutableInformation = _information;
        // Both fields refer to one object, so a value posted through mutableInformation is what
        // observers of information receive.
        information = mutableInformation;
        defaultFactory = kotlin.a.a(new SupplierLambda(7));
    }

    public final void loadNasInformationList() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // read for its class-initialization side effect
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, cz0.f, null,
                new NasInformationViewModel$loadNasInformationList$1(this, null), 2);
    }
}
