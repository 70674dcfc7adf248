package com.velveza.aimaster.adm.backuprestore.remote.model

import unnamed.LoadFailure

/** Map a start task failure code onto a [LoadFailure] with its own code. */
internal fun startTaskStatus(code: Int, message: String): LoadFailure {
    // Only 5301 and 5302 get start-task codes; other codes pass through unchanged.
    val mappedCode = when (code) {
        5301 -> 53011
        5302 -> 53021
        else -> code
    }
    return LoadFailure(mappedCode, message)
}
