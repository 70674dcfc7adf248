package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps the server's error codes to the codes used for clearing the auto black list.
class ClearAutoBlackListErrorMapper : suspend (Int, String) -> Failure {

    override suspend fun invoke(intValue: Int, s: String): Failure {
        // Only 3001 is remapped; every other server code passes through unchanged.
        val i = if (intValue == 3001) 30014 else intValue
        return Failure(i, s)
    }
}
