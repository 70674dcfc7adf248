/*
 * Holds the state for the settings activity's push switch. Three AnyThreadLiveData holders are
 * created at construction, and a NotificationModel and a PushReceiverUpdater are built on first
 * read. loadNotificationSettings and setReceiveNotification each launch a top-level coroutine in
 * viewModelScope on the main dispatcher, passing this instance so that the coroutine can reach the
 * holders the activity observes.
 */
package com.velveza.aimaster.settings.adm427.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.settings.notification.model.NotificationModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import unnamed.AppViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.PushReceiverUpdater;

public final class ReceiveNotificationViewModel extends AppViewModel {
    public final Lazy<AnyThreadLiveData> settingsLazy;
    public final AnyThreadLiveData settings;
    public final Lazy<AnyThreadLiveData> receiveLazy;
    public final AnyThreadLiveData receiveNotification;
    public final Lazy<AnyThreadLiveData> stateLazy;
    public final AnyThreadLiveData state;
    public final Lazy<NotificationModel> extraLazy;
    public final Lazy<PushReceiverUpdater> extraState;

    public ReceiveNotificationViewModel(Application application) {
        super(application);
        // Assigned before the next line because getSettings() reads settingsLazy; the other way
        // round, it would read a null field.
        settingsLazy = LazyKt.lazy(AnyThreadLiveData::new);
        settings = getSettings();
        receiveLazy = LazyKt.lazy(AnyThreadLiveData::new);
        // Forcing the value gives the public field and the Lazy the same instance, which is the
        // one the activity observes.
        receiveNotification = receiveLazy.getValue();
        stateLazy = LazyKt.lazy(AnyThreadLiveData::new);
        state = stateLazy.getValue();
        // Not forced here; each is built on its first getValue() call.
        extraLazy = LazyKt.lazy(NotificationModel::new);
        extraState = LazyKt.lazy(PushReceiverUpdater::new);
        java.util.List<?> emptyList = CollectionsKt.emptyList();
    }

    public final AnyThreadLiveData getSettings() {
        return settingsLazy.getValue();
    }

    public final void loadNotificationSettings() {
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Cancelled when the view model is cleared; repeated calls start separate coroutines that
        // can overlap.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (s, c) -> LoadNotificationSettingsCoroutineKt.loadNotificationSettingsCoroutine(this, c));
    }

    public final void setReceiveNotification(boolean enable) {
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The enable flag is captured per launch, so an on request and an off request each keep
        // their own value.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (s, c) -> SetReceiveNotificationCoroutineKt.setReceiveNotificationCoroutine(this, enable, c));
    }
}
