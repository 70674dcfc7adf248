/*
 * Wraps a task-detail failure: code 5005 becomes 50053, and other codes pass through unchanged.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import unnamed.LoadFailure

internal fun mapTaskDetailFailure(code: Int, message: String): LoadFailure {
    val mappedCode = if (code == 5005) 50053 else code
    return LoadFailure(mappedCode, message)
}
