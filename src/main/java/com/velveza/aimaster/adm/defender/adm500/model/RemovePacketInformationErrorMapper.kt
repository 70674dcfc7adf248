/*
 * Wraps a code and message in a LoadFailure, replacing only code 5302 with 530216.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.LoadFailure

internal fun removePacketInformationError(code: Int, message: String): LoadFailure {
    val mappedCode = if (code == 5302) 530216 else code
    return LoadFailure(code = mappedCode, message = message)
}
