/*
 * Holds two live-data holders, one for login state and one for initial state, and starts a login
 * coroutine on the view-model scope with the IO dispatcher. The coroutine body receives this view
 * model and the re-confirm flag.
 */
package com.velveza.aimaster.initial.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * ViewModel for the initial complete page; runs the login once the initial setup has finished.
 */
public final class InitialCompleteViewModel extends AppViewModel {
    public final Lazy loginStateLazy = kotlin.a.a(new LazyInitializer(0));
    /**
     * The Lazy is read while the field is being initialized, so the live data exists from
     * construction on and both fields point to the same instance.
     */
    public final AnyThreadLiveData loginState = (AnyThreadLiveData) loginStateLazy.getValue();

    public final Lazy initialStateLazy = kotlin.a.a(new LazyInitializer(1));
    public final AnyThreadLiveData initialState = (AnyThreadLiveData) initialStateLazy.getValue();

    public InitialCompleteViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns at once without waiting for the login. The launched job is not kept, so each call
     * starts its own independent coroutine.
     */
    public final void login(boolean needReConfirm) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
      CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
        new InitialCompleteViewModel$login$1(this, null, needReConfirm), 2);
    }
}
