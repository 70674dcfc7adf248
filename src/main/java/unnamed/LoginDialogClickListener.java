/*
 * Dialog click handler whose actionId picks what to do; the clicked button index is ignored. 0
 * runs the security-settings check, 1 and 3 both open the password-change screen with the timeout
 * extra set to false, and 2 keeps the current password. Any other value calls i(null) on the login
 * manager's pending results, state store, sync job and the view model's login job, and it shuts
 * down the proxy server.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.login.viewmodel.LoginViewModel;
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer;
import com.velveza.libraryasustorlogin.login.kt.LoginManager;
import com.velveza.libraryasustorlogin.login.kt.connection.ConnectionCenter;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final int actionId;
    public final LoginContainerActivity activity;

    public LoginDialogClickListener(LoginContainerActivity loginContainerActivity, int i) {
        this.actionId = i;
        this.activity = loginContainerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        LoginContainerActivity loginContainerActivity = this.activity;

        switch (i2) {
            // 0
            case 0:
            {
                int i3 = LoginContainerActivity.REQUEST_CODE;
                loginContainerActivity.checkSecuritySettings();
                return;
            }
            // 1
            case 1:
            {
                int i4 = LoginContainerActivity.REQUEST_CODE;
                // The static PC_CONNECTION is set from the current login info before the launch.
                // If mainLauncher is null, the static is still set but no activity starts.
                PasswordChangeState.PC_CONNECTION = LoginSession.currentLoginInfo;
                ActivityLauncher mainLauncher = loginContainerActivity.mainLauncher;
                if (mainLauncher != null) {
                    Intent intent = new Intent(loginContainerActivity, PasswordChangeActivity.class);
                    intent.putExtra("KEY_ENABLE_TIMEOUT", false);
                    mainLauncher.launch(intent, null);
                }
                return;
            }
            // 2
            case 2:
            {
                int i5 = LoginContainerActivity.REQUEST_CODE;
                loginContainerActivity.getLoginViewModel().keepCurrentPassword();
                return;
            }
            // 3
            case 3:
            {
                int i6 = LoginContainerActivity.REQUEST_CODE;
                // The steps are the same as action 1, including setting the static even when no
                // launcher exists.
                PasswordChangeState.PC_CONNECTION = LoginSession.currentLoginInfo;
                ActivityLauncher mainLauncher2 = loginContainerActivity.mainLauncher;
                if (mainLauncher2 != null) {
                    Intent intent2 = new Intent(loginContainerActivity, PasswordChangeActivity.class);
                    intent2.putExtra("KEY_ENABLE_TIMEOUT", false);
                    mainLauncher2.launch(intent2, null);
                }
                return;
            }
            // 4 default
            default:
            {
                int i7 = LoginContainerActivity.REQUEST_CODE;

                // Work is handled from the inside out: the connection center's parts first, then
                // the manager's sync job, then the view model's login job.
                LoginViewModel loginViewModel = loginContainerActivity.getLoginViewModel();
                LoginManager loginManager = (LoginManager) loginViewModel.lazyRepository.getValue();
                ConnectionCenter connectionCenter = loginManager.connection;

                // Without a connection center, the results, state store and proxy are skipped, but
                // syncJob and loginJob are still handled.
                if (connectionCenter != null) {
                    ArrayList arrayList = connectionCenter.results;
                    // The size is read once before the loop, and the loop walks the list by index,
                    // calling i(null) on each deferred result.
                    int size = arrayList.size();

                    for (int i8 = 0; i8 < size; i8++) {
                        ((kotlinx.coroutines.c) (Deferred) arrayList.get(i8)).i(null);
                    }

                    kotlinx.coroutines.c stateJob = connectionCenter.stateStore;
                    if (stateJob != null) {
                        stateJob.i(null);
                    }

                    // The proxy server is shut down only after the results and the state store
                    // have been handled.
                    VelvezaProxyServer velvezaProxyServer = connectionCenter.proxyServer;
                    if (velvezaProxyServer != null) {
                        velvezaProxyServer.shutdownProxy();
                    }
                }

                kotlinx.coroutines.c syncJob = loginManager.syncJob;
                if (syncJob != null) {
                    syncJob.i(null);
                }

                kotlinx.coroutines.c loginJob = loginViewModel.loginJob;
                if (loginJob != null) {
                    loginJob.i(null);
                }

                return;
            }
        }
    }
}
