/*
 * Holds what a backup-task screen watches and starts the background work that fills it. Each
 * public method launches a coroutine in the view model's scope on the IO dispatcher and hands this
 * instance to a helper, which can then reach the flow and LiveData fields. Only the polling job is
 * kept, so a new poll replaces the old one. The other launches end when the scope is cleared.
 */
package com.velveza.aimaster.adm.backuprestore.internal.viewmodel;

import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.velveza.aimaster.adm.backuprestore.internal.model.InternalBackupModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import unnamed.ApiResult;

public final class InternalBackupViewModel extends ViewModel {
    /**
     * No replay and no buffer: an emitter waits until every current collector takes the value, and
     * a value emitted while nothing collects is lost.
     */
    public final Lazy<MutableSharedFlow<ApiResult>> taskListLazy = LazyKt.lazy(() -> SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    /**
     * Calling getValue here builds the flow during construction, so the lazy wrapper defers
     * nothing for this field or the three LiveData below.
     */
    public final MutableSharedFlow<ApiResult> taskList = this.taskListLazy.getValue();
    public final Lazy<MutableLiveData<Object>> errorLogLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> errorLog = this.errorLogLazy.getValue();
    public final Lazy<MutableLiveData<Object>> taskStatusLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> taskStatus = this.taskStatusLazy.getValue();
    public final Lazy<MutableLiveData<Object>> taskActionLazy = LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> taskAction = this.taskActionLazy.getValue();
    /**
     * Unlike the others, this lazy is not read at construction, so the model is built only on the
     * first getValue.
     */
    public final Lazy<InternalBackupModel> loadingLazy = LazyKt.lazy(InternalBackupModel::new);
    public Job pollingJob;

    public final void getErrorLog(String taskName) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> LoadErrorLogKt.loadErrorLog(this, taskName, cont));
    }

    public final void pollingTaskList() {
        // Cancel any running poll before starting a new one
        Job cVar = this.pollingJob;
        if (cVar != null) {
            cVar.cancel((java.util.concurrent.CancellationException) null);
        }
        // The job is stored so the next call can cancel it before starting another.
        this.pollingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> PollTaskListKt.pollTaskList(this, scope, cont));
    }

    public final void startTask(String id, boolean isLocalStorage) {
        // A null id throws here, on the calling thread, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(id, "id");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> StartTaskRunKt.runStartTask(this, id, isLocalStorage, cont));
    }

    public final void stopTask(String taskName) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> StopTaskRunKt.runStopTask(this, taskName, cont));
    }
}
