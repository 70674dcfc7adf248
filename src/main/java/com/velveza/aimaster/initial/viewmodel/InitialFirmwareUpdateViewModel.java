/*
 * Drives the firmware update flow through four live-data holders created at construction. It
 * starts the update from the current image, polls the update status, and keeps the polling job so
 * that a cancel can stop polling before the cancel coroutine runs on the IO dispatcher. Every
 * coroutine body receives this view model. pollCount starts at zero and no method here changes it.
 */
package com.velveza.aimaster.initial.viewmodel;

import unnamed.CloseableStack;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.AnyThreadLiveData;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

public final class InitialFirmwareUpdateViewModel extends CloseableStack {

    public Job pollingJob;
    public int pollCount;

    public final Lazy firmwareLazy = kotlin.a.a(new LazyInitializer(6));
    public final AnyThreadLiveData firmware = (AnyThreadLiveData) firmwareLazy.getValue();

    public final Lazy statusLazy = kotlin.a.a(new LazyInitializer(7));
    public final AnyThreadLiveData status = (AnyThreadLiveData) statusLazy.getValue();

    public final Lazy imageLazy = kotlin.a.a(new LazyInitializer(8));
    public final AnyThreadLiveData image = (AnyThreadLiveData) imageLazy.getValue();

    public final Lazy progressLazy = kotlin.a.a(new LazyInitializer(9));
    public final AnyThreadLiveData progress = (AnyThreadLiveData) progressLazy.getValue();

    public final void cancelFirmwareUpdate() {
        // Stop the status polling before asking the device to cancel
        kotlinx.coroutines.c pollingJob = (kotlinx.coroutines.c) this.pollingJob;
        // If pollingUpdateStatus was never called, pollingJob is null and only the cancel
        // coroutine is launched.
        if (pollingJob != null) {
            pollingJob.i(null);
        }

        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialFirmwareUpdateViewModel$cancelFirmwareUpdate$1(this, null), 2);
    }

    /**
     * The job is stored so that cancelFirmwareUpdate can reach it. A second call replaces the
     * reference without touching the earlier launch.
     */
    public final void pollingUpdateStatus() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        pollingJob = CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialFirmwareUpdateViewModel$pollingUpdateStatus$1(this, null), 2);
    }

    /**
     * The start job is not kept, so cancelFirmwareUpdate can only affect the status polling, not
     * this coroutine.
     */
    public final void startFirmwareUpdateByCurrentImage() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialFirmwareUpdateViewModel$startFirmwareUpdateByCurrentImage$1(this, null), 2);
    }

}
