package com.velveza.aimaster.adm.backuprestore.remote.viewmodel;

import kotlinx.coroutines.c;

import unnamed.BackgroundDispatcher;
import unnamed.BackupRestoreRepository;
import unnamed.CoroutineJob;
import unnamed.CoroutineLauncher;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherRegistry;
import unnamed.LaunchScope;
import unnamed.LazyValue;
import unnamed.ObservableState;
import unnamed.RemoteValueFactory;
import unnamed.StateFactory;
import unnamed.ViewModelBase;
import unnamed.ViewModelScopes;

/**
 * Backup and restore task view model. Each public action launches a coroutine on the background
 * dispatcher and returns at once, so results arrive later through the state fields.
 */
public final class RemoteBackupViewModel extends ViewModelBase {
    /**
     * Each lazy is read right away by the next field, so its value is built during construction. A
     * lazy field must stay above the field that reads it, or the read sees null.
     */
    public final LazyValue repositoryLazy = kotlin.a.a(new RemoteValueFactory(26));
    public final BackupRestoreRepository repository = (BackupRestoreRepository) this.repositoryLazy.getValue();
    public final LazyValue taskListLazy = kotlin.a.a(new RemoteValueFactory(27));
    public final ObservableState taskList = (ObservableState) this.taskListLazy.getValue();
    public final LazyValue errorLogLazy = kotlin.a.a(new RemoteValueFactory(28));
    public final ObservableState errorLog = (ObservableState) this.errorLogLazy.getValue();
    public final LazyValue statusLazy = kotlin.a.a(new RemoteValueFactory(29));
    public final ObservableState status = (ObservableState) this.statusLazy.getValue();
    public CoroutineJob pollingJob;
    public final LazyValue uiStateLazy = kotlin.a.a(new StateFactory(0));

    public final void fetchErrorLog(String jobId) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        // Touches the dispatcher holder before launching on the background dispatcher.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new RemoteBackupViewModel$getErrorLog$1(this, jobId, null), 2);
    }

    /**
     * Replaces any running poll. The old pollingJob, if present, always goes through i(null)
     * before the new launch overwrites the field, so after this only the new job is referenced.
     */
    public final void pollTaskList() {
        c job = this.pollingJob;
        if (job != null) {
            job.i(null);
        }
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        this.pollingJob = CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new RemoteBackupViewModel$pollingTaskList$1(this, null), 2);
    }

    /**
     * The launched job is not stored, so repeated calls are not merged and each call starts its
     * own coroutine.
     */
    public final void startTask(String taskId) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new RemoteBackupViewModel$startTask$1(this, taskId, null), 2);
    }

    /**
     * Same pattern as startTask: every stop request is a separate launch.
     */
    public final void stopTask(String taskId) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new RemoteBackupViewModel$stopTask$1(this, taskId, null), 2);
    }
}
