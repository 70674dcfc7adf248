/*
 * View model for a process status screen: it exposes a shared flow and a live data as its status
 * and CPU sources, and remembers the selected tab, starting at "cpu". loadList cancels any earlier
 * load job, then launches LoadListTask on the IO dispatcher in the view model scope, so the work
 * ends when the view model is cleared.
 */
package com.velveza.aimaster.adm.monitor.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.monitor.model.ProcessModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.AppViewModel;
import unnamed.AnyThreadLiveData;

public final class ProcessStatusViewModel extends AppViewModel {

    /**
     * Replay of one, no extra buffer and drop-oldest overflow mean that emitting never suspends
     * and a new collector gets only the latest value.
     */
    public final Lazy<MutableSharedFlow<Object>> statusSourceLazy = LazyKt.lazy(() -> SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST));
    public final Lazy<AnyThreadLiveData> cpuSourceLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
    public final MutableSharedFlow<Object> statusSource;
    public final AnyThreadLiveData cpuSource;
    /**
     * Not read in the constructor, so the ProcessModel is built only on the first getValue call.
     */
    public final Lazy<ProcessModel> netSourceLazy = LazyKt.lazy(() -> new ProcessModel());

    public String selectedTab;
    public boolean loaded;
    public Job loadJob;

    /** For the default ViewModel factory (screens that get it by class). */
    public ProcessStatusViewModel() {
        this(null);
    }

    public ProcessStatusViewModel(Application application) {
        super(application);

        this.statusSource = statusSourceLazy.getValue();

        this.cpuSource = cpuSourceLazy.getValue();

        this.selectedTab = "cpu";
    }

    public final void loadList() {
        Job oldJob = this.loadJob;
        if (oldJob != null) {
            oldJob.cancel(null);
        }

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        this.loadJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launched, cont) -> new LoadListTask(this).run(cont));
    }

}
