package com.velveza.aimaster.adm.onlineuser.model

import unnamed.Failure

/**
 * Any other code passes through unchanged, together with the message.
 */
internal suspend fun getUserListFailure(code: Int, message: String): Failure {
    // Maps the generic 5401 error to the user-list specific code.
    return Failure(if (code == 5401) 54011 else code, message)
}
