/*
 * Works the login-info ContentProvider from both sides. DatabaseController inserts, queries,
 * updates and deletes rows through it for a package name, and the content resolver reads and
 * writes its sync and nas_login_info paths. The Room singletons LoginDatabase and LoginDatabaseKt
 * are filled directly to see what the provider and DatabaseMerger make of them. Each test begins
 * with FreshStart.reset() and passes this app's own package, so the controller reaches this app's
 * own provider.
 */
package com.velveza.libraryasustorlogin.share.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;

import com.velveza.aimaster.FreshStart;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.DatabaseController;
import com.velveza.libraryasustorlogin.share.DatabaseMerger;
import com.velveza.libraryasustorlogin.share.ShareDatabaseTool;
import com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sibling app reads and writes this app's saved logins through the login-info ContentProvider,
 * the way the login library's DatabaseController does it (content://<package>.login.provider/...).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginInfoProviderTest {

    @Before
    public void freshStart() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void siblingAppWritesReadsAndDeletesLogins() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        ContentValues cv = new ContentValues();
        cv.put("host", "192.168.1.20");
        cv.put("account", "admin");
        cv.put("hostId", "5e4a1c2f9b7d0001");
        cv.put("serverName", "HomeNAS");
        cv.put("isUseHttps", "1");
        DatabaseController.insert(app, pkg, cv);

        // The count of 1 relies on no saved login being left over from an earlier test.
        ArrayList<LoginInfoEntity> list = DatabaseController.query(app, pkg);
        assertEquals(1, list.size());
        LoginInfoEntity saved = list.get(0);
        assertEquals("HomeNAS", saved.getServerName());
        // isUseHttps went in as the string "1" and must read back as true.
        assertTrue(saved.isUseHttps());

        ContentValues rename = new ContentValues();
        rename.put("serverName", "Office");
        // update returns the count of changed rows, which is 1 here for the single saved login.
        assertEquals(1, DatabaseController.update(app, pkg, saved, rename));
        assertEquals("Office", DatabaseController.query(app, pkg).get(0).getServerName());

        // The sync setting a sibling app leaves for this one.
        Uri sync = Uri.parse("content://" + pkg + ".login.provider/sync");
        ContentValues setting = new ContentValues();
        setting.put("syncSetting", "true");
        app.getContentResolver().insert(sync, setting);
        // A query with a null projection and selection returns every column. Try-with-resources
        // closes the cursor even when an assertion fails, and moveToFirst is false if the insert
        // left no row.
        try (Cursor c = app.getContentResolver().query(sync, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("true", c.getString(c.getColumnIndex("syncSetting")));
        }

        assertEquals(1, DatabaseController.delete(app, pkg, saved));
        assertEquals(0, DatabaseController.query(app, pkg).size());
    }

    @Test
    public void siblingAppReadsTheNasLoginsThisAppSaved() {
        Application app = RuntimeEnvironment.getApplication();
        com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity nas = new com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity();
        nas.setHostId("5e4a1c2f9b7d0001");
        nas.setAccount("admin");
        nas.setHost("192.168.1.20");
        // This is written through the Room DAO, not through the provider; the query below expects
        // the provider's nas_login_info path to show it.
        LoginDatabaseKt.getInstance(app).nasLoginInfoDao().insertOrUpdate(nas);

        try (Cursor c = app.getContentResolver().query(Uri.parse("content://" + app.getPackageName() + ".login.provider/nas_login_info"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("192.168.1.20", c.getString(c.getColumnIndex("host")));
        }
    }

    @Test
    public void loginDatabaseOpensAfterASiblingAppUsedTheProviderAndKeepsTheServerAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // on a device the provider starts with the process, before the app opens its login database
        ContentValues cv = new ContentValues();
        cv.put("host", "192.168.1.30");
        cv.put("account", "admin");
        cv.put("hostId", "5e4a1c2f9b7d0002");
        DatabaseController.insert(app, pkg, cv);

        LoginInfoEntity nas = new LoginInfoEntity();
        nas.setHost("192.168.1.20");
        nas.setAccount("admin");
        nas.setHostId("5e4a1c2f9b7d0001");
        // A different host, .20, goes straight into LoginDatabase so the three checks below can
        // tell each store's row apart.
        LoginDatabase.getInstance(app).LoginDao().insertLoginInfo(Collections.singletonList(nas));

        // the next start of this app opens its login databases anew
        for (Class<?> c : new Class<?>[] {LoginDatabase.class, LoginDatabaseKt.class}) {
            // Each class holds its open database in a static field named instance, and get(null)
            // works only because that field is static. The cast and close need both databases to
            // have been opened earlier; otherwise the value is null and close throws
            // NullPointerException.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            ((RoomDatabase) instance.get(null)).close();
            // Clearing the field after close leaves no closed database there for the getInstance
            // calls below to find.
            instance.set(null, null);
        }
        // Nothing was written to LoginDatabaseKt in this test, so its nas table must reopen empty,
        // while LoginDatabase keeps .20 and the provider still gives .30.
        assertEquals(0, LoginDatabaseKt.getInstance(app).nasLoginInfoDao().getAll().size());
        assertEquals("192.168.1.20", LoginDatabase.getInstance(app).LoginDao().getLoginInfo("5e4a1c2f9b7d0001", "admin").getHost());
        assertEquals("192.168.1.30", DatabaseController.query(app, pkg).get(0).getHost());
    }

    @Test
    public void aServerRemovedInThisAppOnlyLeavesItsLoginTableAtTheNextMerge() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        LoginInfoEntity nas = new LoginInfoEntity();
        nas.setHost("192.168.1.20");
        nas.setAccount("admin");
        nas.setHostId("5e4a1c2f9b7d0001");
        LoginDatabase.getInstance(app).LoginDao().insertLoginInfo(Collections.singletonList(nas));
        // the user removed it in this app only: its slot in the shared flags says so
        ContentValues cv = ShareDatabaseTool.packageContentValues(nas);
        cv.put("showFlag", ShareDatabaseTool.setUserHideFlag(pkg, ShareDatabaseDefine.DEFAULT_SHOW_FLAG));
        DatabaseController.insert(app, pkg, cv);

        // Both callbacks are left empty and done() is not awaited, so the assertion below needs
        // the merge to have removed the row by the time mergeDatabase returns.
        new DatabaseMerger().mergeDatabase(app, new DatabaseMerger.MergeCallback() {
            @Override
            public void insertNewLoginInfo(ArrayList<LoginInfoEntity> newInLoginInfo) {
            }

            @Override
            public void done() {
            }
        });

        // The provider row carries this package's hide flag, and after the merge the login table
        // must hold no server at all.
        assertEquals(0, LoginDatabase.getInstance(app).LoginDao().getLoginInfoList().size());
    }
}
