/*
 * Sets the WebDAV port on WebDavActivity against a local NasServer and checks that the NAS kept
 * it. The screen loads its settings, and the test edits the switches and the port. Back raises a
 * confirm dialog, and OK saves and finishes the screen. A fresh ServicesModel then reads the
 * values back from the server.
 */
package com.velveza.aimaster.adm.services;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.adm.services.data.WebDavInformation;
import com.velveza.aimaster.adm.services.model.ServicesModel;
import com.velveza.aimaster.adm.services.webdav.WebDavActivity;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataResult;

/** WebDAV port set on the screen (a clash with the secured port is flagged first), applied on back, read back from the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebDavTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    @Test
    public void webDavPortIsAppliedOnBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);

            WebDavActivity activity = Robolectric.buildActivity(WebDavActivity.class).setup().get();
            // The view model's settings stay null until the first load returns; up to 300 rounds
            // of a 50 ms sleep followed by a main-looper idle.
            for (int i = 0; i < 300 && activity.getViewModel().settings == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One more idle so the loaded values are bound to the views before the test overwrites
            // them.
            shadowOf(Looper.getMainLooper()).idle();
            activity.binding.enableSwitch.setChecked(true);
            // The secured port is switched on before the port is typed, and the final read expects
            // it still on.
            activity.binding.securedPortSwitch.setChecked(true);
            // Mistake: the plain port equal to the secured port is flagged on both fields.
            activity.binding.portInput.setText(String.valueOf(activity.getViewModel().settings.getSecuredPort()));
            assertEquals(activity.getString(com.velveza.aimaster.R.string.supervision_bind_same_port), String.valueOf(activity.binding.portInputLayout.getError()));
            activity.binding.portInput.setText("8081");
            // Null rather than an empty string: the layout's error is cleared outright once the
            // ports differ.
            assertEquals(null, activity.binding.portInputLayout.getError());

            // Back does not leave at once with changes pending; the loop waits until the latest
            // shown dialog is an AlertDialog that is showing.
            activity.getOnBackPressedDispatcher().onBackPressed();
            for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The screen finishing is the sign that the save OK started is done, before reading
            // back.
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Read with a new ServicesModel, so the values come from the NAS and not from the
            // screen's view model.
            Object webDav = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new ServicesModel().getWebDavSettings(c));
            WebDavInformation info = (WebDavInformation) ((DataResult) webDav).data;
            assertEquals(8081, info.getPort());
            assertEquals(true, info.isSecuredPortEnable());
        } finally {
            nas.stop();
        }
    }
}
