package com.velveza.aimaster.adm.access.control.v2.model

import unnamed.Failure

/**
 * Maps error code 5401 of the share folder access request to 54014,
 * leaving all other codes untouched.
 */
internal suspend fun setUserShareFolderAccessFailure(
    code: Int,
    message: String
): Failure = if (code == 5401) Failure(54014, message) else Failure(code, message)
