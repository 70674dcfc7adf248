/*
 * Keeps two LiveData holders and a lazily built ServicesModel for a services screen, and starts
 * its work in the background. setServiceStatus and loadSettings each launch a coroutine in the
 * view model's scope on the IO dispatcher and pass this view model to a suspend function. That
 * work therefore runs off the main thread and is cancelled when the view model is cleared.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.services.model.ServicesModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ServicesViewModel extends ViewModel {
    public final Lazy<MutableLiveData<Object>> entityStreamLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * Reading the lazy here builds its LiveData during construction, so settingsLiveData and
     * entityStreamLazy.getValue() are one object from the start. The next pair of fields does the
     * same for portStatusLiveData.
     */
    public final MutableLiveData<Object> settingsLiveData = entityStreamLazy.getValue();
    public final Lazy<MutableLiveData<Object>> featureMapLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> portStatusLiveData = featureMapLazy.getValue();
    public final Lazy<ServicesModel> entityContextLazy = LazyKt.lazy(() -> new ServicesModel());

    /**
     * The model is created on the first call, and that same instance is returned on every later
     * call.
     */
    public final ServicesModel getModel() {
        return entityContextLazy.getValue();
    }

    public final void setServiceStatus(String service, boolean enabled) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SetServiceStatusKt.setServiceStatus(this, service, enabled, continuation));
    }

    public final void loadSettings() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadSettingsKt.loadSettings(this, continuation));
    }
}
