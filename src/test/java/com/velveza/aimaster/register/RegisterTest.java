/*
 * Runs the vendor-account screens against a NasServer whose RegisterState records accounts, the
 * registered email and whether the NAS is signed in. The main looper is paused, so tests turn it
 * by hand through waitFor. Each test first resets, starts the server and logs in as admin. Screens
 * are chained by taking the intent one activity started and building the next activity from it.
 * Results travel back up with receiveResult, with the test playing the part of the system's
 * activity stack. The sign-in screen is reached either through ADMSettingActivity, then
 * EzConnectActivity, then its sign-in dialog, or built directly with a settings source extra.
 */
package com.velveza.aimaster.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;

import java.util.function.BooleanSupplier;

import nasstandin.NasServer;
import nasstandin.NasState;
import nasstandin.RegisterHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The vendor account, from the EZ-Connect screen of a NAS signed in to none: create one, sign in with one, recover its password; from the settings' sign-in, edit it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterTest {
    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own NasState.
     */
    NasState state = new NasState();
    NasServer nas;
    /**
     * The server's vendor-account section, fetched in logIn so that tests can seed accounts and
     * read back what the screens sent.
     */
    RegisterHandlers.RegisterState vendor;

    /**
     * Turns the paused main looper every 25 ms for up to 400 rounds, about 10 s, until the
     * condition holds. It then idles once more so that work posted by the last step runs. It never
     * fails on timeout; the caller's assertions do that.
     */
    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 400 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog of screen whose positive button reads text, or null. */
    static AlertDialog dialog(Activity screen, String text) {
        // A dialog matches only if it is showing, is an AlertDialog, belongs to screen and has the
        // given positive-button text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context may wrap its activity. ContextWrappers are unwrapped until an
            // Activity or a non-wrapper is reached, and the result is compared with screen by
            // identity.
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && d instanceof AlertDialog && c == screen
                    && text.contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) return (AlertDialog) d;
        }
        return null;
    }

    /** The latest screen of this class that the app started, or null. */
    static Intent started(Activity from, Class<?> screen) {
        // Takes intents from the front of the started queue until one is for screen's class.
        // Intents skipped on the way are consumed and lost to later calls.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Before
    public void logIn() throws Exception {
        // The reset runs before the server starts and the admin logs in, so no saved login or
        // monitor from an earlier test carries over.
        com.velveza.aimaster.FreshStart.reset();
        nas = new NasServer(state).start(0);
        vendor = state.part(RegisterHandlers.RegisterState.class, RegisterHandlers.RegisterState::new);
        StandInLogin.asAdmin(nas);
    }

    @After
    public void stop() {
        nas.stop();
    }

    /** Settings -> EZ-Connect, whose sign-in question opens the sign-in screen. */
    EzConnectActivity ez;

    RegisterSignInActivity openSignIn() throws Exception {
        ADMSettingActivity settings = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        // row5 of the settings screen starts EZ-Connect, which is then built from the intent that
        // settings recorded.
        settings.row5.performClick();
        ez = Robolectric.buildActivity(EzConnectActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        String signIn = ez.getString(R.string.SIGN_IN);
        // The sign-in question appears only after the looper turns, so the dialog is waited for
        // before its button is clicked.
        waitFor(() -> dialog(ez, signIn) != null);
        dialog(ez, signIn).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started(ez, RegisterSignInActivity.class);
        // The source extra marks the way in; the settings test builds the sign-in screen with
        // ADM_SETTINGS_ACTIVITY instead.
        assertEquals("EZ_CONNECT_ACTIVITY", intent.getStringExtra("SOURCE_ACTIVITY"));
        return Robolectric.buildActivity(RegisterSignInActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events; TextWatchers on the field still see the change.
     */
    static void type(TextView view, String text) {
        view.setText(text);
    }

    @Test
    public void createdAccountRegistersTheNasAndEzConnectStopsAsking() throws Exception {
        RegisterSignInActivity signIn = openSignIn();
        type(signIn.accountInput, "alice@example.com");
        type(signIn.passwordInput, "alice-pass1");
        // The values typed here carry over: the next screen's email field is prefilled, and the
        // password ends up on the server's account.
        signIn.createAccountText.performClick();
        Intent next = started(signIn, RegisterCreateInformationActivity.class);
        RegisterCreateInformationActivity info = Robolectric.buildActivity(RegisterCreateInformationActivity.class, next).setup().get();
        assertEquals("alice@example.com", info.emailInput.getText().toString());
        type(info.nameInput, "Alice");
        // The first submit has no phone number, to show that validation stops it before any
        // request is sent.
        info.submitButton.performClick();
        // No phone: the field says so and nothing reaches the NAS.
        assertNotNull(info.phoneLayout.getError());
        assertNull(started(info, RegisterCreateComplementActivity.class));
        type(info.phoneInput, "012345678");
        info.submitButton.performClick();
        Intent[] shown = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        waitFor(() -> (shown[0] = started(info, RegisterCreateComplementActivity.class)) != null);
        Intent last = shown[0];
        RegisterCreateComplementActivity done = Robolectric.buildActivity(RegisterCreateComplementActivity.class, last).setup().get();
        done.submitButton.performClick();
        // The complement screen finishes with RESULT_OK, and that result has to reach each earlier
        // screen in turn.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // The OK goes back through each screen to EZ-Connect, which reads the registration again.
        shadowOf(info).receiveResult(last, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(signIn).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        // By now the server holds the new account with the typed password and has registered its
        // email to the NAS.
        assertEquals("alice-pass1", vendor.accounts.get("alice@example.com").password);
        assertEquals("alice@example.com", vendor.registered);
        // EZ-Connect receives the result with the sign-in screen's own starting intent as the
        // request.
        shadowOf(ez).receiveResult(signIn.getIntent(), Activity.RESULT_OK, null);
        // Waits for the view model's status LiveData to read 0. After that the sign-in question
        // must be gone and EZ-Connect must stay open.
        waitFor(() -> Integer.valueOf(0).equals(ez.viewModel.statusLiveData.getValue()));
        assertEquals(0, ez.viewModel.statusLiveData.getValue());
        assertNull(dialog(ez, ez.getString(R.string.SIGN_IN)));
        assertFalse(ez.isFinishing());
    }

    @Test
    public void aMissingEmailIsFlaggedOnTheEmailField() {
        // Built with no intent, so no email is prefilled. The email field must flag the missing
        // value while the last-name field stays clear.
        RegisterCreateInformationActivity info = Robolectric.buildActivity(RegisterCreateInformationActivity.class).setup().get();
        type(info.nameInput, "Alice");
        type(info.phoneInput, "012345678");
        info.submitButton.performClick();
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) info.findViewById(R.id.email_layout)).getError());
        assertNull(((com.google.android.material.textfield.TextInputLayout) info.findViewById(R.id.layout_last_name)).getError());
    }

    @Test
    public void signInRefusesAWrongPasswordThenSignsTheNasIn() throws Exception {
        // Seeds a known account on the server, so that sign-in can first fail on the password and
        // then succeed.
        RegisterHandlers.VendorAccount bob = new RegisterHandlers.VendorAccount();
        bob.email = "bob@example.com";
        bob.password = "bob-pass12";
        vendor.accounts.put("bob@example.com", bob);
        RegisterSignInActivity signIn = openSignIn();
        type(signIn.accountInput, "bob@example.com");
        type(signIn.passwordInput, "wrong-pass");
        signIn.signInButton.performClick();
        String ok = signIn.getString(R.string.ok);
        // A wrong password shows a dialog with an OK button on the sign-in screen. The screen
        // stays open and the server records no sign-in.
        waitFor(() -> dialog(signIn, ok) != null);
        assertNotNull(dialog(signIn, ok));
        assertFalse(signIn.isFinishing());
        assertFalse(vendor.signedIn);
        // The error dialog is dismissed before the right password is typed.
        dialog(signIn, ok).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(signIn.passwordInput, "bob-pass12");
        signIn.signInButton.performClick();
        // On success the screen finishes with RESULT_OK, and the server both marks the NAS as
        // signed in and registers the account's email.
        waitFor(signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertTrue(vendor.signedIn);
        assertEquals("bob@example.com", vendor.registered);
    }

    @Test
    public void forgotPasswordSendsTheResetMailOfAKnownAccount() throws Exception {
        RegisterHandlers.VendorAccount carol = new RegisterHandlers.VendorAccount();
        carol.email = "carol@example.com";
        carol.password = "carol-pass1";
        vendor.accounts.put("carol@example.com", carol);
        RegisterSignInActivity signIn = openSignIn();
        signIn.forgetPasswordText.performClick();
        RegisterForgetPasswordActivity forget = Robolectric.buildActivity(RegisterForgetPasswordActivity.class,
                started(signIn, RegisterForgetPasswordActivity.class)).setup().get();
        // A bare name is not an email address, so the layout shows an error and nothing is sent.
        type(forget.accountInput, "carol");
        forget.submitButton.performClick();
        // Not an email: refused on the screen.
        assertNotNull(forget.accountLayout.getError());
        type(forget.accountInput, "carol@example.com");
        forget.submitButton.performClick();
        waitFor(forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The server counts one reset mail: the refused input sent none.
        assertEquals(1, carol.resetMails);
    }

    @Test
    public void settingsSignInOpensTheAccountWhoseEditedProfileTheNasKeeps() throws Exception {
        RegisterHandlers.VendorAccount dave = new RegisterHandlers.VendorAccount();
        dave.email = "dave@example.com";
        dave.password = "dave-pass1";
        dave.firstName = "Dave";
        vendor.accounts.put("dave@example.com", dave);
        // The NAS is already registered to this account, which the status screen shows after
        // sign-in.
        vendor.registered = "dave@example.com";
        Intent intent = new Intent().putExtra("SOURCE_ACTIVITY", "ADM_SETTINGS_ACTIVITY");
        // Built directly with the settings source; from here a sign-in opens
        // RegisterStatusActivity.
        RegisterSignInActivity signIn = Robolectric.buildActivity(RegisterSignInActivity.class, intent).setup().get();
        type(signIn.accountInput, "dave@example.com");
        type(signIn.passwordInput, "dave-pass1");
        signIn.signInButton.performClick();
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = started(signIn, RegisterStatusActivity.class)) != null);
        RegisterStatusActivity status = Robolectric.buildActivity(RegisterStatusActivity.class, shown[0]).setup().get();
        waitFor(() -> "dave@example.com".contentEquals(status.accountText.getText()));
        status.editProfileText.performClick();
        RegisterEditProfileActivity edit = Robolectric.buildActivity(RegisterEditProfileActivity.class,
                started(status, RegisterEditProfileActivity.class)).setup().get();
        // The edit screen loads the profile from the server, so the test waits for the old first
        // name before changing it.
        waitFor(() -> "Dave".equals(RegisterEditProfileActivity.text(edit.firstNameInput)));
        type(edit.firstNameInput, "David");
        type(edit.oldPasswordInput, "dave-pass1");
        type(edit.newPasswordInput, "dave-pass2");
        // The confirmation differs from the new password, so saving must be refused on the screen.
        type(edit.confirmPasswordInput, "dave-pass3");
        edit.saveButton.performClick();
        // The confirmation differs: the screen says so and nothing reaches the NAS.
        assertNotNull(edit.confirmPasswordLayout.getError());
        assertEquals("Dave", dave.firstName);
        type(edit.confirmPasswordInput, "dave-pass2");
        edit.saveButton.performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Once the confirmation matches, the server keeps both the new first name and the new
        // password.
        assertEquals("David", dave.firstName);
        assertEquals("dave-pass2", dave.password);
    }
}
