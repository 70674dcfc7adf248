/*
 * Logs in to a local NasServer, goes from the main screen's account dialog to the adm427 settings
 * screen and toggles the push row, checking both the switch and PushManager's per-NAS state keyed
 * by session id and host id. openSettings does the shared setup and can leave the notification
 * permission ungranted, which the second test uses to refuse the request the row raises when push
 * is turned back on. freshStart resets app state and the PushManager singleton before each test,
 * and settle polls the main looper until a condition holds.
 */
package com.velveza.aimaster.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.DataResult;
import unnamed.PushManager;

/** Main screen -> account dialog -> settings: the push row turns notifications from this NAS off, then on again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushForThisNasTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        java.lang.reflect.Field f = PushManager.class.getDeclaredField("instance"); // holds an earlier test's preferences
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void settle(BooleanSupplier done) throws Exception {
        // Polls at most 200 rounds of 25 ms, about 5 seconds; on timeout it just returns and the
        // caller's assertion reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    }

    /** Logs in to the stand-in and opens the settings screen the way the main screen's account dialog does. */
    private static AiMasterSettingsActivity openSettings(NasServer nas, boolean grantNotifications) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login"); form.put("account", "admin"); form.put("stay", "yes"); form.put("password", "admin1234"); form.put("two-step-auth", "true");
        NasLoginInfoEntity entity = new NasLoginInfoEntity(); entity.setAccount("admin");
        Application app = RuntimeEnvironment.getApplication();
        // loginNas is a suspend function, so runBlocking on the IO dispatcher runs it and blocks
        // this test thread until the login finishes.
        Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
        Pair<?, ?> login = (Pair<?, ?>) ((DataResult) r).data;
        LoginSession.currentLoginInfo = (NasLoginInfoEntity) login.getFirst();
        LoginSession.currentNasInfo = (NasInfoEntity) login.getSecond(); // ADM 5.1.5: the account dialog opens the adm427 screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.showLoginDialog();
        shadowOf(Looper.getMainLooper()).idle();
        main.settingsDialog.mBinding.settingsButton.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AiMasterSettingsActivity.class.getName(), open.getComponent().getClassName());

        // Without the grant the screen still opens with push on, as the NAS was registered at
        // login; the permission only matters when push is turned on again.
        if (grantNotifications) shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AiMasterSettingsActivity a = Robolectric.buildActivity(AiMasterSettingsActivity.class, open).setup().get();
        // Waits for any value, success or failure, so the next assertion can report a Failure's
        // message instead of a bare timeout.
        settle(() -> a.getViewModel().settings.getValue() != null);
        Object loaded = a.getViewModel().settings.getValue();
        // A Failure's message becomes the assertion message, so a failed settings load shows its
        // reason in the test report.
        assertTrue(loaded instanceof unnamed.Failure ? ((unnamed.Failure) loaded).message : String.valueOf(loaded), loaded instanceof DataResult);
        assertTrue(a.mBinding.pushSwitch.isChecked()); // the main screen registered this NAS at login
        return a;
    }

    @Test
    public void pushRowTurnsThisNasOffAndOn() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AiMasterSettingsActivity a = openSettings(nas, true);
            Application app = RuntimeEnvironment.getApplication();

            a.mBinding.optionLayout.performClick();
            // The switch changes asynchronously after the click, hence the wait before
            // PushManager's stored state is checked.
            settle(() -> !a.mBinding.pushSwitch.isChecked());
            assertFalse(PushManager.getInstance(app).isEnabled(app, LoginSession.getSid(), LoginSession.getHostId()));

            a.mBinding.optionLayout.performClick();
            settle(() -> a.mBinding.pushSwitch.isChecked());
            assertTrue(a.mBinding.pushSwitch.isChecked());
            assertTrue(PushManager.getInstance(app).isEnabled(app, LoginSession.getSid(), LoginSession.getHostId()));
        } finally { nas.stop(); LoginSession.currentNasInfo = null; }
    }

    @Test
    public void refusedNotificationPermissionLeavesPushOff() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AiMasterSettingsActivity a = openSettings(nas, false);
            Application app = RuntimeEnvironment.getApplication();
            a.mBinding.optionLayout.performClick();
            settle(() -> !a.mBinding.pushSwitch.isChecked());
            a.mBinding.optionLayout.performClick(); // turning it on again asks for the permission: refused
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records the permission request instead of showing a system prompt, so
            // the test reads its code and permissions and feeds a denial back through
            // onRequestPermissionsResult.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, ask.requestedPermissions);
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
            // Handling the denial may post to the main looper, so the looper is drained before the
            // switch and PushManager are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(a.mBinding.pushSwitch.isChecked());
            assertFalse(PushManager.getInstance(app).isEnabled(app, LoginSession.getSid(), LoginSession.getHostId()));
        } finally { nas.stop(); LoginSession.currentNasInfo = null; }
    }
}
