/*
 * Login screen for the app: it sets up the shared login activity for uninitialized servers and for
 * the app lock. Once a login succeeds, it records the session and hands over to the main screen.
 * The app-lock listener is live only between onResume and onPause, and an uninitialized server
 * found by scanning is sent to the setup screen.
 */
package as.arc.aicontrol;

import android.content.Intent;
import android.os.Bundle;

import as.arc.aicontrol.initial.InitialActivity;

import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.LoginActivity;
import com.velveza.libraryasustorlogin.utilities.HelperRevive;

import org.wordpress.passcodelock.AppLockManager;

public class LoginContainerActivity extends LoginActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both settings are applied before the parent's onCreate runs; the lock setting follows
        // whether the lock manager's current lock reports a password.
        setShowUnInitialServer(true);
        setUseAppLock(AppLockManager.getInstance().getCurrentAppLock().isPasswordLocked());
        super.onCreate(savedInstanceState);
        setHelpActivity(AiMasterHelpActivity.class);
    }

    /**
     * Passing the passcode check lets the login flow continue through passAppLock; a lock event
     * needs no action here.
     */
    AppLockManager.LockListener mLockListener = new AppLockManager.LockListener() {
        @Override
        public void onPass() {
            passAppLock();
        }

        @Override
        public void onLock() {

        }
    };

    @Override
    protected void onResume() {
        AppLockManager.getInstance().registerLockListener(mLockListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLockManager.getInstance().unregisterLockListener(mLockListener);
    }

    @Override
    protected String setToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected LoginManager.LoginStatusListener setOnLoginListener() {
        return new LoginManager.LoginStatusListener() {
            @Override
            public void onStatusChange(int status) {}

            @Override
            public void onSuccess(LoginInfoEntity loginInfoEntity) {
                // Stores the login globally, where FunItemAdapter later reads it, and starts the
                // revive helper with the session's address and sid. It then copies this screen's
                // extras, such as the redirect target from GCMActivity, on to the main screen
                // before closing.
                Global.mCurrentLoginInfo = loginInfoEntity;
                HelperRevive.getInstance().startRevive(loginInfoEntity.getIpUrl(), loginInfoEntity.getSid());
                Intent intent = new Intent(LoginContainerActivity.this, MainActivity.class);
                if(getIntent().getExtras() != null){
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(int status, LoginInfoEntity loginInfoEntity) {

            }
        };
    }

    @Override
    protected void toInitializePage(AutoScanInfo velvezaInfo) {
        super.toInitializePage(velvezaInfo);
        // This screen stays open underneath; the setup screen gets the same toolbar title and the
        // scan result as "uninitialized_nas".
        Intent intent = new Intent(LoginContainerActivity.this, InitialActivity.class);
        intent.putExtra("toolbar_title", setToolbarTitle());
        intent.putExtra("uninitialized_nas", velvezaInfo);
        startActivity(intent);
    }
}
