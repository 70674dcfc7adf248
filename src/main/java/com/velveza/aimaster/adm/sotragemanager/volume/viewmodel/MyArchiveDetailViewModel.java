/*
 * Keeps the state of an archive detail screen and runs each archive operation as a coroutine on
 * the IO dispatcher inside viewModelScope, so every operation is cancelled when the view model is
 * cleared. Each public action passes this view model to a function in MyArchiveDetailRequestsKt,
 * which can then read and write the shared fields, such as archiveInformation and the LiveData
 * holders. Only the load Job is kept. Eject and remove cancel that Job before they launch, while
 * alias, remount and unmount run beside it. Each LiveData is created in the constructor and
 * exposed twice, once as a Lazy and once as a plain field, both pointing to the same object.
 */
package com.velveza.aimaster.adm.sotragemanager.volume.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;

import java.util.List;

import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.ViewModelProviderHelper;

public final class MyArchiveDetailViewModel extends ViewModel {
   /**
    * Null until something else assigns it. While it is null, ejectDiskBox posts a missing-archive
    * error and launches nothing.
    */
   public MyArchiveInformation archiveInformation;
   /**
    * Only getMyArchiveInformation assigns this field. The other launches are not stored, so they
    * can't be cancelled through it.
    */
   public Job informationJob;
   /**
    * Field initializers run before the constructor body, so this Lazy already exists when the
    * constructor calls getValue on it and creates the LiveData there.
    */
   public final Lazy<MutableLiveData<Object>> loadingFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> loadingState;
   public final Lazy<MutableLiveData<Object>> errorFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> errorState;
   public final Lazy<MutableLiveData<Object>> successFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> successState;
   public final Lazy<MutableLiveData<Object>> aliasFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> aliasState;
   public final Lazy<MutableLiveData<Object>> missingArchiveFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> missingArchiveState;
   public final Lazy<MutableLiveData<Object>> unmountFlow = LazyKt.lazy(() -> new MutableLiveData<>());
   public final MutableLiveData<Object> unmountState;
   /**
    * The StorageManagerModel is built on the first getArchiveModel call, not when the view model
    * is created.
    */
   public final Lazy<StorageManagerModel> archiveModel;
   public int requestCount;
   /**
    * Starts as Kotlin's shared, read-only empty list, so it is never null before it is reassigned.
    */
   public List archiveList;

   public MyArchiveDetailViewModel() {
      // Reading each Lazy here stores the same instance that the Flow field returns later. For
      // example, an error posted to missingArchiveFlow.getValue() reaches the observers of
      // missingArchiveState.
      this.loadingState = this.loadingFlow.getValue();
      this.errorState = this.errorFlow.getValue();
      this.successState = this.successFlow.getValue();
      this.aliasState = this.aliasFlow.getValue();
      this.missingArchiveState = this.missingArchiveFlow.getValue();
      this.unmountState = this.unmountFlow.getValue();
      this.archiveList = EmptyList.INSTANCE;
      this.archiveModel = LazyKt.lazy(StorageManagerModel::new);
   }

   /**
    * Takes the view model as an argument, the same way the request functions receive it. The first
    * call constructs the model and later calls return that same model.
    */
   public static final StorageManagerModel getArchiveModel(MyArchiveDetailViewModel viewModel) {
      return (StorageManagerModel)viewModel.archiveModel.getValue();
   }

   public final void editAlias(String archiveName, String alias) {
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // The Job is dropped, so a later load, eject or remove does not cancel this edit.
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.editAliasRequest(this, archiveName, alias, cont));
   }

   public final void ejectDiskBox(String boxName) {
      Intrinsics.checkNotNullParameter(boxName, "boxName");
      MyArchiveInformation information = this.archiveInformation;
      if (information == null) {
         // With no archive information loaded, the error goes to the missing-archive LiveData and
         // no coroutine starts.
         ViewModelProviderHelper.postError(53031, "", this.missingArchiveFlow.getValue());
      } else {
         // A load still in flight is stopped before the eject starts. informationJob is not
         // cleared, so the cancelled or finished Job stays in the field.
         Job job = this.informationJob;
         if (job != null) {
            job.cancel(null);
         }

         CoroutineScope scope = ViewModelKt.getViewModelScope(this);
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         // The lambda uses the local snapshot taken above, so a later change to archiveInformation
         // does not affect this request.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.ejectDiskBoxRequest(this, information, boxName, cont));
      }

   }

   public final void getMyArchiveInformation() {
      // Cancelling first keeps at most one load from this method running at a time. Two quick
      // calls leave only the second load alive.
      Job job = this.informationJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Stored so that the next load, an eject or a remove can cancel it.
      this.informationJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.loadMyArchiveInformationRequest(this, cont));
   }

   public final void remountMyArchive(String archiveName) {
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.remountMyArchiveRequest(this, archiveName, cont));
   }

   public final void removeMyArchive(String password) {
      Intrinsics.checkNotNullParameter(password, "password");
      // Same cancel step as ejectDiskBox, but unlike eject it does not require loaded archive
      // information.
      Job job = this.informationJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.removeMyArchiveRequest(this, password, cont));
   }

   public final void unmountMyArchive(String archiveName) {
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> MyArchiveDetailRequestsKt.unmountMyArchiveRequest(this, archiveName, cont));
   }
}
