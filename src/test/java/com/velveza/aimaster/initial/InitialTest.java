package com.velveza.aimaster.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.initial.data.InitialSettings;
import com.velveza.aimaster.initial.data.ProgressStatus;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import nasstandin.InitialHandlers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.Failure;

/** First-time setup of a NAS stand-in through the app's setup manager (the screens are not in the build yet). */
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

    private InitialManager connect() throws Exception {
        nas.state().initialized = false;
        nas.start(0);
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPortHttp(String.valueOf(nas.getPort()));
        entity.setPortHttps(String.valueOf(nas.getHttpsPort()));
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

    @Test
    public void newerFirmwareMustBeInstalledFirst() throws Exception {
        InitialManager manager = connect();
        nas.state().part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new).newVersion = "5.2.0.R000";
        Object result = run(manager::prepareInitial);
        assertEquals(9503, ((Failure) result).code);
        assertEquals("5.2.0.R000", ((Failure) result).message);
    }
}
