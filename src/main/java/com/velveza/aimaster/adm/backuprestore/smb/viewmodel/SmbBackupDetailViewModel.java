/*
 * Drives a detail screen's polling: restartPolling launches one poller on viewModelScope with the
 * IO dispatcher and keeps its Job, replacing any poller still active. The poller is handed both
 * its coroutine scope and this ViewModel.
 */
package com.velveza.aimaster.adm.backuprestore.smb.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.velveza.aimaster.adm.backuprestore.smb.model.SmbBackupModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import unnamed.ApiResult;

public final class SmbBackupDetailViewModel extends ViewModel {
    public final Lazy<MutableSharedFlow<ApiResult>> repositoryLazy = LazyKt.lazy(() -> SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    public final MutableSharedFlow<ApiResult> repository = this.repositoryLazy.getValue();
    public String taskId = "";
    public final Lazy<SmbBackupModel> resultLazy = LazyKt.lazy(SmbBackupModel::new);
    public Job pollingJob;
    public boolean pollingEnabled;

    public final void restartPolling() {
        Job job = this.pollingJob;
        // Only an active poller is cancelled; a finished one is simply replaced when the new Job
        // is stored.
        if (job != null && job.isActive()) {
            Job job2 = this.pollingJob;
            if (job2 != null) {
                job2.cancel((java.util.concurrent.CancellationException) null);
            }
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Launches on the background (IO) dispatcher.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        // The poller is cancelled together with the ViewModel, because viewModelScope cancels its
        // children when the ViewModel is cleared.
        this.pollingJob = BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> PollingTaskKt.pollingTask(s1, this, cont));
    }
}
