package com.velveza.libraryasustorlogin.login.kt

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import unnamed.LoginDatabase

internal suspend fun saveNasLoginInfoBlock(
    context: Context,
    nasLoginInfoEntity: NasLoginInfoEntity,
    nasInfo: NasInfoEntity
) {
    // insert returning no ids falls back to 0, which fails the check below, so no NAS info is
    // written.
    val lastId = LoginDatabase.getInstance(context).nasLoginInfoDao()
        .insert(listOf(nasLoginInfoEntity)).firstOrNull() ?: 0L
    // The NAS info is only stored once the login info row was inserted
    if (lastId >= 1) {
        LoginDatabase.getInstance(context).nasInfoDao().insert(listOf(nasInfo))
    }
}
