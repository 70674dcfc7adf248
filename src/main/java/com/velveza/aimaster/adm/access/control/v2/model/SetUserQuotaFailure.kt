package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure

/**
 * Maps error code 5401 of the user quota request to 54015,
 * leaving all other codes untouched.
 */
internal suspend fun setUserQuotaFailure(
    code: Int,
    message: String
): Failure = if (code == 5401) Failure(54015, message) else Failure(code, message)
