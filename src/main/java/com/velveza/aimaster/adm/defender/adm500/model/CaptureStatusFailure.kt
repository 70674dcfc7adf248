/*
 * Wraps a failed status and body from the capture status request in a Failure result.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus

import unnamed.Failure
import unnamed.ApiResult

class CaptureStatusFailure : suspend (Int, String) -> ApiResult {
    override suspend fun invoke(httpStatus: Int, bodyText: String): ApiResult {
        // Only 5006 is remapped, to 500616; every other status, including 5302, is kept as it is.
        val code = when (httpStatus) {
            5006 -> 500616
            else -> httpStatus
        }
        return Failure(code, bodyText)
    }
}
