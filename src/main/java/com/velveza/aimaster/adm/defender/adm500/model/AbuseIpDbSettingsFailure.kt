/*
 * Wraps a failed status and body from the AbuseIpDb settings request in a Failure result.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings

import unnamed.Failure
import unnamed.ApiResult

class AbuseIpDbSettingsFailure : suspend (Int, String) -> ApiResult {
    override suspend fun invoke(httpStatus: Int, bodyText: String): ApiResult {
        // Only 5006 and 5302 are remapped (5006 gives 50068); any other status passes through
        // unchanged.
        val code = when (httpStatus) {
            5006 -> 50068
            5302 -> 530210
            else -> httpStatus
        }
        return Failure(code, bodyText)
    }
}
