package com.velveza.libraryasustorlogin.login.kt.data

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The outcome of a login attempt, as LoginManager, StartLoginBlock, LoginSession, LoginTool,
 * LoginViewModel and LoginResultHandler use it.
 */
sealed class LoginStatusEvent {

    /** Logged in: the entity with its new sid and URL, the NAS details, and the priority (connection level) that answered. */
    class LoginSuccess(
        val loginInfoEntity: NasLoginInfoEntity?,
        val nasInfoEntity: NasInfoEntity?,
        val loginPriority: Int = 0
    ) : LoginStatusEvent()

    /** Refused or unreachable: the NAS error code (5001 wrong account or password, ...) and the entity tried. */
    class LoginFailed(
        val errorCode: Int,
        val loginInfo: NasLoginInfoEntity?
    ) : LoginStatusEvent()

    /** A step of a sibling-app check (2 = user authorized, 3 = app installed). */
    class LoginEvent(val event: Int) : LoginStatusEvent()
}
