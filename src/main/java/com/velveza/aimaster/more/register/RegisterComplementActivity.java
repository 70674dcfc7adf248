/*
 * Shows the end-of-registration screen and decides where goStart leads. When the launching intent
 * marks the flow as initialized, it sets Global.registerDone and closes, so screens that check
 * that flag in onResume close as well. Otherwise it builds a default login entry from AppConfig,
 * installs it as the current login, and restarts in LoginContainerActivity on a fresh task. Back
 * presses are ignored, leaving goStart as the way forward.
 */
package com.velveza.aimaster.more.register;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import as.arc.aicontrol.Global;

import com.velveza.aimaster.LoginContainerActivity;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import unnamed.ArrayUtils;
import unnamed.AppConfig;

public class RegisterComplementActivity extends AppCompatActivity {
    public boolean initialized = false;
    public TextView title1_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complete);

        bindViews();
        initViews();
    }

    public final void bindViews() {
        title1_text = findViewById(R.id.complete_text);
    }

    public final void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle or key leaves initialized false, which sends goStart down the
            // default-server branch.
            initialized = bundle.getBoolean("initialized", false);
        }

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        title1_text.setTypeface(typeface);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void goStart(View view) {
        if (initialized) {
            Global.registerDone = true;
            this.finish();
        } else {
            LoginInfoEntity defaultServer = new LoginInfoEntity();

            // Empty arrays give a default entry with no volumes or idrives, stored in CSV form.
            // Password, session id and token are blank and auto-login is off, so the user must log
            // in again.
            String[] volumes = new String[0], idrives = new String[0];
            defaultServer.setServerName(AppConfig.getDefaultServer());
            defaultServer.setProtocol(AppConfig.defaultProtocol);
            defaultServer.setAddress(AppConfig.defaultAddress);
            defaultServer.setPortNumber(AppConfig.defaultPortNumber);
            defaultServer.setAutoLogin(false);
            defaultServer.setUser(AppConfig.defaultUser);
            defaultServer.setVolumes(ArrayUtils.toCsv(volumes));
            defaultServer.setIdrives(ArrayUtils.toCsv(idrives));
            defaultServer.setPassword("");
            defaultServer.setSessionId("");
            defaultServer.setToken("");
            defaultServer.setTimeout(AppConfig.defaultTimeout);

            Global.loginInfo = defaultServer;
            AppConfig.currentLoginInfo = defaultServer;
            Intent intent = new Intent();
            intent.setClass(this, LoginContainerActivity.class);
            // NEW_TASK with CLEAR_TASK discards the whole existing task, so LoginContainerActivity
            // becomes its root and back cannot return to the registration screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("server", defaultServer);
            startActivity(intent);

            finish();
        }
    }
}
