package com.velveza.aimaster.login;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import unnamed.Callback1;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopeRef;
import unnamed.CredentialStore;
import unnamed.Dispatchers;
import unnamed.SelectedServerHolder;
import unnamed.Unit;

public final class ServerInfoCallback implements Callback1 {
  public final LoginContainerActivity activity;
  /**
   * Two activity references are kept. The credential store is initialised with activity, while
   * containerActivity receives the follow-up calls.
   */
  public final LoginContainerActivity containerActivity;

  public ServerInfoCallback(LoginContainerActivity activity, LoginContainerActivity containerActivity) {
    this.activity = activity;
    this.containerActivity = containerActivity;
  }

  /**
   * entity is null when no saved server is available. In that case server information is loaded in
   * the background instead.
   */
  @Override public final Object apply(Object o) {
    NasLoginInfoEntity entity = (NasLoginInfoEntity) o;
    int requestCode = LoginContainerActivity.REQUEST_CODE;
    LoginContainerActivity containerActivity = this.containerActivity;
    if (entity != null) {
      // A saved server exists: store its credentials and continue with it
      CredentialStore.INSTANCE.init(activity);
      CredentialStore.saveLoginInfo(entity.getHostId(), entity.getAccount(), entity.getPassword());
      // The selected server is recorded before loadSavedLogin is called.
      SelectedServerHolder.holder = entity;
      containerActivity.loadSavedLogin();
    } else {
      CoroutineScopeRef scope = androidx.lifecycle.a.a(containerActivity);
      CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
      CoroutineBuilders.launch(scope, CoroutineDispatchers.IO, null,
        new LoginContainerActivity$inflateServerInfo$1(containerActivity, null), 2);
    }
    return Unit.INSTANCE;
  }
}
