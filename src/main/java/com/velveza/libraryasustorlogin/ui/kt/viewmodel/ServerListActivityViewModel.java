package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;

import unnamed.AppViewModel;
import unnamed.NullChecks;
import unnamed.SuspendFlow;

public final class ServerListActivityViewModel extends AppViewModel {
    public ServerListActivityViewModel(Application application) {
        super(application);
        NullChecks.checkNotNullParameter(application, "application");
    }

    /**
     * This method is static and needs no view model instance, unlike getNasLoginList. Each call
     * returns a new SuspendFlow.
     */
    public static SuspendFlow getAutoScanList() {
        ServerListActivityViewModel$getAutoScanList$2 block = new ServerListActivityViewModel$getAutoScanList$2(2, null);
        return new SuspendFlow(block);
    }

    public final SuspendFlow getNasLoginList() {
        return new SuspendFlow(new ServerListActivityViewModel$getNasLoginList$2(this, null));
    }
}
