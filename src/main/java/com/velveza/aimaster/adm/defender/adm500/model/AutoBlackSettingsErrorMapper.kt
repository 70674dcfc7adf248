package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps generic error codes to the auto-block settings specific ones.
internal val autoBlackSettingsErrorMapper: suspend (Int, String) -> Failure = { code, message ->
    val mapped = when (code) {
        // Unlisted codes and every message pass through unchanged; 5006 becomes 50066.
        3001 -> 30016
        5006 -> 50066
        5302 -> 53028
        else -> code
    }
    Failure(mapped, message)
}
