/*
 * Keeps App Central state in LiveData and starts its background work. Each public method launches
 * a coroutine in the view model's scope on the IO dispatcher and hands this view model to a
 * top-level coroutine function, which can post into the LiveData fields; the scope cancels these
 * coroutines when the view model is cleared. The LiveData holders are forced during construction,
 * so each holder and its matching field refer to the same object. The count load keeps its Job, so
 * a call cancels a still-active earlier load before starting a new one.
 */
package com.velveza.aimaster.adm.appcentral.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.appcentral.model.AppCentralModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;


/**
 * App Central view model.
 */
public final class AppCentralViewModel extends ViewModel {
    public final Lazy<MutableLiveData<Object>> agreeStatusHolder 		= LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * getValue runs while the field initializers run, so the lazy holder is already evaluated and
     * this field is the same instance it holds.
     */
    public final MutableLiveData<Object> agreeStatus  	= this.agreeStatusHolder.getValue();
    public final Lazy<MutableLiveData<Object>> canUpdateCountHolder 	= LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> canUpdateCount = this.canUpdateCountHolder.getValue();
    public final Lazy<MutableLiveData<Object>> repositoryHolder 		= LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> repositoryState = this.repositoryHolder.getValue();
    public final Lazy<MutableLiveData<Object>> loadingHolder 			= LazyKt.lazy(() -> new MutableLiveData<>());
    public final MutableLiveData<Object> loadingState 	= this.loadingHolder.getValue();
    /**
     * Not forced here; the AppCentralModel is built on the first getValue call.
     */
    public final Lazy<AppCentralModel> detailsHolder 			= LazyKt.lazy(AppCentralModel::new);

    /**
     * Latest count-load job; null until loadCanUpdateAppCount is first called.
     */
    public Job canUpdateJob;

    /**
     * Apply agreement.
     */
	public final void applyAgreement() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Returns at once; the agreement work runs on the IO dispatcher.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (launched, continuation) -> ApplyAppCentralAgreementKt.applyAgreementCoroutine(this, continuation));
	}

    /**
     * Get agree status.
     */
	public final void fetchAgreeStatus() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (launched, continuation) -> FetchAppCentralAgreeStatusKt.fetchAgreeStatusCoroutine(this, continuation));
	}

    /**
     * Load count of apps that can be updated, cancelling a running load first.
     */
	public final void loadCanUpdateAppCount() {
        Job job = this.canUpdateJob;
        // Only an active job is cancelled; a finished one is left alone and then replaced.
        if (job != null && job.isActive()) {
            Job runningJob = this.canUpdateJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Unlike the other launches, this one passes the launched coroutine's scope on to the
        // worker function.
        this.canUpdateJob = BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (launched, continuation) -> LoadCanUpdateAppCountKt.loadCanUpdateAppCountCoroutine(this, launched, continuation));

	}

    /**
     * Update repository.
     */
	public final void updateRepository(boolean load) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The load flag goes to the worker function unchanged.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (launched, continuation) -> UpdateRepositoryKt.updateRepositoryCoroutine(this, load, continuation));
	}
}
