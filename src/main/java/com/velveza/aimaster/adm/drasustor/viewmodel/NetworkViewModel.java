package com.velveza.aimaster.adm.drasustor.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aimaster.adm.drasustor.data.NetworkSettings;
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkLoadResult;

/**
 * Holds the network settings as loaded and as edited, plus state holders for the network, HTTPS
 * and apply results.
 */
public abstract class NetworkViewModel extends AndroidViewModel {

    /** The last load result. */
    public final Lazy<MutableLiveData<NetworkLoadResult>> applyStateLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<NetworkLoadResult> applyState = applyStateLazy.getValue();

    public NetworkSettings loadedSettings;
    public NetworkSettings draftSettings;
    public NetworkLoadResult loadSettingsView;

    /** Whether the draft differs from the loaded settings. */
    public final Lazy<MutableLiveData<Boolean>> networkStateLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * Field initializers run top to bottom, so networkStateLazy must stay declared above this
     * line. Otherwise getNetworkState() would read a null field.
     */
    public final MutableLiveData<Boolean> networkState = getNetworkState();

    
    public final MutableLiveData<Boolean> getNetworkState() {
        return this.networkStateLazy.getValue();
    }

    /** The result of the last apply (a DataResult or a Failure). */
    public final Lazy<MutableLiveData<Object>> httpsLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> https = httpsLazy.getValue();

    public final Lazy<DrVelvezaManager> statusLazy = LazyKt.lazy(DrVelvezaManager::new);

    /** The settings as edited on the page (null before the first load). */
    public final NetworkSettings getNetworkSettings() {
        return draftSettings;
    }

    public NetworkViewModel(Application application) {
        super(application);
    }

    /**
     * Starts the load in the view-model scope and returns at once (DrVelvezaNetworkViewModel).
     */
    public abstract void loadSettings();

    /**
     * Starts the apply in the view-model scope and returns at once (DrVelvezaNetworkViewModel).
     */
    public abstract void applySettings();

    // True when the draft differs from the loaded HTTPS status, HTTP port or HTTPS port.
    public final boolean hasChanges() {

        NetworkSettings networkSettings = this.draftSettings;
        // A missing settings object gives null, so two missing objects compare equal.
        Boolean draftHttpsStatus = (networkSettings != null) ? Boolean.valueOf(networkSettings.getHttpsStatus()) : null;

        NetworkSettings networkSettings2 = this.loadedSettings;
        Boolean loadedHttpsStatus = (networkSettings2 != null) ? Boolean.valueOf(networkSettings2.getHttpsStatus()) : null;

        // The first differing field ends the check. For example, a draft HTTP port of 8000 against
        // a loaded 80 returns true without reading the HTTPS ports.
        if (Intrinsics.areEqual(draftHttpsStatus, loadedHttpsStatus)) {

            networkSettings2 = this.draftSettings;
            Integer draftHttpPort = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpPort()) : null;

            networkSettings2 = this.loadedSettings;
            Integer loadedHttpPort = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpPort()) : null;

            if (Intrinsics.areEqual(draftHttpPort, loadedHttpPort)) {

                networkSettings2 = this.draftSettings;
                Integer draftHttpsPort = (networkSettings2 != null) ? Integer.valueOf(networkSettings2.getHttpsPort()) : null;

                NetworkSettings networkSettings3 = this.loadedSettings;
                Integer loadedHttpsPort = networkSettings3 != null ? Integer.valueOf(networkSettings3.getHttpsPort())
                                                  : null;

                if (Intrinsics.areEqual(draftHttpsPort, loadedHttpsPort)) {
                    return false;
                }
            }
        }

        // Reached on any mismatch, including when only one of draft or loaded is null.
        return true;
    }
}
