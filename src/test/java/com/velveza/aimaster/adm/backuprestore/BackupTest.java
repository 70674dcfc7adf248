package com.velveza.aimaster.adm.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask;
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskListContent;
import com.velveza.aimaster.adm.backuprestore.smb.model.SmbBackupModel;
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
import unnamed.Failure;
import unnamed.LoginStrategy;

/** SMB tasks list as typed tasks with the NAS date settings; a started task runs, an abort stops it, a second abort is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupTest {
    @Test
    public void smbTaskStartsAndAborts() throws Exception {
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
            SmbBackupModel model = new SmbBackupModel();

            Object list = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskList(c));
            SmbTask task = ((SmbTaskListContent) ((DataResult) list).data).getTaskList().get(0);
            assertEquals("Share to SMB server", task.getTaskName());

            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.startTask(task.getTaskId(), c));
            Object detail = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskDetail(task.getTaskId(), c));
            assertEquals("Executing", ((SmbTask) ((DataResult) detail).data).getTaskStatus());

            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.abortTask(task.getTaskId(), c));
            detail = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskDetail(task.getTaskId(), c));
            assertEquals("Aborted", ((SmbTask) ((DataResult) detail).data).getTaskStatus());
            Object again = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.abortTask(task.getTaskId(), c));
            assertTrue(again instanceof Failure);
        } finally {
            nas.stop();
        }
    }
}
