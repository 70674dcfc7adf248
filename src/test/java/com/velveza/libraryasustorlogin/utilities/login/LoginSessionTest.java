/*
 * Logs in once against a local NasServer and stores the NAS info that loginNas returned. It then
 * hands the login to LoginSession.onLoginSuccess and checks that the session's static getters give
 * back the login's address and sid and the stored info's version.
 */
package com.velveza.libraryasustorlogin.utilities.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.util.Collections;
import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppDatabaseProvider;
import unnamed.DataResult;
import unnamed.LoginStrategy;

/** A login published as the session: the part models read its address, sid and ADM version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginSessionTest {
    @Test
    public void modelsReadTheLoginThatWasPublished() throws Exception {
        // Port 0 picks a free port, and the finally block stops the server even when an assertion
        // fails.
        NasServer nas = new NasServer().start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("stay", "yes");
            form.put("password", "admin1234");
            form.put("two-step-auth", "true");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Object result = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            // A successful loginNas yields a DataResult holding a Pair of the login entity and the
            // NAS info; a Failure makes this cast throw ClassCastException.
            Pair<?, ?> loggedIn = (Pair<?, ?>) ((DataResult) result).data;
            NasLoginInfoEntity login = (NasLoginInfoEntity) loggedIn.getFirst();
            NasInfoEntity nasInfo = (NasInfoEntity) loggedIn.getSecond();
            // This is stored before onLoginSuccess runs, since the version checked below has to
            // come from this row.
            AppDatabaseProvider.getDatabase(app).nasInfoDao().replaceNasDetailInfo(Collections.singletonList(nasInfo));

            // No NAS info in the event: the session looks it up by host id and account.
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess(login, null, 2), new LoginStrategy());

            assertEquals(login.getIpUrl(), LoginSession.getIpUrl2());
            assertEquals(login.getSid(), LoginSession.getSid());
            assertEquals(nasInfo.getVersion(), LoginSession.getVersion());
        } finally {
            nas.stop();
        }
    }
}
