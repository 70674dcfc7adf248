/*
 * Logs in to a NasServer through LoginTaskModel, hands the resulting login to a NasStatusManager,
 * and checks that the poller reports both a Reboot and a SessionTimeout status after the server's
 * power state is set to rebooting. Statuses arrive on the poller's side while the test thread
 * reads them, so the observer appends into a CopyOnWriteArrayList. The finally block stops polling
 * first and the server second.
 */
package com.velveza.aimaster.monitor;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.MainHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.DataResult;

/** The NAS status poller tells its observers when the NAS reboots, and that the session is gone after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorTest {
    @Test
    public void rebootIsReported() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        NasStatusManager poller = new NasStatusManager();
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            // loginNas is a Kotlin suspend function, called from Java by passing the continuation
            // c. runBlocking on the IO dispatcher waits for it and returns its result as a plain
            // Object.
            Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            // A successful result's data is a Pair whose first element is the logged-in entity
            // that polling needs.
            NasLoginInfoEntity login = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();

            List<Status> seen = new CopyOnWriteArrayList<>();
            // The observer is registered before startPolling so that the first poll's status is
            // not missed.
            poller.registerObserver(seen::add);
            poller.startPolling(login);
            // The power change is made only after polling has begun, so a later poll has to pick
            // it up.
            state.part(MainHandlers.MainState.class, MainHandlers.MainState::new).power = "rebooting";
            // Waits up to 200 rounds of 25 ms, about 5 s, and stops early once a SessionTimeout is
            // seen. The asserts below pass the list's text as the failure message.
            for (int i = 0; i < 200 && seen.stream().noneMatch(s -> s instanceof Status.NasStatus.SessionTimeout); i++) {
                Thread.sleep(25);
            }
            // Both statuses must appear somewhere in the list; their order is not checked.
            assertTrue(seen.toString(), seen.stream().anyMatch(s -> s instanceof Status.NasStatus.Reboot));
            assertTrue(seen.toString(), seen.stream().anyMatch(s -> s instanceof Status.NasStatus.SessionTimeout));
        } finally {
            poller.stopPolling();
            nas.stop();
        }
    }
}
