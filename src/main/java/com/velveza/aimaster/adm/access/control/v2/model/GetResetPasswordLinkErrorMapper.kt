package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure

// Error 5401 is reported as 540113 for this request
private fun sanitizeGetResetPasswordLinkResultFailure(code: Int, message: String?): Failure {
    // Only 5401 is remapped; every other code passes through unchanged.
    return if (code == 5401) {
        Failure(
            540113,
            message
        )
    } else {
        Failure(code, message)
    }
}
