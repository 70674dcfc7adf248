package com.velveza.aimaster.settings.adm300.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;

import unnamed.AppViewModel;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.DefaultValueFactory;
import unnamed.DispatcherConstants;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LiveDataHolder;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.wz0;

/**
 * Holds the settings, receive-notification and state holders for this screen. Every operation is
 * launched as a coroutine on the main dispatcher in the view model's scope.
 */
public final class NotificationSettingsViewModel extends AppViewModel {
    public final Lazy settingsLazy;
    public final LiveDataHolder settings;
    public final Lazy receiveLazy;
    public final LiveDataHolder receiveNotification;
    public final Lazy stateLazy;
    public final LiveDataHolder state;
    public final Lazy extraLazy;
    public final Lazy extraState;

    public NotificationSettingsViewModel(Application application) {
        Intrinsics.e(application, "application");
        super(application);
        // settingsLazy must be assigned before the next line: getSettings() reads it, and the
        // field would still be null if the order were swapped.
        settingsLazy = kotlin.a.a(new DefaultValueFactory(13));
        settings = getSettings();
        receiveLazy = kotlin.a.a(new DefaultValueFactory(15));
        receiveNotification = (LiveDataHolder) receiveLazy.getValue();
        stateLazy = kotlin.a.a(new DefaultValueFactory(17));
        state = (LiveDataHolder) stateLazy.getValue();
        // Neither extraLazy nor extraState is read here, so their values are built only on first
        // access.
        extraLazy = kotlin.a.a(new DefaultValueFactory(19));
        extraState = kotlin.a.a(new DefaultValueFactory(21));
    }

    public final void applyNotificationSettings(NotificationSetting setting) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(scope, DispatcherConstants.MAIN, null, new AiMasterSettingsViewModel$applyNotificationSettings$1(this, setting, null), 2);
    }

    public final LiveDataHolder getSettings() {
        return (LiveDataHolder) settingsLazy.getValue();
    }

    /**
     * Each call launches a new coroutine and nothing cancels an earlier one, so repeated calls can
     * run at the same time.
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
