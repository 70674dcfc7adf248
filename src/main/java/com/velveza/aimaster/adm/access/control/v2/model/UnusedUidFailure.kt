/*
 * Builds the Failure result for the unused-uid request, renumbering a single error code and
 * passing every other code through unchanged.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.ApiResult
import unnamed.Failure

suspend fun unusedUidFailure(code: Int, message: String): ApiResult {
    // Error 5005 is reported under code 50052.
    val normalized = when (code) {
        5005 -> 50052
        else -> code
    }
    return Failure(normalized, message)
}
