/*
 * Calls LoginTaskModel.loginNas directly with the form fields a login sends, against a NasServer
 * whose state reports a fixed WAN IP. The tests unwrap the DataResult to check that a SID came
 * back and which admin flag the NAS reported, over both HTTP and HTTPS. The last test drives
 * LoginViewModel instead. It waits for lastLoginInfo to carry the login event, then polls the Room
 * database until the saved row for that host id and account holds the WAN IP.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.aimaster.login.viewmodel.LoginViewModel;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppDatabaseProvider;
import unnamed.DataResult;

/**
 * Login against the NAS stand-in through the app's login request (LoginTaskModel, the form
 * ConnectionCenterModel builds). The login screen itself is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    /**
     * Fields initialize in declaration order, so this state exists before start() hands it to the
     * server below.
     */
    private final NasState state = new NasState();
    private final NasServer nas = start(state);

    private static NasServer start(NasState state) {
        try {
            // The WAN IP is set before the server starts, so every answer reports it; the last
            // test waits for exactly this value in the saved row.
            state.wanIp = "203.0.113.7";
            return new NasServer(state).start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        nas.stop();
    }

    private Object login(String url, String account, String password) throws Exception {
        // The keys and values go to loginNas unchanged; only account and password differ between
        // calls.
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", account);
        form.put("stay", "yes");
        form.put("password", password);
        form.put("two-step-auth", "true");
        // Only the account is set on the entity here, because the URL carries host, port and
        // scheme.
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount(account);
        Application app = RuntimeEnvironment.getApplication();
        // runBlocking bridges the suspend function to Java: the lambda is the suspend block, its
        // Continuation c is passed on to loginNas, and the call blocks this thread until the
        // result is ready on the IO dispatcher.
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new LoginTaskModel().loginNas(app, url, form, entity, c));
    }

    private static String admin(Object result) {
        // A successful result's data is a Pair of the login info and the NAS info; any other
        // result shape fails the cast and so the test.
        Pair<?, ?> loggedIn = (Pair<?, ?>) ((DataResult) result).data;
        // A non-empty SID is the sign that the NAS opened a session.
        assertFalse(((NasLoginInfoEntity) loggedIn.getFirst()).getSid().isEmpty());
        // The admin flag comes back as the text "true" or "false", which is what the tests compare
        // against.
        return ((NasInfoEntity) loggedIn.getSecond()).getNasData().flag;
    }

    @Test
    public void administratorLogsInOverHttpAndHttps() throws Exception {
        assertEquals("true", admin(login(nas.baseUrl(), "admin", "admin1234")));
        // The same server also listens for HTTPS on getHttpsPort, so one instance covers both
        // schemes.
        assertEquals("true", admin(login("https://127.0.0.1:" + nas.getHttpsPort() + "/", "admin", "admin1234")));
    }

    @Test
    public void nonAdministratorIsMarked() throws Exception {
        assertEquals("false", admin(login(nas.baseUrl(), "user1", "user1234")));
    }

    /** The login screen's model: a good login reaches lastLoginInfo, and the saved server gets what the NAS reports after it. */
    @Test
    public void loginModelSavesTheServerWithTheNasDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.getPort()));
        entity.setAccount("admin");
        entity.setPassword("admin1234");
        entity.setUseHttps(false);
        LoginViewModel model = new LoginViewModel(app);
        // startLogin returns at once; the outcome arrives later through the lastLoginInfo
        // LiveData.
        model.startLogin(entity);
        // The wait is bounded at 200 × 25 ms, about 5 s. Idling the main looper lets posted
        // LiveData values reach the model.
        for (int i = 0; i < 200 && model.getLastLoginInfo().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The event is the first element of the pair. Passing String.valueOf(event) as the
        // assertion message shows which event arrived when it is not LoginSuccess.
        Object event = model.getLastLoginInfo().getValue().getFirst();
        assertTrue(String.valueOf(event), event instanceof LoginStatusEvent.LoginSuccess);
        // The host id from the success event, together with the account, keys the row the model
        // saves.
        String hostId = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId();
        String wanIp = null;
        // The row is polled for up to 5 s because the WAN IP is written after the login event. A
        // missing row counts the same as one without the IP yet.
        for (int i = 0; i < 200 && !"203.0.113.7".equals(wanIp); i++) {
            Thread.sleep(25);
            NasLoginInfoEntity saved = AppDatabaseProvider.getDatabase(app).nasLoginInfoDao().getNasLoginInfo(hostId, "admin");
            wanIp = saved == null ? null : saved.getWanIp();
        }
        assertEquals("203.0.113.7", wanIp);
    }
}
