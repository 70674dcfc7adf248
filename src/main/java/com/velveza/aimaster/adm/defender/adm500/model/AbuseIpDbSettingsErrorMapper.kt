package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps generic error codes to the AbuseIPDB settings specific ones.
internal val abuseIpDbSettingsErrorMapper: suspend (Int, String) -> Failure = { code, message ->
    val mapped = when (code) {
        // Each specific code appends digits to the generic one, e.g. 3001 becomes 30017.
        3001 -> 30017
        5006 -> 50069
        5302 -> 530211
        else -> code
    }
    Failure(mapped, message)
}
