/*
 * Drives an expired-password login through LoginTaskModel.loginNas, then changes the password with
 * PasswordChangeViewModel and logs in again. Each test instance starts a fresh NasServer, which
 * stop() shuts down. await polls the view model's state flow while idling the Robolectric main
 * looper, so any work the model posts to the main thread can run.
 */
package com.velveza.libraryasustorlogin.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.ui.password.viewmodel.PasswordChangeViewModel;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.PasswordChangeState;

/**
 * Login answers that the password has expired; the password-change view model sets a new one with
 * the change-password sid, and the next login takes the new password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordChangeTest {
    private final NasServer nas = start();

    private static NasServer start() {
        try {
            return new NasServer().start(0, -1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        nas.stop();
        // PC_CONNECTION is static, so clearing it keeps this test's entity from reaching a later
        // test.
        PasswordChangeState.PC_CONNECTION = null;
    }

    private Object login(NasLoginInfoEntity entity, String password) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("act", "login");
        form.put("account", entity.getAccount());
        form.put("password", password);
        Application app = RuntimeEnvironment.getApplication();
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
    }

    private static ApiResult await(kotlinx.coroutines.flow.StateFlow<ApiResult> flow) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about 5 s. It stops on a Failure, or on a
        // DataResult whose data is the shared Boolean.TRUE (compared by reference). A value of any
        // other type makes the cast throw ClassCastException.
        for (int i = 0; i < 200 && !(flow.getValue() instanceof Failure) && ((DataResult) flow.getValue()).data != Boolean.TRUE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return flow.getValue();
    }

    @Test
    public void expiredPasswordIsChangedThenUsedToLogIn() throws Exception {
        // This is set before the first login, so that login fails with this code instead of
        // succeeding.
        nas.state().account("admin").expiredPasswordError = 5620;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setAccount("admin");
        entity.setIpUrl(nas.baseUrl());
        assertEquals(5620, ((Failure) login(entity, "admin1234")).code);
        // Set after the failed login and before the view model is built; stop() clears it.
        PasswordChangeState.PC_CONNECTION = entity;

        PasswordChangeViewModel model = new PasswordChangeViewModel(RuntimeEnvironment.getApplication());
        model.setPassword("abc");
        model.changePassword(null, false);
        assertEquals(50131, ((Failure) await(model.getAdvPwdSettingFlow())).code);

        // A new model is needed because await returns at once on a Failure, and the first model's
        // flow last held one.
        model = new PasswordChangeViewModel(RuntimeEnvironment.getApplication());
        model.setPassword("n3wSecret");
        model.changePassword(null, false);
        ApiResult changed = await(model.getAdvPwdSettingFlow());
        assertTrue(String.valueOf(changed), changed instanceof DataResult && ((DataResult) changed).data == Boolean.TRUE);
        NasLoginInfoEntity again = new NasLoginInfoEntity();
        again.setAccount("admin");
        // The old password now fails with 5001, the code a wrong password gets, while the new one
        // yields a DataResult.
        assertEquals(5001, ((Failure) login(again, "admin1234")).code);
        assertTrue(login(again, "n3wSecret") instanceof DataResult);
    }
}
