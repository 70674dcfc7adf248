/*
 * Suspends until the login manager has loaded NAS detail information for the entity, doing the
 * same work as startSyncDetailBlock.
 */
package com.velveza.libraryasustorlogin.login.kt

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

internal suspend fun startSyncRunBlock(
    loginManager: LoginManager,
    context: Context,
    entity: NasLoginInfoEntity
) {
    loginManager.loadNasDetailInfo(context, entity)
}
