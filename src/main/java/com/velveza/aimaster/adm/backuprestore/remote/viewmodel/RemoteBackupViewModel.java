/*
 * Exposes backup-task state to the UI and turns UI requests (load an error log, poll the task
 * list, start or stop a task) into coroutines on viewModelScope using the IO dispatcher. Each
 * request hands this ViewModel and its id to a worker function, so the worker receives the shared
 * flow and live-data fields through the instance. Work launched here is cancelled when the
 * ViewModel is cleared. Only polling keeps its Job, so that a new poll can replace the old one.
 */
package com.velveza.aimaster.adm.backuprestore.remote.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.velveza.aimaster.adm.backuprestore.remote.model.RemoteBackupModel;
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

public final class RemoteBackupViewModel extends ViewModel {
    /**
     * No replay and no extra buffer: an emit suspends until every current collector takes the
     * value, and a value emitted while nothing collects is dropped.
     */
    public final Lazy<MutableSharedFlow<ApiResult>> repositoryLazy = LazyKt.lazy(() -> SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    /**
     * Read right away, so this flow and each live-data pair below are built when the ViewModel is
     * constructed, not on first use.
     */
    public final MutableSharedFlow<ApiResult> repository = this.repositoryLazy.getValue();
    public final Lazy<MutableLiveData<Object>> taskListLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> taskList = this.taskListLazy.getValue();
    public final Lazy<MutableLiveData<Object>> errorLogLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> errorLog = this.errorLogLazy.getValue();
    public final Lazy<MutableLiveData<Object>> statusLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> status = this.statusLazy.getValue();
    /**
     * Null until the first pollTaskList call; holds the running poller so the next call can cancel
     * it.
     */
    public Job pollingJob;
    public final Lazy<RemoteBackupModel> uiStateLazy = LazyKt.lazy(RemoteBackupModel::new);

    public final void fetchErrorLog(String jobId) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Launches on the background (IO) dispatcher.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> RemoteBackupViewModelWorkKt.loadErrorLog(this, jobId, cont));
    }

    public final void pollTaskList() {
        Job job = this.pollingJob;
        if (job != null) {
            // A poller launched earlier is cancelled first so repeated calls don't stack pollers;
            // cancellation is cooperative, so the old coroutine stops at its next suspension
            // point.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        this.pollingJob = BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> RemoteBackupViewModelWorkKt.pollTaskList(this, s1, cont));
    }

    public final void startTask(String taskId) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> RemoteBackupViewModelWorkKt.runStartTask(this, taskId, cont));
    }

    public final void stopTask(String taskId) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s1, cont) -> RemoteBackupViewModelWorkKt.runStopTask(this, taskId, cont));
    }
}
