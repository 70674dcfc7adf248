/*
 * Continues deleting a login list once update is called, by launching a coroutine in the view
 * model's scope. Mode 0 starts the normal-login deletion coroutine, and any other mode starts the
 * sync-login one. Both receive the full list, the selected entries and the completion callback
 * captured at construction.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import java.util.ArrayList;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.DoneCallback;
import unnamed.TaskDispatcher;
import unnamed.Updatable;
import unnamed.ViewModelCoroutineScopeKt;

public final class DeleteLoginListCallback implements Updatable {
    public final DoneCallback callback;
    /**
     * Held by reference and read only when update runs, so changes the caller makes in between are
     * seen by the coroutine.
     */
    public final ArrayList logins;
    public final int mode;
    public final ArrayList selectedLogins;
    public final NasLoginViewModel viewModel;

    public DeleteLoginListCallback(NasLoginViewModel nasLoginViewModel, ArrayList logins, ArrayList selectedLogins, DoneCallback doneCallback, int mode) {
        this.mode = mode;
        this.viewModel = nasLoginViewModel;
        this.logins = logins;
        this.selectedLogins = selectedLogins;
        this.callback = doneCallback;
    }

    @Override
    public final void update() {
        int mode = this.mode;
        NasLoginViewModel nasLoginViewModel = this.viewModel;
        // Only 0 is tested; every other value takes the sync-login path.
        switch (mode) {
            case 0:
                TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
                CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(nasLoginViewModel), CoroutineContexts.background, null, new ServerManagerActivityViewModel$deleteNormalLoginList$3$syncDone$1(nasLoginViewModel, this.logins, this.selectedLogins, this.callback, null), 2);
                return;
            default:
                ArrayList logins = this.logins;
                ArrayList selectedLogins = this.selectedLogins;
                DoneCallback doneCallback = this.callback;
                CoroutineScopeHolder viewModelScope = ViewModelCoroutineScopeKt.getViewModelScope(nasLoginViewModel);
                TaskDispatcher dispatcher2 = CoroutineDispatchers.defaultDispatcher;
                CoroutineBuilders.launch(viewModelScope, CoroutineContexts.background, null, new ServerManagerActivityViewModel$deleteSyncLoginList$3$syncDone$1(nasLoginViewModel, logins, selectedLogins, doneCallback, null), 2);
                return;
        }
    }
}
