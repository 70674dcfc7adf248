package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DataResult;

/**
 * Login against the NAS stand-in through the app's login request (LoginTaskModel, the form
 * ConnectionCenterModel builds). The login screen itself is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    private final NasServer nas = start();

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

    private Object login(String url, String account, String password) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", account);
        form.put("stay", "yes");
        form.put("password", password);
        form.put("two-step-auth", "true");
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount(account);
        Application app = RuntimeEnvironment.getApplication();
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new LoginTaskModel().loginNas(app, url, form, entity, c));
    }

    private static String admin(Object result) {
        Pair<?, ?> loggedIn = (Pair<?, ?>) ((DataResult) result).data;
        assertFalse(((NasLoginInfoEntity) loggedIn.getFirst()).getSid().isEmpty());
        return ((NasInfoEntity) loggedIn.getSecond()).getNasData().flag;
    }

    @Test
    public void administratorLogsInOverHttpAndHttps() throws Exception {
        assertEquals("true", admin(login(nas.baseUrl(), "admin", "admin1234")));
        assertEquals("true", admin(login("https://127.0.0.1:" + nas.getHttpsPort() + "/", "admin", "admin1234")));
    }

    @Test
    public void nonAdministratorIsMarked() throws Exception {
        assertEquals("false", admin(login(nas.baseUrl(), "user1", "user1234")));
    }
}
