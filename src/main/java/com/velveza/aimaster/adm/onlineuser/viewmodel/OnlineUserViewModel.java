/*
 * Runs the online-user actions (block, disable, disconnect, auto-black check and enable, list
 * load) off the main thread. Each public method launches a coroutine in the view model's own scope
 * on the IO dispatcher, and the coroutine calls a helper function, passing this view model and the
 * continuation. Helpers can therefore reach the four shared AnyThreadLiveData fields (users,
 * blockedUsers, autoBlack, status) and the two lazily built models. Coroutines still running when
 * the view model is cleared are cancelled with its scope.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;

import androidx.lifecycle.ViewModelKt;
import com.velveza.aimaster.adm.defender.adm300.model.IpBlockModel;
import com.velveza.aimaster.adm.onlineuser.model.OnlineUserModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.SingleArgFunction;

public final class OnlineUserViewModel extends AppViewModel {
   /**
    * Each lazy is read straight away by the field after it, so all four live-data objects exist
    * once construction ends. Each lazy must stay declared before the field that reads it, or the
    * read would hit a lazy that is still null.
    */
   public final Lazy<AnyThreadLiveData> usersLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
   public final AnyThreadLiveData users = usersLazy.getValue();
   public final Lazy<AnyThreadLiveData> blockedUsersLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
   public final AnyThreadLiveData blockedUsers = blockedUsersLazy.getValue();
   public final Lazy<AnyThreadLiveData> autoBlackLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
   public final AnyThreadLiveData autoBlack = autoBlackLazy.getValue();
   public final Lazy<AnyThreadLiveData> statusLazy = LazyKt.lazy(() -> new AnyThreadLiveData());
   public final AnyThreadLiveData status = statusLazy.getValue();
   /**
    * Unlike the live data, these two models are not read during construction; each is built on its
    * first getValue call.
    */
   public final Lazy<OnlineUserModel> actionsLazy = LazyKt.lazy(() -> new OnlineUserModel());
   public final Lazy<IpBlockModel> loadingLazy = LazyKt.lazy(() -> new IpBlockModel());

   public OnlineUserViewModel(Application application) {
      super(application);
   }

   /** For the default ViewModel factory (screens that get it by class). */
   public OnlineUserViewModel() {
      super();
   }

   /**
    * Every call starts a new, independent coroutine, so two quick calls run concurrently and are
    * not queued or merged.
    */
   public final void block(String userId, String blockTime) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelBlockKt.blockAndShowStatus(this, userId, blockTime, cont));
   }

   /**
    * The callback is handed to the helper unchanged; when and on which thread it runs is up to
    * that helper.
    */
   public final void checkAutoBlackStatus(SingleArgFunction action) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelCheckAutoBlackStatusKt.checkAutoBlackStatusAndNotify(this, action, cont));
   }

   public final void disable(OnlineUserData data) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelDisableKt.disableAndShowStatus(this, data, cont));
   }

   public final void disconnect(OnlineUserData data) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelDisconnectKt.disconnectAndShowStatus(this, data, cont));
   }

   /**
    * Both callbacks go to the helper as they are; this method only chooses the scope and
    * dispatcher.
    */
   public final void enableAutoBlack(Function0<Unit> data, SingleArgFunction action) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelEnableAutoBlackKt.enableAutoBlackAndNotify(this, data, action, cont));
   }

   /**
    * Each call launches its own load, so overlapping calls can both run; nothing here checks for a
    * load already in flight.
    */
   public final void loadList() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> OnlineUserViewModelLoadListKt.loadUsersAndShow(this, cont));
   }
}
