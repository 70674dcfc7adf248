package com.velveza.aimaster.adm.drasustor.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.drasustor.data.NetworkSettings;

import kotlin.LazyKt;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherHolder;
import unnamed.Dispatchers;
import unnamed.ErrorHandler5;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.NetworkLoadResult;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Holds the network settings as loaded and as edited, plus state holders for the network, HTTPS
 * and apply results.
 */
public final class NetworkViewModel extends AppViewModel {

    public final Lazy applyStateLazy = LazyKt.lazy(new LazyFactory(25));
    public final ErrorHandler5 applyState = (ErrorHandler5) applyStateLazy.getValue();

    public NetworkSettings loadedSettings;
    public NetworkSettings draftSettings;
    public NetworkLoadResult loadSettingsView;

    public final Lazy networkStateLazy = LazyKt.lazy(new LazyFactory(26));
    /**
     * Field initializers run top to bottom, so networkStateLazy must stay declared above this
     * line. Otherwise getNetworkState() would read a null field.
     */
    public final ErrorHandler5 networkState = getNetworkState();

    
    public final ErrorHandler5 getNetworkState() {
        return (ErrorHandler5) this.networkStateLazy.getValue();
    }

    public final Lazy httpsLazy = LazyKt.lazy(new LazyFactory(27));
    public final ErrorHandler5 https = (ErrorHandler5) httpsLazy.getValue();

    public final Lazy statusLazy = LazyKt.lazy(new LazyFactory(28));

    public NetworkViewModel(Application application) {
        super(application);
    }

    /**
     * Starts the load in the view-model scope and returns at once.
     */
    public final void loadSettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaNetworkViewModel$loadSettings$1(this, null),
                2);
    }

    /**
     * Starts the apply in the view-model scope and returns at once.
     */
    public final void applySettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        CoroutineBuilders.launch(
                scope,
                DispatcherHolder.dispatcher, null,
                new DrVelvezaNetworkViewModel$applySettings$1(this, null),
                2);
    }

    // True when the draft differs from the loaded HTTPS status, HTTP port or HTTPS port.
    public final boolean hasChanges() {

        NetworkSettings networkSettings = this.draftSettings;
        // A missing settings object gives null, so two missing objects compare equal.
        Boolean httpsStatus = (networkSettings != null) ? Boolean.valueOf(networkSettings.getHttpsStatus()) : null;

        NetworkSettings networkSettings2 = this.loadedSettings;
        Boolean httpsStatus2 = (networkSettings2 != null) ? Boolean.valueOf(networkSettings2.getHttpsStatus()) : null;

        // The first differing field ends the check. For example, a draft HTTP port of 8000 against
        // a loaded 80 returns true without reading the HTTPS ports.
        if (Intrinsics.areEqual(httpsStatus, httpsStatus2)) {

            networkSettings2 = this.draftSettings;
            Integer httpPort = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpPort()) : null;

            networkSettings2 = this.loadedSettings;
            Integer httpPort2 = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpPort()) : null;

            if (Intrinsics.areEqual(httpPort, httpPort2)) {

                networkSettings2 = this.draftSettings;
                Integer httpsPort = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpsPort()) : null;

                NetworkSettings networkSettings3 = this.loadedSettings;
                Integer httpsPort2 = networkSettings3 != null ? Integer.valueOf(networkSettings3.getHttpsPort())
                                                  : null;

                if (Intrinsics.areEqual(httpsPort, httpsPort2)) {
                    return false;
                }
            }
        }

        // Reached on any mismatch, including when only one of draft or loaded is null.
        return true;
    }
}
