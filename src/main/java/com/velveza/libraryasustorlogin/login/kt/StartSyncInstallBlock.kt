/*
 * Passes the entity and appName to the manager's checkAppInstall and stores the returned event in
 * installEvent, so the caller can read it afterward.
 */
package com.velveza.libraryasustorlogin.login.kt

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.jvm.internal.Ref

internal suspend fun startSyncInstallBlock(
    installEvent: Ref.ObjectRef<LoginStatusEvent>,
    loginManager: LoginManager,
    entity: NasLoginInfoEntity,
    appName: String
) {
    installEvent.element = loginManager.checkAppInstall(entity, appName)
}
