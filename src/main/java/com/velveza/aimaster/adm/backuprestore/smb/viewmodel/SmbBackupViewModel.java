/*
 * Backs an SMB backup task list: startTask and abortTask each launch a one-off coroutine on
 * viewModelScope with the IO dispatcher, passing this ViewModel and the task id to a worker
 * function. pollTaskList keeps a single polling Job that a later call replaces. The shared flow
 * and the state and list live data are public fields created with the ViewModel, and every worker
 * receives this instance.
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

public final class SmbBackupViewModel extends ViewModel {
    /**
     * No replay or buffer: emit suspends until current collectors take the value; with no
     * collector the value is lost.
     */
    public final Lazy<MutableSharedFlow<ApiResult>> repositoryLazy = LazyKt.lazy(() -> SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    public final MutableSharedFlow<ApiResult> repository = this.repositoryLazy.getValue();
    public final Lazy<MutableLiveData<ApiResult>> stateLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<ApiResult> state = this.stateLazy.getValue();
    public final Lazy<MutableLiveData<ApiResult>> listLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<ApiResult> list = this.listLazy.getValue();
    /**
     * Unlike the fields above, this one is not read here, so the model is only built on the first
     * getValue call.
     */
    public final Lazy<SmbBackupModel> actionLazy = LazyKt.lazy(SmbBackupModel::new);
    public Job pollingJob;

    public final void startTask(String taskId) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Launches on the background (IO) dispatcher.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> StartTaskWorkKt.startTaskWork(this, taskId, cont));
    }

    public final void abortTask(String taskId) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> AbortTaskWorkKt.abortTaskWork(this, taskId, cont));
    }

    public final void pollTaskList() {
        Job job = this.pollingJob;
        // The active check skips cancelling a poller that has already ended; either way the new
        // Job overwrites the field.
        if (job != null && job.isActive()) {
            Job job2 = this.pollingJob;
            if (job2 != null) {
                job2.cancel((java.util.concurrent.CancellationException) null);
            }
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        // The worker also receives the coroutine scope it runs in.
        this.pollingJob = BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> PollTaskListKt.pollTaskList(this, s1, cont));
    }
}
