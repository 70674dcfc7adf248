package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cloudstandin.CloudIdDirectory;

import com.velveza.aimaster.R;
import com.velveza.aimaster.security.SecurityCheckActivity;

import nasstandin.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in by cloud ID: the ID typed as the host is found through the cloud-ID directory (stand-in, setting ezconnect.url). */
@RunWith(RobolectricTestRunner.class)
public class CloudIdLoginTest {
    private NasServer nas;
    private CloudIdDirectory directory;

    @Before
    public void start() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        nas = new NasServer().start(0);
        nas.state().cloudId = "mynas";
        directory = new CloudIdDirectory().register(nas).start(0);
        System.setProperty("ezconnect.url", directory.baseUrl());
        System.setProperty("ddns.domain", "invalid"); // <id>.invalid never resolves (RFC 2606): the ID is reached through the directory only
    }

    @After
    public void stop() {
        System.clearProperty("ezconnect.url");
        System.clearProperty("ddns.domain");
        directory.stop();
        nas.stop();
    }

    private static LoginContainerActivity login(String cloudId) throws InterruptedException {
        LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editText_host)).setText(cloudId);
        ((EditText) a.findViewById(R.id.editText_account)).setText("admin");
        ((EditText) a.findViewById(R.id.editText_password)).setText("admin1234");
        ((android.widget.CompoundButton) a.findViewById(R.id.switch_https)).setChecked(false);
        a.findViewById(R.id.btn_login).performClick();
        started = null;
        for (int i = 0; i < 400 && (started = next(a)) == null && message() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    /** The screen the login started last. */
    private static Intent started;

    /** The next screen started, past a network-change notice that an earlier test's status monitor may still start. */
    private static Intent next(android.app.Activity a) {
        Intent i;
        do i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent().getClassName().endsWith(".NetworkChangeActivity"));
        return i;
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView v = d.findViewById(android.R.id.message);
        return v == null || v.getText().length() == 0 ? null : String.valueOf(v.getText());
    }

    @Test
    public void anUnknownCloudIdGetsTheCloudIdErrorAndARegisteredOneLogsIn() throws Exception {
        LoginContainerActivity unknown = login("othernas");
        assertNull(started);
        // the failed server is named with the code of the route that failed last: the directory's cloud-ID error, or the
        // network error of the ID tried as a host name (both are tried at once; which ends last depends on the resolver)
        String shown = message();
        assertTrue(shown, shown.contains("othernas") && (shown.contains(unnamed.LoginErrors.getLocalizedError(unknown, 9208))
                || shown.contains(unnamed.LoginErrors.getLocalizedError(unknown, 9000))));
        ShadowDialog.getLatestDialog().dismiss();

        login("mynas");
        assertEquals(SecurityCheckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, nas.state().sessions.size());
    }
}
