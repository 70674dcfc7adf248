/*
 * Drives the main firewall screen: switching the firewall on or off, applying and removing
 * profiles, and loading the profile list and status. Each action launches a coroutine on the IO
 * dispatcher in the ViewModel scope and hands the work to a top-level action function, passing
 * this object. applyProfile and setStatus need globalConfig to be set through setSettings first.
 * Without it, they post error 9306 to errorState instead of launching.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ViewModelProviderHelper;

public final class FirewallViewModel extends ViewModel {

    /**
     * This is null until setSettings assigns it, and the two actions that need it check it on
     * every call.
     */
    public GlobalConfig globalConfig;

    public final Lazy<MutableLiveData<Object>> status$delegate = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> status = status$delegate.getValue();

    public final Lazy<MutableLiveData<Object>> removeState$delegate = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> removeState = removeState$delegate.getValue();

    public final Lazy<MutableLiveData<Object>> errorState$delegate = LazyKt.lazy(MutableLiveData::new);

    /**
     * This goes through getErrorState(), which works only because errorState$delegate is
     * initialized above; Java runs field initializers in textual order.
     */
    public final MutableLiveData<Object> errorState = getErrorState();

    public final Lazy<MutableLiveData<Object>> list$delegate = LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData<Object> list = list$delegate.getValue();

    public final Lazy<AdmDefenderModel> settings$delegate = LazyKt.lazy(AdmDefenderModel::new);

    public final void applyProfile(FirewallProfile profile) {
        // The config is copied to a local, so the coroutine uses the config as it was at call
        // time, even if setSettings replaces it before the coroutine runs.
        GlobalConfig settings = this.globalConfig;
        if (settings == null) {
            // Posts to the same LiveData exposed as errorState and returns without launching
            // anything.
            ViewModelProviderHelper.postError(9306, "settings is missing!", getErrorState());
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ApplyProfileActionKt.applyProfileAction(this, settings, profile, c));
        }
    }

    public final void checkStatus() {
        // checkStatus needs no settings, so, unlike applyProfile, it always launches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> CheckStatusActionKt.checkStatusAction(this, c));
    }

    public final MutableLiveData<Object> getErrorState() {
        return this.errorState$delegate.getValue();
    }

    public final void loadList() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> LoadListActionKt.loadListAction(this, c));
    }

    public final void remove(FirewallProfile profile) {
        // There is no globalConfig check here; removal goes straight to removeAction.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> RemoveActionKt.removeAction(this, profile, c));
    }

    public final void setStatus(boolean status) {
        GlobalConfig settings = this.globalConfig;
        if (settings == null) {
            // This uses the same guard, error code and message as applyProfile.
            ViewModelProviderHelper.postError(9306, "settings is missing!", getErrorState());
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> SetStatusActionKt.setStatusAction(this, settings, status, c));
        }
    }

    /** What the action bodies (*Action.kt, Publish*Result.kt) use. */
    public final Lazy<AdmDefenderModel> getSettingsLazy() {
        return settings$delegate;
    }

    /**
     * These return the Lazy wrappers, not their values; the field initializers above already
     * called getValue(), so the values exist by then.
     */
    public final Lazy<MutableLiveData<Object>> getStatusLazy() {
        return status$delegate;
    }

    public final Lazy<MutableLiveData<Object>> getRemoveLazy() {
        return removeState$delegate;
    }

    public final Lazy<MutableLiveData<Object>> getListLazy() {
        return list$delegate;
    }

    public final GlobalConfig getSettings() {
        return globalConfig;
    }

    /**
     * This must be called before applyProfile or setStatus, or those report error 9306 instead of
     * working.
     */
    public final void setSettings(GlobalConfig settings) {
        this.globalConfig = settings;
    }
}
