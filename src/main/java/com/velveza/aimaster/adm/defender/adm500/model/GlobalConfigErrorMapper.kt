package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps generic error codes to the global config specific ones.
internal val globalConfigErrorMapper: suspend (Int, String) -> Failure = { code, message ->
    val mapped = when (code) {
        // Suffixes here are two digits: 3001 becomes 300110; unlisted codes keep their value.
        3001 -> 300110
        5006 -> 500611
        5302 -> 530214
        else -> code
    }
    Failure(mapped, message)
}
