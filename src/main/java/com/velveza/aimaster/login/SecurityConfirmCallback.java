package com.velveza.aimaster.login;

import com.velveza.aimaster.R;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeRef;
import unnamed.Dispatchers;
import unnamed.Intrinsics;
import unnamed.Unit;

public final class SecurityConfirmCallback implements Callback {
  public final LoginContainerActivity activity;

  public SecurityConfirmCallback(LoginContainerActivity activity) {
    this.activity = activity;
  }

  /**
   * The re-login progress dialog is shown before the background work starts, so it is visible
   * while that work runs. Unit is returned as the callback result.
   */
  @Override public final Object get() {
    int requestCode = LoginContainerActivity.REQUEST_CODE;
    LoginContainerActivity activity = this.activity;
    String needReLogin = activity.getString(R.string.need_re_login);
    Intrinsics.checkNotNullExpressionValue(needReLogin, "getString(...)");
    activity.showProgressDialog(needReLogin);
    // The coroutine runs in a scope taken from the activity, not in a ViewModel scope.
    CoroutineScopeRef scope = androidx.lifecycle.a.a(activity);
    CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
    CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
      new LoginContainerActivity$showSecurityConfirmDialog$1$1(activity, null), 2);
    return Unit.INSTANCE;
  }
}
