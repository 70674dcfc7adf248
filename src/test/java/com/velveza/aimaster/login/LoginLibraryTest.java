/*
 * Drives the login screen against a local NasServer and sets fields on the server's account state
 * before each login to choose a path: a 2-step code, an expired password, a first-login password,
 * a password about to expire, or the HTTPS certificate. Each test fills the form through login(),
 * then polls with idle(), which sleeps and runs the main looper until a dialog or a started screen
 * appears. Robolectric only records started screens, so each test builds the next screen from the
 * captured intent and keeps driving it. The dialog helpers read only the latest dialog that is
 * still showing.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.monitor.nas.NasCertificateInvalidActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

import nasstandin.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login-library steps reached from the login screen: the 2-step code dialog, the NAS certificate's detail, an expired password's change and, once logged in, the change of a password about to expire. */
@RunWith(RobolectricTestRunner.class)
public class LoginLibraryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private final NasServer nas = start();

    /**
     * A field initializer under the implicit constructor cannot throw the checked exception that
     * start declares, so it is rethrown unchecked. Tests read the ports back with getPort and
     * getHttpsPort instead of fixing them.
     */
    private static NasServer start() {
        try {
            return new NasServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs before every test so each login starts from the same reset app state.
     */
    @Before
    public void freshStart() throws Exception {
        FreshStart.reset();
    }

    @After
    public void stop() {
        nas.stop();
    }

    /**
     * Polls up to 1200 rounds of 25 ms, about 30 seconds, and checks the condition before each
     * round, so a condition that already holds returns at once. Each round sleeps so background
     * work can go on, then idles the main looper so the callbacks it posted run. On timeout it
     * returns silently, so the caller's next assertion or cast is what fails.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A dismissed dialog stays the latest one, so it is filtered out here and reads as no dialog.
     */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The password change screen the login opens once the shown dialog's positive button, of this text, is tapped. */
    private static Intent passwordChangeFrom(LoginContainerActivity a, String button) throws InterruptedException {
        // The positive button's text tells which dialog is up. The expired-password tests pass the
        // change-password label and the about-to-expire test passes the change-password action, so
        // another AlertDialog shown first is not clicked.
        idle(() -> shownDialog() instanceof AlertDialog && button.equals(String.valueOf(((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText())));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A lambda may only capture effectively final locals, so the polled intent is passed out
        // through a one-element array.
        Intent[] open = {null};
        // Each round consumes one started intent, and intents for other screens are dropped until
        // the password change screen's intent turns up.
        idle(() -> (open[0] = shadowOf(a).getNextStartedActivity()) != null && PasswordChangeActivity.class.getName().equals(open[0].getComponent().getClassName()));
        return open[0];
    }

    /**
     * Returns null when no dialog is showing, when it has no message view, or when the message is
     * empty, so waits can treat a non-null result as a message dialog being up.
     */
    private static String message() {
        Dialog d = shownDialog();
        TextView v = d == null ? null : d.findViewById(android.R.id.message);
        return v == null || v.getText().length() == 0 ? null : String.valueOf(v.getText());
    }

    /**
     * Fills the form for the loopback host with the admin account, clicks login and returns at
     * once. Callers wait for the outcome themselves.
     */
    private LoginContainerActivity login(int port, boolean https) {
        LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editText_host)).setText("127.0.0.1");
        ((EditText) a.findViewById(R.id.editText_port)).setText(String.valueOf(port));
        ((EditText) a.findViewById(R.id.editText_account)).setText("admin");
        ((EditText) a.findViewById(R.id.editText_password)).setText("admin1234");
        ((android.widget.CompoundButton) a.findViewById(R.id.switch_https)).setChecked(https);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /** Whether the activity starts the screen (other screens a leftover monitor may start are passed over). */
    private static boolean opens(android.app.Activity a, Class<?> screen) throws InterruptedException {
        // A one-element array carries the lambda's result, and the OR-assignment keeps it true
        // once the screen has been seen. Each round consumes one intent, so screens started by
        // others are passed over; the result is false after the idle timeout.
        boolean[] seen = {false};
        idle(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            seen[0] |= next != null && screen.getName().equals(next.getComponent().getClassName());
            return seen[0];
        });
        return seen[0];
    }

    /** Types a code into the 2-step dialog and confirms it; returns the dialog that was answered. */
    private static Dialog enterCode(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.item_edittext)).setText(code);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return d;
    }

    /**
     * The server expects code 482913. A wrong code must show the localized text for error 6200 and
     * start no security check screen; a second login with the right code must then reach it.
     */
    @Test
    public void twoStepCodeIsAskedForAndOnlyTheRightOneLogsIn() throws Exception {
        nas.state().account("admin").twoStepCode = "482913";
        LoginContainerActivity a = login(nas.getPort(), false);
        // The code dialog is told apart from others by its item_edittext field.
        idle(() -> shownDialog() != null && shownDialog().findViewById(R.id.item_edittext) != null);
        Dialog answered = enterCode(shownDialog(), "111111");
        // Requiring a dialog other than the answered one keeps the wait from ending on the code
        // dialog itself.
        idle(() -> shownDialog() != answered && message() != null);
        assertEquals(message(), true, message().contains(unnamed.LoginErrors.getLocalizedError(a, 6200)));
        // Drains every intent started so far, and none of them may be the security check screen.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertNotEquals(SecurityCheckActivity.class.getName(), next.getComponent().getClassName());
        }

        // Dismissed so the next wait sees only the new code dialog.
        shownDialog().dismiss();
        a.findViewById(R.id.btn_login).performClick();
        idle(() -> shownDialog() != null && shownDialog().findViewById(R.id.item_edittext) != null);
        enterCode(shownDialog(), "482913");
        assertEquals(true, opens(a, SecurityCheckActivity.class));
    }

    @Test
    public void certificateDetailListsTheNasCertificate() throws Exception {
        // Logs in over HTTPS with the server's own certificate and waits for the security check
        // screen before the certificate screens are opened.
        LoginContainerActivity a = login(nas.getHttpsPort(), true);
        assertEquals(true, opens(a, SecurityCheckActivity.class));

        // The invalid-certificate screen is built directly, with only the host in IP_URL; its
        // second action must start the detail screen.
        Intent invalid = new Intent(a, NasCertificateInvalidActivity.class).putExtra("IP_URL", "127.0.0.1");
        NasCertificateInvalidActivity warning = Robolectric.buildActivity(NasCertificateInvalidActivity.class, invalid).setup().get();
        warning.findViewById(R.id.second_action).performClick();
        assertEquals(true, opens(warning, CertificateDetailActivity.class));

        // Built with a bare intent, so the subject it shows is not passed in here. The server
        // certificate's getName gives a form such as CN=host,O=org, so "CN=" followed by the shown
        // text must occur in it.
        CertificateDetailActivity screen = Robolectric.buildActivity(CertificateDetailActivity.class, new Intent(warning, CertificateDetailActivity.class)).setup().get();
        idle(() -> screen.findViewById(R.id.certificate_subject) != null);
        String subject = nas.state().certificate.getSubjectX500Principal().getName();
        TextView shown = screen.findViewById(R.id.certificate_subject);
        assertEquals(true, subject.contains("CN=" + shown.getText()));
    }

    @Test
    public void anExpiredPasswordIsChangedAtLoginThenLogsIn() throws Exception {
        // as at the app's start, no NAS session is open (an earlier test's login is forgotten)
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        // Set on the account before login so that the server's login answer carries this error
        // code.
        nas.state().account("admin").expiredPasswordError = 5621;
        LoginContainerActivity a = login(nas.getPort(), false);
        Intent open = passwordChangeFrom(a, a.getString(R.string.lib_velveza_login_label_change_passsword));
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.password_input)).setText("Newpass9876");
        ((EditText) screen.findViewById(R.id.confirm_password_edit)).setText("Newpass9876");
        // The confirm button may not be enabled right after the text is set, so the click waits
        // for it.
        idle(() -> screen.findViewById(R.id.password_change_confirm).isEnabled());
        screen.findViewById(R.id.password_change_confirm).performClick();
        // Two dialogs follow in order: first the one about all connections being dropped, then
        // completion. Each is answered with its positive button.
        idle(() -> message() != null && message().startsWith(screen.getString(R.string.lib_velveza_login_msg_password_updated_disconnect_all_connection)));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(() -> message() != null && message().startsWith(screen.getString(R.string.lib_velveza_login_msg_complete)));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(screen::isFinishing);
        assertEquals(true, screen.isFinishing());

        // The server account must now hold the new password, and the same login screen then signs
        // in with it.
        assertEquals("Newpass9876", nas.state().account("admin").password);
        ((EditText) a.findViewById(R.id.editText_password)).setText("Newpass9876");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals(true, opens(a, SecurityCheckActivity.class));
    }

    @Test
    public void anExpiredPasswordScreenTurnedKeepsItsAccountAndWarning() throws Exception {
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        nas.state().account("admin").expiredPasswordError = 5621;
        LoginContainerActivity a = login(nas.getPort(), false);
        Intent open = passwordChangeFrom(a, a.getString(R.string.lib_velveza_login_label_change_passsword));
        // Keeps the controller, not only the activity, because recreate is called on it.
        org.robolectric.android.controller.ActivityController<PasswordChangeActivity> screen = Robolectric.buildActivity(PasswordChangeActivity.class, open).setup();
        // The warning is read before recreation; the recreated screen must show the same text and
        // still name the admin account.
        String warning = String.valueOf(((TextView) screen.get().findViewById(R.id.warning_text)).getText());
        // the device is turned while the screen is open: it is made anew
        PasswordChangeActivity turned = screen.recreate().get();

        assertEquals("admin", String.valueOf(((TextView) turned.findViewById(R.id.account_text)).getText()));
        assertEquals(warning, String.valueOf(((TextView) turned.findViewById(R.id.warning_text)).getText()));
    }

    @Test
    public void aPasswordAboutToExpireIsChangedWithTheOldOneAfterLogin() throws Exception {
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        nasstandin.NasState.Account admin = nas.state().account("admin");
        // Version 2 with warning type "3" and 5 days gives the account an expiry warning. The
        // dialog waited for carries the change-password action text, not the label used for an
        // expired password.
        admin.advPwdVer = 2;
        admin.pwdExpWarnType = "3";
        admin.pwdExpWarnDays = "5";
        LoginContainerActivity a = login(nas.getPort(), false);
        Intent open = passwordChangeFrom(a, a.getString(R.string.lib_velveza_login_action_change_passsword));
        // Compared null-safely so that a timed-out wait fails this assertion instead of throwing
        // on null.
        assertEquals(PasswordChangeActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.password_input)).setText("Newpass9876");
        ((EditText) screen.findViewById(R.id.confirm_password_edit)).setText("Newpass9876");
        idle(() -> screen.findViewById(R.id.password_change_confirm).isEnabled());
        screen.findViewById(R.id.password_change_confirm).performClick();
        // the logged-in account is asked for its current password first
        idle(() -> shownDialog() != null && shownDialog().findViewById(R.id.input_text) != null);
        ((EditText) shownDialog().findViewById(R.id.input_text)).setText("admin1234");
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike the expired-password test, the disconnect dialog is answered with its negative
        // button here, and completion still follows.
        idle(() -> message() != null && message().startsWith(screen.getString(R.string.lib_velveza_login_msg_password_updated_disconnect_all_connection)));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(() -> message() != null && message().startsWith(screen.getString(R.string.lib_velveza_login_msg_complete)));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(screen::isFinishing);

        // The screen must finish with RESULT_OK, and the server account must hold the new
        // password.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Newpass9876", admin.password);
    }

    @Test
    public void aFirstLoginAsksForANewPasswordAndSetsIt() throws Exception {
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        nasstandin.NasState.Account admin = nas.state().account("admin");
        // Combines the expired-password code with the first-login flag; the dialog waited for must
        // show exactly the first-login message.
        admin.expiredPasswordError = 5621;
        admin.advPwdVer = 2;
        admin.firstLoginChangePassword = true;
        LoginContainerActivity a = login(nas.getPort(), false);
        String first = a.getString(R.string.lib_velveza_login_msg_first_login_please_set_new_password);
        idle(() -> first.equals(message()));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] open = {null};
        idle(() -> (open[0] = shadowOf(a).getNextStartedActivity()) != null && PasswordChangeActivity.class.getName().equals(open[0].getComponent().getClassName()));
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, open[0]).setup().get();
        ((EditText) screen.findViewById(R.id.password_input)).setText("Newpass9876");
        ((EditText) screen.findViewById(R.id.confirm_password_edit)).setText("Newpass9876");
        idle(() -> screen.findViewById(R.id.password_change_confirm).isEnabled());
        screen.findViewById(R.id.password_change_confirm).performClick();
        // No disconnect dialog is awaited on this path; the wait goes straight to the completion
        // message.
        idle(() -> message() != null && message().startsWith(screen.getString(R.string.lib_velveza_login_msg_complete)));

        assertEquals("Newpass9876", admin.password);
        // The test expects the server to clear the first-login flag once the password is set.
        assertEquals(false, admin.firstLoginChangePassword);
    }

    @Test
    public void aPasswordAboutToExpireIsKeptAfterLogin() throws Exception {
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
        nasstandin.NasState.Account admin = nas.state().account("admin");
        admin.advPwdVer = 2;
        admin.pwdExpWarnType = "3";
        admin.pwdExpWarnDays = "5";
        // Allows keeping the current password, which the dialog offers on its neutral button, told
        // apart by that button's text.
        admin.keepCurrentPasswordAllowed = true;
        LoginContainerActivity a = login(nas.getPort(), false);
        String keep = a.getString(R.string.lib_velveza_login_action_continue_current_password);
        idle(() -> shownDialog() instanceof AlertDialog && keep.equals(String.valueOf(((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText())));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Keeping the password leads to the main screen rather than the security check screen.
        assertEquals(true, opens(a, com.velveza.aimaster.main.MainActivity.class));

        // The test expects the warning type to be cleared to empty and the password to stay the
        // original one.
        assertEquals("", admin.pwdExpWarnType);
        assertEquals("admin1234", admin.password);
    }
}
