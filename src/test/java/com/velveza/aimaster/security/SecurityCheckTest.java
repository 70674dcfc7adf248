package com.velveza.aimaster.security;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.aimaster.main.MainActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.DataResult;

/** After an administrator's login the check lists the NAS's open SSH/SFTP and ports; a fix reaches the NAS. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckTest {
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private final NasState state = new NasState();

    /** Logs in to the stand-in as the administrator and opens the check, as the login screen does. */
    private SecurityCheckActivity openCheck(NasServer nas) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().init(app);
        // the NAS search is a process-wide singleton: the types an earlier test's search started (on that test's NsdManager) don't run here
        unnamed.NsdDiscoveryManager.getInstance().getIgnoredTypes().clear();
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", "admin");
        form.put("password", "admin1234");
        form.put("stay", "yes");
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount("admin");
        Object r = BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
        LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();
        SecurityCheckActivity a = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        settle(() -> a.mViewModel.savedSettings != null);
        return a;
    }

    @Test
    public void checkListsTheRisksAndAFixTurnsSshOff() throws Exception {
        state.sshEnable = 1;
        state.sftpEnable = 1;
        NasServer nas = new NasServer(state).start(0);
        try {
            SecurityCheckActivity a = openCheck(nas);
            // the risks the NAS has: SSH and SFTP on, the ports it listens on
            assertTrue(a.mBinding.sshSwitch.isChecked());
            assertTrue(a.mBinding.sftpSwitch.isChecked());
            assertEquals(String.valueOf(nas.getPort()), a.mBinding.httpPortEdit.getText().toString());
            // a harmless mistake: HTTPS on the HTTP port cannot be applied
            String https = a.mBinding.httpsPortEdit.getText().toString();
            a.mBinding.httpsPortEdit.setText(String.valueOf(nas.getPort()));
            assertFalse(a.mBinding.header.state.isEnabled());
            a.mBinding.httpsPortEdit.setText(https);
            // the fix: SSH off, apply; the NAS has SSH off and the app goes on to the main screen
            a.mBinding.sshSwitch.setChecked(false);
            assertTrue(a.mBinding.header.state.isShown());
            assertTrue(a.mBinding.header.state.isEnabled());
            a.mBinding.header.state.performClick();
            settle(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(0, state.sshEnable);
            assertEquals(1, state.sftpEnable);
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void skipGoesToTheMainScreenAndChangesNothing() throws Exception {
        state.sshEnable = 1;
        NasServer nas = new NasServer(state).start(0);
        try {
            SecurityCheckActivity a = openCheck(nas);
            a.mBinding.sshSwitch.setChecked(false);
            a.mBinding.skipButton.performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, state.sshEnable);
            // the check is not shown again after the next login to this NAS
            assertFalse(AppPreferences.getInstance().tertiaryPrefs.getBoolean("KEY_FIRST_SHOW" + LoginSession.getHostId(), true));
        } finally {
            nas.stop();
        }
    }

    @Test
    public void dontShowAgainHoldsWhenTheCheckIsConfirmed() throws Exception {
        NasServer nas = new NasServer(state).start(0);
        try {
            SecurityCheckActivity a = openCheck(nas);
            a.mBinding.repeatDisplayCheck.setChecked(true);
            a.mBinding.skipButton.performClick();
            // the next login to this NAS reads it and skips the check
            assertFalse(AppPreferences.getInstance().tertiaryPrefs.getBoolean("KEY_REPEAT_DISPLAY" + LoginSession.getHostId(), true));
        } finally {
            nas.stop();
        }
    }

    @Test
    public void anAppliedHttpPortIsTheOneTheNextStartReads() throws Exception {
        NasServer nas = new NasServer(state).start(0);
        try {
            SecurityCheckActivity a = openCheck(nas);
            int port;
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) { port = free.getLocalPort(); }
            LoginSession.currentLoginInfo.setUseHttps(false); // signed in over HTTP
            a.mBinding.httpPortEdit.setText(String.valueOf(port));
            a.mBinding.header.state.performClick();
            settle(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            NasLoginInfoEntity saved = unnamed.RoomTable.world(RuntimeEnvironment.getApplication()).loginInfoDao().getLatestLoginInfo();
            assertEquals(String.valueOf(port), saved.getPort());
        } finally {
            nas.stop();
        }
    }
}
