/*
 * Calls WebCenterModel directly against a local NasServer, with no screen. It writes web-server
 * settings, reads them back, and checks that equal HTTP and HTTPS ports are refused. A second test
 * swaps the server's get handler for a reply without ports or cache size and expects defaults.
 * Each suspending model method runs through runBlocking on the IO dispatcher, and its raw result
 * is cast to DataResult or Failure.
 */
package com.velveza.aimaster.adm.web.center;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.web.center.data.WebServerInformation;
import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.model.WebCenterModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;
import nasstandin.WebCenterHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.Failure;

/** Web-server settings (ports, HTTPS, PHP cache, EZ-Connect) written through the model read back; two equal ports are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebCenterTest {
    @Test
    public void webServerSettingsReadBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            WebCenterModel model = new WebCenterModel();

            // The constructor arguments are positional. The assertions below show 8081 as the HTTP
            // port, 8444 as the HTTPS port, nginx as the package and 128 as the PHP cache size.
            WebServerSettings settings = new WebServerSettings(true, true, 8081, true, 8444, "nginx", "1.3", true, false,
                    "php", true, 128, "apache", "php");
            Object saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setWebServerSettings(settings, c));
            // A save that succeeds comes back as DataResult, not Failure.
            assertTrue(saved instanceof DataResult);
            Object read = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getWebServerInformation(c));
            WebServerInformation info = (WebServerInformation) ((DataResult) read).data;
            assertEquals(8081, info.getHttpPort());
            // HTTPS is read back as the number 1, not as a boolean.
            assertEquals(1, info.getHttpsEnable());
            assertEquals(8444, info.getHttpsPort());
            assertEquals("nginx", info.getWebServerPackage());
            assertEquals(128, info.getPhpCacheSize());
            assertEquals(1, info.getEzConnectStatus().getStatus());

            // The same settings object is reused with its secured port set to 8081, equal to the
            // HTTP port. The server answers with failure code 5303.
            settings.setSecuredPort(8081);
            Object refused = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setWebServerSettings(settings, c));
            assertEquals(5303, ((Failure) refused).code);
        } finally {
            nas.stop();
        }
    }

    @Test
    public void webServerSettingsWithoutPortsOrCacheSizeReadTheDefaults() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // NasServer.handle is static, so this override replaces the get reply for every later
            // call until register runs in finally.
            NasServer.handle(WebCenterHandlers.WEBCENTER, "get", r -> NasServer.ok("http_enable", 1, "https_enable", 1,
                    "webserver_pkg", "apache", "php_pkg", "php", "php_cache_enable", true, "set", true, "server_enable", 1));
            Object read = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new WebCenterModel().getWebServerSettings(c));
            WebServerInformation info = (WebServerInformation) ((DataResult) read).data;
            // With no port or cache size in the reply, 80, 443 and 32 are expected.
            assertEquals(80, info.getHttpPort());
            assertEquals(443, info.getHttpsPort());
            assertEquals(32, info.getPhpCacheSize());
        } finally {
            // Registering the handlers again undoes the override so later tests get the normal
            // replies.
            WebCenterHandlers.register();
            nas.stop();
        }
    }
}
