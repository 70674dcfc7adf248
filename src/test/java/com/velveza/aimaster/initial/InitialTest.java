package com.velveza.aimaster.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.velveza.aimaster.initial.data.InitialSettings;
import com.velveza.aimaster.initial.data.ProgressStatus;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import androidx.appcompat.app.AlertDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import nasstandin.InitialHandlers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataResult;
import unnamed.Failure;
import unnamed.SelectedServerHolder;

import static org.robolectric.Shadows.shadowOf;

/** First-time setup of a NAS stand-in: the start screen, then the app's setup manager (the later screens are not in the build yet). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitialTest {
    private final NasServer nas = new NasServer();

    @After
    public void stop() {
        nas.stop();
    }

    private static Object run(Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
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

    private InitialManager connect() throws Exception {
        NasLoginInfoEntity entity = standIn();
        InitialManager manager = new InitialManager();
        assertTrue(run(c -> manager.prepareNasInformation(entity, c)) instanceof DataResult);
        return manager;
    }

    @Test
    public void oneClickSetupSetsUpTheNas() throws Exception {
        InitialManager manager = connect();
        assertTrue(run(manager::prepareInitial) instanceof DataResult);
        InitialSettings settings = new InitialSettings();
        settings.setServerName("HomeNas");
        settings.setAccount("admin");
        settings.setPassword("Setup#2026");
        settings.setStorageType(1);
        assertTrue(run(c -> manager.startOneClickInitial(settings, c)) instanceof DataResult);
        int rate = 0;
        for (int i = 0; i < 10 && rate < 100; i++) {
            rate = ((ProgressStatus) ((DataResult) run(manager::getInitialProgress)).data).getRate();
        }
        assertEquals(100, rate);
        assertTrue(nas.state().initialized);
        assertEquals("HomeNas", nas.state().hostName);
        assertEquals("Setup#2026", nas.state().account("admin").password);
    }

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
        entity.setServerName("NewNas");
        SelectedServerHolder.entity = entity;
        InitialStartActivity activity = Robolectric.buildActivity(InitialStartActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.binding.modelEdit.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(nas.state().model, activity.binding.modelEdit.getText().toString());
        assertEquals("127.0.0.1", activity.binding.addressEdit.getText().toString());
        activity.binding.actionButton.performClick();
        Intent terms = nextStarted(activity);
        assertEquals(InitialTermAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        InitialTermAndConditionActivity termsScreen = Robolectric.buildActivity(InitialTermAndConditionActivity.class, terms).setup().get();
        assertFalse(termsScreen.binding.button.isEnabled()); // the terms must be accepted first
        termsScreen.binding.checkBox.setChecked(true);
        termsScreen.binding.button.performClick();
        Intent modes = shadowOf(termsScreen).getNextStartedActivity();
        assertEquals(InitialModeSelectActivity.class.getName(), modes.getComponent().getClassName());
        assertTrue(termsScreen.isFinishing());
        return Robolectric.buildActivity(InitialModeSelectActivity.class, modes).setup().get();
    }

    @Test
    public void startScreenShowsTheNewNasThenTermsThenSetupMode() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        modeScreen.binding.oneClickButton.performClick();
        assertEquals(InitialOneClickSetupActivity.class.getName(), shadowOf(modeScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneClickScreenRefusesAMistypedConfirmationThenStartsTheSetup() throws Exception {
        InitialModeSelectActivity modeScreen = startScreenThenTerms();
        modeScreen.binding.oneClickButton.performClick();
        InitialOneClickSetupActivity screen = Robolectric.buildActivity(InitialOneClickSetupActivity.class, shadowOf(modeScreen).getNextStartedActivity()).setup().get();
        InitialHandlers.InitialState setup = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        assertEquals("NewNas", screen.mBinding.hostnameEdit.getText().toString());
        screen.mBinding.hostnameEdit.setText("HomeNas");
        screen.mBinding.usernameEdit.setText("admin");
        screen.mBinding.passwordEdit.setText("Setup#2026");
        screen.mBinding.extraEdit.setText("Setup#2025");
        screen.mBinding.twoPlusLayout.performClick(); // the first RAID option (RAID 0 over both disks)
        screen.mBinding.nextButton.performClick();
        assertTrue(screen.mBinding.passwordConfirmLayout.isErrorEnabled());
        assertTrue(setup.setup.isEmpty());
        screen.mBinding.extraEdit.setText("Setup#2026");
        screen.mBinding.nextButton.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("com.velveza.aimaster.initial.InitialProgressActivity", next.getComponent().getClassName());
        assertEquals("HomeNas", setup.setup.get("hostname"));
        assertEquals("raid0", setup.setup.get("level"));
        assertEquals("Setup#2026", setup.setup.get("password"));
    }

    @Test
    public void newerFirmwareIsInstalledFromTheStartScreen() throws Exception {
        SelectedServerHolder.entity = standIn();
        InitialHandlers.InitialState fw = nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new);
        fw.newVersion = "5.2.0.R000";
        InitialStartActivity activity = Robolectric.buildActivity(InitialStartActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.binding.modelEdit.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        activity.binding.actionButton.performClick();
        for (int i = 0; i < 200 && activity.getViewModel().initial.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(activity);
        assertEquals(InitialFirmwarePrepareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, fw.phase);
        InitialFirmwarePrepareActivity update = Robolectric.buildActivity(InitialFirmwarePrepareActivity.class, next).setup().get();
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
        assertEquals(0, fw.phase);
    }
}
