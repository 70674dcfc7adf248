package com.velveza.aimaster.adm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.services.data.ServicesSettings;
import com.velveza.aimaster.adm.services.data.WebDavInformation;
import com.velveza.aimaster.adm.services.model.ServicesModel;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.LoginStrategy;

/** A service switched on and WebDAV ports set through the model read back as the typed settings the view models cast to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesTest {
    @Test
    public void serviceAndWebDavSettingsReadBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Object login = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            Pair<?, ?> loggedIn = (Pair<?, ?>) ((DataResult) login).data;
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess((NasLoginInfoEntity) loggedIn.getFirst(), null, 2), new LoginStrategy());
            ServicesModel model = new ServicesModel();

            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setServiceStatus("ftp", true, c));
            Object settings = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getSettings(c));
            assertTrue(((ServicesSettings) ((DataResult) settings).data).isFtpEnable());

            WebDavInformation info = new WebDavInformation(1, 1, 8080, 1, 8443, 0);
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setWebDavSettings(info, c));
            Object webDav = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getWebDavSettings(c));
            assertEquals(info, ((DataResult) webDav).data);
        } finally {
            nas.stop();
        }
    }
}
