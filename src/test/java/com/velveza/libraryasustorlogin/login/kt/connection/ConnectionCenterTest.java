package com.velveza.libraryasustorlogin.login.kt.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import unnamed.Failure;
import unnamed.LoginStrategy;

/** Login at connection level 1 (LAN address) against the NAS stand-in through ConnectionCenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionCenterTest {
    private final NasServer nas = start();

    /**
     * start(0) binds to any free port. The checked exception is rethrown unchecked because a field
     * initializer cannot throw it.
     */
    private static NasServer start() {
        try {
            return new NasServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        nas.stop();
    }

    private Object login(String password) throws Exception {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHostId("");
        entity.setAccount("admin");
        entity.setPassword(password);
        entity.setUseHttps(false);
        entity.setIpArray("127.0.0.1");
        entity.setPortHttp(String.valueOf(nas.getPort()));
        ConnectionCenter center = new ConnectionCenter(RuntimeEnvironment.getApplication(), entity, new LoginStrategy());
        // The lambda gets the continuation c and passes it to the suspend function, which is how
        // Java calls it; runBlocking returns whatever login returns.
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> center.login(1, c));
    }

    @Test
    public void lanAddressLogsIn() throws Exception {
        Object ok = login("admin1234");
        assertTrue(ok instanceof LoginStatusEvent.LoginFailed ? "failed " + ((LoginStatusEvent.LoginFailed) ok).getErrorCode() : "ok", ok instanceof LoginStatusEvent.LoginSuccess);
        LoginStatusEvent.LoginSuccess success = (LoginStatusEvent.LoginSuccess) ok;
        assertFalse(success.getLoginInfoEntity().getSid().isEmpty());
        assertEquals(1, success.getLoginPriority());
        // A second center with a wrong password must fail with code 5001 from the same server; the
        // cast throws ClassCastException if that login succeeds instead.
        assertEquals(5001, ((LoginStatusEvent.LoginFailed) login("wrong")).getErrorCode());
    }

    @Test
    public void typedHostThatOnlyPrefixesASavedLanAddressLogsInAtLevel2() throws Exception {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHostId("");
        entity.setAccount("admin");
        entity.setPassword("admin1234");
        entity.setUseHttps(false);
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.getPort()));
        entity.setIpArray("127.0.0.10");
        entity.setPortHttp(String.valueOf(nas.getPort()));
        ConnectionCenter center = new ConnectionCenter(RuntimeEnvironment.getApplication(), entity, new LoginStrategy());
        Object ok = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> center.login(2, c));
        assertTrue(ok instanceof LoginStatusEvent.LoginSuccess);
        assertEquals(2, ((LoginStatusEvent.LoginSuccess) ok).getLoginPriority());
    }

    @Test
    public void redirectWithoutPortalPathFailsTheLogin() throws Exception {
        // Answers moved/portal/apis/login.cgi, under the moved/ base given to loginNas below, with
        // a 302 whose Location is the bare base URL; loginNas must then fail with code 9001.
        NasServer.handle("moved/portal/apis/login.cgi", r -> {
            NasServer.Reply reply = new NasServer.Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", nas.baseUrl());
            return reply;
        });
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login"); form.put("account", "admin"); form.put("password", "admin1234");
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount("admin");
        Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new LoginTaskModel().loginNas(RuntimeEnvironment.getApplication(), nas.baseUrl() + "moved/", form, entity, c));
        assertEquals(9001, ((Failure) r).code);
    }
}
