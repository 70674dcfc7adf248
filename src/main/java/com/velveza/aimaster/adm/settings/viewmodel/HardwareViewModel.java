/*
 * View model exposing three AnyThreadLiveData values: a CGI version string that starts empty, a
 * second field pointing at that same object, and a mode that starts as "auto".
 * loadHardwareCgiVersion() does its work in a coroutine launched in this view model's scope.
 */
package com.velveza.aimaster.adm.settings.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Intrinsics;
import unnamed.ViewModelCoroutineScopeKt;

public final class HardwareViewModel extends AppViewModel {
    public final AnyThreadLiveData mutableCgiVersion = new AnyThreadLiveData("");
    /**
     * Same object as mutableCgiVersion, so observers of either field see every value set on the
     * other.
     */
    public final AnyThreadLiveData cgiVersion = mutableCgiVersion;
    public final AnyThreadLiveData mode = new AnyThreadLiveData("auto");

    public HardwareViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
    }

    public final void loadHardwareCgiVersion() {
        CoroutineScopeHolder coroutineScopeHolder = ViewModelCoroutineScopeKt.getViewModelScope(this);
        // static read only; the value is not used
        CoroutineDispatcher defaultDispatcher = Dispatchers.a;
        CoroutineBuilders.launch(coroutineScopeHolder, CoroutineContexts.DISPATCHER, null, new HardwareViewModel$loadHardwareCgiVersion$1(this, null), 2);
    }
}
