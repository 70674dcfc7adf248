/*
 * Drives the login screen over HTTPS against a local NasServer whose state flags a certificate key
 * mismatch, and checks the notice-then-trust path. The test polls the main looper until the
 * invalid-certificate screen is started, builds that screen from the captured intent and checks
 * that its message names the host. It then taps the trust action, hands the result back to the
 * login screen by hand, and polls again until the security check screen is started.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.monitor.nas.NasCertificateInvalidActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in over HTTPS to a NAS whose certificate another issuer made shows the invalid-certificate notice; trusting it signs in. */
@RunWith(RobolectricTestRunner.class)
public class CertificateNoticeTest {
    @Test
    public void untrustedCertificateShowsNoticeThenTrustSignsIn() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        NasState state = new NasState();
        state.certificateKeyMismatch = true;
        // No port is fixed: the HTTPS port is read back from the server when the form is filled.
        NasServer nas = new NasServer(state).start(0);
        try {
            LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.editText_host)).setText("127.0.0.1");
            ((android.widget.CompoundButton) a.findViewById(R.id.switch_https)).setChecked(true);
            ((EditText) a.findViewById(R.id.editText_port)).setText(String.valueOf(nas.getHttpsPort()));
            ((EditText) a.findViewById(R.id.editText_account)).setText("admin");
            ((EditText) a.findViewById(R.id.editText_password)).setText("admin1234");
            a.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            // Waits at most 800 rounds of 25 ms, about 20 seconds. Each round sleeps, idles the
            // main looper so posted callbacks run, and takes one started intent, keeping it only
            // if it opens the invalid-certificate screen.
            for (int i = 0; i < 800 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(a).getNextStartedActivity();
                if (started != null && NasCertificateInvalidActivity.class.getName().equals(started.getComponent().getClassName())) next = started;
            }
            assertNotNull(next);
            // Robolectric records started screens instead of launching them, so the notice is
            // built from the captured intent to receive its extras.
            NasCertificateInvalidActivity notice = Robolectric.buildActivity(NasCertificateInvalidActivity.class, next).setup().get();
            String message = ((TextView) notice.value.fourthView).getText().toString();
            assertTrue(message, message.contains("127.0.0.1"));
            // the notice keeps the refused certificate (the details list it); Trust and continue signs in
            assertTrue(unnamed.TrustedCertCache.getCertificates().contains(state.certificate));
            notice.findViewById(R.id.third_action).performClick();
            // The result is passed back by hand with the intent that started the notice, which
            // lets the login screen go on.
            shadowOf(a).receiveResult(next, shadowOf(notice).getResultCode(), null);
            Intent again = null;
            for (int i = 0; i < 800 && again == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                // Here any started screen ends the wait, and the assertion below requires it to be
                // the security check screen.
                again = shadowOf(a).getNextStartedActivity();
            }
            assertNotNull(again);
            assertEquals(SecurityCheckActivity.class.getName(), again.getComponent().getClassName());
        } finally {
            // Stopped in finally so the server goes down even when an assertion fails.
            nas.stop();
        }
    }
}
