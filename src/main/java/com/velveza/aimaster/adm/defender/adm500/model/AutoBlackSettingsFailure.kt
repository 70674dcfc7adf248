/*
 * Wraps a failed status and body from the auto black settings request in a Failure result.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings

import unnamed.Failure
import unnamed.ApiResult

class AutoBlackSettingsFailure : suspend (Int, String) -> ApiResult {
    override suspend fun invoke(httpStatus: Int, bodyText: String): ApiResult {
        // Only 5006 and 5302 are remapped (5006 gives 50065); any other status passes through
        // unchanged.
        val code = when (httpStatus) {
            5006 -> 50065
            5302 -> 53027
            else -> httpStatus
        }
        return Failure(code, bodyText)
    }
}
