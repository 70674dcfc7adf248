package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

// Maps the server's error codes to the codes used for adding a firewall profile.
class AddFirewallProfileErrorMapper : suspend (Int, String) -> Failure {

    override suspend fun invoke(intValue: Int, s: String): Failure {
        // Unlisted codes pass through unchanged, so unknown server errors still reach the caller.
        val code = when (intValue) {
            3001 -> 300111
            5006 -> 500614
            5701 -> 57015
            else -> intValue
        }
        return Failure(code, s)
    }
}
