package com.velveza.aimaster.login;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;

import unnamed.CredentialStore;
import unnamed.SelectedServerHolder;

public final class ServerInfoCallback {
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
  /**
   * Written from its caller (LoginContainerActivity.loadGoogleCredential): the server backed up to
   * Block Store (the JSON of the login entity LoginResultHandler stores), or null when there is none.
   */
  public final void onBlockstoreResult(byte[] bytes) {
    NasLoginInfoEntity entity = null;
    if (bytes != null && bytes.length > 0) {
      try {
        entity = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), NasLoginInfoEntity.class);
      } catch (RuntimeException e) {
        entity = null;
      }
    }
    apply(entity);
  }

  public final Object apply(Object o) {
    NasLoginInfoEntity entity = (NasLoginInfoEntity) o;
    LoginContainerActivity containerActivity = this.containerActivity;
    if (entity != null) {
      // A saved server exists: store its credentials and continue with it
      CredentialStore.initialize(activity);
      CredentialStore.putSecret(entity.getHostId(), entity.getAccount(), entity.getPassword());
      // The selected server is recorded before loadSavedLogin is called.
      SelectedServerHolder.entity = entity;
      containerActivity.loadSavedLogin();
    } else {
      containerActivity.inflateServerInfo();
    }
    return Unit.INSTANCE;
  }
}
