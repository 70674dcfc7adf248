/*
 * Opens the ADM settings screen and the screens its rows lead to, each against a local NasServer
 * built on this class's NasState. Each test checks that choices made on screen land in that
 * state's SettingsState. @Before resets the app, starts the server and logs in as admin, and
 * @After stops the server. The looper is paused, so nothing posted to the main thread runs until a
 * test idles it; waitFor does this between short sleeps while background loads and saves finish. A
 * row click is followed by reading the next started intent and building the target activity from
 * it.
 */
package com.velveza.aimaster.adm.settings;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import java.util.function.BooleanSupplier;

import nasstandin.NasServer;
import nasstandin.NasState;
import nasstandin.SettingsHandlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.DataResult;

/** The NAS settings screen (opened from the grid) after a login to the stand-in: fan speed, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdmSettingScreenTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own NasState, which a test
     * may change before opening a screen.
     */
    NasState state = new NasState();
    NasServer nas;
    /**
     * The settings part of state, which tests seed before a screen loads and read after an apply.
     */
    SettingsHandlers.SettingsState settings;

    /** Idles the main looper until c holds (up to ~20 s: CI machines are slow). */
    static void waitFor(BooleanSupplier c) throws Exception {
        // 800 rounds of 25 ms give the 20 s; it returns without failing when time runs out, so
        // each caller asserts afterwards.
        for (int i = 0; i < 800 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final idle runs anything posted by the step that made c true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the apply bar the screen shows while it holds changes. */
    static void apply(com.velveza.aimaster.BaseSettingActivity screen) {
        // The bar is asserted visible first, so a change the screen did not register fails here
        // rather than as a missing save.
        assertEquals(android.view.View.VISIBLE, screen.settingsLayout.getVisibility());
        screen.findViewById(com.velveza.aimaster.R.id.tv_leave_group).performClick();
    }

    @Before
    public void logIn() throws Exception {
        // Reset runs before the server starts and before the login, so nothing of an earlier
        // test's app state is reused.
        com.velveza.aimaster.FreshStart.reset();
        nas = new NasServer(state).start(0);
        settings = state.part(SettingsHandlers.SettingsState.class, SettingsHandlers.SettingsState::new);
        StandInLogin.asAdmin(nas);
    }

    @After
    public void stop() {
        nas.stop();
    }

    @Test
    public void fanSpeedPickedIsSetOnNas() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        // A non-null settingResult means the NAS's settings reached the view model; the spinner
        // then shows the loaded fan mode at position 0.
        waitFor(() -> act.adminViewModel.settingResult.getValue() != null);
        assertEquals(0, act.tempSpinner.getSelectedItemPosition());
        // Set before setSelection so the change the selection triggers sees it.
        act.confirmPending = true;
        act.tempSpinner.setSelection(3);
        // Position 3 must end as fanMode "high" on the server.
        waitFor(() -> "high".equals(settings.fanMode));
        assertEquals("high", settings.fanMode);
    }

    @Test
    public void ledRowOpensLedScreenThatSavesSchedule() throws Exception {
        // Seeded before the screen opens: schedule mode with weekStart "2", which the LED screen
        // shows as Tuesday checked.
        settings.ledMode = "schedule";
        settings.weekStart = "2";
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row8.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LEDActivity.class.getName(), next.getComponent().getClassName());
        LEDActivity led = Robolectric.buildActivity(LEDActivity.class, next).setup().get();
        waitFor(() -> led.initialized);
        assertTrue(led.tuesdayCheckBox.isChecked());
        led.fridayCheckBox.performClick();
        apply(led);
        // Tuesday kept plus Friday ticked is saved as "2,5".
        waitFor(() -> "2,5".equals(settings.weekStart));
        assertEquals("2,5", settings.weekStart);
    }

    @Test
    public void ledNightModeHidesBrightnessAndScheduleRowsAndScheduleModeShowsThem() throws Exception {
        // Night mode hides the brightness bar and the schedule's hour rows; selecting position 2
        // of the mode spinner must show all three.
        settings.ledMode = "night";
        LEDActivity led = Robolectric.buildActivity(LEDActivity.class).setup().get();
        waitFor(() -> led.initialized);
        assertTrue(!led.brightnessSeekBar.isShown() && !led.startHourRow.isShown() && !led.hourSpinner.isShown());
        led.modeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(led.brightnessSeekBar.isShown() && led.startHourRow.isShown() && led.hourSpinner.isShown());
    }

    @Test
    public void ledBrightnessMovedAloneOffersApply() throws Exception {
        LEDActivity led = Robolectric.buildActivity(LEDActivity.class).setup().get();
        waitFor(() -> led.initialized);
        // Moves the bar to 30, or to 60 when it already sits at 30, so the value always differs
        // from the loaded one.
        led.brightnessSeekBar.setProgress(led.brightnessSeekBar.getProgress() == 30 ? 60 : 30);
        shadowOf(Looper.getMainLooper()).idle();
        // A brightness change with nothing else changed is enough to show the apply bar.
        assertTrue(led.isSettingsVisible());
    }

    @Test
    public void buzzerRowOpensBuzzerScreenThatSavesEvents() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row9.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        BuzzerActivity buzzer = Robolectric.buildActivity(BuzzerActivity.class, next).setup().get();
        // The error box turning on shows the buzzer settings have loaded; power-on is loaded on as
        // well.
        waitFor(() -> buzzer.errorCheckBox.isChecked());
        assertTrue(buzzer.powerOnCheckBox.isChecked());
        buzzer.warningRow.performClick();
        assertTrue(buzzer.isSettingsVisible());
        apply(buzzer);
        waitFor(() -> buzzer.isFinishing());
        // The two loaded events plus the tapped warning row are saved as "power_on,warning,error".
        assertEquals("power_on,warning,error", settings.enableBuzzer);
    }

    @Test
    public void hibernationRowOpensEnergyScreenThatSavesDiskTime() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row3.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        EnergyControlActivity energy = Robolectric.buildActivity(EnergyControlActivity.class, next).setup().get();
        waitFor(() -> energy.settingsLoaded);
        // The loaded internal disk time shows at position 4; position 2 is saved as 10.
        assertEquals(4, energy.internalDiskTimeSpinner.getSelectedItemPosition());
        energy.internalDiskTimeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(energy.isSettingsVisible());
        apply(energy);
        waitFor(() -> energy.isFinishing());
        assertEquals(10, settings.internalHdd);
    }

    @Test
    public void buzzerLedEnergyRefreshAndEzConnectScreensShowTheirTitles() throws Exception {
        // Each of the five screens is built without an intent, and its toolbar must show the text
        // getTitleText returns.
        for (Class<? extends com.velveza.aimaster.BaseSettingActivity> c : java.util.List.of(BuzzerActivity.class, LEDActivity.class,
                EnergyControlActivity.class, com.velveza.aimaster.adm.settings.schedule.ScheduleActivity.class,
                com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity.class)) {
            com.velveza.aimaster.BaseSettingActivity screen = Robolectric.buildActivity(c).setup().get();
            androidx.appcompat.widget.Toolbar bar = screen.findViewById(com.velveza.aimaster.R.id.view_c);
            assertEquals(screen.getTitleText(), String.valueOf(bar.getTitle()));
        }
    }

    @Test
    public void dateTimeSourceShowsOnlyItsOwnRows() throws Exception {
        com.velveza.aimaster.adm.settings.datetime.DateTimeActivity dt = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.datetime.DateTimeActivity.class).setup().get();
        // Waits for the loaded params and for the sync source spinner to hold its two entries
        // before changing it.
        waitFor(() -> dt.getViewModel().params != null && dt.binding.syncSpinner.getCount() == 2);
        dt.binding.syncSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 shows the NTP server row and hides the manual date and time rows; position 0
        // reverses that.
        assertEquals(android.view.View.GONE, dt.binding.dateTimeLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, dt.binding.ntpServerLayout.getVisibility());
        dt.binding.syncSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, dt.binding.dateTimeLayout.getVisibility());
        assertEquals(android.view.View.GONE, dt.binding.ntpServerLayout.getVisibility());
    }

    @Test
    public void dateTimeRowOpensDateTimeScreenThatSetsNtpServer() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row2.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        com.velveza.aimaster.adm.settings.datetime.DateTimeActivity dt = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.datetime.DateTimeActivity.class, next).setup().get();
        waitFor(() -> dt.getViewModel().params != null && dt.binding.syncSpinner.getCount() == 2);
        dt.binding.syncSpinner.setSelection(1);
        // NTP source with the third server entry; apply must save "europe.pool.ntp.org" with
        // ntpEnabled 1.
        dt.binding.ntpServerSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, dt.binding.applyBar.bar.getVisibility());
        dt.binding.applyBar.applyButton.performClick();
        waitFor(() -> dt.isFinishing());
        assertEquals("europe.pool.ntp.org", settings.ntpServer);
        assertEquals(1, settings.ntpEnabled);
    }

    @Test
    public void dateTimeScreenOnAnOlderAdmSetsTheTimezonePickedByItsName() throws Exception {
        state.admVersion = "4.3.3.R000"; // the v3 time zone list
        // Logged in again after the version change, so the screen works with a login made against
        // 4.3.3.
        StandInLogin.asAdmin(nas);
        com.velveza.aimaster.adm.settings.datetime.DateTimeActivity dt = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.datetime.DateTimeActivity.class).setup().get();
        waitFor(() -> dt.getViewModel().params != null && dt.binding.timezoneSpinner.getCount() > 0);
        android.widget.Adapter zones = dt.binding.timezoneSpinner.getAdapter();
        int moscow = 0;
        while (!"Moscow, St. Petersburg, Kazan, Volgograd".equals(zones.getItem(moscow))) moscow++;
        dt.binding.timezoneSpinner.setSelection(moscow);
        shadowOf(Looper.getMainLooper()).idle();
        dt.binding.applyBar.applyButton.performClick();
        waitFor(() -> dt.isFinishing());
        // The label picked on screen is saved on the server as the zone name "Moscow".
        assertEquals("Moscow", state.part(nasstandin.InfoHandlers.InfoState.class, nasstandin.InfoHandlers.InfoState::new).timeZone);
    }

    @Test
    @Config(application = com.velveza.aimaster.Global.class) // the app's NAS discovery, which a port save stops and restarts
    public void generalRowOpensGeneralScreenThatSetsSessionTimeout() throws Exception {
        // Seeded as 30 minutes, which the general screen shows at timeout position 3.
        state.timeoutMinutes = 30;
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        (act.newLayout.getVisibility() == android.view.View.VISIBLE ? act.newLayout : act.legacyLayout).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        com.velveza.aimaster.adm.settings.general.GeneralActivity general = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.general.GeneralActivity.class, next).setup().get();
        waitFor(() -> general.mBinding.timeoutSpinner.getSelectedItemPosition() == 3);
        // Position 5 must be saved as 1440 minutes.
        general.mBinding.timeoutSpinner.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, general.mBinding.header.bar.getVisibility());
        // the saved password the app logs in again with, as a real login leaves it
        keystorestandin.AndroidKeyStoreStandIn.install();
        unnamed.CredentialStore.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        unnamed.CredentialStore.putSecret(com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo.getHostId(), "admin", "admin1234");
        general.mBinding.header.applyButton.performClick();
        waitFor(() -> state.timeoutMinutes == 1440);
        assertEquals(1440, state.timeoutMinutes);
        // The screen logs in again after a save; the reload that follows shows the saved timeout.
        waitFor(() -> general.getViewModel().getApplyResult().getValue() != null);
        // Any apply result other than a DataResult fails the test.
        assertTrue(general.getViewModel().getApplyResult().getValue() instanceof DataResult);
    }

    @Test
    public void ezConnectRowOpensEzConnectScreenThatTurnsItOn() throws Exception {
        // A cloud id is set on the server before the screen loads its EZ-Connect settings.
        state.cloudId = "mynas";
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row5.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity ez = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity.class, next).setup().get();
        waitFor(() -> ez.viewModel.currentSetting != null);
        // Tapping the row turns EZ-Connect on and shows the apply bar, whose button is then tapped
        // by its id.
        ez.ezConnectLayout.performClick();
        assertTrue(ez.isSettingsVisible());
        ez.findViewById(com.velveza.aimaster.R.id.tv_leave_group).performClick();
        waitFor(() -> ez.isFinishing());
        assertTrue(settings.ezConnect);
    }

    @Test
    public void notificationRowOpensNotificationScreenThatTurnsPushOnWithRules() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row4.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        com.velveza.aimaster.adm.settings.notification.NotificationActivity n = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.notification.NotificationActivity.class, next).setup().get();
        // Waits for the loaded information and for the four level rules in the list.
        waitFor(() -> n.getViewModel().information.getValue() != null && n.adapter.getItemCount() == 4);
        n.mBinding.topLayout.performClick(); // push on with no rule: the four level rules are selected
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) n.mBinding.recyclerView;
        // Measured and laid out by hand so the list creates view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // information off again
        ((android.widget.TextView) n.mBinding.editText).setText("Office NAS");
        assertEquals(android.view.View.VISIBLE, n.mBinding.footer.bar.getVisibility());
        n.mBinding.footer.applyButton.performClick();
        android.widget.TextView progress = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.velveza.aimaster.R.id.dialog_progress_message);
        // Checked right after the tap, while the progress dialog still shows its message.
        assertEquals(n.getString(com.velveza.aimaster.R.string.action_holder), String.valueOf(progress.getText()));
        waitFor(() -> settings.push);
        // With the first row, information, turned off, the three remaining level rules are applied
        // along with the subject.
        assertEquals(java.util.List.of("Warning", "Error", "Critical"), settings.appliedRules);
        assertEquals("Office NAS", settings.subject);
        assertTrue(settings.critical && !settings.info);
    }

    @Test
    public void energyScreenOffersSleepModeOnANasThatCanSuspendAndSavesSleepTime() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row3.performClick();
        // Built from the intent the hibernation row started.
        EnergyControlActivity energy = Robolectric.buildActivity(EnergyControlActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        waitFor(() -> energy.settingsLoaded);
        // The loaded energy settings must report sleep mode support before the sleep time spinner
        // is used; position 2 is saved as 60.
        assertTrue(energy.viewModel.energySetting.isSupportSleepMode());
        energy.sleepTimeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(energy.isSettingsVisible());
        apply(energy);
        waitFor(() -> energy.isFinishing());
        assertEquals(60, settings.sleep);
    }

    @Test
    public void powerRowOpensScheduleScreenThatSavesAWeeklyRefresh() throws Exception {
        ADMSettingActivity act = Robolectric.buildActivity(ADMSettingActivity.class).setup().get();
        act.row7.performClick();
        com.velveza.aimaster.adm.settings.schedule.ScheduleActivity sched = Robolectric.buildActivity(
                com.velveza.aimaster.adm.settings.schedule.ScheduleActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        // Non-empty refresh size text marks the schedule settings as loaded.
        waitFor(() -> sched.refreshSizeText.length() > 0);
        sched.timeRowLayout.performClick(); // the refresh-size schedule switch
        // Schedule type position 1 is weekly, saved as refreshType 2, and Monday starts checked.
        sched.scheduleTypeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sched.mondayCheckBox.isChecked());
        assertTrue(sched.mondayCheckBox.isShown() && !sched.monthSelectView.isShown()); // weekly: the day boxes, no month days
        sched.weeklyLayout.performClick(); // Friday's row
        assertTrue(sched.isSettingsVisible());
        apply(sched);
        waitFor(() -> sched.isFinishing());
        assertEquals(1, settings.refreshSchedule);
        assertEquals(2, settings.refreshType);
        // Monday plus the tapped Friday row are saved as "1,5", with refreshSchedule 1.
        assertEquals("1,5", settings.wday);
    }
}
