package com.velveza.aimaster.adm.backuprestore.smb.viewmodel;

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
import unnamed.SmbValueFactory;
import unnamed.ViewModelBase;
import unnamed.ViewModelScopes;

/**
 * SMB backup list view model. Start and abort are fire-and-forget launches; only the list poll
 * keeps its job.
 */
public final class SmbBackupViewModel extends ViewModelBase {
    /**
     * Declaration order matters. Each lazy is assigned just above the field that reads it, so
     * repository, state and list are built during construction. actionLazy is not read here.
     */
    public final LazyValue repositoryLazy = kotlin.a.a(new SmbValueFactory(7));
    public final BackupRestoreRepository repository = (BackupRestoreRepository) this.repositoryLazy.getValue();
    public final LazyValue stateLazy = kotlin.a.a(new SmbValueFactory(8));
    public final ObservableState state = (ObservableState) this.stateLazy.getValue();
    public final LazyValue listLazy = kotlin.a.a(new SmbValueFactory(9));
    public final ObservableState list = (ObservableState) this.listLazy.getValue();
    public final LazyValue actionLazy = kotlin.a.a(new SmbValueFactory(10));
    public CoroutineJob pollingJob;

    public final void startTask(String taskId) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        // Touches the dispatcher holder before launching on the background dispatcher.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new SmbBackupViewModel$startTask$1(this, taskId, null), 2);
    }

    /**
     * No job is kept, so an abort cannot be awaited or cancelled from here, and a second tap
     * launches a second coroutine.
     */
    public final void abortTask(String taskId) {
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new SmbBackupViewModel$abortTask$1(this, taskId, null), 2);
    }

    /**
     * Same restart rule as the detail screen. i(null) is applied to the previous job only if a()
     * returns true, and then pollingJob always points at the new launch.
     */
    public final void pollTaskList() {
        c job = this.pollingJob;
        if (job != null && job.a()) {
            c job2 = this.pollingJob;
            if (job2 != null) {
                job2.i(null);
            }
        }
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        this.pollingJob = CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new SmbBackupViewModel$pollingTaskList$1(this, null), 2);
    }
}
