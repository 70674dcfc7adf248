package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;
import android.net.Uri;

import unnamed.AppViewModel;
import unnamed.ChannelFlowWrapper;
import unnamed.ChannelUtils;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.NullChecks;
import unnamed.TaskDispatcher;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Each action below only launches a coroutine in the view model scope and returns immediately.
 * Separate calls run independently, so they can overlap and finish in any order.
 */
public final class QRScannerViewModel extends AppViewModel {
    public final kotlinx.coroutines.channels.a eventChannel = ChannelUtils.createChannel(-2, null, null, 6);
    public final ChannelFlowWrapper events = new ChannelFlowWrapper(this.eventChannel, false);

    public QRScannerViewModel(Application application) {
        super(application);
        NullChecks.checkNotNullParameter(application, "application");
    }

    public final void resolveQRCode(String qrCode) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new QRScannerViewModel$resolveQRCode$1(this, qrCode, null), 2);
    }

    public final void resolveQRImage(Uri uri) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new QRScannerViewModel$resolveQRImage$1(this, uri, null), 2);
    }

    /**
     * The permission error is also sent from a coroutine, so it can arrive after this call has
     * returned.
     */
    public final void showQRNoPermissionError() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuilders.launch(scope, CoroutineContexts.background, null, new QRScannerViewModel$showQRNoPermissionError$1(this, null), 2);
    }
}
