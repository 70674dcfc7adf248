package com.velveza.aimaster.adm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.adm.services.data.WebDavInformation;
import com.velveza.aimaster.adm.services.model.ServicesModel;
import com.velveza.aimaster.adm.services.webdav.WebDavActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataResult;
import unnamed.LoginStrategy;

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
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Object login = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            Pair<?, ?> loggedIn = (Pair<?, ?>) ((DataResult) login).data;
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess((NasLoginInfoEntity) loggedIn.getFirst(), null, 2), new LoginStrategy());

            WebDavActivity activity = Robolectric.buildActivity(WebDavActivity.class).setup().get();
            for (int i = 0; i < 300 && activity.getViewModel().settings == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            activity.binding.enableSwitch.setChecked(true);
            activity.binding.securedPortSwitch.setChecked(true);
            // Mistake: the plain port equal to the secured port is flagged on both fields.
            activity.binding.portInput.setText(String.valueOf(activity.getViewModel().settings.getSecuredPort()));
            assertNotNull(activity.binding.portInputLayout.getError());
            activity.binding.portInput.setText("8081");
            assertEquals(null, activity.binding.portInputLayout.getError());

            activity.getOnBackPressedDispatcher().onBackPressed();
            for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Object webDav = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new ServicesModel().getWebDavSettings(c));
            WebDavInformation info = (WebDavInformation) ((DataResult) webDav).data;
            assertEquals(8081, info.getPort());
            assertEquals(true, info.isSecuredPortEnable());
        } finally {
            nas.stop();
        }
    }
}
