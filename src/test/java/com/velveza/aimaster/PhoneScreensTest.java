package com.velveza.aimaster;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The screens a user meets first, on a phone of 360 by 740 dp, followed by touch from the start: the sign-in with its
 * server list, the security check, the app grid, the Overview tab and a dialog. Each control and text in sight is
 * whole, on the screen and reached by a touch (the start command's `touch` and `check`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppConsole.MediaImages.class, qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {
    @Test
    public void eachScreenFromTheStartFitsAPhone() throws Exception {
        FreshStart.reset();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties before = (Properties) System.getProperties().clone(); // the console points the app at its stand-ins by settings
        System.setProperty("nas.port", String.valueOf(port));
        System.setProperty("nas.https.port", "0");
        String walk = String.join("\n",
                "check",
                "touch Server list", "wait 1000", "check", "back", "wait 500",
                "touch switch_https",
                "type editText_host 127.0.0.1", "type editText_port " + port,
                "type editText_account admin", "type editText_password admin1234",
                "check",
                "touch btn_login", "wait 3000", "check",
                "touch app_compat_check_box", "touch security_check_button", "wait 3000",
                "touch id_7f090316", "wait 1000", "touch id_7f090316", "wait 1000", "touch Allow", "wait 500", "allow", "wait 2000",
                "check",
                "menu action_reboot", "wait 500", "check", "back", "wait 500",
                "touch Overview", "wait 2000", "check");
        try {
            new AppConsole().run(new BufferedReader(new StringReader(walk)), true);
        } finally {
            FreshStart.reset(); // the walk's screens, session and status monitor end with it
            System.setProperties(before);
        }
    }
}
