/*
 * Sends the app's login request to a running NasServer from the test thread, then passes the
 * result to LoginSession.onLoginSuccess so later screens find a logged-in session. The request
 * runs inside runBlocking on the IO dispatcher, which blocks the caller until the coroutine
 * completes.
 */
package com.velveza.aimaster;

import android.app.Application;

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

import org.robolectric.RuntimeEnvironment;

import unnamed.DataResult;
import unnamed.LoginStrategy;

/** Logs in to the NAS stand-in with the app's own login request and starts the session as the login screen does. */
public final class StandInLogin {
    private StandInLogin() {
    }

    public static NasLoginInfoEntity asAdmin(NasServer nas) throws Exception {
        return as(nas, "admin", "admin1234");
    }

    public static NasLoginInfoEntity as(NasServer nas, String account, String password) throws Exception {
        // The form names the login action and carries the credentials; before the call, the entity
        // holds only the account.
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", account);
        form.put("password", password);
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount(account);
        Application app = RuntimeEnvironment.getApplication();
        // runBlocking hands the lambda its scope and a continuation, which is passed to loginNas
        // as the suspend function's last argument. The result's data must be a Pair of the
        // logged-in entity and the NAS info; any other shape fails with a ClassCastException
        // below.
        Pair<?, ?> in = (Pair<?, ?>) ((DataResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c))).data;
        NasLoginInfoEntity login = (NasLoginInfoEntity) in.getFirst();
        // The pair's two parts go to onLoginSuccess with a new LoginStrategy, and the logged-in
        // entity is returned to the caller.
        LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess(login, (NasInfoEntity) in.getSecond(), 2),
                new LoginStrategy());
        return login;
    }
}
