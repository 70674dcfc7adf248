package com.velveza.aimaster.adm.appcentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.aimaster.adm.appcentral.bean.AppCentralLog;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.ChangedAppListContent;
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.ErrorHandler5;
import unnamed.InstalledAppsViewModel;
import unnamed.LogListViewModel;
import unnamed.Failure;

/** App Central's model against the NAS stand-in: an install waits for the agreement, runs to the end, and shows in the installed list and the log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCentralTest {
    static Object run(Function1<Continuation<Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    @Test
    public void installNeedsTheAgreementThenFinishes() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Object login = run(c -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) login).data).getFirst();

            AppCentralModel model = new AppCentralModel();
            int id = (Integer) ((DataResult) run(c -> model.getIdByPackageName("photo-gallery", c))).data;
            Object refused = run(c -> model.installApp(id, "photo-gallery", false, c));
            assertEquals(5608, ((Failure) refused).code);

            run(c -> model.setAgreedAgreement(c));
            assertEquals(true, ((DataResult) run(model::checkAgreementStatus)).data);
            assertTrue(run(c -> model.installApp(id, "photo-gallery", false, c)) instanceof DataResult);
            ChangedAppListContent list;
            do {
                list = (ChangedAppListContent) ((DataResult) run(model::getChangedAppList)).data;
            } while (list.getItems().get(0).getStatus() != 4);
            assertEquals("photo-gallery", list.getItems().get(0).getPackageName());
            assertEquals(60101, ((Failure) run(c -> model.cancelInstallation("photo-gallery", c))).code);

            // The installed list and the log read back what was done.
            InstalledAppsViewModel installed = new InstalledAppsViewModel(app);
            installed.syncer = new ErrorHandler5();
            installed.loadPage(0, 50);
            LogListViewModel log = new LogListViewModel(app);
            log.results = new ErrorHandler5();
            log.loadLogs(0, 50);
            for (int i = 0; i < 250 && (installed.pageOffset == 0 || log.totalCount == 0); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AppData photo = (AppData) installed.apps.get(0);
            assertEquals("photo-gallery", photo.getPackageName());
            assertEquals(4, photo.getStatus());
            assertEquals("Installed Photo Gallery 3.2.1.", ((AppCentralLog) log.items.get(0)).getEvent());
        } finally {
            nas.stop();
        }
    }
}
