/*
 * Logs in to a local NasServer that reports ADM 4.1.0, opens the main screen's account dialog and
 * follows its settings button to the adm300 settings screen, then turns push on through the level
 * dialog. The server's state is the shared record: its SettingsState part is read at the end to
 * confirm that push and the warning level reached it while info stayed off. freshStart clears app
 * state and PushManager's singleton before each test, and settle polls for results that arrive off
 * the main thread.
 */
package com.velveza.aimaster.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import com.velveza.aimaster.R;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity;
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
import nasstandin.SettingsHandlers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DataResult;
import unnamed.PushManager;

/** A NAS older than ADM 4.2.7: the account dialog opens the older settings screen, whose push row turns the NAS's push on with the levels chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderAdmSettingsTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        // PushManager's static instance is nulled through reflection so getInstance builds a new
        // one instead of reusing one made by an earlier test in the same JVM.
        java.lang.reflect.Field f = PushManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void settle(BooleanSupplier done) throws Exception {
        // Polls up to 400 rounds of 25 ms, about 10 seconds, running the main looper each round so
        // results posted from background work are delivered; on timeout it returns quietly and
        // leaves the next assertion to fail.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    }

    private static Dialog levelDialog() {
        // Picks the shown dialog that holds the warning checkbox, since other dialogs may sit in
        // the shown list too; null means none is up yet.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.warningCheckBox) != null) return d;
        return null;
    }

    @Test
    public void pushRowTurnsNasPushOnWithChosenLevel() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // Set before login, so the NAS info the login returns is that of this older version.
            nas.state().admVersion = "4.1.0.R000";
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login"); form.put("account", "admin"); form.put("stay", "yes"); form.put("password", "admin1234"); form.put("two-step-auth", "true");
            NasLoginInfoEntity entity = new NasLoginInfoEntity(); entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            // runBlocking on the IO dispatcher calls the suspend loginNas from Java with the
            // continuation c; the result is a DataResult whose data is a Pair of login info and
            // NAS info.
            Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            Pair<?, ?> login = (Pair<?, ?>) ((DataResult) r).data;
            LoginSession.currentLoginInfo = (NasLoginInfoEntity) login.getFirst();
            LoginSession.currentNasInfo = (NasInfoEntity) login.getSecond();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            main.showLoginDialog();
            shadowOf(Looper.getMainLooper()).idle();
            main.settingsDialog.mBinding.settingsButton.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(AiMasterSettingsActivity.class.getName(), open.getComponent().getClassName());

            // The notification permission is granted before the screen is built, so turning push
            // on does not stop at a permission request.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            AiMasterSettingsActivity a = Robolectric.buildActivity(AiMasterSettingsActivity.class, open).setup().get();
            settle(() -> a.getViewModel().settings.getValue() instanceof DataResult);
            assertFalse(a.binding.pushSwitch.isChecked()); // the NAS's push is off

            a.binding.optionLayout.performClick();
            settle(() -> levelDialog() != null);
            AlertDialog levels = (AlertDialog) levelDialog();
            ((CheckBox) levels.findViewById(R.id.warningCheckBox)).setChecked(true);
            levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(() -> a.binding.pushSwitch.isChecked());

            assertTrue(a.binding.pushSwitch.isChecked());
            SettingsHandlers.SettingsState st = nas.state().part(SettingsHandlers.SettingsState.class, SettingsHandlers.SettingsState::new);
            assertTrue(st.push && st.warning && !st.info);
        } finally { nas.stop(); LoginSession.currentNasInfo = null; }
    }
}
