/*
 * Entry screen that runs a consent step and then hands off to login. On create it reads a flag
 * from the "GDPR" preferences. Depending on that flag, it either opens GdprActivity for a result
 * under request code 9633 or carries straight on. Both paths reach onGdprHandled. That method asks
 * LaunchManager to initialize, and once initialization is reported it asks LaunchManager to
 * prepare login. Only after preparation finishes does it start LoginContainerActivity and finish
 * this screen.
 */
package com.velveza.aimaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.velveza.ui.GdprActivity;

import unnamed.LaunchManager;

public class WelcomeActivity extends Activity {

    /**************************************************************************************/
    /*                                                                                    */
    /* Public Methods                                                                     */
    /*                                                                                    */
    /**************************************************************************************/
    public boolean shouldShowGdpr() {
        SharedPreferences preferences = getSharedPreferences("GDPR", Context.MODE_PRIVATE);
        // The default is true, so when nothing is stored the consent screen is shown.
        return preferences.getBoolean("ShouldShow", true);
    }

    public final void initializeServices() {
        LaunchManager.getInstance().initialize(getApplicationContext(), new LaunchManager.InitializeListener() {
            @Override
            public void onInitialized() {
                continueToLogin(WelcomeActivity.this);
            }
        });
    }

    public static void continueToLogin(
            WelcomeActivity _this) {
        _this.openLoginScreen();
    }

    public final void openLoginScreen() {
        LaunchManager.getInstance().prepareLogin(this, new LaunchManager.PrepareListener() {
            @Override
            public void onPrepared() {
                Intent intent = new Intent(WelcomeActivity.this, LoginContainerActivity.class);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack, so pressing Back from
                // login does not come back here.
                finish();
            }
        });
    }

    public final void onGdprHandled() {
        initializeServices();
    }

    /**************************************************************************************/
    /*                                                                                    */
    /* Activity Methods                                                                   */
    /*                                                                                    */
    /**************************************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the consent screen continues startup,
        // including a cancelled one.
        if (requestCode == 9633) {
            onGdprHandled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);

        if (shouldShowGdpr()) {
            Intent intent = new Intent(this, GdprActivity.class);
            startActivityForResult(intent, 9633);
        } else {
            onGdprHandled();
        }
    }
}
