/*
 * Holds the state behind a notification-settings screen. Three AnyThreadLiveData holders are
 * created at construction, and a NotificationModel and a PushReceiverUpdater are created only when
 * first read. Each public action launches a coroutine in viewModelScope on the main dispatcher and
 * passes this instance to a top-level coroutine function, which can reach these fields. Because
 * the work runs in viewModelScope, it is cancelled when the view model is cleared.
 */
package com.velveza.aimaster.settings.adm300.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;

import com.velveza.aimaster.adm.settings.notification.adm300.model.NotificationModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.PushReceiverUpdater;

public final class NotificationSettingsViewModel extends AppViewModel {
    public final Lazy<AnyThreadLiveData> settingsLazy;
    public final AnyThreadLiveData settings;
    public final Lazy<AnyThreadLiveData> receiveLazy;
    public final AnyThreadLiveData receiveNotification;
    public final Lazy<AnyThreadLiveData> stateLazy;
    public final AnyThreadLiveData state;
    public final Lazy<NotificationModel> extraLazy;
    public final Lazy<PushReceiverUpdater> extraState;

    public NotificationSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // settingsLazy must be assigned before the next line, because getSettings() reads it; in
        // the reverse order, getValue() would be called on a null field.
        settingsLazy = LazyKt.lazy(AnyThreadLiveData::new);
        settings = getSettings();
        receiveLazy = LazyKt.lazy(AnyThreadLiveData::new);
        // Calling getValue() forces creation now, so the public field and the Lazy both hold one
        // shared instance.
        receiveNotification = receiveLazy.getValue();
        stateLazy = LazyKt.lazy(AnyThreadLiveData::new);
        state = stateLazy.getValue();
        // These two are not forced here; each is built on its first getValue() call.
        extraLazy = LazyKt.lazy(NotificationModel::new);
        extraState = LazyKt.lazy(PushReceiverUpdater::new);
    }

    public final void applyNotificationSettings(NotificationSetting setting) {
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Each call starts a separate coroutine, so two quick calls can run at the same time.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> NotificationSettingsCoroutinesKt.applyNotificationSettingsCoroutine(this, setting, c));
    }

    public final AnyThreadLiveData getSettings() {
        return settingsLazy.getValue();
    }

    public final void loadNotificationSettings() {
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> NotificationSettingsCoroutinesKt.loadNotificationSettingsCoroutine(this, c));
    }

    /**
     * The flag is captured by the lambda, so each launched coroutine keeps the value it was
     * started with.
     */
    public final void setReceiveNotification(boolean enable) {
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> NotificationSettingsCoroutinesKt.setReceiveNotificationCoroutine(this, enable, c));
    }

    /** The screen calls this on every resume: reloads the NAS's push setting. */
    public final void refresh() {
        // Delegates entirely, so a refresh and a direct load start the same coroutine.
        loadNotificationSettings();
    }
}
