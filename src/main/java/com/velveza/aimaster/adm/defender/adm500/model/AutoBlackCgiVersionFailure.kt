/*
 * Turns a failed CGI version request into a result: only status 5000 fails, and any other status
 * yields version "1.0.0".
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.DataResult
import unnamed.Failure
import unnamed.ApiResult

class AutoBlackCgiVersionFailure : suspend (Int, String) -> ApiResult {
    override suspend fun invoke(httpStatus: Int, bodyText: String): ApiResult =
        when (httpStatus) {
            5000 -> Failure(httpStatus, bodyText)
            else -> DataResult("1.0.0")
        }
}
