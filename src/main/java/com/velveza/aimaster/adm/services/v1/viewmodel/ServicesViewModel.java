/*
 * Holds the state for the first services screen: settings receives load results, and status
 * receives the answer to each service change. loadSettings and setServiceStatus each launch a
 * coroutine on the IO dispatcher in the view model's scope, and that coroutine calls a helper with
 * this view model. The ServicesModel is built on the first getModel call.
 */
package com.velveza.aimaster.adm.services.v1.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.services.model.ServicesModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ServicesViewModel extends ViewModel {
   public final Lazy<MutableLiveData<Object>> settingsLazy = LazyKt.lazy(() -> new MutableLiveData<>());
   /**
    * settingsLazy is read right away, so settings exists once construction ends; the lazy must
    * stay declared above this field.
    */
   public final MutableLiveData<Object> settings = settingsLazy.getValue();
   public final Lazy<ServicesModel> statusLazy = LazyKt.lazy(() -> new ServicesModel());

   /**
    * statusLazy holds the ServicesModel, not a status; the first call creates it, and later calls
    * return the same object.
    */
   public final ServicesModel getModel() {
      return statusLazy.getValue();
   }

   /** Answers of setServiceStatus: the ApiResult of each change (DataResult or Failure). */
   public final MutableLiveData<Object> status = new MutableLiveData<>();

   /** Turns one service ("windows", "mac", "nfs", "webdav" ...) on or off on the NAS. */
   public final void setServiceStatus(String service, boolean enabled) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> SetServiceStatusKt.setServiceStatus(this, service, enabled, continuation));
   }

   /**
    * Callers decide whether a load is already running; ServiceActivity checks settings for a
    * loading result before it calls this.
    */
   public final void loadSettings() {
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> LoadSettingsKt.loadSettings(this, continuation));
   }
}
