package com.velveza.aimaster.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.monitor.nas.NasFirmwareUpdateActivity;
import com.velveza.aimaster.monitor.nas.NasRemoveVolumeActivity;
import com.velveza.aimaster.monitor.nas.NasShutDownActivity;
import com.velveza.aimaster.monitor.nas.NasSuspendActivity;
import com.velveza.aimaster.monitor.network.NetworkChangeActivity;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.MainHandlers;
import nasstandin.MonitorHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import nasstandin.SettingsHandlers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import keystorestandin.AndroidKeyStoreStandIn;
import unnamed.ActivityTracker;
import unnamed.CredentialStore;
import unnamed.DataResult;
import unnamed.StatusObserver;

/**
 * What the NAS is doing reaches the user as a status screen: shutdown and suspend asked on the main screen, a firmware
 * update, a volume removal; a network change that loses the NAS shows the reconnect screen, which tries to log in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NasNoticesTest {
    private final NasState state = new NasState();
    private NasServer nas;
    private Application app;
    private ActivityController<?> screen;
    /** The statuses the status monitor passes on (a NAS poll's answer, a network check's finding), in order. */
    private final BlockingQueue<Status> heard = new LinkedBlockingQueue<>();
    private final StatusObserver listener = heard::add;

    @Before
    public void loggedIn() throws Exception {
        FreshStart.reset();
        nas = new NasServer(state).start(0);
        app = RuntimeEnvironment.getApplication();
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", "admin");
        form.put("password", "admin1234");
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount("admin");
        Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
        LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();
        MainStatusMonitor.init(app);
        MainStatusMonitor.getMonitorManager().registerObserver(listener);
    }

    @After
    public void stop() throws Exception {
        MainStatusMonitor.getMonitorManager().unregisterObserver(listener);
        if (screen != null) screen.pause().stop().destroy();
        nas.stop();
        // the saved login and the monitor go, so no later test finds them
        FreshStart.reset();
    }

    static <T> T await(Supplier<T> what) throws Exception {
        T v = null;
        for (int i = 0; i < 800 && v == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            v = what.get();
            if (v == null) Thread.sleep(25);
        }
        assertNotNull(v);
        return v;
    }

    /**
     * Waits for the monitor to pass on a status of the given kind, counting the monitor's own polls and checks
     * rather than the machine's time: each ends in a status within the app's timeouts (the minute is only so that
     * a hung monitor ends the test). Four others first fail.
     */
    void hear(Class<? extends Status> kind) throws Exception {
        for (int i = 0; i < 4; i++) {
            Status s = heard.poll(1, TimeUnit.MINUTES);
            assertNotNull("the status monitor passed on nothing", s);
            if (kind.isInstance(s)) return;
        }
        throw new AssertionError("no " + kind.getName());
    }

    /** Waits for the given status screen to be started, then opens it. */
    <T extends android.app.Activity> T shown(Class<T> screenClass) throws Exception {
        Intent started = await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && screenClass.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        ActivityController<T> c = Robolectric.buildActivity(screenClass, started).setup();
        screen = c;
        return c.get();
    }

    /** Picks the main screen's power item and confirms the dialog that asks (found by its message). */
    void askOnMainScreen(int item, int message, String power) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(item));
        String asked = app.getString(message);
        AlertDialog confirm = await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(asked)) return (AlertDialog) d;
            }
            return null;
        });
        // the monitor's answers from before the act
        heard.clear();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainHandlers.MainState st = state.part(MainHandlers.MainState.class, MainHandlers.MainState::new);
        await(() -> power.equals(st.power) ? st : null);
    }

    @Test
    public void shutdownShowsShuttingDownScreen() throws Exception {
        askOnMainScreen(R.id.action_shutdown, R.string.shutdown_msg_request, "shutdown");
        hear(Status.NasStatus.ShutDown.class);
        NasShutDownActivity down = shown(NasShutDownActivity.class);
        assertEquals(app.getString(R.string.nas_name_shutting_down), ((TextView) down.binding.title).getText().toString());
    }

    @Test
    public void suspendShowsSuspendScreen() throws Exception {
        askOnMainScreen(R.id.action_sleep, R.string.hibernate_msg_request, "suspend");
        hear(Status.NasStatus.Suspend.class);
        shown(NasSuspendActivity.class);
    }

    @Test
    public void firmwareUpdateShowsItsProgress() throws Exception {
        MonitorHandlers.MonitorState m = state.part(MonitorHandlers.MonitorState.class, MonitorHandlers.MonitorState::new);
        synchronized (state) {
            m.updatePhase = 4;
            m.updateProgress = 40;
            m.admUpdateCount++;
        }
        hear(Status.NasStatus.AdmUpdate.class);
        NasFirmwareUpdateActivity update = shown(NasFirmwareUpdateActivity.class);
        ProgressBar bar = (ProgressBar) update.binding.progressBar;
        // phase 4 at 40 %: a quarter of 40 past the first quarter
        await(() -> bar.getProgress() == 35 ? bar : null);
    }

    @Test
    public void updateNowShowsTheUpdateScreenAndEndsOnTheNewVersion() throws Exception {
        SettingsHandlers.SettingsState offer = state.part(SettingsHandlers.SettingsState.class, SettingsHandlers.SettingsState::new);
        synchronized (state) {
            offer.newVersion = "5.2.0.R100";
        }
        FirmwareUpdateActivity firmware = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();
        await(() -> firmware.getViewModel().newFirmwareInformation);
        firmware.binding.infoRow.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NasFirmwareUpdateActivity update = shown(NasFirmwareUpdateActivity.class);
        ProgressBar bar = (ProgressBar) update.binding.progressBar;
        await(() -> bar.getProgress() > 0 ? bar : null);
        await(() -> "5.2.0.R100".equals(state.admVersion) ? state : null);
    }

    @Test
    public void volumeRemovalShowsProgressUntilDone() throws Exception {
        MonitorHandlers.MonitorState m = state.part(MonitorHandlers.MonitorState.class, MonitorHandlers.MonitorState::new);
        synchronized (state) {
            m.maintenance = "remove_volume";
            m.maintenanceProgress = 60;
        }
        hear(Status.NasStatus.RemoveVolume.class);
        NasRemoveVolumeActivity removal = shown(NasRemoveVolumeActivity.class);
        ProgressBar bar = removal.findViewById(R.id.nas_status_progress);
        await(() -> bar.getProgress() == 60 ? bar : null);
        synchronized (state) {
            m.maintenanceProgress = 100;
        }
        // done: the screen logs out to the login screen
        await(() -> {
            Intent i = shadowOf(removal).getNextStartedActivity();
            return i != null && i.getBooleanExtra("user_logout", false) ? i : null;
        });
    }

    @Test
    public void networkChangeShowsReconnectScreen() throws Exception {
        // the saved login the app reconnects with, as a real login leaves it
        AndroidKeyStoreStandIn.install();
        CredentialStore.initialize(app);
        NasLoginInfoEntity login = LoginSession.currentLoginInfo;
        login.setHost("127.0.0.1");
        login.setPort(String.valueOf(nas.getPort()));
        login.setUseHttps(false);
        CredentialStore.putSecret(login.getHostId(), "admin", "admin1234");
        app.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = await(() -> shadowOf(cm).getNetworkCallbacks().stream().findFirst().orElse(null));
        // the phone moves to a network where the NAS can't be reached
        heard.clear();
        nas.stop();
        callback.onAvailable(ShadowNetwork.newInstance(7));
        // the app's check of the new network finds the NAS gone (waited for, so it reaches no later test's monitor)
        hear(Status.NetworkStatus.Change.class);
        Intent started = await(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            return i != null && NetworkChangeActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        ActivityController<NetworkChangeActivity> c = Robolectric.buildActivity(NetworkChangeActivity.class, started).setup();
        screen = c;
        TextView title = c.get().findViewById(R.id.change_server_title);
        String failed = app.getString(R.string.reconnect_state_fail);
        await(() -> failed.contentEquals(title.getText()) ? title : null);
    }
}
