package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps the generic error code to the API key test specific one.
internal val apiKeyTestErrorMapper: suspend (Int, String) -> Failure = { code, message ->
    val mapped = when (code) {
        // Only 5302 is remapped, to 530212; every other code passes through unchanged.
        5302 -> 530212
        else -> code
    }
    Failure(mapped, message)
}
