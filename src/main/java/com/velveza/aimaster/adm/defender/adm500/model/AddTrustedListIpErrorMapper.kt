package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps the server's error codes to the codes used for adding a trusted IP.
class AddTrustedListIpErrorMapper : suspend (Int, String) -> Failure {

    override suspend fun invoke(intValue: Int, s: String): Failure {
        // Only 3001, 5302 and 5701 are remapped; any other code is returned unchanged.
        val code = when (intValue) {
            3001 -> 30012
            5302 -> 53023
            5701 -> 57012
            else -> intValue
        }
        return Failure(code, s)
    }
}
