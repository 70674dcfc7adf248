package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps generic error codes to the auto-block status specific ones.
internal val autoBlackStatusErrorMapper: suspend (Int, String) -> Failure = { code, message ->
    val mapped = when (code) {
        // Each listed generic code gains a suffix: 5302 becomes 53026; others are unchanged.
        3001 -> 30015
        5006 -> 50064
        5302 -> 53026
        else -> code
    }
    Failure(mapped, message)
}
