/*
 * One ActivityResultCallback class handles several activity results for a LoginContainerActivity,
 * and kind picks the handler. Kind 0 handles a QR scan result. Kind 2 handles a return that may
 * ask for the scanner or a saved login. Kind 3 submits the pending login, and any other value, 1
 * included, handles a result that may clear stored credentials. Each branch reads the Intent in
 * result.d and compares result.c with -1 and 0, the values of Android's RESULT_OK and
 * RESULT_CANCELED. It then calls back into the activity and its view models.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.QRScannerViewModel;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

public final class LoginResultCallback implements ActivityResultCallback {
    public final int kind;
    public final LoginContainerActivity activity;

    public LoginResultCallback(LoginContainerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        LoginContainerActivity login = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 0: {
                int i0 = LoginContainerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent = result.d;
                // On -1 with an Intent, a "qr" string extra is used ahead of the Intent's data
                // URI. On 0, only a true "no_permission" extra reports the scanner permission
                // error.
                if (result.c == -1) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        String q = intent.getStringExtra("qr");
                        // With neither a URI nor text there is nothing to resolve, so no progress
                        // dialog opens.
                        if ((data == null) && (q == null)) return;
                        String s = login.getString(2131887590);
                        ViewModelLazy v = login.qrViewModel;
                        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                        // The progress dialog opens before resolution starts, with a string
                        // resource as its message.
                        login.showProgressDialog(s);
                        if (q != null) {
                            ((QRScannerViewModel)v.getValue()).resolveQRCode(q);
                        } else if (data != null) {
                            ((QRScannerViewModel)v.getValue()).resolveQRImage(data);
                        }
                    }
                } else if (result.c == 0 && intent != null && intent.getBooleanExtra("no_permission", false)) {
                    ((QRScannerViewModel)login.qrViewModel.getValue()).showQRNoPermissionError();
                }
                return;
            }
            case 2: {
                int i2 = LoginContainerActivity.REQUEST_CODE;
                // Unlike the other branches this one accepts a null result, and it does nothing
                // unless the result carries -1.
                if (result != null && result.c == -1) {
                    Intent intent = result.d;
                    if (intent != null) {
                        String action = intent.getAction();
                        // An action of "action_qr_scanner" hands control to the scanner and skips
                        // the saved-login path.
                        if (action != null && action.contentEquals("action_qr_scanner")) {
                            login.launchQrScanner();
                            return;
                        }
                    }

                    // A null shared LoginInfo leaves the screen as it is. An uninitialized one
                    // opens InitialStartActivity instead of loading the saved login.
                    LoginInfo loaded = SelectedServerHolder.loginInfo;
                    if (loaded != null) {
                        if (loaded.isUnInitialized()) {
                            login.startActivity(new Intent(login, InitialStartActivity.class));
                        } else {
                            login.loadSavedLogin();
                        }
                    }
                }
                return;
            }
            case 3: {
                int i1 = LoginContainerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.c == -1) {
                    // The loading dialog is shown before the LoginInfo already held by the login
                    // view model is submitted.
                    LoginContainerActivity.showLoadingDialog(login);
                    login.getLoginViewModel().submitLogin(login.getLoginViewModel().loginInfo);
                }
                return;
            }
            default: {
                int i = LoginContainerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent = result.d;
                int code = result.c;
                Boolean missing = null;
                // For a result other than -1, only 0 with a true KEY_IS_LOGIN extra triggers the
                // security check. A null Intent yields null, which is not TRUE, so nothing
                // happens.
                if (code != -1) {
                    if (code == 0 && Intrinsics.areEqual(intent != null ? Boolean.valueOf(intent.getBooleanExtra("KEY_IS_LOGIN", false)) : missing,
                            Boolean.TRUE)) {
                        login.checkSecuritySettings();
                    }
                } else if (intent == null || !intent.hasExtra("KEY_ERROR_CODE")) {
                    // A -1 result without KEY_ERROR_CODE refreshes the credential store and
                    // deletes the secret saved for this host and account. It then blanks the
                    // password and rebinds the login view to the cleared LoginInfo.
                    CredentialStore.sync.refresh(login);
                    CredentialStore.removeSecret(login.getLoginViewModel().loginInfo.getHostId(),
                            login.getLoginViewModel().loginInfo.getAccount());
                    login.getLoginViewModel().loginInfo.setPassword("");
                    DatabaseOpener opener2 = login.viewBinding;
                    // viewBinding must have been set before this callback fires; otherwise the
                    // uninitialized-property exception is thrown.
                    if (opener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }
                    ((LoginView) opener2.loginView).bindEntity(login.getLoginViewModel().loginInfo);
                }
                return;
            }
        }
    }
}
