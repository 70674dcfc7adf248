/*
 * Tests the main screen against a local NAS server whose shared state records the effect of each
 * action. mainScreen logs in, then drives eject, reboot and beep through menus and dialogs,
 * polling with settle until the server's state changes. The other tests cover three things: the
 * toolbar logo loaded from the NAS, the update badge that follows a newer firmware setting, and
 * choosing the dark theme from the settings screen while the main screen is stopped. In that last
 * test, global theme state is put back afterward.
 */
package com.velveza.aimaster.main;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import java.util.HashMap;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.MainHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.DataResult;

/** The main screen after login: its grid, the external-device menu (eject), reboot and the beep with its countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time. On
     * timeout it returns, and the next assertion reports the failure.
     */
    static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    }
    @Test
    public void mainScreen() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login"); form.put("account", "admin"); form.put("stay", "yes"); form.put("password", "admin1234"); form.put("two-step-auth", "true");
            NasLoginInfoEntity entity = new NasLoginInfoEntity(); entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            // runBlocking on the IO dispatcher waits for the suspending login; the first element
            // of the result's Pair becomes the current session.
            Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();
            // setup takes the activity through create, start, resume and visible, so layout has
            // happened before the height check.
            ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity a = ctl.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof AdmFragment);
            // the grid's body has the screen between the toolbar and the bottom bar
            assertEquals(a.findViewById(R.id.nav_view_bottom).getTop() - a.findViewById(R.id.toolbar).getBottom(), a.findViewById(R.id.container_body).getHeight());
            // part is given MainState::new as its supplier. The test keeps the returned object to
            // read disks, power and beeping as the server changes them.
            MainHandlers.MainState st = state.part(MainHandlers.MainState.class, MainHandlers.MainState::new);
            // Waits until deviceMap has an entry before opening the device submenu's first item.
            settle(() -> a.deviceMap.size() > 0);
            // The first submenu item opens the eject confirmation. It is an appcompat AlertDialog,
            // while the reboot dialog below is a platform one, so each is cast to its own type.
            a.onOptionsItemSelected(a.deviceMenu.getSubMenu().getItem(0));
            AlertDialog ed = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming eject empties the server's disk list.
            settle(() -> st.disks.isEmpty());
            assertTrue(st.disks.isEmpty());
            // RoboMenuItem carries only the id, which is enough for onOptionsItemSelected to
            // choose the action.
            a.onOptionsItemSelected(new RoboMenuItem(R.id.action_reboot));
            android.app.AlertDialog d = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(() -> "rebooting".equals(st.power));
            assertEquals("rebooting", st.power);
            a.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
            // Refresh starts the beep; the wait needs both the server's beeping flag and the
            // countdown dialog, since the next line clicks that dialog.
            settle(() -> st.beeping && a.countdownDialog != null);
            assertTrue(st.beeping);
            // The countdown's negative button stops the beep, seen as beeping false on the server.
            a.countdownDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            settle(() -> !st.beeping);
            assertFalse(st.beeping);
            // The activity is torn down before the server stops.
            ctl.pause().stop().destroy();
        } finally { nas.stop(); }
    }
    /** The account button shows the logo the NAS serves (resources/images/login/logo.jpg, 64 px), not the app's placeholder, which stands also for a failed load. */
    @Test
    public void accountButtonShowsTheNasLogo() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        NasServer nas = new NasServer().start(0);
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Wait.value retries until the lambda returns non-null. The lambda yields the drawable
            // only when it is a BitmapDrawable not created from the placeholder resource.
            assertNotNull(com.velveza.aimaster.Wait.value(() -> a.btnLogout.getDrawable() instanceof BitmapDrawable
                    && shadowOf(a.btnLogout.getDrawable()).getCreatedFromResId() != R.drawable.logo_in_toolbar ? a.btnLogout.getDrawable() : null));
        } finally { nas.stop(); }
    }
    /** A newer firmware on offer (the nas.firmware.new setting) puts the ADM update tag on the grid's badge once the first-login guides end. */
    @Test
    public void newerFirmwareOnOfferBadgesTheGrid() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        // The property is set only while the server starts and is cleared in finally even if start
        // throws, so only the server built here sees the newer firmware.
        System.setProperty("nas.firmware.new", "5.2.0.R100");
        NasServer nas;
        try {
            nas = new NasServer().start(0);
        } finally {
            System.clearProperty("nas.firmware.new");
        }
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            unnamed.GuidePreferences.getInstance().setNotificationPermissionAsked(true); // answered at an earlier login
            assertNotNull(com.velveza.aimaster.Wait.value(() -> a.viewModel.firmwareHolder.getValue())); // held back by the first guide
            a.showcase.finish(); // the first-login guides are tapped away; the update notice comes after them
            shadowOf(Looper.getMainLooper()).idle();
            // A toolbar guide can follow the first one; finishing it too lets the update notice
            // come through.
            if (a.toolbarShowcaseActive) a.showcase.finish();
            AdmFragment grid = (AdmFragment) a.getSupportFragmentManager().findFragmentById(R.id.container_body);
            // The grid app with id 9 must carry the update badge tag.
            assertTrue(grid.getAppById(9).getBadgeTags().contains("BADGE_TAG_ADM_UPDATE"));
        } finally { nas.stop(); }
    }
    @Test
    public void themeIsChosenFromTheAccountDialogsSettingsWhileTheMainScreenIsStopped() throws Exception {
        NasServer nas = new NasServer().start(0);
        // Both controllers start null, so finally tears down only those actually built.
        ActivityController<MainActivity> ctl = null;
        ActivityController<com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity> settingsCtl = null;
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            ctl = Robolectric.buildActivity(MainActivity.class).setup();
            ctl.pause().saveInstanceState(new android.os.Bundle()).stop(); // the settings screen (the dialog's gear) is on top
            settingsCtl = Robolectric.buildActivity(com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity.class).setup();
            com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity settings = settingsCtl.get();
            // The theme row opens the theme chooser dialog.
            settings.findViewById(R.id.theme_layout).performClick();
            AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.RadioGroup) dialog.findViewById(2131296769).getParent()).check(2131296769);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming the choice sets the app-wide default night mode to YES.
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        } finally {
            // the theme setting outlives the test's application (a singleton): the next test's Global would choose dark again
            unnamed.ThemeSettings.instance = null;
            // The default night mode is static and shared by every test in this process, so it is
            // put back to follow-system.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            shadowOf(Looper.getMainLooper()).idle(); // the screens recreate now, not in the next test
            // The settings controller goes through pause and stop before destroy; the main
            // controller was already stopped in the try, so it only needs destroy.
            if (settingsCtl != null) settingsCtl.pause().stop().destroy();
            if (ctl != null) ctl.destroy();
            nas.stop();
        }
    }
}
