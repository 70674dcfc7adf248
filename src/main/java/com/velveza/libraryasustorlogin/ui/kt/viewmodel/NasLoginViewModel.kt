package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import android.app.Application
import android.content.Context
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.share.DatabaseSyncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AppDatabaseProvider
import unnamed.AppViewModel

/**
 * Deletes stored NAS logins locally, then hands the list to a background sync task that reports
 * back through the callback.
 */
class NasLoginViewModel(application: Application) : AppViewModel(application) {
    fun getNasLoginList(): Flow<List<NasLoginInfoEntity>> {
        return flow { emit(AppDatabaseProvider.getDatabase(application!!).nasLoginInfoDao().getAll()) }
    }

    suspend fun deleteNormalLoginList(list: ArrayList<NasLoginInfoEntity>, callback: () -> Unit) {
        // An empty list reports completion to the callback on the main thread.
        if (list.isEmpty()) {
            withContext(Dispatchers.Main) { callback() }
            return
        }
        val migrateList = ArrayList<LoginInfoEntity>()
        for (item in list) {
            val dao = AppDatabaseProvider.getDatabase(application!!).nasLoginInfoDao()
            val account = item.account
            val hostId = item.hostId
            // Each row is removed from the local database before the background task starts.
            dao.deleteLoginInfo(hostId, account)
            // migrateList keeps the converted entries in the same order as list, for the shared login tables below.
            migrateList.add(item.migrateLoginInfoEntity())
        }
        // This app's slot of each entry in the shared login tables becomes user-hidden, so a merge with sibling apps doesn't bring it back.
        withContext(Dispatchers.IO) { DatabaseSyncer().hideData(application!!, migrateList) }
        withContext(Dispatchers.Main) { callback() }
    }

    suspend fun deleteSyncLoginList(list: ArrayList<NasLoginInfoEntity>, callback: () -> Unit) {
        if (list.isEmpty()) {
            withContext(Dispatchers.Main) { callback() }
            return
        }
        val migrateList = ArrayList<LoginInfoEntity>()
        for (item in list) {
            val dao = AppDatabaseProvider.getDatabase(application!!).nasLoginInfoDao()
            val account = item.account
            val hostId = item.hostId
            dao.deleteLoginInfo(hostId, account)
            migrateList.add(item.migrateLoginInfoEntity())
        }
        // Deleted in all apps: each entry leaves this app's and every sibling app's login-info provider.
        withContext(Dispatchers.IO) { for (entry in migrateList) DatabaseSyncer().deleteData(application!!, entry) }
        withContext(Dispatchers.Main) { callback() }
    }
}
