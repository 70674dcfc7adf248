package com.velveza.aimaster.adm.backuprestore.ftp.model

import unnamed.LoadFailure

/**
 * Maps the server error code of the error log request to the app's own code.
 */
internal val errorLogCodeMapper: suspend (Int, String) -> LoadFailure = { code: Int, message: String ->
    LoadFailure(
        code = if (code == 5005) {
            // Only 5005 is remapped here; every other server code passes through unchanged.
            50051
        } else {
            code
        },
        message = message,
    )
}
