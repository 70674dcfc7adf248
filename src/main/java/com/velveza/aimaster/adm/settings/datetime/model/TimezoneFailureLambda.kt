/*
 * Rebuilds a Failure with the same message, mapping code 5302 to 53021 and passing every other
 * code through.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import unnamed.Failure

class TimezoneFailureLambda : suspend (Int, String) -> Failure {
    override suspend fun invoke(code: Int, message: String): Failure {
        return Failure(
            when (code) {
                5302 -> 53021
                else -> code
            },
            message,
        )
    }
}
