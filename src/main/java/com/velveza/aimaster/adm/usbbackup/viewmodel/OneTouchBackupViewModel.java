/*
 * Drives a one-touch backup run for the screen. prepare, start, stop and reject each launch a task
 * object on the IO dispatcher in the ViewModel's scope and pass this ViewModel, so the task can
 * publish into the LiveData fields for progress, status, running, polling, error, aborted and
 * ended. pollingProgress is the one launch whose Job is kept, so each new poll cancels the
 * previous one. All calls return immediately and results arrive only through the LiveData; scope
 * work is cancelled when the ViewModel is cleared.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel;

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.LazyValueFactory;

public final class OneTouchBackupViewModel extends ViewModel {
    public BackupSettings settings;
    /**
     * Only pollingProgress writes this field; it stays null until the first poll.
     */
    public Job pollingJob;

    public final Lazy<MutableLiveData<Object>> progressLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(12));
    /**
     * Each lazy is forced while the object is built, so every LiveData exists before any task
     * runs, and the Lazy and the plain field share one instance.
     */
    public final MutableLiveData<Object> progress = progressLazy.getValue();
    public final Lazy<MutableLiveData<Object>> statusLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(13));
    public final MutableLiveData<Object> status = statusLazy.getValue();
    public final Lazy<MutableLiveData<Object>> runningLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(14));
    public final MutableLiveData<Object> running = runningLazy.getValue();
    public final Lazy<MutableLiveData<Object>> pollingLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(15));
    public final MutableLiveData<Object> polling = pollingLazy.getValue();
    public final Lazy<MutableLiveData<Object>> errorLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(16));
    public final MutableLiveData<Object> error = errorLazy.getValue();
    public final Lazy<MutableLiveData<Object>> abortedLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(17));
    public final MutableLiveData<Object> aborted = abortedLazy.getValue();
    public final Lazy<MutableLiveData<Object>> endedLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(18));
    public final MutableLiveData<Object> ended = endedLazy.getValue();
    public String statusText;
    public final Lazy<OneTouchBackupModel> modelLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(19));
    public String errorText;

    public OneTouchBackupViewModel() {
        super();
        // Both texts start as empty strings, not null.
        this.statusText = "";
        this.errorText = "";
    }

    // Static accessor for the lazily created model
    public final OneTouchBackupModel getModel() {
        // The first call creates the model through the lazy's factory; later calls return the same
        // instance.
        return this.modelLazy.getValue();
    }

    public final void prepare() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new PrepareTask(this).invoke(continuation));
    }

    public final void start(boolean switchToEjectOnFinish) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // switchToEjectOnFinish reaches StartTask as given; this method does not read it.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new StartTask(this, switchToEjectOnFinish).invoke(continuation));
    }

    public final void stop() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new StopTask(this).invoke(continuation));
    }

    public final void reject() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new RejectTask(this).invoke(continuation));
    }

    /**
     * Returns "" when settings or its transfer mode is null, so the result is never null.
     */
    public final String getTransferMode() {
        BackupSettings settings = this.settings;
        if (settings != null) {
            String transferMode = settings.getTransferMode();
            if (transferMode != null) {
                return transferMode;
            }
        }
        return "";
    }

    // Cancels any running poll before starting a new one
    public final void pollingProgress() {
        Job job = this.pollingJob;
        if (job != null) {
            // Cancellation is cooperative: the old task stops at its next suspension point. A null
            // Job means no poll has been started yet.
            job.cancel(null);
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The new Job is stored so the next call can cancel it.
        this.pollingJob = BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new PollingProgressTask(this).invoke(continuation));
    }
}
