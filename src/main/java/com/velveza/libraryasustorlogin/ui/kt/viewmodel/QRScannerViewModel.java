/*
 * Turns a scanned QR text, a picked image, or a missing camera permission into work for the
 * screen. Each case is handled by a task run on the IO dispatcher in the view model's scope. Each
 * task receives this view model, and events is the single flow the screen can collect from
 * eventChannel.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class QRScannerViewModel extends AndroidViewModel {
    /**
     * Capacity -2 is the library's default buffered capacity; with SUSPEND, a sender waits when
     * the buffer is full rather than dropping events.
     */
    public final Channel<Object> eventChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow hands each event to only one collector and delivers it once, unlike a state
     * flow.
     */
    public final Flow<Object> events = FlowKt.receiveAsFlow(this.eventChannel);

    public QRScannerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void resolveQRCode(String qrCode) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> new ResolveQRCodeTask(this, qrCode).run(continuation));
    }

    public final void resolveQRImage(Uri uri) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> new ResolveQRImageTask(this, uri).run(continuation));
    }

    public final void showQRNoPermissionError() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, continuation) -> new ShowQRNoPermissionErrorTask(this).run(continuation));
    }
}
