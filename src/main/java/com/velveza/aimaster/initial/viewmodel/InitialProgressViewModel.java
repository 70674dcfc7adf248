/*
 * Holds a progress live-data holder created at construction. getProgress starts a coroutine on the
 * IO dispatcher that receives this view model.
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
 * ViewModel for the initial progress page.
 */
public final class InitialProgressViewModel extends AppViewModel {
    public final Lazy progressLazy = kotlin.a.a(new LazyInitializer(13));
    public final AnyThreadLiveData progress = (AnyThreadLiveData) progressLazy.getValue();

    public InitialProgressViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns nothing. Each call launches a new coroutine and keeps no job, so repeated calls run
     * side by side.
     */
    public final void getProgress() {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
      CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
        new InitialProgressViewModel$getProgress$1(this, null), 2);
    }
}
