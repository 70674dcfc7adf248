package com.velveza.aimaster.settings.adm427.viewmodel;

import android.app.Application;

import kotlin.collections.EmptyList;

import unnamed.AppViewModel;
import unnamed.DefaultValueFactory;
import unnamed.DispatcherConstants;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LiveDataHolder;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.wz0;

/**
 * Holds the settings, receive-notification and state holders that AiMasterSettingsActivity
 * observes. Loads and updates are launched on the main dispatcher in the view model's scope.
 */
public final class ReceiveNotificationViewModel extends AppViewModel {
    public final Lazy settingsLazy;
    public final LiveDataHolder settings;
    public final Lazy receiveLazy;
    public final LiveDataHolder receiveNotification;
    public final Lazy stateLazy;
    public final LiveDataHolder state;
    public final Lazy extraLazy;
    public final Lazy extraState;

    public ReceiveNotificationViewModel(Application application) {
        Intrinsics.e(application, "application");
        super(application);
        // settingsLazy must be assigned before the next line, because getSettings() reads it.
        settingsLazy = kotlin.a.a(new DefaultValueFactory(12));
        settings = getSettings();
        receiveLazy = kotlin.a.a(new DefaultValueFactory(14));
        receiveNotification = (LiveDataHolder) receiveLazy.getValue();
        stateLazy = kotlin.a.a(new DefaultValueFactory(16));
        state = (LiveDataHolder) stateLazy.getValue();
        // extraLazy and extraState are not read here, so their values are built only on first
        // access.
        extraLazy = kotlin.a.a(new DefaultValueFactory(18));
        extraState = kotlin.a.a(new DefaultValueFactory(20));
        EmptyList emptyList = EmptyList.c;
    }

    public final LiveDataHolder getSettings() {
        return (LiveDataHolder) settingsLazy.getValue();
    }

    /**
     * Each call starts a new coroutine and none is cancelled first. Because the activity calls
     * this on every resume, loads can overlap.
     */
    public final void loadNotificationSettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, DispatcherConstants.MAIN, null, new AiMasterSettingsViewModel$loadNotificationSettings$1(this, null), 2);
    }

    public final void setReceiveNotification(boolean z) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, DispatcherConstants.MAIN, null, new AiMasterSettingsViewModel$setReceiveNotification$1(this, z, null), 2);
    }
}
