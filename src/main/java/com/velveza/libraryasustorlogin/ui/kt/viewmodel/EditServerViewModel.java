package com.velveza.libraryasustorlogin.ui.kt.viewmodel;

import android.app.Application;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.coroutines.Continuation;

import unnamed.AppDatabaseProvider;
import unnamed.AppViewModel;
import unnamed.CallbackDispatcher2;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatchers;
import unnamed.DelegatingHandler;
import unnamed.IoDispatcher2;
import unnamed.LoginInfoDao;
import unnamed.LoginInfoUpdateStatement2;
import unnamed.LoginServiceUtils;
import unnamed.NasLoginInfoDao;
import unnamed.NullChecks;
import unnamed.SyncRunnable;
import unnamed.TaskDispatcher;
import unnamed.UnitResult;

/**
 * Set entity before calling editServer. If it is null, both updates run with null strings and
 * useHttps false.
 */
public final class EditServerViewModel extends AppViewModel {
    public NasLoginInfoEntity entity;

    public EditServerViewModel(Application application) {
        super(application);
        NullChecks.checkNotNullParameter(application, "application");
    }

    public final Object editServer(CallbackDispatcher2 callbackDispatcher, Continuation continuation) {
        // The same update is written to two stores: first LoginDatabase, then the
        // AppDatabaseProvider database. The first store's row count is discarded. Only the second
        // store's count picks the branch below.
        LoginInfoDao loginInfoDao = LoginDatabase.getInstance(requireApplication().getApplicationContext()).loginInfoDao();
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
        ((Number) androidx.room.util.a.c(loginInfoDao.database, false, true, new LoginInfoUpdateStatement2(password, description, port, useHttps, hostId, account, 0))).intValue();
        Context applicationContext = requireApplication().getApplicationContext();
        NullChecks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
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
        // If at least one row changed, the sync starts and Unit is returned without suspending. If
        // no row changed, the callback is run on the IO dispatcher instead.
        if (((Number) androidx.room.util.a.c(nasLoginInfoDao.database, false, true, new LoginInfoUpdateStatement2(password2, description2, port2, useHttps2, hostId2, account2, 1))).intValue() > 0) {
            com.google.gson.a gson = new com.google.gson.a();
            LoginServiceUtils.getInstance();
            Context applicationContext2 = requireApplication().getApplicationContext();
            // Copy of the entity made through its JSON form
            NasLoginInfoEntity entityCopy = (NasLoginInfoEntity) gson.b(NasLoginInfoEntity.class, gson.h(this.entity));
            DelegatingHandler delegatingHandler = new DelegatingHandler(12, callbackDispatcher);
            // If the context is null, no sync thread starts, but Unit is still returned.
            if (applicationContext2 != null) {
                Context appContext = applicationContext2.getApplicationContext();
                // This is a plain thread outside the view model scope, so clearing the view model
                // does not stop it.
                new Thread(new SyncRunnable(appContext, entityCopy, applicationContext2, delegatingHandler, 4)).start();
            }
            return UnitResult.INSTANCE;
        }
        TaskDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        return CoroutineBuilders.withContext(IoDispatcher2.dispatcher, new EditServerActivityViewModel$editServer$3(callbackDispatcher, null), continuation);
    }
}
