/*
 * Builds a LoadFailure from a code and message, swapping three specific codes for others; any
 * other code passes through unchanged.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.LoadFailure

internal fun removeAbuseIpDbIpError(code: Int, message: String): LoadFailure {
    val mappedCode = when (code) {
        3001 -> 30018
        5302 -> 530213
        5701 -> 57014
        else -> code
    }
    return LoadFailure(code = mappedCode, message = message)
}
