/*
 * Backs the start screen with three MutableLiveData holders for NAS login info, firmware and
 * initial results. Each method launches a coroutine in viewModelScope on Dispatchers.IO and passes
 * the matching Lazy to its handler function, which works with the same live-data instance the
 * public field exposes. nasLoginInfo must be assigned before getNasInformation is called;
 * otherwise a Failure is posted right away instead.
 */
package com.velveza.aimaster.initial.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ApiResult;
import unnamed.Failure;

public final class InitialStartViewModel extends ViewModel {
    /**
     * Null until set from outside; it is read each time getNasInformation is called.
     */
    public NasLoginInfoEntity nasLoginInfo;
    /**
     * Reading the Lazy during initialization creates the live data immediately, so the handler and
     * nasLoginInfoState share one instance.
     */
    public final Lazy<MutableLiveData<ApiResult>> nasLoginInfoLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<ApiResult> nasLoginInfoState = nasLoginInfoLazy.getValue();

    public final Lazy<MutableLiveData<ApiResult>> firmwareLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<ApiResult> firmware = firmwareLazy.getValue();

    public final Lazy<MutableLiveData<ApiResult>> initialLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<ApiResult> initial = initialLazy.getValue();


    public final void getNasInformation() {
        // The lambda captures this local copy, so a later change to the field does not affect a
        // coroutine that has already started.
        NasLoginInfoEntity nasLoginInfo = this.nasLoginInfo;
        // The else branch uses LiveData.setValue, which must run on the main thread. A call with
        // no NAS selected must therefore come from the main thread.
        if (nasLoginInfo != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (s, cont) -> HandleNasLoginInfoKt.handleNasLoginInfo(nasLoginInfo, nasLoginInfoLazy, cont));
        } else {
            // No NAS selected: report error code 9501 to the login info state
            nasLoginInfoLazy.getValue().setValue(new Failure(9501, ""));
        }
    }

    /**
     * Each call starts a new coroutine; no job is kept and no earlier call is cancelled.
     */
    public final void prepareFirmware() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, cont) -> HandleFirmwareResultKt.handleFirmwareResult(firmwareLazy, cont));
    }

    /**
     * Works like prepareFirmware, but hands initialLazy to the initial-result handler.
     */
    public final void prepareInitial() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, cont) -> HandleInitialResultKt.handleInitialResult(initialLazy, cont));
    }

}
