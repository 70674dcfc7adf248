package com.velveza.aimaster.adm.services.v1.viewmodel;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeHolder;
import unnamed.ErrorHandler5;
import unnamed.ModelFactory;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.wz0;

/**
 * Loads service settings into settings. statusLazy is declared but is not read in this class.
 */
public final class ServicesViewModel extends CloseableRegistry {
   public final em2 settingsLazy = kotlin.a.a(new ModelFactory(27));
   public final ErrorHandler5 settings = (ErrorHandler5)settingsLazy.getValue();
   public final em2 statusLazy = kotlin.a.a(new ModelFactory(29));

   /**
    * Each call starts a new coroutine, even when one is still running. ServiceActivity avoids
    * overlap by checking isLoading first.
    */
   public final void loadSettings() {
      CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
      wz0 dispatcher = c51.a;
      CoroutineBuilders.launch(scope, cz0.f, null, new ServicesViewModel$loadSettings$1(this, null), 2);
   }
}
