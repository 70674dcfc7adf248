package com.velveza.aimaster.login;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
   * The server backed up to Block Store, as LoginContainerActivity.loadGoogleCredential reads it,
   * or null when there is none. LoginResultHandler stores the JSON of
   * CredentialUtils.encryptPassword's ExchangeData: the entity with its password AES-GCM encrypted,
   * and the key and IV (Base64, no wrap) to decrypt it.
   */
  public final void onBlockstoreResult(byte[] bytes) {
    NasLoginInfoEntity entity = null;
    if (bytes != null && bytes.length > 0) {
      try {
        JsonObject data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        entity = new Gson().fromJson(data.get("loginInfo"), NasLoginInfoEntity.class);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(data.get("aesKey").getAsString(), Base64.NO_WRAP), "AES"),
            new GCMParameterSpec(128, Base64.decode(data.get("iv").getAsString(), Base64.NO_WRAP)));
        entity.setPassword(new String(cipher.doFinal(Base64.decode(entity.getPassword(), Base64.NO_WRAP)), StandardCharsets.UTF_8));
      } catch (Exception e) {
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
