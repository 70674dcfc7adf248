/*
 * Keeps volume detail state and runs load, eject and remove as coroutines on the IO dispatcher in
 * viewModelScope. Each action passes this view model to a request function in a separate
 * *RequestKt class. Only the load Job is stored, in informationJob, and eject and remove cancel it
 * before they launch, so an in-flight load is stopped first. The LiveData holders are resolved in
 * the constructor, so each Flow Lazy and its State field share one object.
 */
package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation;

import java.util.List;

import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.ViewModelProviderHelper;

public final class VolumeDetailViewModel extends ViewModel {
   /**
    * Null until something else assigns it. ejectDiskBox checks it before launching anything.
    */
   public VolumeInformation volumeInformation;
   /**
    * Assigned only by getVolumeInformation. Eject and remove Jobs are not kept here.
    */
   public Job informationJob;
   public final Lazy<MutableLiveData<Object>> loadingFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> loadingState;
   public final Lazy<MutableLiveData<Object>> missingVolumeFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> missingVolumeState;
   public final Lazy<MutableLiveData<Object>> errorFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> errorState;
   /**
    * Builds a StorageManagerModel on its first getValue call. This class itself never reads it.
    */
   public final Lazy<StorageManagerModel> modelFlow;
   public int retryCount;
   public List volumeList;

   public VolumeDetailViewModel() {
      this.loadingState = this.loadingFlow.getValue();
      this.missingVolumeState = this.missingVolumeFlow.getValue();
      this.errorState = this.errorFlow.getValue();
      // Starts as Kotlin's shared, read-only empty list until it is reassigned.
      this.volumeList = EmptyList.INSTANCE;
      this.modelFlow = LazyKt.lazy(StorageManagerModel::new);
   }

   public final void ejectDiskBox(String boxName) {
      Intrinsics.checkNotNullParameter(boxName, "boxName");
      VolumeInformation information = this.volumeInformation;
      if (information == null) {
         // Without loaded information, the error is posted to missingVolumeFlow, the same instance
         // as missingVolumeState, and no coroutine starts.
         ViewModelProviderHelper.postError(53031, "", this.missingVolumeFlow.getValue());
      } else {
         Job job = this.informationJob;
         if (job != null) {
            job.cancel(null);
         }

         CoroutineScope scope = ViewModelKt.getViewModelScope(this);
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         // The coroutine uses the local copy captured above instead of reading the field again.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> EjectDiskBoxRequestKt.ejectDiskBoxRequest(this, information, boxName, cont));
      }

   }

   public final void getVolumeInformation() {
      // Cancelling before relaunching means two quick calls leave only the second load running.
      Job job = this.informationJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Stored so that an eject, a remove or the next load can cancel it.
      this.informationJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> LoadVolumeInformationRequestKt.loadVolumeInformationRequest(this, cont));
   }

   public final void removeVolume(String password) {
      Intrinsics.checkNotNullParameter(password, "password");
      Job job = this.informationJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // The remove Job is not stored, so a later getVolumeInformation does not cancel it.
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> RemoveVolumeRequestKt.removeVolumeRequest(this, password, cont));
   }
}
