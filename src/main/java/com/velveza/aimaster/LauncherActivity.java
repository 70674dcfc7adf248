/*
 * Entry screen: installs the splash screen, registers two result launchers, then checks through
 * Play services Block Store whether a saved entry exists under a package-specific key. Whichever
 * way that check ends, initServices runs and asks ShareDatabaseHelper to move its database. Once
 * the move reports done, openLogin hands the launch extras to the login screen and closes this
 * activity.
 */
package com.velveza.aimaster;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LauncherResultHandler;
import unnamed.SplashCallback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherActivity extends AppCompatActivity {
    public static final int STABLE;
    public ActivityResultLauncher<Intent> notificationLauncher;
    public SplashScreen splashScreen;
    public ActivityResultLauncher<Intent> permissionLauncher;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The SplashScreen library requires installSplashScreen before super.onCreate.
        this.splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(2131492961);
        ActivityResultContracts.StartActivityForResult permissionsContract = new ActivityResultContracts.StartActivityForResult();
        // Both launchers use LauncherResultHandler, told apart by the second argument 0 or 1, and
        // are registered in onCreate as AndroidX requires before the activity starts.
        this.permissionLauncher = registerForActivityResult(permissionsContract, new LauncherResultHandler(this, 0));
        ActivityResultContracts.StartActivityForResult notificationContract = new ActivityResultContracts.StartActivityForResult();
        this.notificationLauncher = registerForActivityResult(notificationContract, new LauncherResultHandler(this, 1));
        // The exit animation listener is attached only on Android 12 (API 31) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (this.splashScreen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSplashScreen");
                throw null;
            }
            SplashCallback splashCallback = new SplashCallback(23);
            this.splashScreen.setOnExitAnimationListener(splashCallback);
        }
        // Shared continuation for all three outcomes; whatever flag it receives, it calls
        // initServices.
        Function1<Object, Object> uiUpdateContinuation = found -> { initServices(); return kotlin.Unit.INSTANCE; };
        // Only on success is the block store entry read. Success and
        // failure both continue through uiUpdateContinuation, and without Play services it
        // receives FALSE directly.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            BlockstoreClient moduleApiClient = Blockstore.getClient(this);
            // The key is the package name with "_block_store" appended, e.g. a package a.b gives
            // a.b_block_store.
            String key = Intrinsics.stringPlus(getPackageName(), "_block_store");
            new ArrayList<>();
            List keys = CollectionsKt.listOf(key);
            // retrieveAll false limits the request to the listed key.
            Task<RetrieveBytesResponse> task = moduleApiClient.retrieveBytes(new RetrieveBytesRequest.Builder().setKeys(keys).setRetrieveAll(false).build());
            // The flag is true when the returned data map holds an entry for the key.
            Function1<RetrieveBytesResponse, Object> callbackDispatcher = response -> uiUpdateContinuation.invoke(response.getBlockstoreDataMap().get(key) != null);
            OnSuccessListener<RetrieveBytesResponse> successCallback = callbackDispatcher::invoke;
            // The success listener runs on the main thread (a main-looper executor).
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successCallback);
            // Given no executor, this failure listener runs on the main thread, the Tasks default.
            task.addOnFailureListener(e -> { e.printStackTrace(); uiUpdateContinuation.invoke(Boolean.FALSE); });
            return;
        }
        uiUpdateContinuation.invoke(Boolean.FALSE);
    }

    public final void initServices() {
        ShareDatabaseHelper.getInstance();
        Context applicationContext = getApplicationContext();
        // openLogin is the done callback, so login starts only after moveDatabase reports
        // completion.
        ShareDatabaseHelper.MoveDoneCallback delegatingHandler = this::openLogin;
        Context appContext = applicationContext.getApplicationContext();
        ShareDatabaseHelper.getInstance().moveDatabase(appContext, delegatingHandler);
    }

    public final void openLogin() {
        Intent intent = new Intent(this, LoginContainerActivity.class);
        Bundle extras = getIntent().getExtras();
        // Extras from the launching intent are forwarded so the login screen receives them.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing removes the launcher from the back stack.
        finish();
    }
}
