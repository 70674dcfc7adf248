package com.velveza.aimaster.adm.usbbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.DataResult;
import unnamed.LoginStrategy;

/** One Touch backup: start shows the run and its progress from the stand-in; stop ends it and the screen shows it aborted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OneTouchBackupTest {
    @Test
    public void runShowsProgressAndStopAbortsIt() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Pair<?, ?> in = (Pair<?, ?>) ((DataResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c))).data;
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess((NasLoginInfoEntity) in.getFirst(),
                    (NasInfoEntity) in.getSecond(), 2), new LoginStrategy());
            OneTouchBackupActivity a = Robolectric.buildActivity(OneTouchBackupActivity.class).setup().get();
            settle(1000);
            assertTrue(a.binding.startButton.isEnabled());                  // USB device present
            a.binding.startButton.performClick();
            settle(1500);
            assertEquals(View.VISIBLE, a.binding.stopButton.getVisibility());
            assertEquals(View.VISIBLE, a.binding.progressLayout.getVisibility());
            int percent = Integer.parseInt(a.binding.progressText.getText().toString());
            assertTrue(String.valueOf(percent), percent > 0 && percent < 100);
            a.binding.stopButton.performClick();
            settle(3000);
            assertEquals(View.VISIBLE, a.binding.startButton.getVisibility());
            assertEquals(app.getString(com.velveza.aimaster.R.string.one_touch_backup_state_status_text), a.binding.statusText.getText().toString());
        } finally {
            nas.stop();
        }
    }

    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
