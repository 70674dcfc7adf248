/*
 * Tests push handling for a NAS event end to end against a local NasServer. Before each test the
 * real login screen logs in and saves this NAS. The messaging service is then handed a built
 * RemoteMessage, and the notification it posts and that notification's tap intent are checked.
 * Singletons left by earlier tests are cleared by reflection. The helpers receive and started pump
 * the main looper and return the newest notification or the next started screen of a given class.
 */
package com.velveza.aimaster.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.velveza.aimaster.R;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import nasstandin.NasServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes of a NAS event: the main screen registers this NAS, the event shows as a notification, its tap opens the NAS at the named screen. */
@RunWith(RobolectricTestRunner.class)
public class NasEventPushTest {
    private NasServer nas;
    /**
     * Robolectric's application for the current test, used for the databases and the notification
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loginToStandIn() throws Exception {
        // The reset comes first and the key store after it, so the login below can save its
        // password.
        com.velveza.aimaster.FreshStart.reset();
        keystorestandin.AndroidKeyStoreStandIn.install(); // the key store keeps the password the login saves
        // Each class keeps its singleton in a static field named instance. Setting that field to
        // null drops the object an earlier test left there.
        for (Class<?> c : new Class<?>[] {unnamed.PushManager.class, ReceiverDatabase.class}) { // earlier tests' singletons
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        nas = new NasServer().start(0);
        // Logging in through the screen makes the app save this NAS in its login list. The push
        // checks depend on that list, because a NAS never logged in to gets no notification.
        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get(); // the login screen saves this NAS
        ((EditText) login.findViewById(R.id.editText_host)).setText("127.0.0.1");
        ((EditText) login.findViewById(R.id.editText_port)).setText(String.valueOf(nas.getPort()));
        ((EditText) login.findViewById(R.id.editText_account)).setText("admin");
        ((EditText) login.findViewById(R.id.editText_password)).setText("admin1234");
        ((CompoundButton) login.findViewById(R.id.switch_https)).setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
        // Waits up to 400 passes of 25 ms, about 10 s, for the login to start its next screen.
        // peek leaves the intent in the queue.
        for (int i = 0; i < 400 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(shadowOf(login).peekNextStartedActivity());
        // Starting the next screen does not mean the NAS is saved yet. This second wait polls the
        // login database for up to 600 passes, about 15 s.
        for (int i = 0; i < 600 && !saved(); i++) { // the login list holds this NAS once the login's save is done
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * True when any saved login has the current session's host id, compared without case. A null
     * list, entry or id counts as no match.
     */
    private boolean saved() {
        java.util.List<com.velveza.libraryasustorlogin.login.database.LoginInfoEntity> all =
                com.velveza.libraryasustorlogin.login.database.LoginDatabase.getInstance(app).loginInfoDao().getLoginInfoList();
        if (all != null) for (com.velveza.libraryasustorlogin.login.database.LoginInfoEntity e : all)
            if (e != null && e.getHostId() != null && e.getHostId().equalsIgnoreCase(LoginSession.getHostId())) return true;
        return false;
    }

    @After
    public void stop() {
        nas.stop();
    }

    /**
     * Builds the service through Robolectric and passes it a message whose HostId, Account and
     * price data keys carry the host, account and text. It idles the looper so any posting runs,
     * then returns the last notification, or null when none was posted.
     */
    private Notification receive(String host, String account, String text) {
        VelvezaFirebaseMessagingService service = Robolectric.setupService(VelvezaFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("nas@push").addData("HostId", host).addData("Account", account).addData("price", text).build());
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last entry is taken as the newest. An empty list gives null, which the unknown-host
        // check relies on.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void mainScreenRegistersThisNasForPushes() {
        // Setting up the main screen alone is expected to register this host and account with
        // status ENABLE.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("ENABLE", ReceiverDatabase.getInstance(app).findReceiver(LoginSession.getHostId(), LoginSession.getAccount()).getStatus());
    }

    @Test
    public void nasEventShowsItsTextOnTheAppChannel() {
        assertNull(receive("00:11:22:33:44:55", "admin", "Disk 1 is hot")); // a NAS this device never logged in to shows nothing
        Notification n = receive(LoginSession.getHostId(), "admin", "Disk 1 is hot");
        // The notification must be posted on the app's own channel id.
        assertEquals("aimaster_channel_id", n.getChannelId());
        assertEquals("Disk 1 is hot", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tapOpensThatNasAtTheLogScreen() throws Exception {
        Notification n = receive(LoginSession.getHostId(), "admin", "INFO: backup finished");
        // getSavedIntent gives the intent wrapped in the PendingIntent. That intent then starts
        // FcmActivity the way a tap would.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Only create runs, which is enough for FcmActivity to choose the screen to start.
        FcmActivity fcm = Robolectric.buildActivity(FcmActivity.class, tap).create().get();
        Intent main = started(fcm, MainActivity.class); // logged in to this NAS already: its main screen
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen built from that intent is expected to open the log screen next.
        assertEquals(LogActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapAfterLoggingOutLogsInToThatNasWithItsLogScreenNext() throws Exception {
        // The host id is kept before the logout so it can be compared after the new login.
        String host = LoginSession.getHostId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // logoutToLogin is called with null. The login screen it starts is set up below, leaving
        // the app logged out.
        main.logoutToLogin(null); // logged out from the account dialog: the login screen opens
        Robolectric.buildActivity(LoginContainerActivity.class, started(main, LoginContainerActivity.class)).setup();
        Notification n = receive(host, "admin", "INFO: backup finished");
        FcmActivity fcm = Robolectric.buildActivity(FcmActivity.class, shadowOf(n.contentIntent).getSavedIntent()).create().get();
        Intent open = started(fcm, LoginContainerActivity.class);
        // The login intent from the tap is expected to lack a true user_logout extra. The default
        // of false is read when the extra is absent.
        assertFalse(open.getBooleanExtra("user_logout", false));
        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class, open).setup().get();
        Intent next = started(login, com.velveza.aimaster.security.SecurityCheckActivity.class); // logged in to that NAS
        assertEquals(host, LoginSession.getHostId());
        // The redirect extra names the log screen as a plain class-name string.
        assertEquals("LogActivity", next.getStringExtra("redirectActivity"));
        // Releases the status monitor this login started before stop shuts the server down.
        com.velveza.aimaster.monitor.MainStatusMonitor.release(); // its status monitor stops
    }

    /** The next screen of that class the app starts (others, such as an earlier test step's, are passed over). */
    private static Intent started(android.app.Activity a, Class<?> screen) throws InterruptedException {
        // Up to 200 passes, each advancing the looper clock by 50 ms. Intents for other screens
        // are taken from the queue and dropped, and null is returned when no intent of the wanted
        // class appears.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) return next;
            // Sleeps only when nothing was started, so queued intents are drained quickly while
            // background work still gets real time.
            if (next == null) Thread.sleep(25);
        }
        return null;
    }
}
