package com.velveza.aimaster.adm.backuprestore.remote.model

import unnamed.LoadFailure

/** Map a stop task failure code onto a [LoadFailure] with its own code. */
internal fun stopTaskStatus(code: Int, message: String): LoadFailure {
    // Only 5018, 5301 and 5302 get stop-task codes; other codes pass through unchanged.
    val mappedCode = when (code) {
        5018 -> 50181
        5301 -> 53012
        5302 -> 53022
        else -> code
    }
    return LoadFailure(mappedCode, message)
}
