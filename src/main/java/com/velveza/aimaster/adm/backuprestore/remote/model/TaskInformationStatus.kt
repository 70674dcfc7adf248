package com.velveza.aimaster.adm.backuprestore.remote.model

import unnamed.LoadFailure

/** Map a task information failure code onto a [LoadFailure] with its own code. */
internal fun taskInformationStatus(code: Int, message: String): LoadFailure {
    // Only 5005, 5301 and 5302 get task-information codes; other codes pass through unchanged.
    val mappedCode = when (code) {
        5005 -> 50051
        5301 -> 53013
        5302 -> 53023
        else -> code
    }
    return LoadFailure(mappedCode, message)
}
