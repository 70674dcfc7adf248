/*
 * Builds a Failure, remapping code 5302 to 530215; other codes pass unchanged.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import unnamed.Failure

fun geoContinentListFailure(code: Int, message: String): Failure {
    val resultCode = if (code == 5302) 530215 else code
    return Failure(resultCode, message)
}
