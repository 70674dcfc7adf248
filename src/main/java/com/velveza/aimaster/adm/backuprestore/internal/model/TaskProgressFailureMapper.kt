/*
 * Codes 5005, 5018 and 5302 become 50055, 50183 and 53021, and any other code passes through
 * unchanged.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import unnamed.LoadFailure

internal fun mapTaskProgressFailure(code: Int, message: String): LoadFailure {
    val mappedCode = when (code) {
        5005 -> 50055
        5018 -> 50183
        5302 -> 53021
        else -> code
    }
    return LoadFailure(mappedCode, message)
}
