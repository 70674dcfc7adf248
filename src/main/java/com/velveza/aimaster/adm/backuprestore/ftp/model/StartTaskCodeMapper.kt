package com.velveza.aimaster.adm.backuprestore.ftp.model

import unnamed.LoadFailure

/**
 * Maps the server error code of the start task request to the app's own code.
 */
internal val startTaskCodeMapper: suspend (Int, String) -> LoadFailure = { code: Int, message: String ->
    val mapped = when (code) {
        // 5005 and 5302 get start-specific codes; all other server codes pass through.
        5005 -> 50052
        5302 -> 53021
        else -> code
    }
    LoadFailure(
        code = mapped,
        message = message,
    )
}
