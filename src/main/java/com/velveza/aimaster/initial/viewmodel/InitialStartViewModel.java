package com.velveza.aimaster.initial.viewmodel;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import unnamed.CloseableStack;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.ErrorHandler5;
import unnamed.ErrorReporter;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Start page ViewModel. It loads NAS information for the selected login and prepares either the
 * firmware update or the initial setup.
 */
public final class InitialStartViewModel extends CloseableStack {
    /**
     * Must be set before getNasInformation is called. A null value there reports an error instead
     * of fetching.
     */
    public NasLoginInfoEntity nasLoginInfo;
    public final Lazy nasLoginInfoLazy = kotlin.a.a(new LazyInitializer(14));
    public final ErrorHandler5 nasLoginInfoState = (ErrorHandler5) nasLoginInfoLazy.getValue();

    public final Lazy firmwareLazy = kotlin.a.a(new LazyInitializer(15));
    public final ErrorHandler5 firmware = (ErrorHandler5) firmwareLazy.getValue();

    public final Lazy initialLazy = kotlin.a.a(new LazyInitializer(16));
    public final ErrorHandler5 initial = (ErrorHandler5) initialLazy.getValue();


    public final void getNasInformation() {
        // The field is read once, so the null check and the launched coroutine use the same entity
        // even if the field changes meanwhile.
        NasLoginInfoEntity nasLoginInfo = this.nasLoginInfo;
        if (nasLoginInfo != null) {
            CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
            CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                    new InitialStartViewModel$getNasInformation$1$1(nasLoginInfo, this, null), 2);
        } else {
            // No NAS selected: report error code 9501 to the login info state
            ErrorReporter.report(9501, "", (ErrorHandler5) nasLoginInfoLazy.getValue());
        }
    }

    public final void prepareFirmware() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialStartViewModel$prepareFirmware$1(this, null), 2);
    }

    public final void prepareInitial() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
                new InitialStartViewModel$prepareInitial$1(this, null), 2);
    }

}
