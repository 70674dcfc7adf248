/*
 * Runs the manager's authorization check for the entity and its nasAppPackage, then writes the
 * returned event into authEvent for the caller.
 */
package com.velveza.libraryasustorlogin.login.kt

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.jvm.internal.Ref

internal suspend fun startSyncAuthBlock(
    authEvent: Ref.ObjectRef<LoginStatusEvent>,
    loginManager: LoginManager,
    entity: NasLoginInfoEntity
) {
    authEvent.element = loginManager.checkUserAuthorized(entity, entity.nasAppPackage)
}
