/*
 * Handles dialog button clicks for EzConnectActivity, with the action fixed at construction
 * selecting the behaviour: go back, open registration sign-in, log out, close the password dialog,
 * or validate and submit the typed ID. The submit path reads passwordInput and requires a length
 * of 3 to 32 and a valid name. It rejects a value equal to the view model's current ezConnectId,
 * then sends a "check" request through EzConnectApi whose outcome reaches the view model via
 * CameraZoomHolder. Each failed check sets an error on passwordInputLayout instead of sending
 * anything.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.register.RegisterSignInActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class EzConnectClickListener implements DialogInterface.OnClickListener {
    public final EzConnectActivity activity;
    public final int action;
    public EzConnectClickListener(EzConnectActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                int i2 = EzConnectActivity.stable;
                this.activity.onBackPressed();
                break;
            case 1:
                int i3 = EzConnectActivity.stable;
                EzConnectActivity ezConnectActivity = this.activity;
                Intent intent = new Intent(ezConnectActivity, RegisterSignInActivity.class);
                // Extra marking the sign-in launch as coming from the EzConnect screen.
                intent.putExtra("SOURCE_ACTIVITY", "EZ_CONNECT_ACTIVITY");
                ezConnectActivity.activityResultLauncher.a(intent, null);
                break;
            case 2:
                int i4 = EzConnectActivity.stable;
                // Settings are saved before the block store is cleared and the activity is
                // replaced by the login screen.
                this.activity.saveSettings();
                CredentialUtils.deleteBlockStore(this.activity);
                Intent logoutIntent = new Intent(this.activity, LoginContainerActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                logoutIntent.setFlags(268468224);
                logoutIntent.putExtra("user_logout", true);
                this.activity.startActivity(logoutIntent);
                this.activity.finish();
                break;
            case 3:
                AppUtils.hideSoftKeyboard(this.activity, this.activity.dialogView);
                // Without a view model, or with an empty ezConnectId such as "", the activity
                // finishes; otherwise only the password dialog is dismissed and its reference
                // cleared.
                if (this.activity.viewModel != null) {
                    EzConnectViewModel viewModel = this.activity.viewModel;
                    String str = viewModel.ezConnectId;
                    if (str == null || str.length() == 0) {
                        this.activity.finish();
                    } else {
                        this.activity.passwordDialog.dismiss();
                        this.activity.passwordDialog = null;
                    }
                    break;
                } else {
                    this.activity.finish();
                    break;
                }
            default:
                AppUtils.hideSoftKeyboard(this.activity, this.activity.dialogView);
                if (this.activity.passwordInput != null && this.activity.passwordInput.getText() != null) {
                    String string = this.activity.passwordInput.getText().toString();
                    // Bounds are inclusive: "ab" (length 2) or a 33-character string falls to the
                    // range error below, while "abc" passes on to the next checks.
                    if (string.length() >= 3 && string.length() <= 32) {
                        // Submitting the ID that is already set is refused with an error rather
                        // than re-sent.
                        if (this.activity.viewModel != null && string.equals(this.activity.viewModel.ezConnectId)) {
                            this.activity.passwordInputLayout.setErrorEnabled(true);
                            this.activity.passwordInputLayout.setError(this.activity.getString(2131886850));
                        } else if (AppUtils.isValidName(string)) {
                            if (this.activity.passwordInput != null && this.activity.passwordInput.getText() != null) {
                                String string2 = this.activity.passwordInput.getText().toString();
                                // The view model is dereferenced a few lines below, so
                                // setupObservers is relied on to populate viewModel when it is
                                // still null.
                                if (this.activity.viewModel == null) {
                                    this.activity.setupObservers();
                                }
                                // The progress indicator is shown before the request, since the
                                // result arrives asynchronously through the callback.
                                this.activity.showProgress(this.activity.getString(2131887798));
                                EzConnectViewModel model = this.activity.viewModel;
                                model.getClass();
                                if (string2 != null && string2.length() != 0) {
                                    // The request context is created once per view model and
                                    // reused on later submissions.
                                    if (model.apiContext == null) {
                                        model.apiContext = new ApiRequestContext(9);
                                    }
                                    ApiRequestContext apiRequestContext = model.apiContext;
                                    CameraZoomHolder callback = new CameraZoomHolder(18, model, string2, false);
                                    apiRequestContext.getClass();
                                    // The same length and name checks run again on the re-read
                                    // text; if they fail, the callback gets failure code 5041
                                    // instead of a request being sent.
                                    if (string2.length() >= 3 && string2.length() <= 32 && AppUtils.isValidName(string2)) {
                                        ApiRequestContext loginContext = LoginSession.loginContext;
                                        EzConnectApi api = (EzConnectApi) ServiceFactory.create(loginContext, EzConnectApi.class, null);
                                        // The shared login context is prepared before the request
                                        // is issued with the current session id.
                                        loginContext.prepare();
                                        // Asynchronous call: MonitorHolder wraps the same callback
                                        // for both outcomes, and the break skips the post below.
                                        api.request("check", LoginSession.getSid(), string2).enqueue(new MonitorHolder(callback, callback, 5));
                                        break;
                                    } else {
                                        callback.onFailure(5041, LoginErrors.messageFor(5041));
                                    }
                                }
                                break;
                            }
                        } else {
                            this.activity.passwordInputLayout.setErrorEnabled(true);
                            this.activity.passwordInputLayout.setError(this.activity.getString(2131887047, " : ", "0-9, a-z, A-Z"));
                        }
                    } else {
                        this.activity.passwordInputLayout.setErrorEnabled(true);
                        this.activity.passwordInputLayout.setError(this.activity.getString(2131887048, String.valueOf(3), String.valueOf(32)));
                    }
                }
                // Reached only when the input is missing or a validation error was shown, because
                // every path that reaches the request step breaks earlier.
                this.activity.dialogView.post(new ActivityTask(3, this.activity));
                break;
        }
    }
}
