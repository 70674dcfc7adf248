/*
 * Seeds the old server list table with one row whose password is DES-encoded, then launches the
 * launcher activity and waits until it starts another screen. Once that screen is the login
 * container, the test checks that the row reached the login database with its password readable by
 * AES decoding, and that the old table is left empty.
 */
package com.velveza.aimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.ServerListDB;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch: the old server list moves into the login database, then the login screen is opened. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void freshStart() throws Exception {
        // The login databases are process-wide, so resetting them first means the single moved row
        // counted below can only be this test's row.
        FreshStart.reset();
    }

    @Test
    public void launchMovesOldServersThenOpensLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = new ServerListDB(context).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("_name", "127.0.0.1");
        row.put("_account", "admin");
        row.put("_password", ParsingTool.encodePasswordByDES("secret1"));
        row.put("_macAddr", "00:11:32:aa:bb:cc");
        row.put("_port", "8000");
        row.put("_forceSSL", "false");
        old.insert("SERVER_LIST_TABLE", null, row);
        old.close();

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // Each round runs the main looper's queued tasks, then sleeps 50 ms so work on other
        // threads can post its result; 100 rounds cap the wait at about 5 s before the assertion
        // fails.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the launcher started no activity", next);
        assertEquals("com.velveza.aimaster.login.LoginContainerActivity", next.getComponent().getClassName());

        List<LoginInfoEntity> moved = LoginDatabase.getInstance(context).LoginDao().getLoginInfoList();
        assertEquals(1, moved.size());
        assertEquals("127.0.0.1", moved.get(0).getHost());
        // The old table stored the password DES-encoded, so reading it back with AES decoding
        // shows the move re-encoded it, not just copied it.
        assertEquals("secret1", ParsingTool.decodePasswordByAES(context, moved.get(0).getPassword()));
        SQLiteDatabase after = new ServerListDB(context).getReadableDatabase();
        // The move removes the rows from the old table rather than leaving a copy behind.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(after, "SERVER_LIST_TABLE"));
        after.close();
    }
}
