/*
 * Wraps a code and message in a LoadFailure, replacing only code 5302 with 53021.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.LoadFailure

internal fun removeTrustedListIpError(code: Int, message: String): LoadFailure {
    val mappedCode = if (code == 5302) 53021 else code
    return LoadFailure(code = mappedCode, message = message)
}
