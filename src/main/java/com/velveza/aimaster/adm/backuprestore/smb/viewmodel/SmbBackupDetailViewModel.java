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
import unnamed.SmbValueFactory;
import unnamed.ViewModelBase;
import unnamed.ViewModelScopes;

/**
 * Detail view model for a single SMB backup task, polled through pollingJob.
 */
public final class SmbBackupDetailViewModel extends ViewModelBase {
    /**
     * The next field reads this lazy at once, so the repository exists before any poll can start.
     */
    public final LazyValue repositoryLazy = kotlin.a.a(new SmbValueFactory(4));
    public final BackupRestoreRepository repository = (BackupRestoreRepository) this.repositoryLazy.getValue();
    public String taskId = "";
    public final LazyValue resultLazy = kotlin.a.a(new SmbValueFactory(5));
    public CoroutineJob pollingJob;
    public boolean pollingEnabled;

    /**
     * Unlike the remote list poll, the old job only reaches i(null) when it is non-null and a()
     * returns true. Otherwise it is dropped when pollingJob is overwritten.
     */
    public final void restartPolling() {
        c job = this.pollingJob;
        if (job != null && job.a()) {
            c job2 = this.pollingJob;
            if (job2 != null) {
                job2.i(null);
            }
        }
        LaunchScope scope = ViewModelScopes.scopeOf(this);
        // Touches the dispatcher holder before launching on the background dispatcher.
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        this.pollingJob = CoroutineLauncher.launch(scope, BackgroundDispatcher.INSTANCE, null, new SmbBackupDetailViewModel$pollingTask$1(this, null), 2);
    }
}
