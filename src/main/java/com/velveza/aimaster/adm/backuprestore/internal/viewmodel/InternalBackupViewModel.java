package com.velveza.aimaster.adm.backuprestore.internal.viewmodel;

import kotlinx.coroutines.c;

import unnamed.DispatcherConstants;
import unnamed.Dispatchers;
import unnamed.ElementBuilder;
import unnamed.ErrorHandler5;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.TaskListUpdater;
import unnamed.ViewModel;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Each Lazy is read through getValue() in the next field initializer, so every value is created
 * when the view model is constructed, not on first use.
 */
public final class InternalBackupViewModel extends ViewModel {
    public final Lazy taskListLazy = kotlin.a.a(new ElementBuilder(23));
    public final TaskListUpdater taskList = (TaskListUpdater) this.taskListLazy.getValue();
    public final Lazy errorLogLazy = kotlin.a.a(new ElementBuilder(24));
    public final ErrorHandler5 errorLog = (ErrorHandler5) this.errorLogLazy.getValue();
    public final Lazy taskStatusLazy = kotlin.a.a(new ElementBuilder(25));
    public final ErrorHandler5 taskStatus = (ErrorHandler5) this.taskStatusLazy.getValue();
    public final Lazy taskActionLazy = kotlin.a.a(new ElementBuilder(26));
    public final ErrorHandler5 taskAction = (ErrorHandler5) this.taskActionLazy.getValue();
    public final Lazy loadingLazy = kotlin.a.a(new ElementBuilder(27));
    public Job pollingJob;

    public final void getErrorLog(String taskName) {
        DispatcherConstants.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), Dispatchers.IO, null, new InternalBackupViewModel$getErrorLog$1(this, taskName, null), 2);
    }

    public final void pollingTaskList() {
        // Cancel any running poll before starting a new one
        c cVar = this.pollingJob;
        if (cVar != null) {
            cVar.i(null);
        }
        // The new job is kept so the next call can cancel it, which leaves at most one poll from
        // this method running at a time.
        this.pollingJob = DispatcherConstants.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), Dispatchers.IO, null, new InternalBackupViewModel$pollingTaskList$1(this, null), 2);
    }

    /**
     * The null check on id runs on the caller's thread, so a null id throws here before any
     * coroutine is launched.
     */
    public final void startTask(String id, boolean isLocalStorage) {
        Intrinsics.checkNotNullParameter(id, "id");
        DispatcherConstants.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), Dispatchers.IO, null, new InternalBackupViewModel$startTask$1(this, id, isLocalStorage, null), 2);
    }

    public final void stopTask(String taskName) {
        DispatcherConstants.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), Dispatchers.IO, null, new InternalBackupViewModel$stopTask$1(this, taskName, null), 2);
    }
}
