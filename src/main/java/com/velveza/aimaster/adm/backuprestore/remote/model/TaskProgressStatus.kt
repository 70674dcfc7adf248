package com.velveza.aimaster.adm.backuprestore.remote.model

import unnamed.LoadFailure

/** Map a task progress failure code onto a [LoadFailure] with its own code. */
internal fun taskProgressStatus(code: Int, message: String): LoadFailure {
    // Only 5005, 5301 and 5302 get task-progress codes; other codes pass through unchanged.
    val mappedCode = when (code) {
        5005 -> 50052
        5301 -> 53014
        5302 -> 53024
        else -> code
    }
    return LoadFailure(mappedCode, message)
}
