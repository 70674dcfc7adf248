/*
 * Decides where a launch carrying a host id should go. onCreate reads the HOSTID and
 * redirectActivity extras into fields, then compares that id case-insensitively with the
 * HostSession host: a logged-in foreground match just closes, and any other match opens
 * MainActivity. Otherwise it shows its layout and searches the saved logins in LoginDatabase. It
 * opens LoginContainerActivity with the matching entry after a delay, or with a logout flag when
 * none matches.
 */
package com.velveza.aimaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

import unnamed.AppStatus;
import unnamed.HostSession;

public class FCMActivity extends Activity {
    public String hostId = "";
    /**
     * Forwarded to MainActivity or the saved-login screen; stays null when the intent has no
     * extras.
     */
    public String redirectActivity;

    // Read intent extras
    public final void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            hostId = extras.getString("HOSTID", "");
            redirectActivity = extras.getString("redirectActivity", "");
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("redirectActivity", redirectActivity);
        // With both flags, an existing MainActivity in the task is reused instead of a second copy
        // being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // Already logged in to this host with the app in the foreground, so the activity closes
        // without showing anything.
        if (HostSession.getInstance().isLoggedIn() && HostSession.getInstance().getHostId().equalsIgnoreCase(hostId) && AppStatus.INSTANCE.isInForeground()) {
            finish();
            return;
        } else if (isCurrentHost()) {
            openMainActivity();
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fcm);
        openLoginForHost();
    }

    // Whether the notification's host is the current host
    public final boolean isCurrentHost() {
        return HostSession.getInstance().getHostId().equalsIgnoreCase(hostId);
    }

    public final void openLoginForHost() {
        ArrayList<LoginInfoEntity> loginInfoEntityList = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(getApplicationContext()).loginInfoDao().getAll();
        if (loginInfoEntityList != null && loginInfoEntityList.size() > 0) {
            for (int i = 0; i < loginInfoEntityList.size(); i++) {
                // Look for saved login info for this host
                LoginInfoEntity loginInfoEntity = loginInfoEntityList.get(i);
                if (hostId.equalsIgnoreCase(loginInfoEntity.getHostId())) {
                    // The first matching entry is used; the activity_fcm layout stays visible for
                    // 1000 ms before the login screen replaces it.
                    new android.os.Handler().postDelayed(() -> launchLoginWithServer(loginInfoEntity),
                            1000);
                    return;
                }
            }
        }
        // No saved login for this host, go to the login page
        Intent intent = new Intent(this, LoginContainerActivity.class);
        // Starts the login screen as the root of a fresh task; the redirect target is not passed
        // on this path.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("user_logout", true);
        startActivity(intent);
        finish();
    }

    private void launchLoginWithServer(LoginInfoEntity loginInfoEntity) {
        Intent intent = new Intent(this, LoginContainerActivity.class);
        intent.putExtra("server", loginInfoEntity);
        intent.putExtra("redirectActivity", redirectActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
