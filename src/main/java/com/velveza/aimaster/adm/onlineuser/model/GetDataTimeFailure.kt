package com.velveza.aimaster.adm.onlineuser.model

import unnamed.Failure

/**
 * Any other code passes through unchanged, together with the message.
 */
internal suspend fun getDataTimeFailure(code: Int, message: String): Failure {
    // Maps the generic 5009 error to the date/time specific code.
    return Failure(if (code == 5009) 50091 else code, message)
}
