/*
 * Drives App Central's model and view models over HTTP against a NasServer. Each test logs in
 * first, and LoginSession then holds the session that every later model call reads. Suspending
 * model calls go through run, which blocks on the IO dispatcher. View-model and AppActionService
 * results arrive on the main looper, so the helpers poll by idling Robolectric's shadow looper
 * between short sleeps. Each test starts its own server and stops it in finally, even when an
 * assertion fails. The install test depends on call order: a refused install, then the agreement,
 * then a successful install polled until it completes.
 */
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

import com.velveza.aimaster.adm.appcentral.bean.PortData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppActionService;
import unnamed.AppInstallPresenter;
import unnamed.DataResult;
import unnamed.ResultFactory;
import unnamed.AnyThreadLiveData;
import unnamed.InstalledAppsViewModel;
import unnamed.LogListViewModel;
import unnamed.Failure;

/** App Central's model against the NAS stand-in: an install waits for the agreement, runs to the end, and shows in the installed list and the log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCentralTest {
    /**
     * Bridges a Kotlin suspend function into blocking Java. The lambda receives the coroutine's
     * continuation and passes it as the suspend call's last argument. runBlocking returns whatever
     * the call resumes with, a DataResult or a Failure in these tests. The cast only narrows the
     * continuation type the block is handed.
     */
    static Object run(Function1<Continuation<Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    /**
     * Posts a login form for the admin account through LoginTaskModel to the server's base URL. It
     * then stores the first element of the returned Pair in the static
     * LoginSession.currentLoginInfo, which later model calls read, so this must run before them. A
     * failed login surfaces as a ClassCastException at the DataResult cast rather than as an
     * assertion failure.
     */
    static void login(NasServer nas) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", "admin");
        form.put("password", "admin1234");
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount("admin");
        Application app = RuntimeEnvironment.getApplication();
        Object login = run(c -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
        LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) login).data).getFirst();
    }

    @Test
    public void installNeedsTheAgreementThenFinishes() throws Exception {
        // The port is given as 0 and the address is read back later through baseUrl, so nothing
        // here relies on a fixed port.
        NasServer nas = new NasServer().start(0);
        try {
            login(nas);
            Application app = RuntimeEnvironment.getApplication();

            AppCentralModel model = new AppCentralModel();
            // Resolves the package name to the numeric id that installApp takes; the same id is
            // reused for both install attempts.
            int id = (Integer) ((DataResult) run(c -> model.getIdByPackageName("photo-gallery", c))).data;
            // Before setAgreedAgreement the server answers the install with a Failure carrying
            // code 5608; the cast below throws if a DataResult came back instead.
            Object refused = run(c -> model.installApp(id, "photo-gallery", false, c));
            assertEquals(5608, ((Failure) refused).code);

            run(c -> model.setAgreedAgreement(c));
            // checkAgreementStatus takes only the continuation, so it can be passed as a method
            // reference.
            assertEquals(true, ((DataResult) run(model::checkAgreementStatus)).data);
            assertTrue(run(c -> model.installApp(id, "photo-gallery", false, c)) instanceof DataResult);
            ChangedAppListContent list;
            // Polls with no sleep and no limit until the first changed-app item reaches status 4,
            // so a stuck install hangs the test instead of failing it. Each read also assumes the
            // list is non-empty.
            do {
                list = (ChangedAppListContent) ((DataResult) run(model::getChangedAppList)).data;
            } while (list.getItems().get(0).getStatus() != 4);
            assertEquals("photo-gallery", list.getItems().get(0).getPackageName());
            // After the install has finished, cancelling it is rejected with code 60101.
            assertEquals(60101, ((Failure) run(c -> model.cancelInstallation("photo-gallery", c))).code);

            // The installed list and the log read back what was done.
            InstalledAppsViewModel installed = new InstalledAppsViewModel(app);
            // Both view models get their AnyThreadLiveData before their loads start, so the
            // results are published into these instances.
            installed.syncer = new AnyThreadLiveData();
            installed.loadPage(0, 50);
            LogListViewModel log = new LogListViewModel(app);
            log.results = new AnyThreadLiveData();
            log.loadLogs(0, 50);
            // Waits up to 250 rounds of 20 ms, about 5 s, idling the main looper each round. It
            // stops once the installed page has moved its offset past 0 and the log reports a
            // non-zero total. If time runs out, the asserts below fail instead.
            for (int i = 0; i < 250 && (installed.pageOffset == 0 || log.totalCount == 0); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first installed entry must be the app just installed, with the same status 4 the
            // changed list reached.
            AppData photo = (AppData) installed.apps.get(0);
            assertEquals("photo-gallery", photo.getPackageName());
            assertEquals(4, photo.getStatus());
            assertEquals("Installed Photo Gallery 3.2.1.", ((AppCentralLog) log.items.get(0)).getEvent());
        } finally {
            nas.stop();
        }
    }

    /** Waits on the main looper for the answer of an AppActionService call: null when done, else the error code. */
    static Integer answer(java.util.function.Consumer<AppActionService.Result> call) throws Exception {
        // A one-element array lets the anonymous callback record its outcome: the string "done" or
        // the boxed error code. If neither callback fires within about 5 s, got[0] stays null and
        // null is returned, the same as for onDone.
        Object[] got = new Object[1];
        call.accept(new AppActionService.Result() {
            @Override public void onDone() { got[0] = "done"; }
            @Override public void onError(int code, String message) { got[0] = code; }
        });
        for (int i = 0; i < 250 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0] instanceof Integer ? (Integer) got[0] : null;
    }

    /** A beta app installs only once confirmed; its port then clashes in another app's install information until it is removed. */
    @Test
    public void betaInstallPortClashAndRemove() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            login(nas);
            // The agreement is set up front, so the two install attempts differ only in the beta
            // confirmation flag.
            run(c -> new AppCentralModel().setAgreedAgreement(c));
            AppData beta = new AppData();
            beta.setId(105);
            beta.setPackageName("media-server");
            // The second install argument is the beta confirmation: false yields error code 9303,
            // true completes through onDone.
            assertEquals(Integer.valueOf(9303), answer(r -> AppActionService.install(beta, false, null, r)));
            assertEquals(null, answer(r -> AppActionService.install(beta, true, null, r)));
            // Polls every 5 ms, with no limit, until the first changed app reaches status 4.
            while (((ChangedAppListContent) ((DataResult) run(new AppCentralModel()::getChangedAppList)).data).getItems().get(0).getStatus() != 4) {
                Thread.sleep(5);
            }
            // Only the id is set on this AppData; it is enough for AppInstallPresenter to load app
            // 103's install information.
            AppData surveillance = new AppData();
            surveillance.setId(103);
            // The first non-section port row carries error code 6004 while the beta app is
            // installed, and no error code once it is removed.
            assertEquals("6004", portRows(surveillance).get(0).getErrorCode());
            assertEquals(null, answer(r -> AppActionService.remove(beta, false, r)));
            assertEquals(null, portRows(surveillance).get(0).getErrorCode());
        } finally {
            nas.stop();
        }
    }

    /**
     * Loads install information through AppInstallPresenter and waits up to about 5 s for infoData
     * to be set. It then keeps only PortData rows that are not section headers. If the wait times
     * out, the value is still null and reading its data throws NullPointerException.
     */
    static List<PortData> portRows(AppData app) throws Exception {
        AppInstallPresenter info = new AppInstallPresenter();
        info.load(app);
        for (int i = 0; i < 250 && info.infoData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<PortData> rows = new ArrayList<>();
        for (Object row : (List<?>) ((ResultFactory) info.infoData.getValue()).data) {
            if (row instanceof PortData && !((PortData) row).isSection()) rows.add((PortData) row);
        }
        return rows;
    }
}
