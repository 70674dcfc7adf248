package com.velveza.aimaster.adm.onlineuser.model

import unnamed.Failure

/**
 * Any other code passes through unchanged, together with the message.
 */
internal suspend fun disconnectUserFailure(code: Int, message: String): Failure {
    // Maps the generic 5401 error to the disconnect-user specific code.
    return Failure(if (code == 5401) 54012 else code, message)
}
