package com.velveza.aimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.startup.InitializationProvider;

import unnamed.NsdDiscoveryManager;
import unnamed.PasscodeLockManager;

/** The application starts: its notification channel and start-up observers are in place. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    @Test
    public void applicationStarts() {
        Global app = (Global) RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start; Robolectric on first use. The
        // startup provider attaches ProcessLifecycleOwner, which sends ON_CREATE to Global's observers.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.velveza.aimaster.androidx-startup");
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("aimaster_channel_id").getImportance());
        assertEquals(app, PasscodeLockManager.APPLICATION);
        assertTrue(PasscodeLockManager.getInstance().exemptActivities.contains(LauncherActivity.class));
        // The discovery manager picked up its system services on the process ON_CREATE.
        assertNotNull(NsdDiscoveryManager.getInstance().getNsdManager());
    }
}
