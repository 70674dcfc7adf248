/*
 * Wraps a failed status and body from the auto black list request in a Failure result.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackListContent

import unnamed.Failure
import unnamed.ApiResult

class AutoBlackListFailure : suspend (Int, String) -> ApiResult {
    override suspend fun invoke(httpStatus: Int, bodyText: String): ApiResult {
        // Only 5006 and 5302 are remapped (5302 gives 53024); any other status, such as 404,
        // passes through unchanged.
        val code = when (httpStatus) {
            5006 -> 50062
            5302 -> 53024
            else -> httpStatus
        }
        return Failure(code, bodyText)
    }
}
