package com.velveza.aimaster.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.drasustor.data.AccountSettings;
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.LoginStrategy;
import unnamed.ServicesSettingsResult;
import unnamed.UserDataErrorInfo;

/**
 * The risk check's services and account reads (DrVelvezaManager.getServicesSettings and
 * getAccountSettings, groups of getAllSecuritySettings): TFTP, auto block and the built-in guest
 * (disabled) and admin accounts come back as the NAS holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiskCheckTest {
    @Test
    public void allSettingsReadTheNas() throws Exception {
        NasState state = new NasState();
        InfoHandlers.InfoState info = state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new);
        info.tftpEnabled = true;
        info.autoBlockEnable = 0;
        NasServer nas = new NasServer(state).start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            Pair<?, ?> in = (Pair<?, ?>) ((DataResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c))).data;
            LoginSession.onLoginSuccess(app, new LoginStatusEvent.LoginSuccess((NasLoginInfoEntity) in.getFirst(),
                    (NasInfoEntity) in.getSecond(), 2), new LoginStrategy());

            ServicesSettingsResult services = (ServicesSettingsResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaManager().getServicesSettings(c));
            assertTrue(services.settings.isTftpEnable());
            assertFalse(services.settings.isAutoBlockEnable());
            assertEquals(services.settings, services.data);

            AccountSettings accounts = (AccountSettings) ((UserDataErrorInfo) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaManager().getAccountSettings(c))).data;
            assertTrue(accounts.isAdminActive());
            assertFalse(accounts.isGuestActive());
        } finally {
            nas.stop();
        }
    }
}
