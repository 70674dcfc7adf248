/*
 * Exposes the server list screen's two data sources, saved NAS logins and auto-scanned entries, as
 * cold flows. Nothing runs until a flow is collected, and each collection runs its coroutine block
 * again.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.AppViewModel;

public final class ServerListActivityViewModel extends AppViewModel {
    public ServerListActivityViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * This method uses no view model state, unlike getNasLoginList. Each call returns a new
     * flow.
     */
    public Flow<ArrayList<Object>> getAutoScanList() {
        GetAutoScanListCoroutine block = new GetAutoScanListCoroutine(2, null);
        return FlowKt.flow(block);
    }

    public final Flow<ArrayList<NasLoginInfoEntity>> getNasLoginList() {
        // The block is given this view model, while the block in getAutoScanList gets none.
        return FlowKt.flow(new GetNasLoginListCoroutine(this, null));
    }
}
