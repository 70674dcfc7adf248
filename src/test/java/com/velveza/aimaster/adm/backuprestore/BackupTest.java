/*
 * Drives SmbBackupModel's suspend calls directly against a NasServer after an admin login, each
 * call run through runBlocking on the IO dispatcher. The steps must run in order: list, start,
 * read detail, abort, read detail, abort again. Each status check reflects the effect of the call
 * before it on the server.
 */
package com.velveza.aimaster.adm.backuprestore;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask;
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskListContent;
import com.velveza.aimaster.adm.backuprestore.smb.model.SmbBackupModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.Failure;

/** SMB tasks list as typed tasks with the NAS date settings; a started task runs, an abort stops it, a second abort is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupTest {
    @Test
    public void smbTaskStartsAndAborts() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            SmbBackupModel model = new SmbBackupModel();

            Object list = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskList(c));
            // Takes the first listed task. Its id is reused for every later call.
            SmbTask task = ((SmbTaskListContent) ((DataResult) list).data).getTaskList().get(0);
            assertEquals("Share to SMB server", task.getTaskName());

            // The start result is not checked; the detail read right after it must report
            // Executing.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.startTask(task.getTaskId(), c));
            Object detail = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskDetail(task.getTaskId(), c));
            assertEquals("Executing", ((SmbTask) ((DataResult) detail).data).getTaskStatus());

            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.abortTask(task.getTaskId(), c));
            detail = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTaskDetail(task.getTaskId(), c));
            assertEquals("Aborted", ((SmbTask) ((DataResult) detail).data).getTaskStatus());
            // A second abort of a task that is already aborted comes back as a Failure rather than
            // a DataResult.
            Object again = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.abortTask(task.getTaskId(), c));
            assertTrue(again instanceof Failure);
        } finally {
            nas.stop();
        }
    }
}
