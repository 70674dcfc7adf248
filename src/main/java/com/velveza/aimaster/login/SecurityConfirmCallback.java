/*
 * Runs as a no-argument callback when the security suggestion is confirmed. It shows a progress
 * dialog with the re-login message on the held activity, then calls confirmSecuritySuggestion and
 * returns Unit.
 */
package com.velveza.aimaster.login;

import com.velveza.aimaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityConfirmCallback implements Function0<Unit> {
  public final LoginContainerActivity activity;

  public SecurityConfirmCallback(LoginContainerActivity activity) {
    this.activity = activity;
  }

  @Override public final Unit invoke() {
    LoginContainerActivity activity = this.activity;
    String needReLogin = activity.getString(R.string.need_re_login);
    // Throws if getString returned null, before any dialog is shown.
    Intrinsics.checkNotNullExpressionValue(needReLogin, "getString(...)");
    // The dialog is shown before confirmSecuritySuggestion is called, so it is already visible
    // when the confirmation starts.
    activity.showProgressDialog(needReLogin);
    activity.confirmSecuritySuggestion();
    return Unit.INSTANCE;
  }
}
