/*
 * Loads and applies packet log settings by launching PacketLogViewModelLoadSettingsKt or
 * PacketLogViewModelApplySettingsKt functions on the IO dispatcher in viewModelScope, so these
 * launches are cancelled when the ViewModel is cleared. Results are published through the error,
 * loading, saved and state LiveData. settings must be assigned before applySettings is called.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import unnamed.ViewModelProviderHelper;

public final class PacketLogViewModel extends ViewModel {
    /**
     * Each LiveData lazy is resolved while the object is built, so these holders exist
     * immediately; AdmDefenderModel alone is created on the first getModel call.
     */
    public final Lazy<MutableLiveData<Object>> errorLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> error = this.errorLazy.getValue();
    public final Lazy<AdmDefenderModel> extraLazy = LazyKt.lazy(AdmDefenderModel::new);
    public final Lazy<MutableLiveData<Object>> loadingLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> loading = this.loadingLazy.getValue();
    public Job job;
    public final Lazy<MutableLiveData<Object>> savedLazy = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<Object> saved = this.savedLazy.getValue();
    public PacketLogSettings savedSettings;
    public PacketLogSettings settings;
    public final Lazy<MutableLiveData<Object>> stateLazy = LazyKt.lazy(MutableLiveData::new);
    /**
     * getState reads stateLazy, so this field must stay below stateLazy; placed above it,
     * stateLazy would still be null and construction would throw NullPointerException.
     */
    public final MutableLiveData<Object> state = getState();

    public final void applySettings() {
        PacketLogSettings packet = this.settings;
        if (packet == null) {
            // Missing settings post error 9310 to error instead of launching.
            ViewModelProviderHelper.postError(9310, "Settings is missing!", this.error);
        } else {
            // The lambda captures the local packet, so replacing settings after this call does not
            // change what this launch applies.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PacketLogViewModelApplySettingsKt.applySettings(this, packet, c));
        }
    }

    public final MutableLiveData<Object> getState() {
        return this.stateLazy.getValue();
    }

    /** The Defender model the extension actions (PacketLogViewModel*.kt) call. */
    public final AdmDefenderModel getModel() {
        return this.extraLazy.getValue();
    }

    public final void loadSettings() {
        // Each call starts a new launch; nothing here cancels a load that is still running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PacketLogViewModelLoadSettingsKt.loadSettings(this, c));
    }
}
