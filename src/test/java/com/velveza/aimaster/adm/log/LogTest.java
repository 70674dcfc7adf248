package com.velveza.aimaster.adm.log;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;


import java.util.ArrayList;
import java.util.List;

import com.velveza.aimaster.adm.services.model.ServicesModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.LogHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LogRecord;
import unnamed.LogViewModel;
import unnamed.ResultFactory;

/**
 * The three logs as the log tabs load them (LogViewModel): the system log pages 50 rows at a
 * time up to the NAS's total, the connection log holds this login, the file-access log its rows;
 * a load the NAS refuses (session gone) posts an error and frees the next load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    private static ResultFactory next(List<Object> seen, int count) throws InterruptedException {
        for (int i = 0; i < 300 && seen.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(count, seen.size());
        return (ResultFactory) seen.get(count - 1);
    }

    @Test
    public void browseLogs() throws Exception {
        NasState state = new NasState();
        LogHandlers.LogState logs = state.part(LogHandlers.LogState.class, LogHandlers.LogState::new);
        for (int i = 0; i < 60; i++) logs.record(1, i == 59 ? 2 : 0, 1_700_000_000_000L + i, "admin", "event " + i, "", "", 0);
        logs.record(4, 0, 1_700_000_000_000L, "admin", "", "10.0.0.5", "/Public/a.txt", 1);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            LogViewModel vm = new LogViewModel(app);
            vm.connectionLogs = new MutableLiveData();
            vm.systemLogs = new MutableLiveData();
            vm.auditLogs = new MutableLiveData();
            vm.connectionLogItems = new ArrayList();
            vm.systemLogItems = new ArrayList();
            vm.auditLogItems = new ArrayList();
            List<Object> system = new ArrayList<>(), connection = new ArrayList<>(), files = new ArrayList<>();
            vm.connectionLogs.observeForever(system::add);
            vm.systemLogs.observeForever(connection::add);
            vm.auditLogs.observeForever(files::add);

            vm.loadConnectionLogs(0);
            ResultFactory first = next(system, 1);
            assertTrue(first.isSuccess());
            assertEquals(50, ((List) first.data).size());
            assertEquals(60, vm.connectionPage);
            assertEquals(2, ((LogRecord) ((List) first.data).get(0)).level);
            vm.loadConnectionLogs(50);
            assertEquals(60, ((List) next(system, 2).data).size());

            vm.loadSystemLogs(0);
            LogRecord login = (LogRecord) ((List) next(connection, 1).data).get(0);
            assertEquals("admin", login.user);
            assertEquals("Sign in to ADM", login.event);

            vm.loadAuditLogs(0);
            LogRecord file = (LogRecord) ((List) next(files, 1).data).get(0);
            assertEquals("/Public/a.txt", file.source);
            assertEquals("10.0.0.5", file.from);

            // A session the NAS no longer knows: the load ends in an error and the next load may go.
            state.sessions.clear();
            vm.loadConnectionLogs(0);
            assertTrue(next(system, 3).isError());
            assertTrue(!vm.connectionLoading);
        } finally {
            nas.stop();
        }
    }

    /** A change the app makes through the NAS (a service turned on) is the system log's newest row, under the account that made it. */
    @Test
    public void changeIsWrittenToTheSystemLog() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new ServicesModel().setServiceStatus("ftp", true, c));
            LogViewModel vm = new LogViewModel(RuntimeEnvironment.getApplication());
            vm.connectionLogs = new MutableLiveData();
            vm.connectionLogItems = new ArrayList();
            List<Object> system = new ArrayList<>();
            vm.connectionLogs.observeForever(system::add);
            vm.loadConnectionLogs(0);
            LogRecord row = (LogRecord) ((List) next(system, 1).data).get(0);
            assertEquals("admin", row.user);
            assertTrue(row.event, row.event.contains("ftp"));
        } finally {
            nas.stop();
        }
    }
}
