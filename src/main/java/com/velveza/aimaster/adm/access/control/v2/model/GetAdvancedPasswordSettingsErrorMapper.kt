package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure

// Error 5401 is reported as 54016 for this request
private fun sanitizeGetAdvancedPasswordSettingsResultFailure(code: Int, message: String?): Failure {
    // Only 5401 is remapped; every other code passes through unchanged.
    return if (code == 5401) {
        Failure(
            54016,
            message
        )
    } else {
        Failure(code, message)
    }
}
