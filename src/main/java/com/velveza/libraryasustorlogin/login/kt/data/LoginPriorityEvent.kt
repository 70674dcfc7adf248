package com.velveza.libraryasustorlogin.login.kt.data

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * The outcome of looking for a nearer way to the NAS a session is logged in to, as
 * ConnectionCenter.updatePriority, LoginPriorityManager and LoginStatusHandler use it.
 */
sealed class LoginPriorityEvent {

    /** A way answered: the entity carries its ipUrl (and, after a redirect, scheme and port). */
    class UpdateSuccess(val loginInfoEntity: NasLoginInfoEntity?) : LoginPriorityEvent()

    /** No way at this level answered. */
    class UpdateFailed(val errorCode: Int) : LoginPriorityEvent()
}
