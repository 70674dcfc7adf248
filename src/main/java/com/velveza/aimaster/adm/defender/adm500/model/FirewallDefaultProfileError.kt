/*
 * Builds a Failure, remapping code 5006 to 500613; other codes pass unchanged.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

fun firewallDefaultProfileFailure(code: Int, message: String): Failure {
    val resultCode = if (code == 5006) 500613 else code
    return Failure(resultCode, message)
}
