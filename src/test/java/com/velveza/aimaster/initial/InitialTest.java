/*
 * Walks a new NAS through first-time setup with the real setup screens, against a local NasServer
 * marked as not initialized, and checks what the server's setup state records. Robolectric does
 * not launch activities, so each screen is built by hand from the intent the previous one started.
 * The helpers nextStarted, started and dialogWithButton pump the main looper and sleep until the
 * next screen or dialog appears. startScreenThenTerms takes each flow through the start screen and
 * the terms to the mode screen. From there the tests branch into one-click setup, custom setup, a
 * firmware update or a direct model call. FreshStart.reset runs before and after every test.
 */
package com.velveza.aimaster.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import androidx.appcompat.app.AlertDialog;

import nasstandin.InitialHandlers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SelectedServerHolder;

import static org.robolectric.Shadows.shadowOf;

/** First-time setup of a NAS stand-in through the setup screens, from the start screen to the login with the new account. */
@RunWith(RobolectricTestRunner.class)
public class InitialTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server. The
     * server is started in standIn.
     */
    private final NasServer nas = new NasServer();

    @Before
    public void fresh() throws Exception {
        // Clears any login, monitor or database state that an earlier test left.
        FreshStart.reset();
    }

    @After
    public void stop() throws Exception {
        FreshStart.reset(); // no status monitor of this test's login sees its NAS stop
        nas.stop();
    }

    private NasLoginInfoEntity standIn() throws Exception {
        nas.state().initialized = false;
        nas.start(0);
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPortHttp(String.valueOf(nas.getPort()));
        entity.setPortHttps(String.valueOf(nas.getHttpsPort()));
        return entity;
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), for the next intent the start screen
     * started, and returns null on timeout.
     */
    private static Intent nextStarted(InitialStartActivity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The start screen with the new NAS, its terms accepted: the setup mode screen it leads to. */
    private InitialModeSelectActivity startScreenThenTerms() throws Exception {
        NasLoginInfoEntity entity = standIn();
        // This server name reappears later as the default host name on the one-click and custom
        // screens, which the tests assert.
        entity.setServerName("NewNas");
        // The entry is placed in the static holder before the start screen is built, so the screen
        // has the chosen NAS when it loads.
        SelectedServerHolder.entity = entity;
        InitialStartActivity activity = Robolectric.buildActivity(InitialStartActivity.class).setup().get();
        // The model field fills only after the server replies, so this waits up to about 10 s for
        // it to hold text.
        for (int i = 0; i < 200 && activity.binding.modelEdit.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The model shown must match the one in the server's state.
        assertEquals(nas.state().model, activity.binding.modelEdit.getText().toString());
        assertEquals("127.0.0.1", activity.binding.addressEdit.getText().toString());
        activity.binding.actionButton.performClick();
        Intent terms = nextStarted(activity);
        assertEquals(InitialTermAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        InitialTermAndConditionActivity termsScreen = Robolectric.buildActivity(InitialTermAndConditionActivity.class, terms).setup().get();
        assertFalse(termsScreen.binding.button.isEnabled()); // the terms must be accepted first
        termsScreen.binding.checkBox.setChecked(true);
        termsScreen.binding.button.performClick();
        // The terms screen starts the next screen on the click itself, so no looper wait is needed
        // before reading it.
        Intent modes = shadowOf(termsScreen).getNextStartedActivity();
        assertEquals(InitialModeSelectActivity.class.getName(), modes.getComponent().getClassName());
        // The terms screen is expected to close once it has started the mode screen.
        assertTrue(termsScreen.isFinishing());
        return Robolectric.buildActivity(InitialModeSelectActivity.class, modes).setup().get();
    }

    @Test
    public void startScreenShowsTheNewNasThenTermsThenSetupMode() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        // The one-click choice starts its screen at once, with no wait.
        modeScreen.binding.oneClickButton.performClick();
        assertEquals(InitialOneClickSetupActivity.class.getName(), shadowOf(modeScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Works for any activity. The loop condition reads the intent before idling, so an intent
     * already queued is returned with no wait. Returns null after about 10 s.
     */
    private static Intent started(android.app.Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return next;
    }

    @Test
    public void oneClickSetupRefusesAMistypedConfirmationThenRunsToTheLogin() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        modeScreen.binding.oneClickButton.performClick();
        InitialOneClickSetupActivity screen = Robolectric.buildActivity(InitialOneClickSetupActivity.class, shadowOf(modeScreen).getNextStartedActivity()).setup().get();
        // part reads the InitialState kept in the server's state and is given a constructor for
        // when none exists yet. Its setup map holds what the setup request sent.
        InitialHandlers.InitialState setup = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        // The host name defaults to the server name set in startScreenThenTerms.
        assertEquals("NewNas", screen.mBinding.hostnameEdit.getText().toString());
        screen.mBinding.hostnameEdit.setText("HomeNas");
        screen.mBinding.usernameEdit.setText("admin");
        screen.mBinding.passwordEdit.setText("Setup#2026");
        // extraEdit holds the password confirmation. It is typed differently here to hit the
        // mismatch.
        screen.mBinding.extraEdit.setText("Setup#2025");
        screen.mBinding.twoPlusLayout.performClick(); // the first RAID option (RAID 0 over both disks)
        screen.mBinding.nextButton.performClick();
        // The mismatch shows an error on the confirmation and sends nothing, so the setup map
        // stays empty.
        assertTrue(screen.mBinding.passwordConfirmLayout.isErrorEnabled());
        assertTrue(setup.setup.isEmpty());
        screen.mBinding.extraEdit.setText("Setup#2026");
        screen.mBinding.nextButton.performClick();
        Intent next = started(screen);
        assertEquals(InitialProgressActivity.class.getName(), next.getComponent().getClassName());
        // The RAID option clicked earlier reaches the server as level raid0.
        assertEquals("raid0", setup.setup.get("level"));
        // the progress screen follows the NAS to 100 %, then the complete screen's login opens the login screen
        InitialProgressActivity progress = Robolectric.buildActivity(InitialProgressActivity.class, next).setup().get();
        // The progress screen moves on by itself once the server reports completion. started waits
        // up to about 10 s.
        next = started(progress);
        assertEquals(InitialCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, progress.binding.progressBar.getProgress());
        // The server state shows setup finished and carries the host name typed on the one-click
        // screen.
        assertTrue(nas.state().initialized);
        assertEquals("HomeNas", nas.state().hostName);
        InitialCompleteActivity complete = Robolectric.buildActivity(InitialCompleteActivity.class, next).setup().get();
        complete.binding.loginButton.performClick();
        next = started(complete);
        assertEquals(LoginContainerActivity.class.getName(), next.getComponent().getClassName());
        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class, next).setup().get();
        // The account is filled in from the setup. The password has to be typed again.
        assertEquals("admin", ((EditText) login.findViewById(R.id.editText_account)).getText().toString());
        // the new password (not kept on this device), over plain HTTP: the stand-in's certificate is not trusted
        ((EditText) login.findViewById(R.id.editText_password)).setText("Setup#2026");
        ((CompoundButton) login.findViewById(R.id.switch_https)).setChecked(false);
        ((EditText) login.findViewById(R.id.editText_port)).setText(String.valueOf(nas.getPort()));
        login.findViewById(R.id.btn_login).performClick();
        // A successful login leads to the security check screen.
        assertEquals(SecurityCheckActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void oneClickSetupOnTwoDisksOffersTheMirrorOption() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        modeScreen.binding.oneClickButton.performClick();
        InitialOneClickSetupActivity screen = Robolectric.buildActivity(InitialOneClickSetupActivity.class, shadowOf(modeScreen).getNextStartedActivity()).setup().get();
        InitialHandlers.InitialState setup = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        assertEquals(android.view.View.VISIBLE, screen.mBinding.fourPlusLayout.getVisibility()); // shown, in the inactive color
        screen.mBinding.fourPlusLayout.performClick(); // the second RAID option: RAID 1 over the two disks
        screen.mBinding.usernameEdit.setText("admin");
        screen.mBinding.passwordEdit.setText("Setup#2026");
        screen.mBinding.extraEdit.setText("Setup#2026");
        screen.mBinding.nextButton.performClick();
        assertEquals(InitialProgressActivity.class.getName(), started(screen).getComponent().getClassName());
        // On two disks, the second option reaches the server as raid1.
        assertEquals("raid1", setup.setup.get("level"));
    }

    @Test
    public void progressWhoseErrorMessageIsTextIsRead() throws Exception {
        // Only starts the server. This test uses no screen.
        standIn();
        // The override answers query-progress with a text error_msg, an empty progress list and
        // rate 25.
        NasServer.handle(InitialHandlers.INITIAL, "query-progress", r -> NasServer.ok("errno", 0, "error_code", 0, "error_msg", "",
                "progress", java.util.List.of(), "rate", 25, "newaddr", false, "addr", "", "account", "admin"));
        try {
            // getInitialProgress is called directly with the plain HTTP base URL of the server.
            Object read = kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) ->
                    new com.velveza.aimaster.initial.model.InitialModel().getInitialProgress("http://127.0.0.1:" + nas.getPort(), "", c));
            // Rate 25 comes through into ProgressStatus, so a text error message still parses.
            assertEquals(25, ((com.velveza.aimaster.initial.data.ProgressStatus) ((unnamed.DataResult) read).data).getRate());
        } finally {
            // Registering again restores the normal setup handlers for later tests.
            InitialHandlers.register();
        }
    }

    /** Waits until a dialog with this positive button text shows (the step's own confirmation). */
    private static AlertDialog dialogWithButton(String text) throws Exception {
        // Looks only at the latest dialog, for up to 200 passes 50 ms apart, and returns null on
        // timeout.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // contentEquals compares the button's CharSequence without first turning it into a
            // String. A dialog that is hidden or has other text is skipped.
            if (d instanceof AlertDialog && d.isShowing() && text.contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) return (AlertDialog) d;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void customSetupStepsThroughBasicTimeNetworkAndStorageToTheProgress() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        ((android.widget.Button) modeScreen.binding.customButton).performClick();
        // The custom choice starts its screen at once.
        Intent custom = shadowOf(modeScreen).getNextStartedActivity();
        assertEquals(InitialCustomSetupActivity.class.getName(), custom.getComponent().getClassName());
        InitialCustomSetupActivity screen = Robolectric.buildActivity(InitialCustomSetupActivity.class, custom).setup().get();
        InitialHandlers.InitialState setup = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        // currentFragment is the step on screen, and the flow opens on the basic step.
        com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment basic = (com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment) screen.currentFragment;
        assertEquals("NewNas", basic.mBinding.getServerNameEdit().getText().toString());
        basic.mBinding.getServerNameEdit().setText("OfficeNas");
        basic.mBinding.getAccountEdit().setText("keeper");
        basic.mBinding.getPasswordEdit().setText("Setup#2026");
        basic.mBinding.getConfirmPasswordEdit().setText("Setup#2025");
        screen.binding.nextButton.performClick();
        assertTrue(basic.mBinding.getConfirmPasswordLayout().isErrorEnabled()); // a mistyped confirmation keeps the step
        // The same fragment object is still current, so the step did not advance.
        assertTrue(screen.currentFragment == basic);
        basic.mBinding.getConfirmPasswordEdit().setText("Setup#2026");
        screen.binding.nextButton.performClick();
        assertTrue(screen.currentFragment instanceof com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment);
        // The date and time step is passed with its defaults.
        screen.binding.nextButton.performClick();
        assertTrue(screen.currentFragment instanceof com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment);
        screen.binding.nextButton.performClick(); // DHCP, as the NAS has it
        com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment storage = (com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment) screen.currentFragment;
        // The disk list fills after the server replies. idleFor advances the looper clock without
        // sleeping, up to 100 times 50 ms, until two rows show.
        for (int i = 0; i < 100 && storage.mBinding.getRvDiskList().getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        storage.mBinding.getRvDiskList().getChildAt(0).performClick(); // both disks of the stand-in
        storage.mBinding.getRvDiskList().getChildAt(1).performClick();
        storage.mBinding.getSpinnerRaidLevel().setSelection(3); // single, linear, raid0, raid1
        // The spinner choice reaches the view model only after the looper runs, so this waits
        // until the state reads raid1.
        for (int i = 0; i < 100 && !"raid1".equals(storage.getViewModel().getState().getRaidLevel()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals("raid1", storage.getViewModel().getState().getRaidLevel());
        screen.binding.nextButton.performClick();
        // Next first asks for confirmation. The positive button of the dialog with that text
        // starts the setup.
        dialogWithButton(screen.getString(2131887899)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = started(screen);
        assertEquals(InitialProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("raid1", setup.setup.get("level"));
        // Both selected disks are sent as one comma-joined value, in the order they were picked.
        assertEquals("sda,sdb", setup.setup.get("disks"));
        assertEquals("OfficeNas", setup.setup.get("hostname"));
        assertEquals("keeper", setup.setup.get("account"));
        // The values typed on the basic step reach the request unchanged.
        assertEquals("Setup#2026", setup.setup.get("password"));
    }

    @Test
    public void customSetupSendsTheTypedStaticAddressAndDns() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        ((android.widget.Button) modeScreen.binding.customButton).performClick();
        InitialCustomSetupActivity screen = Robolectric.buildActivity(InitialCustomSetupActivity.class, shadowOf(modeScreen).getNextStartedActivity()).setup().get();
        InitialHandlers.InitialState setup = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment basic = (com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment) screen.currentFragment;
        basic.mBinding.getAccountEdit().setText("keeper");
        basic.mBinding.getPasswordEdit().setText("Setup#2026");
        basic.mBinding.getConfirmPasswordEdit().setText("Setup#2026");
        // Two clicks pass the basic step and the date and time step to reach the network step.
        screen.binding.nextButton.performClick();
        screen.binding.nextButton.performClick();
        com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment network = (com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment) screen.currentFragment;
        network.mBinding.getDhcpSwitch().setChecked(false); // a static address
        network.mBinding.getIpText().setText("192.168.1.50");
        network.mBinding.getSubnetMaskText().setText("255.255.255.0");
        network.mBinding.getGatewayText().setText("192.168.1.1");
        network.mBinding.getPrimaryDnsText().setText("8.8.8.8");
        network.mBinding.getSecondDnsText().setText("8.8.4.4");
        screen.binding.nextButton.performClick();
        com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment storage = (com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment) screen.currentFragment;
        // A single disk row is enough for this flow.
        for (int i = 0; i < 100 && storage.mBinding.getRvDiskList().getChildCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        storage.mBinding.getRvDiskList().getChildAt(0).performClick(); // one disk, single
        // With one disk and no level chosen, the single layout is used.
        screen.binding.nextButton.performClick();
        dialogWithButton(screen.getString(2131887899)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(InitialProgressActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("192.168.1.50", setup.setup.get("ip1"));
        assertEquals("255.255.255.0", setup.setup.get("mask1"));
        assertEquals("192.168.1.1", setup.setup.get("gateway1"));
        // Turning DHCP off is sent as isdhcp1 "no", along with the typed address, mask, gateway
        // and both DNS servers under their own keys.
        assertEquals("no", setup.setup.get("isdhcp1"));
        assertEquals("8.8.8.8", setup.setup.get("dns1"));
        assertEquals("8.8.4.4", setup.setup.get("dns2"));
    }

    @Test
    public void customSetupRefusesANameWithAnUnderscoreAndAShortPassword() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        ((android.widget.Button) modeScreen.binding.customButton).performClick();
        InitialCustomSetupActivity screen = Robolectric.buildActivity(InitialCustomSetupActivity.class, shadowOf(modeScreen).getNextStartedActivity()).setup().get();
        com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment basic = (com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment) screen.currentFragment;
        // The errors appear as soon as the text is set, with no Next click. The underscore breaks
        // the name rule and five characters are one short of the password minimum.
        basic.mBinding.getServerNameEdit().setText("Wren_NAS");
        basic.mBinding.getPasswordEdit().setText("abc12");
        assertEquals("Use only these characters: 0-9, a-z, A-Z, '-'", basic.mBinding.getServerNameLayout().getError().toString());
        assertEquals("The password must be at least 6 characters long.", basic.mBinding.getPasswordLayout().getError().toString());
    }

    @Test
    public void newerFirmwareIsInstalledFromTheStartScreen() throws Exception {
        SelectedServerHolder.entity = standIn();
        // The newer firmware version is placed in the server's setup state before the start screen
        // loads.
        InitialHandlers.InitialState fw = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        fw.newVersion = "5.2.0.R000";
        InitialStartActivity activity = Robolectric.buildActivity(InitialStartActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.binding.modelEdit.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        activity.binding.actionButton.performClick();
        AlertDialog offer = null; // the offer of the newer firmware
        for (int i = 0; i < 200 && offer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // A dialog is taken as the offer only once the view model's initial value is non-null.
            // Until then the loop sleeps and tries again.
            if (d instanceof AlertDialog && d.isShowing() && activity.getViewModel().initial.getValue() != null) offer = (AlertDialog) d;
            else Thread.sleep(50);
        }
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(activity);
        assertEquals(InitialFirmwarePrepareActivity.class.getName(), next.getComponent().getClassName());
        // Accepting the offer is expected to start the firmware prepare screen and leave the
        // server's phase at 2.
        assertEquals(2, fw.phase);
        InitialFirmwarePrepareActivity update = Robolectric.buildActivity(InitialFirmwarePrepareActivity.class, next).setup().get();
        // The action is clicked only after the firmware data has reached the view model, polled 20
        // ms apart.
        for (int i = 0; i < 200 && update.getViewModel().getFirmwareLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        update.binding.actionView.performClick();
        for (int i = 0; i < 200 && !update.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(update.isFinishing());
        // After the update the screen closes and the server's phase is back at 0.
        assertEquals(0, fw.phase);
    }
}
