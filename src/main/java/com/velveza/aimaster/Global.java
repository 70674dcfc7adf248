package com.velveza.aimaster;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.velveza.aimaster.fcm.FcmActivity;

import java.util.List;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ActivityTracker;
import unnamed.AppLifecycleOwner;
import unnamed.ListUtils2;
import unnamed.NsdDiscoveryManager;
import unnamed.PasscodeLockManager;
import unnamed.TaggedWrapper;
import unnamed.ThemeManager;

public final class Global extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        int themeMode = TaggedWrapper.emptyPool.getOrCreate(this).getThemeMode();
        // Stored modes 1 and 2 are passed through unchanged. Any other value, including unset,
        // maps to -1.
        if (themeMode != 1) {
            if (themeMode != 2) {
                ThemeManager.setThemeMode(-1);
            } else {
                ThemeManager.setThemeMode(2);
            }
        } else {
            ThemeManager.setThemeMode(1);
        }
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        // Lazily created singleton. After the first check creates it, the later null checks find
        // the same instance.
        PasscodeLockManager passcodeLockManager = PasscodeLockManager.instance;
        if (passcodeLockManager == null) {
            passcodeLockManager = new PasscodeLockManager();
            PasscodeLockManager.instance = passcodeLockManager;
        }
        // The launcher and notification entry screens are added to the passcode lock's exemptions.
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
        PasscodeLockManager.application = this;
        AppLifecycleOwner lifecycleOwner = AppLifecycleOwner.INSTANCE;
        // Registered with both the process lifecycle and per-activity callbacks, so the lock sees
        // both kinds of events.
        lifecycleOwner.registry.addObserver(passcodeLockManager3);
        registerActivityLifecycleCallbacks(passcodeLockManager3);
        ActivityAiMasterSettingsBinding.getInstance().init(getApplicationContext());
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Creating a channel whose id
            // already exists does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("aimaster_channel_id", "AiMaster", 4);
            NotificationManager notificationManager = (NotificationManager) applicationContext2.getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        List listOf = ListUtils2.listOf(new String[]{"_VELVEZA_INIT._tcp.", "_VELVEZA_ADM._tcp."});
        NsdDiscoveryManager nsdDiscoveryManager = NsdDiscoveryManager.Companion.getInstance();
        // Both fields are set before addObserver, because the registry dispatches the current
        // lifecycle state to a new observer immediately.
        nsdDiscoveryManager.application = this;
        nsdDiscoveryManager.serviceTypes = listOf;
        lifecycleOwner.registry.addObserver(nsdDiscoveryManager);
    }
}
