/*
 * Drives LoginContainerActivity under Robolectric against a local NasServer on its own port.
 * login() fills host, port, account and password, turns HTTPS off and clicks login. settle() then
 * pumps the main looper until the activity has queued a next screen or a dialog shows a message.
 * Each test reads the outcome from the started intent or from message(). FreshStart.reset runs
 * before each test, and the server is stopped after each.
 */
package com.velveza.aimaster.login;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

/** The login screen against the NAS stand-in: type the form, click login, see what the app does next. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own freshly
     * started server.
     */
    private final NasServer nas = start();

    private static NasServer start() {
        try {
            // The port chosen by start(0) is read back through getPort, so no test depends on a
            // fixed port.
            return new NasServer().start(0);
        } catch (Exception e) {
            // A field initializer of this class can't throw a checked exception, so a start
            // failure is rethrown unchecked and fails the test at construction.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @After
    public void stop() {
        nas.stop();
    }

    private LoginContainerActivity login(String account, String password) throws InterruptedException {
        LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editText_host)).setText("127.0.0.1");
        ((EditText) a.findViewById(R.id.editText_port)).setText(String.valueOf(nas.getPort()));
        ((EditText) a.findViewById(R.id.editText_account)).setText(account);
        ((EditText) a.findViewById(R.id.editText_password)).setText(password);
        ((android.widget.CompoundButton) a.findViewById(R.id.switch_https)).setChecked(false); // the stand-in speaks plain HTTP
        // The login runs in the background and its outcome is posted back to the main thread,
        // which is why settle() must run before anything is checked.
        a.findViewById(R.id.btn_login).performClick();
        return settle(a);
    }

    /** Runs the main looper until the login's outcome was handled (a screen started or a message shown). */
    private static LoginContainerActivity settle(LoginContainerActivity a) throws InterruptedException {
        // The loop is bounded at 1200 × 25 ms, about 30 s, and stops early once either outcome
        // appears. peekNextStartedActivity leaves the intent queued, so the caller can still take
        // it with getNextStartedActivity.
        for (int i = 0; i < 1200 && shadowOf(a).peekNextStartedActivity() == null && message() == null; i++) {
            Thread.sleep(25);
            // Idling runs the tasks that background work posted to the main looper; without it no
            // result would ever reach the activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog counts as no message, as does an empty message view, so
        // settle() keeps waiting in all three cases.
        if (d == null || !d.isShowing()) return null;
        TextView v = d.findViewById(android.R.id.message);
        return v == null || v.getText().length() == 0 ? null : String.valueOf(v.getText());
    }

    @Test
    public void administratorGoesOnToTheSecurityCheckAndStaysSignedIn() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // checked once.
        Intent next = shadowOf(login("admin", "admin1234")).getNextStartedActivity();
        assertEquals(SecurityCheckActivity.class.getName(), next.getComponent().getClassName());
        // next launch: the saved server logs in again by itself (PREF_LOGIN_STAY_SIGN_IN + passport)
        LoginContainerActivity again = settle(Robolectric.buildActivity(LoginContainerActivity.class).setup().get());
        // The second activity gets no form input at all, so reaching SecurityCheckActivity shows
        // it logged in from what the first login saved.
        assertEquals(SecurityCheckActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndNonAdministratorGetTheirMessages() throws Exception {
        // A rejected password must start no screen and must show the localized text the app maps
        // from error code 5001.
        LoginContainerActivity wrong = login("admin", "wrong");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertEquals(true, message().contains(unnamed.LoginErrors.getLocalizedError(wrong, 5001)));
        // The account logs in but is not an administrator, so no screen starts and the dialog text
        // must equal that string resource exactly.
        LoginContainerActivity user = login("user1", "user1234");
        assertNull(shadowOf(user).getNextStartedActivity());
        assertEquals(user.getString(2131886916), message());
    }
}
