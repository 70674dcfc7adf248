/*
 * Holds an observable value for advanced settings, an advancedPasswordEnabled flag that starts
 * false, and a lazily built AccessControlModel. loadAdvancedPasswordSettings runs
 * NotificationAdvancedPasswordLoader for this view model on the IO dispatcher in viewModelScope,
 * so the work ends when the view model is cleared.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserCreateNotificationViewModel extends ViewModel {

    public final Lazy<MutableLiveData<Object>> advancedSettingsLazy = LazyKt.lazy(() -> new MutableLiveData<>());

    public final MutableLiveData<Object> advancedSettingsFlow = advancedSettingsLazy.getValue();

    /**
     * Plain field with no synchronisation, and nothing in this class reads or writes it.
     */
    public boolean advancedPasswordEnabled;

    public final Lazy<AccessControlModel> passwordRulesLazy = LazyKt.lazy(() -> new AccessControlModel());

    public final void loadAdvancedPasswordSettings() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call starts a separate job and keeps no handle, so earlier loads are not cancelled.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new NotificationAdvancedPasswordLoader(this).loadAdvancedPasswordSettings(s, c));
    }
}
