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

    public static void reset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
