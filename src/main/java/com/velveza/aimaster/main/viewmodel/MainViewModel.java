package com.velveza.aimaster.main.viewmodel;

import java.util.List;

import com.velveza.aimaster.main.model.MainModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlinx.coroutines.c;

import unnamed.AppViewModel;
import unnamed.BaseDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.DefaultIoDispatcher;
import unnamed.DispatcherProvider;
import unnamed.ErrorHandler5;
import unnamed.InstanceFactory;
import unnamed.JobHandle;
import unnamed.LazyValue;
import unnamed.TaskListUpdater;
import unnamed.VersionUtils;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * ViewModel for the main screen. Each action launches a coroutine on DefaultIoDispatcher in the
 * scope from getViewModelScope(this). Every public method returns at once, before its work has
 * run.
 */
public final class MainViewModel extends AppViewModel {
    public JobHandle externalDeviceJob;
    public List externalDevices;
    public int retryCount;
    /**
     * Each holder below calls getValue() right after its lazy is built, so these lazies are forced
     * during construction, in field order. appModelLazy, sessionLazy and configLazy are not forced
     * here; they resolve on first use.
     */
    public final LazyValue nasStatusLazy = kotlin.a.a(new InstanceFactory(0));
    public final ErrorHandler5 nasStatus = (ErrorHandler5) nasStatusLazy.getValue();
    public final LazyValue securitySettingsLazy = kotlin.a.a(new InstanceFactory(9));
    public final ErrorHandler5 securitySettings = (ErrorHandler5) securitySettingsLazy.getValue();
    public final LazyValue taskUpdaterLazy = kotlin.a.a(new InstanceFactory(10));
    public final TaskListUpdater taskUpdater = (TaskListUpdater) taskUpdaterLazy.getValue();
    public final LazyValue updateStateLazy = kotlin.a.a(new InstanceFactory(11));
    public final ErrorHandler5 updateState = (ErrorHandler5) updateStateLazy.getValue();
    public final LazyValue deviceListLazy = kotlin.a.a(new InstanceFactory(12));
    public final ErrorHandler5 deviceListHolder = (ErrorHandler5) deviceListLazy.getValue();
    public final LazyValue beepLazy = kotlin.a.a(new InstanceFactory(13));
    public final ErrorHandler5 beepHolder = (ErrorHandler5) beepLazy.getValue();
    public final LazyValue firmwareLazy = kotlin.a.a(new InstanceFactory(1));
    public final ErrorHandler5 firmwareHolder = (ErrorHandler5) firmwareLazy.getValue();
    public final LazyValue restartLazy = kotlin.a.a(new InstanceFactory(2));
    public final ErrorHandler5 restartHolder = (ErrorHandler5) restartLazy.getValue();
    public final LazyValue shutdownLazy = kotlin.a.a(new InstanceFactory(3));
    public final ErrorHandler5 shutdownHolder = (ErrorHandler5) shutdownLazy.getValue();
    public final LazyValue suspendLazy = kotlin.a.a(new InstanceFactory(4));
    public final ErrorHandler5 suspendHolder = (ErrorHandler5) suspendLazy.getValue();
    public final LazyValue rebootLazy = kotlin.a.a(new InstanceFactory(5));
    public final ErrorHandler5 rebootHolder = (ErrorHandler5) rebootLazy.getValue();
    public final LazyValue appModelLazy = kotlin.a.a(new InstanceFactory(6));
    public final LazyValue sessionLazy = kotlin.a.a(new InstanceFactory(7));
    public final LazyValue configLazy = kotlin.a.a(new InstanceFactory(8));
    public JobHandle canUpdateCountJob;

    /**
     * Launches the firmware status, security settings, updatable app count and external device
     * loads in that order. They then run concurrently, so none may assume another has finished.
     */
    public MainViewModel() {
        loadFirmwareStatus();
        loadSecuritySettings();
        // Any earlier count job goes through i(null) before the new one is stored, so
        // canUpdateCountJob only ever holds the latest count job.
        c job = canUpdateCountJob;
        if (job != null) {
            job.i(null);
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        canUpdateCountJob = CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$loadCanUpdateAppCount$1(this, null), 2);
        loadExternalDeviceList();
    }

    /**
     * Static accessor for the coroutine blocks; the first call forces appModelLazy.
     */
    public static final MainModel getAppModel(MainViewModel viewModel) {
        return (MainModel) viewModel.appModelLazy.getValue();
    }

    /**
     * The result depends only on LoginSession.firmwareVersion, checked against the fixed
     * "4.3.0.A000".
     */
    public static final boolean checkFirmwareVersion(MainViewModel viewModel) {
        return VersionUtils.checkVersion(LoginSession.firmwareVersion, "4.3.0.A000");
    }

    public final void disableBeep() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null, new MainViewModel$disableBeep$1(this, null), 2);
    }

    /**
     * Passes the running device-list job through i(null) first. The eject job is not stored in
     * externalDeviceJob, so a later loadExternalDeviceList call does not touch it.
     */
    public final void ejectExternalDevice(String deviceId) {
        c job = externalDeviceJob;
        if (job != null) {
            job.i(null);
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$ejectExternalDevice$1(this, deviceId, null), 2);
    }

    public final void enableBeep() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null, new MainViewModel$enableBeep$1(this, null), 2);
    }

    /**
     * Keeps at most one tracked device-list job. The previous one goes through i(null) and the new
     * one replaces it, so repeated refreshes do not pile up references.
     */
    public final void loadExternalDeviceList() {
        c job = externalDeviceJob;
        if (job != null) {
            job.i(null);
        }
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        externalDeviceJob = CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$loadExternalDeviceList$1(this, null), 2);
    }

    public final void loadFirmwareStatus() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$loadFirmwareStatus$1(this, null), 2);
    }

    public final void loadSecuritySettings() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$loadSecuritySettings$1(this, null), 2);
    }

    /**
     * force is captured by the coroutine block; shutdownNas and updateNow pass theirs the same
     * way.
     */
    public final void rebootNas(boolean force) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$rebootNas$1(this, null, force), 2);
    }

    public final void setFirmwareKeepMajorVersion() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$setFirmwareKeepMajorVersion$1(this, null), 2);
    }

    public final void shutdownNas(boolean force) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$shutdownNas$1(this, null, force), 2);
    }

    public final void suspendNas() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null, new MainViewModel$suspendNas$1(this, null), 2);
    }

    public final void updateNow(boolean force) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(scope, DefaultIoDispatcher.INSTANCE, null,
                new MainViewModel$updateNow$1(this, null, force), 2);
    }
}
