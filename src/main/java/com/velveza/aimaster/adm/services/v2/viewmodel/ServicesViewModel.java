package com.velveza.aimaster.adm.services.v2.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatchers;
import unnamed.ErrorHandler5;
import unnamed.ModelFactory;
import unnamed.ObjectFactory;
import unnamed.ViewModelCoroutineScopeKt;

public final class ServicesViewModel extends CloseableRegistry {
    /**
     * Calling getValue in the field initializer forces this lazy to build its value during
     * construction. The Lazy field still holds that same instance.
     */
    public final Lazy entityStreamLazy = LazyKt.lazy(new ObjectFactory(26));
    public final ErrorHandler5 entityStream = (ErrorHandler5) entityStreamLazy.getValue();
    public final Lazy featureMapLazy = LazyKt.lazy(new ObjectFactory(28));
    public final ErrorHandler5 featureMap = (ErrorHandler5) featureMapLazy.getValue();
    public final Lazy entityContextLazy = LazyKt.lazy(new ModelFactory(0));

    public final void setServiceStatus(String service, boolean enabled) {
        // The update runs on the IO dispatcher inside this view model's scope, not on the calling
        // thread.
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineDispatchers.IO, null, new ServicesViewModel$setServiceStatus$1(this, service, enabled, null), 2);
    }

    public final void loadSettings() {
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineDispatchers.IO, null, new ServicesViewModel$loadSettings$1(this, null), 2);
    }
}
