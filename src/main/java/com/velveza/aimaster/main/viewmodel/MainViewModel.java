/*
 * Backs the main screen. Each public action launches a coroutine in the view model's scope on the
 * IO dispatcher and hands this view model to a matching sequence or work function, which reads the
 * lazily built models and posts results into the holder fields. The constructor starts four loads
 * in a fixed order: firmware status, security settings, the can-update app count and the external
 * device list. externalDeviceJob is shared by the list loop and eject, so an eject stops a running
 * list loop and each new list load replaces the previous loop. All launches end with the scope
 * when the view model is cleared.
 */
package com.velveza.aimaster.main.viewmodel;

import java.util.List;

import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;
import com.velveza.aimaster.main.data.ExternalDevice;
import com.velveza.aimaster.main.model.MainModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AppViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.InitialSetupFormatKt;

public final class MainViewModel extends AppViewModel {
    /**
     * Handle of the running external device list loop. loadExternalDeviceList sets it, and both
     * that method and ejectExternalDevice cancel it before launching.
     */
    public Job externalDeviceJob;
    public List<ExternalDevice> externalDevices;
    public int retryCount;
    /**
     * Each holder below is paired with a Lazy, but the next field calls getValue at once. So every
     * holder is created during construction, before the constructor body launches any work that
     * posts into it.
     */
    public final Lazy nasStatusLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData nasStatus = (AnyThreadLiveData) nasStatusLazy.getValue();
    public final Lazy securitySettingsLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData securitySettings = (AnyThreadLiveData) securitySettingsLazy.getValue();
    /**
     * Unlike its neighbours, taskUpdater is a state flow that starts at null. As a StateFlow it
     * keeps only the latest value and skips a new value equal to the current one.
     */
    public final Lazy taskUpdaterLazy = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));
    public final MutableStateFlow<Object> taskUpdater = (MutableStateFlow<Object>) taskUpdaterLazy.getValue();
    public final Lazy updateStateLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData updateState = (AnyThreadLiveData) updateStateLazy.getValue();
    public final Lazy deviceListLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData deviceListHolder = (AnyThreadLiveData) deviceListLazy.getValue();
    public final Lazy beepLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData beepHolder = (AnyThreadLiveData) beepLazy.getValue();
    public final Lazy firmwareLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData firmwareHolder = (AnyThreadLiveData) firmwareLazy.getValue();
    public final Lazy restartLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData restartHolder = (AnyThreadLiveData) restartLazy.getValue();
    public final Lazy shutdownLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData shutdownHolder = (AnyThreadLiveData) shutdownLazy.getValue();
    public final Lazy suspendLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData suspendHolder = (AnyThreadLiveData) suspendLazy.getValue();
    public final Lazy rebootLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final AnyThreadLiveData rebootHolder = (AnyThreadLiveData) rebootLazy.getValue();
    /**
     * These three models stay lazy: each is built on the first call to its getter, which may run
     * on an IO thread inside a launched coroutine. Kotlin's default lazy is synchronized, so only
     * one instance of each is created.
     */
    public final Lazy appModelLazy = LazyKt.lazy(() -> new MainModel());
    public final Lazy sessionLazy = LazyKt.lazy(() -> new FirmwareUpdateModel());
    public final Lazy configLazy = LazyKt.lazy(() -> new DrVelvezaManager());
    /**
     * Job of the can-update app count load that the constructor starts.
     */
    public Job canUpdateCountJob;
    /** Issue count of the last security settings load (firmware 4.0.7 and later); the grid shows it as a badge. */
    public int securityIssueCount;

    public MainViewModel() {
        loadFirmwareStatus();
        loadSecuritySettings();
        // In a fresh instance this field is still null, so nothing is cancelled here; the new job
        // is kept in canUpdateCountJob.
        Job job = canUpdateCountJob;
        if (job != null) {
            job.cancel(null);
        }
        canUpdateCountJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadCanUpdateAppCountSequenceKt.loadCanUpdateAppCountSequence(this, scope, cont));
        // Started last; its job goes into externalDeviceJob, where the load and eject methods can
        // stop it.
        loadExternalDeviceList();
    }

    /**
     * Static accessor over the same appModelLazy as the instance getAppModel, so both return the
     * one MainModel of that view model.
     */
    public static final MainModel getAppModel(MainViewModel viewModel) {
        return (MainModel) viewModel.appModelLazy.getValue();
    }

    /** The model the coroutine blocks call (appModelLazy). */
    public final MainModel getAppModel() {
        return (MainModel) appModelLazy.getValue();
    }

    /** The firmware model (sessionLazy) for the firmware status and update calls. */
    public final FirmwareUpdateModel getFirmwareUpdateModel() {
        return (FirmwareUpdateModel) sessionLazy.getValue();
    }

    /** The security settings manager (configLazy) for the issue count. */
    public final DrVelvezaManager getDrVelvezaManager() {
        return (DrVelvezaManager) configLazy.getValue();
    }

    public static final boolean checkFirmwareVersion(MainViewModel viewModel) {
        // Reads the session's firmware version as text and asks isVersionNewerWithSuffix whether
        // it is newer than 4.3.0.A000. String.valueOf turns a null version into the text null.
        return InitialSetupFormatKt.isVersionNewerWithSuffix(String.valueOf(LoginSession.getVersion()), "4.3.0.A000");
    }

    public final void disableBeep() {
        // The job is not kept, so repeated calls of this or enableBeep can run their sequences
        // side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> DisableBeepSequenceKt.disableBeepSequence(this, cont));
    }

    public final void ejectExternalDevice(String deviceId) {
        // Cancels the list loop first. The eject job itself is not stored in externalDeviceJob, so
        // a later loadExternalDeviceList does not cancel an eject that is still running.
        Job job = externalDeviceJob;
        if (job != null) {
            job.cancel(null);
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> EjectExternalDeviceSequenceKt.ejectExternalDeviceSequence(this, deviceId, cont));
    }

    public final void enableBeep() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> EnableBeepSequenceKt.enableBeepSequence(this, cont));
    }

    public final void loadExternalDeviceList() {
        // Cancelling before launching means at most one list loop launched through this method
        // runs at a time.
        Job job = externalDeviceJob;
        if (job != null) {
            job.cancel(null);
        }
        externalDeviceJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadExternalDeviceListLoopKt.loadExternalDeviceListLoop(this, scope, cont));
    }

    public final void loadFirmwareStatus() {
        // Runs from the constructor and on demand, and is not tracked; the task receives the
        // coroutine scope as well as this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadFirmwareStatusTaskKt.loadFirmwareStatusTask(this, scope, cont));
    }

    public final void loadSecuritySettings() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadSecuritySettingsWorkKt.loadSecuritySettingsWork(this, cont));
    }

    public final void rebootNas(boolean force) {
        // force goes unchanged to the work function; shutdownNas and updateNow pass their flag the
        // same way.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> RebootNasWorkKt.rebootNasWork(this, force, cont));
    }

    public final void setFirmwareKeepMajorVersion() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> SetFirmwareKeepMajorVersionWorkKt.setFirmwareKeepMajorVersionWork(this, cont));
    }

    public final void shutdownNas(boolean force) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> MainViewModelKt.shutdownNas(this, force, cont));
    }

    public final void suspendNas() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> MainViewModelKt.suspendNas(this, cont));
    }

    public final void updateNow(boolean force) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> MainViewModelKt.updateNow(this, force, cont));
    }
}
