package com.velveza.aimaster.fcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.velveza.aimaster.fcm.utilities.FcmDefine;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.monitor.MainStatusMonitor;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.List;

import unnamed.CredentialUtils;
import unnamed.SelectedServerHolder;

import androidx.core.view.WindowCompat;

/**
 * Activity that routes to the NAS whose host id is passed in the extras
 */
public final class FcmActivity extends Activity {
    public static final int $stable = 0;

    /**
     * Host id of the NAS passed in the extras
     */
    public String hostId = "";

    /**
     * Redirect target passed on to MainActivity
     */
    public String redirectActivity;

    /**
     * Routes by the received host id:
     * 01. Logged in to this NAS: finish if MainActivity is active, otherwise bring MainActivity to the front
     * 02. A saved login of this NAS exists: hand it to a delayed task
     * 03. Otherwise open the login screen
     *
     * @param savedInstanceState saved state of the activity
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent startIntent = getIntent();
        Bundle startBundle = startIntent.getExtras();
        // Without extras, hostId stays "" and redirectActivity stays null.
        if (startBundle != null) {
            // Host id of the NAS to open
            hostId = startBundle.getString(FcmDefine.BUNDLE_KEY_HOST_ID, "");
            // Activity to redirect to
            redirectActivity = startBundle.getString(FcmDefine.BUNDLE_KEY_REDIRECT_ACTIVITY, "");
        }

        LoginSession stateHolder = LoginSession.ensureInitialized();
        // The session state must be loaded before isLoggedIn and getHostId read it.
        LoginSession.ensureInitialized();
        // When user already logged in
        if (LoginSession.isLoggedIn()) {
            LoginSession.ensureInitialized();
            // Host ids are compared ignoring case.
            if (LoginSession.getHostId().equalsIgnoreCase(hostId)) {
                // MainActivity is already active
                if (MainStatusMonitor.value) {
                    // If running, do nothing
                    finish();
                }
                else {
                    // Bring MainActivity to the front
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("redirectActivity", redirectActivity); // the key MainActivity.handleRedirect reads
                    // CLEAR_TOP with SINGLE_TOP closes the activities above an existing
                    // MainActivity and reuses that instance instead of stacking a new one.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(mainIntent);
                    finish();
                }
                return;
            }
        }

        // requestWindowFeature must come before setContentView. Only the paths that stay on screen
        // set a layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(2131492961);

        // Look for a saved login of this NAS
        // (the login table the push service matched the NAS in; each row as the saved server the login screen takes)
        List<NasLoginInfoEntity> loginInfoList = new java.util.ArrayList<>();
        for (com.velveza.libraryasustorlogin.login.database.LoginInfoEntity saved : com.velveza.libraryasustorlogin.login.database.LoginDatabase.getInstance(getApplicationContext()).loginInfoDao().getLoginInfoList())
            loginInfoList.add(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(saved), NasLoginInfoEntity.class));
        // The first saved login whose host id matches wins. Its dispatch runs 1000 ms later on the
        // main thread.
        for (NasLoginInfoEntity entity : loginInfoList) {
            String entityHostId = entity.getHostId();
            if (kotlin.text.StringsKt.equals(hostId, entityHostId, true)) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> { SelectedServerHolder.entity = entity; Intent intent = new Intent(this, LoginContainerActivity.class); intent.putExtra("redirectActivity", redirectActivity); intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); startActivity(intent); finish(); },
                        (long)1000);
                return;
            }
        }

        // There is no saved login for this host. The block store is cleared, and the task is
        // replaced by the login screen with the logout flag set.
        CredentialUtils.deleteBlockStore(this);
        Intent signInIntent = new Intent(this, LoginContainerActivity.class);
        signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        signInIntent.putExtra("user_logout", true);
        startActivity(signInIntent);
        finish();
    }
}
