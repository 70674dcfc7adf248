package com.velveza.aimaster.adm.appcentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel;

import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHandoff;
import unnamed.DataResult;

/** App Central's screens against the NAS stand-in: agreement, settings, detail -> install information -> install, remove. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCentralScreensTest {
    static void idle() throws Exception {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Activity> T open(Class<T> c, Intent i) throws Exception {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static void confirm() throws Exception {
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Answers every dialog still showing, the newest first: one left open by the screen before may be on top.
        java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(shown);
        for (android.app.Dialog d : shown) {
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    @Test
    public void agreeSetScheduleInstallAndRemove() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            Application app = RuntimeEnvironment.getApplication();
            open(AppCentralActivity.class, new Intent(app, AppCentralActivity.class));
            confirm();
            assertEquals(true, ((DataResult) AppCentralTest.run(new AppCentralModel()::checkAgreementStatus)).data);

            // Weekly auto-update on Sunday, applied, reads back.
            AppCentralSettingActivity set = open(AppCentralSettingActivity.class, new Intent(app, AppCentralSettingActivity.class));
            set.autoUpdateSwitch.setChecked(true);
            set.scheduleTypeSpinner.setSelection(1);
            set.sundayCheckBox.setChecked(true);
            idle();
            set.findViewById(com.velveza.aimaster.R.id.tv_leave_group).performClick();
            idle();
            assertTrue(set.isFinishing());
            set = open(AppCentralSettingActivity.class, new Intent(app, AppCentralSettingActivity.class));
            assertEquals("Weekly", set.viewModel.setting.getScheduleType());
            assertTrue(set.viewModel.setting.isSunday());

            // A beta app: detail -> install information -> install, which asks to confirm the beta.
            AppData beta = new AppData();
            beta.setId(105);
            beta.setPackageName("media-server");
            AppHandoff.payload = beta;
            AppDetailActivity detail = open(AppDetailActivity.class, new Intent(app, AppDetailActivity.class).putExtra("APP_TYPE", 0));
            detail.actionButton.performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            AppInstallInformationActivity info = open(AppInstallInformationActivity.class, next);
            info.actionButton.performClick();
            shadowOf(detail).receiveResult(next, Activity.RESULT_OK, shadowOf(info).getResultIntent());
            idle();
            confirm();
            assertTrue(((AppData) AppHandoff.payload).getStatus() != 2);

            // An installed app is removed from its detail; the screen closes.
            AppData old = new AppData();
            old.setPackageName("backup-tools");
            AppHandoff.payload = old;
            detail = open(AppDetailActivity.class, new Intent(app, AppDetailActivity.class).putExtra("APP_TYPE", 1));
            detail.primaryIcon.performClick();
            confirm();
            assertTrue(detail.isFinishing());
        } finally {
            nas.stop();
        }
    }

    /** An update started from the update list's row button shows its progress there until the app is installed. */
    @Test
    public void updateFromTheListShowsProgress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            AppCentralTest.run(c -> new AppCentralModel().setAgreedAgreement(c));
            AppCentralActivity main = open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class));
            unnamed.ListFragment list = (unnamed.ListFragment) main.getSupportFragmentManager().getFragments().get(0);
            list.recyclerView.measure(0, 0);
            list.recyclerView.layout(0, 0, 1000, 2000);
            ((unnamed.AppViewHolder2) list.recyclerView.findViewHolderForAdapterPosition(0)).actionButton.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            AppInstallInformationActivity info = open(AppInstallInformationActivity.class, next);
            info.actionButton.performClick();
            shadowOf(main).receiveResult(next, Activity.RESULT_OK, shadowOf(info).getResultIntent());
            java.util.List<Integer> seen = new java.util.ArrayList<>();
            for (int i = 0; i < 4; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
                idle();
                seen.add(list.adapter.getItem(0).getStatus());
            }
            assertEquals("backup-tools", list.adapter.getItem(0).getPackageName());
            assertTrue(seen.toString(), seen.contains(7) && seen.get(3) == 4);
        } finally {
            nas.stop();
        }
    }
}
