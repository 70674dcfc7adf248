/*
 * Wraps a code and message in a LoadFailure, replacing only code 5006 with 500615.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.LoadFailure

internal fun removeFirewallProfileError(code: Int, message: String): LoadFailure {
    val mappedCode = if (code == 5006) 500615 else code
    return LoadFailure(code = mappedCode, message = message)
}
