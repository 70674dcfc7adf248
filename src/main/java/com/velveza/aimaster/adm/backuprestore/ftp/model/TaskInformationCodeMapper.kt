package com.velveza.aimaster.adm.backuprestore.ftp.model

import unnamed.LoadFailure

/**
 * Maps the server error code of the task information request to the app's own code.
 */
internal val taskInformationCodeMapper: suspend (Int, String) -> LoadFailure = { code: Int, message: String ->
    val mapped = when (code) {
        // Each listed code gets one extra digit appended to the server code. Unlisted codes pass
        // through unchanged.
        5005 -> 50054
        5302 -> 53023
        5602 -> 56021
        5608 -> 56081
        5604 -> 56041
        5605 -> 56051
        5615 -> 56151
        5616 -> 56161
        5610 -> 56101
        5611 -> 56111
        5612 -> 56121
        else -> code
    }
    LoadFailure(
        code = mapped,
        message = message,
    )
}
