package com.velveza.aimaster.adm.web.center;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;

import java.util.function.BooleanSupplier;

import nasstandin.NasServer;
import nasstandin.WebCenterHandlers;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;
import nasstandin.AppCentralHandlers;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** The Web Center screen opens with the NAS's web-server settings; a new HTTP port is saved; equal HTTP and HTTPS ports block saving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebCenterScreenTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The package tab lists the web packages as the page lays them out. */
    @Test
    public void packageTabShowsThePackages() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            WebCenterActivity screen = Robolectric.buildActivity(WebCenterActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(1, false);
            RecyclerView[] list = new RecyclerView[1];
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f1") != null
                    && (list[0] = (RecyclerView) ((PackageFragment) screen.getSupportFragmentManager().findFragmentByTag("f1")).getMBinding().recyclerView).getChildCount() > 0);
            assertEquals("Apache HTTP Server", ((TextView) list[0].getChildAt(0).findViewById(R.id.app_name_view)).getText().toString());
        } finally {
            nas.stop();
        }
    }

    /** The package tab: a web package that is not installed is installed once the install information screen is confirmed. */
    @Test
    public void webPackageInstalledFromThePackageTab() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            WebCenterActivity first = Robolectric.buildActivity(WebCenterActivity.class).setup().get();
            first.mBinding.pager.setCurrentItem(1, false);
            waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("f1") != null
                    && ((PackageFragment) first.getSupportFragmentManager().findFragmentByTag("f1")).getAdapter().getItemCount() > 0);
            // Nginx is taken off the NAS, so the next screen lists it as not installed.
            AppCentralHandlers.AppCentralState appCentral = nas.state().part(AppCentralHandlers.AppCentralState.class, () -> null);
            appCentral.agreed = true; // App Central's terms were accepted before
            AppCentralHandlers.App nginx = appCentral.apps.get("nginx");
            nginx.installedVersion = "";
            nginx.enabled = false;

            WebCenterActivity screen = Robolectric.buildActivity(WebCenterActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(1, false);
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f1") != null
                    && ((PackageFragment) screen.getSupportFragmentManager().findFragmentByTag("f1")).getAdapter().getItemCount() > 0);
            PackageFragment page = (PackageFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
            RecyclerView list = (RecyclerView) page.getMBinding().recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.app_name_view);
                if (name != null && "Nginx".contentEquals(name.getText())) list.getChildAt(i).performClick();
            }
            Intent[] info = new Intent[1];
            waitFor(() -> (info[0] = Shadows.shadowOf(screen).peekNextStartedActivityForResult() == null ? null
                    : Shadows.shadowOf(screen).getNextStartedActivityForResult().intent) != null);
            assertEquals(AppInstallInformationActivity.class.getName(), info[0].getComponent().getClassName());
            Shadows.shadowOf(screen).receiveResult(info[0], Activity.RESULT_OK, new Intent());
            waitFor(() -> nginx.installedVersion.length() > 0 && !nginx.installing);
            assertEquals("1.26.2", nginx.installedVersion);
        } finally {
            nas.stop();
        }
    }

    @Test
    public void webServerPortSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);

            WebCenterActivity screen = Robolectric.buildActivity(WebCenterActivity.class).setup().get();
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
            WebServerFragment page = (WebServerFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
            // The HTTP port field (securedPortEdit, see the fragment's list of views) shows the NAS's port.
            waitFor(() -> page.binding.securedPortEdit.length() > 0);
            assertEquals("80", page.binding.securedPortEdit.getText().toString());

            page.binding.securedPortEdit.setText("8081");
            page.binding.content.btnOk.performClick();
            WebCenterHandlers.WebCenterState nasState = nas.state().part(WebCenterHandlers.WebCenterState.class, WebCenterHandlers.WebCenterState::new);
            waitFor(() -> nasState.httpPort == 8081);
            assertEquals(8081, nasState.httpPort);

            // The page loads the saved settings again (the save bar goes) before it is edited once more.
            waitFor(() -> page.binding.content.root.getVisibility() != android.view.View.VISIBLE);
            assertEquals("8081", page.binding.securedPortEdit.getText().toString());
            // HTTPS on with the HTTP port: the check disables saving.
            page.binding.hotlinkProtectionSwitch.setChecked(true);
            page.binding.whiteListEdit.setText("8081");
            ShadowLooper.idleMainLooper();
            assertFalse(page.binding.content.btnOk.isEnabled());
        } finally {
            nas.stop();
        }
    }
}
