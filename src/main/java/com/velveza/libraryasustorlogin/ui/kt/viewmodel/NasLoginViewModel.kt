package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import android.app.Application
import android.content.Context
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppDatabaseProvider
import unnamed.AppViewModel
import unnamed.DoneCallback
import unnamed.LoginListSyncTask
import unnamed.StreamBytes
import unnamed.SuspendFlow

/**
 * Deletes stored NAS logins locally, then hands the list to a background sync task that reports
 * back through the callback.
 */
class NasLoginViewModel(application: Application) : AppViewModel(application) {
    fun getNasLoginList(): SuspendFlow<List<NasLoginInfoEntity>> {
        return SuspendFlow(GetNasLoginListBlock(this))
    }

    suspend fun deleteNormalLoginList(list: ArrayList<NasLoginInfoEntity>, callback: DoneCallback) {
        // An empty list reports completion to the callback on the main thread.
        if (list.isEmpty()) {
            withContext(Dispatchers.Main, DeleteNormalLoginListBlock(callback))
        }
        val migrateList = ArrayList<LoginInfoEntity>()
        for (item in list) {
            val dao = AppDatabaseProvider.get(requireApplication()).nasLoginInfoDao()
            val account = item.account
            val hostId = item.hostId
            // Each row is removed from the local database before the background task starts.
            dao.delete(account, hostId)
            // migrateList keeps the converted entries in the same order as list, for the callback.
            migrateList.add(item.migrateLoginInfoEntity())
        }
        StreamBytes.getInstance()
        val context: Context = requireApplication()
        // The last argument 0 marks the normal list; deleteSyncLoginList passes 1.
        val deleteCallback = DeleteLoginListCallback(this, migrateList, list, callback, 0)
        val applicationContext = context.applicationContext
        // Task mode 5 handles normal logins in the background
        Thread(LoginListSyncTask(applicationContext, list, context, deleteCallback, 5)).start()
    }

    suspend fun deleteSyncLoginList(list: ArrayList<NasLoginInfoEntity>, callback: DoneCallback) {
        if (list.isEmpty()) {
            withContext(Dispatchers.Main, DeleteSyncLoginListBlock(callback))
        }
        val migrateList = ArrayList<LoginInfoEntity>()
        for (item in list) {
            val dao = AppDatabaseProvider.get(requireApplication()).nasLoginInfoDao()
            val account = item.account
            val hostId = item.hostId
            dao.delete(account, hostId)
            migrateList.add(item.migrateLoginInfoEntity())
        }
        StreamBytes.getInstance()
        val context: Context = requireApplication()
        // 1 marks the synced list, matching task mode 3 below.
        val deleteCallback = DeleteLoginListCallback(this, migrateList, list, callback, 1)
        val applicationContext = context.applicationContext
        // Task mode 3 handles synced logins in the background
        Thread(LoginListSyncTask(applicationContext, list, context, deleteCallback, 3)).start()
    }
}
