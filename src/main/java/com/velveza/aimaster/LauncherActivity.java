package com.velveza.aimaster;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultContract;
import unnamed.CallbackDispatcher;
import unnamed.CallbackHolder;
import unnamed.ClickEvent;
import unnamed.ClientOptions;
import unnamed.DelegatingHandler;
import unnamed.DispatchRunnable;
import unnamed.GoogleApiConstants;
import unnamed.Intrinsics;
import unnamed.LauncherResultHandler;
import unnamed.ListFactory;
import unnamed.ModuleApiClient;
import unnamed.ModuleSettings;
import unnamed.MultiCallback;
import unnamed.PlayServicesAvailability;
import unnamed.SharedDefaults2;
import unnamed.SplashCallback;
import unnamed.SplashScreenController;
import unnamed.StreamBytes;
import unnamed.UiUpdateContinuation;
import unnamed.ViewModelProviderHelper;
import unnamed.WindowUtils;

public final class LauncherActivity extends AppCompatActivity {
    public static final int STABLE;
    public ActivityLauncher notificationLauncher;
    public CallbackHolder splashScreen;
    public ActivityLauncher permissionLauncher;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash theme is applied before super.onCreate so it takes effect before the
        // activity's views are created.
        CallbackHolder callbackHolder = new CallbackHolder(this);
        ((SplashScreenController) callbackHolder.value).applySplashTheme();
        this.splashScreen = callbackHolder;
        super.onCreate(bundle);
        u().h(1);
        WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(2131492961);
        // Both result launchers are registered during onCreate, because launchers must be
        // registered before the activity is started.
        ActivityResultContract permissionsContract = new ActivityResultContract(3);
        this.permissionLauncher = (ActivityLauncher) r(new LauncherResultHandler(this, 0), permissionsContract);
        ActivityResultContract notificationContract = new ActivityResultContract(3);
        this.notificationLauncher = (ActivityLauncher) r(new LauncherResultHandler(this, 1), notificationContract);
        if (Build.VERSION.SDK_INT >= 31) {
            CallbackHolder callbackHolder2 = this.splashScreen;
            // Assigned at the start of onCreate, so this branch only guards the property access.
            if (callbackHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSplashScreen");
                throw null;
            }
            SplashCallback splashCallback = new SplashCallback(23);
            ((SplashScreenController) callbackHolder2.value).showSplash(splashCallback);
        }
        UiUpdateContinuation uiUpdateContinuation = new UiUpdateContinuation(29, this);
        // 0 is ConnectionResult.SUCCESS. Only then is the block store entry read. Success and
        // failure both continue through uiUpdateContinuation, and without Play services it
        // receives FALSE directly.
        if (PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(this, GoogleApiConstants.MIN_VERSION) == 0) {
            ModuleApiClient moduleApiClient = new ModuleApiClient(this, ModuleApiClient.blockstoreApi, ModuleSettings.DEFAULT, ClientOptions.DEFAULT);
            // The key is derived from the package name plus "_block_store", so it differs per app
            // package.
            String key = ViewModelProviderHelper.keyFor(getPackageName(), "_block_store");
            new ArrayList<>();
            List keys = ListFactory.listOf(key);
            ClickEvent task = moduleApiClient.retrieveBytes(new RetrieveBytesRequest(keys, false));
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(3, key, uiUpdateContinuation);
            MultiCallback successCallback = new MultiCallback(2, callbackDispatcher);
            // The success listener runs on defaultPool, not on the main thread.
            task.addOnSuccessListener(SharedDefaults2.defaultPool, successCallback);
            task.addOnFailureListener(new MultiCallback(3, uiUpdateContinuation));
            return;
        }
        uiUpdateContinuation.invoke(Boolean.FALSE);
    }

    public final void initServices() {
        // Creates the singleton on the calling thread before the background thread starts.
        StreamBytes.getInstance();
        Context applicationContext = getApplicationContext();
        DelegatingHandler delegatingHandler = new DelegatingHandler(22, this);
        Context applicationContext2 = applicationContext.getApplicationContext();
        // Work runs on a new thread. Results come back through the DelegatingHandler bound to this
        // activity.
        new Thread(new DispatchRunnable(26, applicationContext2, delegatingHandler)).start();
    }

    public final void openLogin() {
        Intent intent = new Intent(this, LoginContainerActivity.class);
        // Any extras the launcher received are forwarded unchanged to login. finish removes the
        // launcher from the back stack.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }
}
