package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps the server's error codes to the codes used for checking the auto black list status.
class CheckAutoBlackStatusErrorMapper : suspend (Int, String) -> Failure {

    override suspend fun invoke(intValue: Int, s: String): Failure {
        // Only 5006 is remapped; every other server code passes through unchanged.
        val i = if (intValue == 5006) 50063 else intValue
        return Failure(i, s)
    }
}
