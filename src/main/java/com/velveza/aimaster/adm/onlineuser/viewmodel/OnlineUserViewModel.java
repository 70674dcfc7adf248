package com.velveza.aimaster.adm.onlineuser.viewmodel;

import android.app.Application;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;

import unnamed.AppViewModel;
import unnamed.BlockUserAction;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatchLambda;
import unnamed.ErrorHandler5;
import unnamed.ModelFactory3;
import unnamed.TaskDispatcher3;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.wz0;

/**
 * Holds the online-user screen state: users, blocked users, auto-black and status values. Each
 * public action starts its own coroutine in this view model's scope and returns at once, so
 * results only reach callers through those values.
 */
public final class OnlineUserViewModel extends AppViewModel {
   public final em2 usersLazy = kotlin.a.a(new ModelFactory3(20));
   /**
    * Calling getValue() in the field initialiser builds each of these values when the view model
    * is constructed. actionsLazy and loadingLazy are not read here, so they are not built by this
    * class.
    */
   public final ErrorHandler5 users = (ErrorHandler5)usersLazy.getValue();
   public final em2 blockedUsersLazy = kotlin.a.a(new ModelFactory3(21));
   public final ErrorHandler5 blockedUsers = (ErrorHandler5)blockedUsersLazy.getValue();
   public final em2 autoBlackLazy = kotlin.a.a(new ModelFactory3(22));
   public final ErrorHandler5 autoBlack = (ErrorHandler5)autoBlackLazy.getValue();
   public final em2 statusLazy = kotlin.a.a(new ModelFactory3(23));
   public final ErrorHandler5 status = (ErrorHandler5)statusLazy.getValue();
   public final em2 actionsLazy = kotlin.a.a(new ModelFactory3(24));
   public final em2 loadingLazy = kotlin.a.a(new ModelFactory3(25));

   public OnlineUserViewModel(Application application) {
      super(application);
   }

   /**
    * userId and blockTime are passed to the coroutine exactly as given, with no checks here.
    */
   public final void block(String userId, String blockTime) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$block$1(this, userId, blockTime, null), 2);
   }

   public final void checkAutoBlackStatus(BlockUserAction action) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$checkAutoBlackStatus$1(this, action, null), 2);
   }

   public final void disable(OnlineUserData data) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$disable$1(this, data, null), 2);
   }

   public final void disconnect(OnlineUserData data) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$disconnect$1(this, data, null), 2);
   }

   /**
    * data and action are passed through unchanged. Calling this twice starts two independent
    * coroutines.
    */
   public final void enableAutoBlack(TaskDispatcher3 data, DispatchLambda action) {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$enableAutoBlack$1(this, data, action, null), 2);
   }

   public final void loadList() {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new OnlineUserViewModel$loadList$1(this, null), 2);
   }
}
