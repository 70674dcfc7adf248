/*
 * Saves the edits of one stored NAS login into two databases: first the one from LoginDatabase,
 * then the one from AppDatabaseProvider. The edited values come from the entity field, which the
 * caller sets before calling editServer. Each write looks up the row by host id and account, then
 * copies password, description, port and HTTPS onto it. Only the second write decides the outcome:
 * a changed row posts onEdited to the main thread, and otherwise onUnchanged is posted.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppDatabaseProvider;
import unnamed.AppViewModel;
import unnamed.NasLoginInfoDao;

public final class EditServerViewModel extends AppViewModel {
    /**
     * Must be set before editServer; if it is null, the lookups use null keys and HTTPS reads as
     * false.
     */
    public NasLoginInfoEntity entity;

    public EditServerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final Object editServer(Runnable onEdited, Runnable onUnchanged) {
        NasLoginInfoDao loginInfoDao = LoginDatabase.getInstance(getApplication().getApplicationContext()).nasLoginInfoDao();
        NasLoginInfoEntity nasLoginInfoEntity = this.entity;
        String hostId = nasLoginInfoEntity != null ? nasLoginInfoEntity.getHostId() : null;
        NasLoginInfoEntity nasLoginInfoEntity2 = this.entity;
        String account = nasLoginInfoEntity2 != null ? nasLoginInfoEntity2.getAccount() : null;
        NasLoginInfoEntity nasLoginInfoEntity3 = this.entity;
        String password = nasLoginInfoEntity3 != null ? nasLoginInfoEntity3.getPassword() : null;
        NasLoginInfoEntity nasLoginInfoEntity4 = this.entity;
        String description = nasLoginInfoEntity4 != null ? nasLoginInfoEntity4.getDescription() : null;
        NasLoginInfoEntity nasLoginInfoEntity5 = this.entity;
        String port = nasLoginInfoEntity5 != null ? nasLoginInfoEntity5.getPort() : null;
        NasLoginInfoEntity nasLoginInfoEntity6 = this.entity;
        boolean useHttps = nasLoginInfoEntity6 != null && nasLoginInfoEntity6.isUseHttps();
        // The result is ignored: whether the first database had the row does not affect which
        // callback runs.
        updateRow(loginInfoDao, password, description, port, useHttps, hostId, account);
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(applicationContext).nasLoginInfoDao();
        NasLoginInfoEntity nasLoginInfoEntity7 = this.entity;
        String hostId2 = nasLoginInfoEntity7 != null ? nasLoginInfoEntity7.getHostId() : null;
        NasLoginInfoEntity nasLoginInfoEntity8 = this.entity;
        String account2 = nasLoginInfoEntity8 != null ? nasLoginInfoEntity8.getAccount() : null;
        NasLoginInfoEntity nasLoginInfoEntity9 = this.entity;
        String password2 = nasLoginInfoEntity9 != null ? nasLoginInfoEntity9.getPassword() : null;
        NasLoginInfoEntity nasLoginInfoEntity10 = this.entity;
        String description2 = nasLoginInfoEntity10 != null ? nasLoginInfoEntity10.getDescription() : null;
        NasLoginInfoEntity nasLoginInfoEntity11 = this.entity;
        String port2 = nasLoginInfoEntity11 != null ? nasLoginInfoEntity11.getPort() : null;
        NasLoginInfoEntity nasLoginInfoEntity12 = this.entity;
        boolean useHttps2 = nasLoginInfoEntity12 != null && nasLoginInfoEntity12.isUseHttps();
        // A count of 0 means no row matched (hostId, account) in this database, so nothing was
        // written there.
        if (updateRow(nasLoginInfoDao, password2, description2, port2, useHttps2, hostId2, account2) > 0) {
            // The database is the one this app's login-info provider shares with sibling apps.
            new Handler(Looper.getMainLooper()).post(onEdited);
            return kotlin.Unit.INSTANCE;
        }
        // Both callbacks are posted to the main looper, so they always run on the main thread,
        // whatever thread called editServer.
        new Handler(Looper.getMainLooper()).post(onUnchanged);
        return kotlin.Unit.INSTANCE;
    }

    /** The update statement: password, description, port and HTTPS of the row (hostId, account); the count of rows changed. */
    private static int updateRow(NasLoginInfoDao dao, String password, String description, String port, boolean useHttps, String hostId, String account) {
        // Reads the stored row and writes it back whole, so fields other than the four set below
        // keep their stored values.
        NasLoginInfoEntity row = dao.getNasLoginInfo(hostId, account);
        // No matching row: nothing is inserted, and 0 tells the caller that no edit happened.
        if (row == null) {
            return 0;
        }
        row.setPassword(password);
        row.setDescription(description);
        row.setPort(port);
        row.setUseHttps(useHttps);
        dao.insertOrUpdate(row);
        // Counts one row even when the new values equal the stored ones.
        return 1;
    }
}
