package com.velveza.aimaster;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/**
 * The login databases and the preferences are process-wide singletons that outlive a test's application:
 * a test of saved servers or of the security-check records starts from new ones, as a fresh install would,
 * and no status monitor or SID revive loop of an earlier test polls its stopped NAS (and shows its errors) meanwhile.
 */
public final class FreshStart {
    private FreshStart() {
    }

    /** Screens an earlier test opened and left running (their view models and handlers keep polling and showing dialogs): 1 created, 2 started, 3 resumed. */
    private static final java.util.Map<android.app.Activity, Integer> opened = new java.util.LinkedHashMap<>();

    public static void reset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // end them as the system would (pause, stop, destroy), then note the screens this test opens
        android.app.Instrumentation inst = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        java.util.Map<android.app.Activity, Integer> left = new java.util.LinkedHashMap<>(opened);
        opened.clear();
        for (java.util.Map.Entry<android.app.Activity, Integer> e : left.entrySet()) {
            if (e.getKey().isDestroyed()) continue;
            try {
                if (e.getValue() >= 3) inst.callActivityOnPause(e.getKey());
                if (e.getValue() >= 2) inst.callActivityOnStop(e.getKey());
                inst.callActivityOnDestroy(e.getKey());
            } catch (IllegalStateException windowOfAnEndedLooper) {
                // a dialog the screen still showed (its progress while a reply was on its way) belongs to the earlier
                // test's main looper, which is gone, and removing its window throws: the screen stays stopped as it is
            }
        }
        opened.clear();
        unnamed.LoginErrors.inProgress = false; // an error dialog an earlier test left unanswered keeps this one-at-a-time guard set
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { opened.put(a, 1); }
            public void onActivityStarted(android.app.Activity a) { opened.put(a, 2); }
            public void onActivityResumed(android.app.Activity a) { opened.put(a, 3); }
            public void onActivityPaused(android.app.Activity a) { opened.put(a, 2); }
            public void onActivityStopped(android.app.Activity a) { opened.put(a, 1); }
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(android.app.Activity a) { opened.remove(a); }
        });
        for (Class<?> c : new Class<?>[] {LoginDatabase.class, LoginDatabaseKt.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            RoomDatabase open = (RoomDatabase) f.get(null);
            if (open != null) open.close();
            f.set(null, null);
            context.deleteDatabase((String) c.getField("DB_NAME").get(null));
        }
        LoginDatabaseKt.getInstance(context).nasLoginInfoDao().getAll();
        AppPreferences.getInstance().init(context);
        // nor does the SID revive loop of an earlier test's login keep running (the app ends it on logout)
        kotlinx.coroutines.Job revive = unnamed.InstanceHolder.getInstance().store;
        if (revive != null) revive.cancel(null);
        // (and its login-priority update, which would otherwise apply the old NAS's address to the next login)
        com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler handler =
                com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler.Companion.getInstance();
        if (handler != null && handler.sessionJob != null) handler.sessionJob.cancel(null);
        // nor an earlier test's login (its address, NAS row and strategy)
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        // nor the NAS passwords a test stored (the store is static; its file belonged to that test's application)
        unnamed.CredentialStore.prefs = null;
        unnamed.CredentialStore.lastSecret = null;
        try {
            com.velveza.aimaster.monitor.MainStatusMonitor.release();
        } catch (RuntimeException notStarted) {
            // no status monitor of an earlier test is polling
        }
    }
}
