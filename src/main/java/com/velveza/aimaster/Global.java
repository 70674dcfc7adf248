/*
 * Application start-up: applies the saved theme, registers the activity tracker and sets up the
 * passcode lock manager singleton with two exempt activities. That manager is hooked into both
 * process and activity lifecycles. Start-up then initialises preferences, creates the notification
 * channel and configures network service discovery. The passcode and discovery managers both
 * observe the same process lifecycle owner.
 */
package com.velveza.aimaster;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.velveza.aimaster.fcm.FcmActivity;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.ActivityTracker;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.collections.CollectionsKt;
import unnamed.NsdDiscoveryManager;
import unnamed.PasscodeLockManager;
import unnamed.ThemeSettings;
import androidx.appcompat.app.AppCompatDelegate;

public final class Global extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        int themeMode = ThemeSettings.getInstance(this).getThemeMode();
        // Theme mode 1 maps to MODE_NIGHT_NO (1), 2 to MODE_NIGHT_YES (2), and any other value to
        // MODE_NIGHT_FOLLOW_SYSTEM (-1).
        if (themeMode != 1) {
            if (themeMode != 2) {
                AppCompatDelegate.setDefaultNightMode(-1);
            } else {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        // The lock manager is a lazily created static singleton; each access creates it only if
        // still null, so all three references below hold the same instance.
        PasscodeLockManager passcodeLockManager = PasscodeLockManager.instance;
        if (passcodeLockManager == null) {
            passcodeLockManager = new PasscodeLockManager();
            PasscodeLockManager.instance = passcodeLockManager;
        }
        passcodeLockManager.exemptActivities.add(LauncherActivity.class);
        PasscodeLockManager passcodeLockManager2 = PasscodeLockManager.instance;
        if (passcodeLockManager2 == null) {
            passcodeLockManager2 = new PasscodeLockManager();
            PasscodeLockManager.instance = passcodeLockManager2;
        }
        passcodeLockManager2.exemptActivities.add(FcmActivity.class);
        PasscodeLockManager passcodeLockManager3 = PasscodeLockManager.instance;
        if (passcodeLockManager3 == null) {
            passcodeLockManager3 = new PasscodeLockManager();
            PasscodeLockManager.instance = passcodeLockManager3;
        }
        // The application is stored before the manager is attached as observer, since addObserver
        // can deliver events straight away.
        PasscodeLockManager.APPLICATION = this;
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(passcodeLockManager3);
        registerActivityLifecycleCallbacks(passcodeLockManager3);
        // Preferences are initialised here for the whole process; BaseActivity repeats this only
        // if they were not.
        AppPreferences.getInstance().init(getApplicationContext());
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            Context appContext = applicationContext.getApplicationContext();
            // Creating a channel whose id
            // already exists does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("aimaster_channel_id", "AiMaster", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        List listOf = CollectionsKt.listOf(new String[]{"_VELVEZA_INIT._tcp.", "_VELVEZA_ADM._tcp."});
        NsdDiscoveryManager nsdDiscoveryManager = NsdDiscoveryManager.Companion.getInstance();
        // Fields are set before addObserver, since Lifecycle brings a new observer up to the
        // current state during that call.
        nsdDiscoveryManager.mApplication = this;
        nsdDiscoveryManager.mServiceTypes = listOf;
        lifecycleOwner.getLifecycle().addObserver(nsdDiscoveryManager);
    }
}
