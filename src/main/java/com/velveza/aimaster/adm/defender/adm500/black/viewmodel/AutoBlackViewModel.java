/*
 * Drives the auto-block list screen through four actions: check status, set status, clear all and
 * remove one IP. Each one launches a coroutine on the IO dispatcher in the ViewModel's scope and
 * hands it to a separate body function. Those bodies reach the shared AdmDefenderModel and each
 * action's result holder through the getters at the bottom. Each getter returns the Lazy itself,
 * and that Lazy has already been resolved into the matching public field, so the body and the
 * screen share one MutableLiveData.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AutoBlackViewModel
        extends ViewModel {
    public final Lazy<MutableLiveData<Object>> ipListLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * Reading the Lazy during construction creates the holder at once, so this field and
     * ipListLazy always refer to the same object.
     */
    public final MutableLiveData<Object> ipList = this.ipListLazy.getValue();
    public final Lazy<MutableLiveData<Object>> statusLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> status = this.statusLazy.getValue();
    public final Lazy<MutableLiveData<Object>> clearLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> clearState = this.clearLazy.getValue();
    public final Lazy<MutableLiveData<Object>> removeLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> removeState = this.removeLazy.getValue();
    /**
     * Unlike the holders, the model is only created when a body first reads it through
     * getStatusFlow.
     */
    public final Lazy<AdmDefenderModel> statusFlowLazy = LazyKt.lazy(AdmDefenderModel::new);

    /**
     * Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared; the other three actions launch the same way.
     */
    public final void setStatus(boolean enabled) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> AutoBlackViewModelSetStatusKt.setStatusBody(this, enabled, c));
    }

    public final void clearAll() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> AutoBlackViewModelClearAllKt.clearAllBody(this, c));
    }

    public final void removeIp(AutoBlackIpData ipData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> AutoBlackViewModelRemoveIpKt.removeIpBody(this, ipData, c));
    }

    public final void checkStatus() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> AutoBlackViewModelCheckStatusKt.checkStatusBody(this, c));
    }

    public AutoBlackViewModel() {
    }

    /** What the action bodies (AutoBlackViewModel*.kt) use: the model, and where each result goes. */
    public final Lazy<AdmDefenderModel> getStatusFlow() {
        return statusFlowLazy;
    }

    /**
     * The check-status result goes into ipListLazy, so checkStatus output shows up in the ipList
     * field.
     */
    public final Lazy<MutableLiveData<Object>> getCheckStatusResult() {
        return ipListLazy;
    }

    public final Lazy<MutableLiveData<Object>> getSetStatusResult() {
        return statusLazy;
    }

    public final Lazy<MutableLiveData<Object>> getClearAllResult() {
        return clearLazy;
    }

    public final Lazy<MutableLiveData<Object>> getRemoveIpResult() {
        return removeLazy;
    }
}
