package com.velveza.aimaster.adm.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aimaster.adm.settings.bean.ADMSetting;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.LoginStrategy;
import unnamed.RegisterPresenter;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;
import unnamed.SystemApi;

/** Scratch (not for the tree yet): the fan mode set through SystemApi reads back through RegisterPresenter.loadStatus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdmSettingScreenTest {
    @Test
    public void fanModeSetReadsBack() throws Exception {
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
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess((NasLoginInfoEntity) loggedIn.getFirst(),
                    (NasInfoEntity) loggedIn.getSecond(), 2), new LoginStrategy());
            SystemApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
            assertEquals(200, api.fanSetting("set", LoginSession.getSid(), "fan", "high").execute().code());

            RegisterPresenter vm = new RegisterPresenter();
            vm.setting = new ADMSetting();
            vm.setting.setErrorCode(-1);
            vm.settingResult = new MutableLiveData<>();
            vm.pendingRequestCount = 1;
            vm.loadStatus(true);
            for (int i = 0; i < 100 && vm.settingResult.getValue() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ResultFactory result = vm.settingResult.getValue();
            assertEquals(-1, ((ADMSetting) result.data).getErrorCode());
            assertEquals("high", ((ADMSetting) result.data).getFanSpeedInfo());
        } finally {
            nas.stop();
        }
    }
}
